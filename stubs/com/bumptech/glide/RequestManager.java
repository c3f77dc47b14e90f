// Stand-in for Glide's request manager: starts a load request for a uri.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public i_2 j(Uri uri) {
        return new i_2(context, uri);
    }
}
