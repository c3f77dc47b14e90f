/*
 * Runs the app's home screen. `onCreate` preloads interstitial ads, starts an in-app review
 * request and loads one banner. It then sets up a navigation drawer with custom scale, elevation
 * and corner radius, writes default keyboard preferences on first run, and binds the home tiles to
 * `MainPageClickListener` selectors 0 to 5. `showAdThenStart` and `startActivityWithAd` together
 * put an interstitial ad in front of launching another screen. The Facebook path defers the launch
 * to a listener, the AdMob path defers it to an ad callback when an ad is already loaded, and the
 * other paths start the intent at once.
 */
package com.brinelia.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManager;

import navigation.NavigationItemListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.tasks.Task;
import app.handlers.ReviewCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import java.util.HashMap;

import app.common.AppHolder;
import common.ReviewRequestTask;
import common.TaskException;

import reviewrequest.ReviewRequester;

import listeners.DialogListener;

import app.progress.DialogHolder;

import reviewclient.InAppReviewClient;

import tasks.TaskCompletion;

import logging.PlayLogger;

import toggle.DrawerToggle;

import drawer.BaseDrawerLayout;

import drawereffects.DrawerSetting;

import app.handlers.IntentLaunchAdCallback;
import app.handlers.BannerAdListener;
import app.handlers.MainPageClickListener;
import app.handlers.InterstitialLaunchListener;

public class MainPage extends AppCompatActivity implements NavigationItemListener {

    public ConstraintLayout settingLayout, themeLayout, backgroundLayout, storeLayout, languageLayout;
    public CardView adCard;
    public RelativeLayout nativeAdLayout;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public MaxAdView maxAdView;
    /**
     * Left null when the configured MAX interstitial id is null or the string "null". Every use
     * below checks for that.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * When the Facebook interstitial flag is 1, a progress dialog is shown and the ad is loaded
     * with an `InterstitialLaunchListener` that holds the intent and the dialog. Otherwise the
     * call goes to `startActivityWithAd`. Any exception is caught and printed, so the caller never
     * sees an error.
     */
    public static void showAdThenStart(MainPage mainPage, MainPage activity, Intent intent) {
        try {
            if (AppHolder.config.showFacebookInterstitial == 1) {
                DialogHolder dialogHolder = new DialogHolder(activity, 1);
                // Dialog setup and showing sit in separate try blocks, so a failure configuring
                // the dialog does not stop the attempt to show it.
                try {
                    ((Dialog) dialogHolder.dialog).setCancelable(false);
                    ((Dialog) dialogHolder.dialog).setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                }
                try {
                    ((Dialog) dialogHolder.dialog).show();
                    // `showing` becomes true only if `show()` returned without throwing.
                    dialogHolder.showing = true;
                } catch (Exception e) {
                }
                // The listener is configured before `loadAd()` on the next line, so the load's
                // events are delivered to it.
                AdManager.getFacebookInterstitial(activity).buildLoadAdConfig().withAdListener(new InterstitialLaunchListener(mainPage, intent, dialogHolder, activity)).build();
                AdManager.getFacebookInterstitial(activity).loadAd();
            } else {
                mainPage.startActivityWithAd(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In preloaded mode, an existing AdManager.adMobInterstitial is shown and the method returns. The
     * intent travels in IntentLaunchAdCallback instead of being started here.
     */
    public final void startActivityWithAd(MainPage activity, Intent intent) {
        if (AppHolder.config.showAdMobInterstitial == 1) {
            if (AdManager.adMobInterstitial != null) {
                AdManager.adMobInterstitial.setCallback(new IntentLaunchAdCallback(activity, intent));
                AdManager.adMobInterstitial.show(this);
                return;
            }
            // This is reached only when the preloaded ad was null, so a fresh AdMob load is
            // started. The MAX interstitial, if present, is shown meanwhile and the intent starts
            // right away.
            if (AdManager.adMobInterstitial == null) {
                AdManager.loadAdMobInterstitial(activity);
            }
            if (this.interstitialAd != null) {
                this.interstitialAd.showAd();
                // Each show is followed by `loadAd()`, which requests the next ad for a later
                // navigation.
                this.interstitialAd.loadAd();
            }
            activity.startActivity(intent);
            return;
        }
        // Outside preloaded mode, the ad is shown only when it is ready. It is reloaded either
        // way (with no MAX interstitial there is none), and the intent starts immediately.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
            this.interstitialAd.loadAd();
        } else if (this.interstitialAd != null) {
            this.interstitialAd.loadAd();
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Same contract as KeyboardSetting: only request code 1 with RESULT_OK and data
        // writes bg_uri and resets theme_bg in one commit.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            this.editor.putString("bg_uri", intent.getData().toString());
            this.editor.putInt("theme_bg", 0);
            this.editor.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, without calling the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page__main);

        String maxInterstitialId = AppHolder.config.maxInterstitialId;
        // The literal string "null" is treated the same as a missing id, so no MAX interstitial is
        // created.
        if (maxInterstitialId != null && !maxInterstitialId.equals("null")) {
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(AppHolder.config.maxInterstitialId, this);
            this.interstitialAd = maxInterstitialAd;
            maxInterstitialAd.loadAd();
        }
        // The AdMob interstitial is preloaded whatever the flags are, so `startActivityWithAd` can
        // find it ready later.
        AdManager.loadAdMobInterstitial(this);

        // Falls back to the activity itself as context if the application context is null.
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            applicationContext = this;
        }

        // Request the in-app review flow; without the Play Store the task fails right away.
        ReviewRequester reviewHelper = new ReviewRequester(new InAppReviewClient(applicationContext));
        InAppReviewClient reviewClient = (InAppReviewClient) reviewHelper.client;
        Object[] logArgs = {reviewClient.packageName};
        PlayLogger logger = InAppReviewClient.logger;
        logger.info("requestInAppReview (%s)", logArgs);
        DialogListener service = reviewClient.service;
        Task reviewTask;
        // With no review service, the task is completed with a `TaskException` instead of being
        // run. The completion listener still fires, just with a failed task.
        if (service == null) {
            logger.error("Play Store app is either not installed or not the official version");
            TaskException exception = new TaskException(-1, 1);
            reviewTask = new Task(5);
            reviewTask.setException(exception);
        } else {
            TaskCompletion completion = new TaskCompletion();
            // The same `TaskCompletion` is passed twice to the request, and its task is the one
            // that gets the listener below.
            service.runRequest(new ReviewRequestTask(reviewClient, completion, completion, 3), completion);
            reviewTask = completion.task;
        }
        // The listener, created with selector 28, runs on success or failure and receives the
        // review helper.
        reviewTask.addOnCompleteListener(new ReviewCompleteListener(this, reviewHelper, 28));

        RelativeLayout nativeLayout = (RelativeLayout) findViewById(R.id.gooogleadViewNative);
        this.nativeAdLayout = nativeLayout;
        this.adCard = (CardView) findViewById(R.id.adrelative);

        boolean isFacebookEnabled = false;
        // Each banner flag counts as on only when the config exists and the flag equals 1.
        // Facebook wins over AdMob when both are on.
        if (AppHolder.config != null && AppHolder.config.showFacebookMainBanner == 1) {
            isFacebookEnabled = true;
        }
        boolean isAdMobEnabled = false;
        if (AppHolder.config != null && AppHolder.config.showAdMobMainBanner == 1) {
            isAdMobEnabled = true;
        }
        if (isFacebookEnabled) {
            AdView adView = new AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            this.nativeAdLayout.addView(adView);
            adView.loadAd();
        } else if (isAdMobEnabled) {
            AdManager.loadBanner(this, this.nativeAdLayout, AdManager.buildAdSize(this, this.nativeAdLayout));
        } else {
            // The MAX banner is the fallback when neither flag is on. It follows the same steps as
            // the other screens: auto-refresh stopped, then 90dp on tablets or 50dp otherwise,
            // converted to pixels.
            MaxAdView maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);
            this.maxAdView = maxAdView;
            maxAdView.stopAutoRefresh();

            int bannerHeight = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);

            this.maxAdView.setLayoutParams(params);
            // Here the banner listener receives the activity rather than a container and selector.
            BannerAdListener listener = new BannerAdListener(this);
            this.maxAdView.setListener(listener);
            this.nativeAdLayout.addView(this.maxAdView);
            this.maxAdView.loadAd();
        }

        ((LinearLayout) findViewById(R.id.ratingbarrr)).setOnClickListener(new MainPageClickListener(this, 0));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        DrawerToggle drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);

        // The toggle's arrow position is synced with the drawer's current state: 1.0 when the
        // start drawer is open, 0.0 when it is closed or absent.
        BaseDrawerLayout toggleLayout = drawerToggle.drawerLayout;
        View startDrawer = toggleLayout.findDrawer(Gravity.START);
        if (startDrawer != null ? BaseDrawerLayout.isDrawerOpen(startDrawer) : false) {
            drawerToggle.setPosition(1.0f);
        } else {
            drawerToggle.setPosition(0.0f);
        }

        View drawerView = toggleLayout.findDrawer(Gravity.START);
        boolean open = drawerView != null ? BaseDrawerLayout.isDrawerOpen(drawerView) : false;
        // The accessibility description resource is chosen with the same open check, so it matches
        // the arrow position set above.
        int indicatorDescription = open ? drawerToggle.openDescription : drawerToggle.closeDescription;

        // `warnedNavigationIcon` limits this warning to one log entry per toggle.
        if (!drawerToggle.warnedNavigationIcon && !drawerToggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedNavigationIcon = true;
        }
        drawerToggle.delegate.setIndicator(drawerToggle.indicator, indicatorDescription);

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // Settings are keyed by the drawer's absolute gravity, and an entry is created only if it
        // is missing. The two lookups below use the same argument, so when the gravity resolves
        // the same way all three variables refer to one `DrawerSetting`. That object ends up with
        // scale 0.9, elevation 35, no shadow and radius 20.
        int drawerGravity = drawerLayout.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap settings = drawerLayout.settings;
        DrawerSetting drawerSetting;
        if (!settings.containsKey(drawerGravity)) {
            drawerSetting = new DrawerSetting(drawerLayout);
            settings.put(drawerGravity, drawerSetting);
        } else {
            drawerSetting = (DrawerSetting) settings.get(drawerGravity);
        }
        drawerSetting.scale = 0.9f;

        // Clears the status bar background, and passing 0 clears all system UI visibility flags on
        // the drawer layout.
        drawerLayout.setStatusBarBackground(null);
        drawerLayout.setSystemUiVisibility(0);

        drawerSetting.shadowColor = 0;
        drawerSetting.shadowOffset = 0.0f;

        int elevationGravity = drawerLayout.getDrawerViewAbsoluteGravity(Gravity.START);
        DrawerSetting elevationSetting;
        if (!settings.containsKey(elevationGravity)) {
            elevationSetting = new DrawerSetting(drawerLayout);
            settings.put(elevationGravity, elevationSetting);
        } else {
            elevationSetting = (DrawerSetting) settings.get(elevationGravity);
        }
        elevationSetting.elevation = 35.0f;

        int shadowGravity = drawerLayout.getDrawerViewAbsoluteGravity(Gravity.START);
        DrawerSetting shadowSetting;
        if (!settings.containsKey(shadowGravity)) {
            shadowSetting = new DrawerSetting(drawerLayout);
            settings.put(shadowGravity, shadowSetting);
        } else {
            shadowSetting = (DrawerSetting) settings.get(shadowGravity);
        }
        shadowSetting.shadowColor = 0;
        shadowSetting.shadowOffset = 0.0f;
        shadowSetting.radius = 20.0f;

        this.settingLayout = (ConstraintLayout) findViewById(R.id.cl_setting);
        this.themeLayout = (ConstraintLayout) findViewById(R.id.cl_theme);
        this.backgroundLayout = (ConstraintLayout) findViewById(R.id.cl_background);
        this.storeLayout = (ConstraintLayout) findViewById(R.id.cl_keyboard_background_store);
        this.languageLayout = (ConstraintLayout) findViewById(R.id.cl_language);

        this.preferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();

        // The defaults are written once, when "first_home" is absent: vibration off, sound off,
        // preview on. `commit()` writes synchronously, so `KeyboardSetting` reads these values
        // instead of its defaults of true.
        if (!this.preferences.getBoolean("first_home", false)) {
            this.editor.putBoolean("viberation", false);
            this.editor.putBoolean("sound", false);
            this.editor.putBoolean("preview", true);
            this.editor.putBoolean("first_home", true);
            this.editor.commit();
        }

        // Selectors 1 to 5 pick the background, store, language, theme and settings actions; the
        // rating bar uses selector 0.
        this.backgroundLayout.setOnClickListener(new MainPageClickListener(this, 1));
        this.storeLayout.setOnClickListener(new MainPageClickListener(this, 2));
        this.languageLayout.setOnClickListener(new MainPageClickListener(this, 3));
        this.themeLayout.setOnClickListener(new MainPageClickListener(this, 4));
        this.settingLayout.setOnClickListener(new MainPageClickListener(this, 5));
    }
}
