// Stand-in for Glide's entry point: gives a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static RequestManager e(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager f(Context context) {
        return e(context);
    }
}
