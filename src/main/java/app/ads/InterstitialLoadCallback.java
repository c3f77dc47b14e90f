/*
 * Receives the AdMob interstitial load result: on success it stores the ad in
 * AdManager.adMobInterstitial, and on failure it logs the message and sets that field to null.
 */
package app.ads;

import android.util.Log;

import interstitial.LoadCallbackBase;
import interstitial.LoadedInterstitial;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadCallback extends LoadCallbackBase {
    @Override
    public final void onAdLoaded(Object ad) {
        AdManager.adMobInterstitial = (LoadedInterstitial) ad;
        Log.i("Oscillator", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("Oscillator", adError.message);
        AdManager.adMobInterstitial = null;
    }
}
