// Stand-in for AppLovin's internal startup util: makes sure the SDK instance exists.
package com.applovin.impl.sdk.utils;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class j_2 {
    public static void a(Context context) {
        AppLovinSdk.getInstance(context);
    }
}
