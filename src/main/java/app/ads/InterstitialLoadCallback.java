package app.ads;

import android.util.Log;

import interstitial.LoadCallbackBase;
import interstitial.LoadedInterstitial;

import admob.AdError2;

public final class InterstitialLoadCallback extends LoadCallbackBase {
    @Override
    public final void onAdLoaded(Object ad) {
        // Shared static slot; a failed load resets it to null.
        AdManager.adMobInterstitial = (LoadedInterstitial) ad;
        Log.i("Oscillator", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        Log.i("Oscillator", adError.message);
        AdManager.adMobInterstitial = null;
    }
}
