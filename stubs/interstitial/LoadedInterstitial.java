// Stand-in for AdMob's InterstitialAd: loads a blank ad whose show() closes at once and reports dismissal.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import app.fullscreen.FullScreenAdCallback;

public final class LoadedInterstitial {
    public final String adUnitId;
    public FullScreenAdCallback callback;

    public LoadedInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallbackBase callback) {
        // The ad is reported loaded at once and never fails, whereas AdMob loads asynchronously
        // and may fail.
        callback.onAdLoaded(new LoadedInterstitial(adUnitId));
    }

    public void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
