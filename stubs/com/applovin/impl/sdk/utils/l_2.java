// Stand-in for AppLovin's internal listener utils: pass failures on to the app's listeners.
package com.applovin.impl.sdk.utils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public final class l_2 {
    public static void y(AppLovinPostbackListener listener, String url, int errorCode) {
        if (listener != null) listener.onPostbackFailure(url, errorCode);
    }

    public static void I(AppLovinAdRewardListener listener, AppLovinAd ad, int errorCode) {
        if (listener != null) listener.validationRequestFailed(ad, errorCode);
    }
}
