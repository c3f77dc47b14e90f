/*
 * Runs the launch screen. It configures the Facebook, AppLovin and consent SDKs and builds a fresh
 * shared AppHolder.config. That config holds the ad unit ids and the per-screen 0/1 banner flags
 * that Photo and Theme read. It also attaches a callback to the app-wide app-open ad manager and
 * arms a timeout task. navigateNext picks the next screen: MainPage only when this package is both
 * an enabled and the default input method, otherwise EnableActivity. Every path through it
 * finishes the splash.
 */
package com.brinelia.keyboard;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.handlers.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.InitStatusLogger;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.lazygeniouz.aoa.base.BaseAdManager;

import config.AppConfig;

import consent.ConsentHelper;

import font.FontHolder;

import java.util.Iterator;

import app.common.AppHolder;

import logging.Logger;

public class SplashActivity extends AppCompatActivity {
    /**
     * A boxed Boolean, so it stays null until the first onStart. It is true between onStart and
     * onStop.
     */
    public static Boolean isInForeground;
    public final Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy can remove the exact instance that was posted.
     */
    public final DelayedTask timeoutTask = new DelayedTask(this, 23);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdSettings.setDataProcessingOptions(new String[]{});

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        sdk.getSettings().setMuted(true);
        // Each splash creation replaces the shared config. All the ids and flags below must be
        // assigned before screens that read them, such as Photo and Theme, are opened.
        AppHolder.config = new AppConfig();
        InitStatusLogger statusLogger = new InitStatusLogger();
        ConsentHelper.getInstance().initialize(this, statusLogger);

        // * Facebook Audience Network Ads SDK Initialization
        AudienceNetworkAds.initialize(SplashActivity.this); // initialize the facebook ads

        // The timeout task is posted once, 8000 ms after onCreate, and removed when the splash is
        // destroyed first.
        handler.postDelayed(timeoutTask, 8000);

        // ! Admob & Facebook Ads
        AppHolder.config.adMobBannerId = "YOUR_ADMOB_BANNER_ID";
        AppHolder.config.adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
        AppHolder.config.facebookInterstitialId = "YOUR_PLACEMENT_ID";
        AppHolder.config.facebookBannerId = "YOUR_PLACEMENT_ID";
        // ! AppLovin Ads
        AppHolder.config.maxAdUnitId = "xxxxxxx";          // ! AppLovin BannerAd UnitId
        AppHolder.config.maxSdkKey = "xxxxxxxxx";

        // Each flag is compared with 1. Photo and Theme test the Facebook flag before the AdMob
        // flag, so with these values they take the AdMob branch.
        AppHolder.config.showFacebookInterstitial = 0;
        AppHolder.config.showAdMobInterstitial = 1;

        AppHolder.config.showFacebookThemeBanner = 0;
        AppHolder.config.showAdMobThemeBanner = 1;

        AppHolder.config.showFacebookPhotoBanner = 0;
        AppHolder.config.showAdMobPhotoBanner = 1;

        AppHolder.config.showFacebookMainBanner = 0;
        AppHolder.config.showAdMobMainBanner = 1;

        AppHolder.config.showFacebookStoreBanner = 0;
        AppHolder.config.showAdMobStoreBanner = 1;

        AppHolder.config.showFacebookVoiceBanner = 0;
        AppHolder.config.showAdMobVoiceBanner = 1;

        AppHolder.config.showFacebookLanguageBanner = 0;
        AppHolder.config.showAdMobLanguageBanner = 1;

        AppHolder.config.privacyUrl = "https://google.com";

        // The app-open manager is shared through MyApplication. The callback is set only when none
        // is present, so a later splash creation keeps the FontHolder built by the first one.
        BaseAdManager baseAdManager = MyApplication.appOpenAdManager;
        FontHolder fontHolder = new FontHolder(SplashActivity.this);
        if (baseAdManager.adCallback==null)
        {
            baseAdManager.adCallback = fontHolder;
        }

        Logger.i("AppOpenAdManager#loadAppOpenAd, Is InitialDelay Over: " + MyApplication.appOpenAdManager.isInitialDelayOver());
        // A load is requested only after the manager reports its initial delay is over, and
        // loadRequested is then set to true. Otherwise nothing is loaded here.
        if (MyApplication.appOpenAdManager.isInitialDelayOver())
        {
            MyApplication.appOpenAdManager.loadAppOpenAd();
            MyApplication.appOpenAdManager.loadRequested = true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isInForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isInForeground = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutTask);
    }

    public static void navigateNext(SplashActivity activity) {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        boolean imeisenabled = false;
        // A linear scan that stops at the first enabled input method whose package matches this
        // app's package. An empty list leaves imeisenabled false.
        Iterator<InputMethodInfo> it = im.getEnabledInputMethodList().iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().getPackageName().equals(activity.getPackageName())) {
                    imeisenabled = true;
                    break;
                }
            } else {
                break;
            }
        }


        if (!imeisenabled) {
            activity.startActivity(new Intent(activity, EnableActivity.class));
            activity.finish();
        } else {
            // ! Check whether this keyboard is actually the selected keyboard or not
            String curKeyboard = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            String targetKeyboard = "com.brinelia.keyboard";
            boolean isNotThisKeyboard = true;
            // A null or empty setting keeps isNotThisKeyboard true, which sends the user to
            // EnableActivity.
            if (!TextUtils.isEmpty(curKeyboard)) {
                ComponentName.unflattenFromString(curKeyboard);
                if (curKeyboard.contains(targetKeyboard)) {
                    isNotThisKeyboard = false;
                }
            }
            // Both failure cases lead to the same EnableActivity. Each branch finishes the splash,
            // so Back does not return to it.
            if (isNotThisKeyboard) {
                activity.startActivity(new Intent(activity, EnableActivity.class));
                activity.finish();
            } else {

                activity.startActivity(new Intent(activity, MainPage.class));      // Main Page
                activity.finish();
            }

        }

    }
}
