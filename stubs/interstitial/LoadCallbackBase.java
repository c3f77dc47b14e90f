// Stand-in for AdMob's InterstitialAdLoadCallback.
package interstitial;

import admob.AdError2;

public abstract class LoadCallbackBase {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError2 error) {
    }
}
