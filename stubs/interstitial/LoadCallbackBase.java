// Stand-in for AdMob's InterstitialAdLoadCallback.
package interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallbackBase {
    /**
     * AdMob passes an InterstitialAd here.
     */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
