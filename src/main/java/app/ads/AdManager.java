/*
 * Keeps the app's current ad objects in static fields and builds AdMob, AppLovin and Facebook ads
 * from the ad unit ids in AppHolder.config. buildAdSize turns a container width into an adaptive
 * banner size for loadBanner, which attaches an AdDelegate to handle insertion and fallback.
 * Interstitial loads report back through InterstitialLoadCallback, which fills or clears
 * adMobInterstitial.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.InterstitialAd;
import com.brinelia.keyboard.MyApplication;

import config.AppConfig;

import interstitial.LoadedInterstitial;

import app.common.AppHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AdManager {
    /**
     * Written by AdDelegate when an AdMob banner fails and an AppLovin banner takes its place.
     */
    public static MaxAdView bannerAd;
    /**
     * Created lazily by getFacebookInterstitial and reused after that.
     */
    public static InterstitialAd facebookInterstitial;
    public static LoadedInterstitial adMobInterstitial;

    public static AdSize buildAdSize(Activity activity, ViewGroup adContainer) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, truncated by the cast: 1080 px at density 2.75 gives 392.7, so
        // the width becomes 392 dp.
        adWidthPixels /= density;
        int adWidth = (int) adWidthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Returns the cached ad if one exists, even when a different activity is passed. Otherwise it
     * creates the ad only when the id is non-empty, and it returns null if creation fails.
     */
    public static InterstitialAd getFacebookInterstitial(Activity activity) {
        try {
            AppConfig appConfig = AppHolder.config;
            if (facebookInterstitial == null && appConfig != null && appConfig.facebookInterstitialId != null
                    && !appConfig.facebookInterstitialId.equals("")) {
                facebookInterstitial = new InterstitialAd(activity, AppHolder.config.facebookInterstitialId);
            }
        } catch (Exception ignored) {
        }
        return facebookInterstitial;
    }

    public static void loadAdMobInterstitial(Activity activity) {
        Log.i("adslog", "loadAdMobAd: appStructureBase.getInter_id() " + AppHolder.config.adMobInterstitialId);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest interstitialAdRequest = new AdRequest(builder);
        // InterstitialLoadCallback stores the loaded ad in adMobInterstitial, or clears that field
        // on failure.
        LoadedInterstitial.load(activity, AppHolder.config.adMobInterstitialId, interstitialAdRequest, new InterstitialLoadCallback());
    }

    public static void loadBanner(Activity activity, ViewGroup layout, AdSize adSize) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.instance.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork;
            if (connectivityManager != null) {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetwork = null;
            }
            // With no active network, a missing config or an empty banner id, no request is made;
            // any exception is swallowed, so every failure here is silent.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected && AppHolder.config != null && AppHolder.config.adMobBannerId != null
                    && !AppHolder.config.adMobBannerId.equals("")) {
                AdView banner = new AdView(activity);
                banner.setAdSize(adSize);
                banner.setAdUnitId(AppHolder.config.adMobBannerId);
                // The listener adds the banner to layout once it loads and falls back to AppLovin
                // if loading fails.
                banner.setAdListener(new AdDelegate(layout, banner, activity));
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                banner.loadAd(adRequest);
            }
        } catch (Exception ignored) {
        }
    }
}
