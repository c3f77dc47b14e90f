// Stand-in for AppLovin MAX's interstitial: no fill, so it is never ready and shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public int loadAttempts;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void loadAd() {
        // No listener is ever told of the failure, unlike MaxInterstitialAd, which reports
        // onAdLoadFailed.
        loadAttempts++; // no network: the load ends with no fill
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        // not ready: nothing to show
    }
}
