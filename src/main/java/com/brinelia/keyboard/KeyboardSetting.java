/*
 * Runs the keyboard settings screen. The screen loads one banner ad chosen from configuration
 * flags, reflects stored preferences in three switches and a key colour swatch, and routes every
 * row tap to a `SettingsClickListener` identified by a small integer selector. Preferences live in
 * the "photo_keyboard" file, and `onCreate` creates the shared editor. `onActivityResult` later
 * uses that editor to store a picked background URI. The switches only display state; taps on
 * their surrounding rows are what the listeners receive.
 */
package com.brinelia.keyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.handlers.AdViewVisibilityListener;
import app.handlers.SettingsClickListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import app.common.AppHolder;

public class KeyboardSetting extends AppCompatActivity {

    /**
     * Row containers that receive the click listeners. The vibration, sound and preview rows stand
     * in for their non-clickable switches.
     */
    public LinearLayout keyPreviewLayout, keyVibrationLayout, keySoundLayout, feedbackLayout,
            modificationLayout, policyLayout, rateSettingLayout, shareAppLayout,
            keyIconLayout, keyColorLayout;

    /**
     * Display-only switches. `onCreate` sets their checked state from preferences and turns off
     * their clickability.
     */
    public Switch vibrationSwitch, soundSwitch, previewSwitch;
    /**
     * Created once in `onCreate` from `preferences` and reused by `onActivityResult`. It relies on
     * `onCreate` having already run, which the activity lifecycle provides.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public ImageView keyColorImage, backButton;
    public MaxAdView maxAdView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK and non-null data is stored. bg_uri and theme_bg
        // = 0 are written in the same synchronous commit().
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
        // The content view must be set before any `findViewById` call below, including the ad
        // containers.
        setContentView(R.layout.activity_keyboard_settind);

        // Each flag counts as on only when it equals exactly 1. When both are 1, the Facebook
        // branch wins because it is tested first. When neither is 1, the AppLovin MAX banner is
        // used.
        boolean showFacebookBanner = AppHolder.config.showFacebookVoiceBanner == 1;
        boolean showAdMobBanner = AppHolder.config.showAdMobVoiceBanner == 1;
        if (showFacebookBanner) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.fbnative_banner_ad_container);
            FrameLayout adContainer = findViewById(R.id.adrelative);
            nativeAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            // Facebook banner with a fixed 50dp height. It is added to the native ad container,
            // which is made visible just above.
            AdView adView = new com.facebook.ads.AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            nativeAdLayout.addView(adView);
            adView.loadAd();
        } else if (showAdMobBanner) {
            FrameLayout adViewAdaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);
            FrameLayout adContainer = findViewById(R.id.adrelative);

            // `AdManager` first computes an adaptive size from the container, then loads the
            // banner into it. Both containers are made visible right after the load is started.
            AdManager.loadBanner(this, adViewAdaptiveBanner, AdManager.buildAdSize(this, adViewAdaptiveBanner));
            adViewAdaptiveBanner.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            MaxAdView maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);
            this.maxAdView = maxAdView;
            // Auto-refresh is stopped before loading, so the banner is fetched once by the
            // `loadAd()` call below rather than on a timer.
            maxAdView.stopAutoRefresh();
            FrameLayout adViewAdaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);
            NativeAdLayout nativeAdLayout = findViewById(R.id.fbnative_banner_ad_container);
            // The height is 90dp on tablets and 50dp otherwise, converted to pixels. For example,
            // on a phone with density 2.0, 50dp becomes 100px.
            int bannerHeight = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            maxAdView.setLayoutParams(params);
            // The visibility listener receives the banner container and selector 1. The unused
            // Facebook container is hidden at the end of this branch.
            AdViewVisibilityListener listener = new AdViewVisibilityListener(adViewAdaptiveBanner, 1);
            maxAdView.setListener(listener);
            adViewAdaptiveBanner.addView(maxAdView);
            maxAdView.loadAd();
            nativeAdLayout.setVisibility(View.GONE);
        }

        keyColorLayout = (LinearLayout) findViewById(R.id.key_color);
        keyIconLayout = (LinearLayout) findViewById(R.id.key_icon);
        keyVibrationLayout = (LinearLayout) findViewById(R.id.rl_key_viberation);
        keySoundLayout = (LinearLayout) findViewById(R.id.rl_key_sound);
        keyPreviewLayout = (LinearLayout) findViewById(R.id.rl_key_preview);
        keyColorImage = findViewById(R.id.iv_key_color);
        vibrationSwitch = (Switch) findViewById(R.id.viberation);
        soundSwitch = (Switch) findViewById(R.id.sound);
        previewSwitch = (Switch) findViewById(R.id.preview);
        modificationLayout = (LinearLayout) findViewById(R.id.ll_modification_layout);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // This is the same preference file name that `MainPage` uses, so the defaults it writes on
        // first launch show up here.
        this.preferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
        feedbackLayout = (LinearLayout) findViewById(R.id.ll_feedback);
        shareAppLayout = (LinearLayout) findViewById(R.id.ll_share_app);
        rateSettingLayout = (LinearLayout) findViewById(R.id.ll_rate_setting);
        policyLayout = (LinearLayout) findViewById(R.id.ll_policy);

        // Selector codes 3 to 8 tell one listener class which action to run: feedback, share,
        // rate, policy, back and modification.
        feedbackLayout.setOnClickListener(new SettingsClickListener(this, 3));
        shareAppLayout.setOnClickListener(new SettingsClickListener(this, 4));
        rateSettingLayout.setOnClickListener(new SettingsClickListener(this, 5));
        policyLayout.setOnClickListener(new SettingsClickListener(this, 6));
        backButton.setOnClickListener(new SettingsClickListener(this, 7));
        modificationLayout.setOnClickListener(new SettingsClickListener(this, 8));


        // A stored value of 0 is treated as unset and shows white. Any other int is applied as an
        // ARGB colour, so a colour stored as exactly 0 also displays as white.
        if (preferences.getInt("text_color", 0) == 0) {
            keyColorImage.setBackgroundColor(Color.WHITE);
        } else {
            keyColorImage.setBackgroundColor(preferences.getInt("text_color", 0));
        }

        // Selector 9 handles the key colour row and selector 10 the key icon row.
        keyColorLayout.setOnClickListener(new SettingsClickListener(this, 9));

        keyIconLayout.setOnClickListener(new SettingsClickListener(this, 10));

        // If "viberation" was never written, this reads true. `MainPage` normally writes false on
        // first launch, so a fresh install shows the switch off.
        if (preferences.getBoolean("viberation", true)) {
            vibrationSwitch.setChecked(true);
        } else {
            vibrationSwitch.setChecked(false);
        }

        // With clicks disabled on the switches, taps fall through to the row listeners with
        // selectors 0 (vibration), 1 (sound) and 2 (preview). Those listeners must update both the
        // preference and the switch.
        vibrationSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        previewSwitch.setClickable(false);
        keyVibrationLayout.setOnClickListener(new SettingsClickListener(this, 0));


        // Like vibration, "sound" defaults to true only when it has never been written.
        if (preferences.getBoolean("sound", true)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }

        keySoundLayout.setOnClickListener(new SettingsClickListener(this, 1));

        // "preview" also defaults to true when absent; `MainPage` writes true for it on first
        // launch.
        if (preferences.getBoolean("preview", true)) {
            previewSwitch.setChecked(true);
        } else {
            previewSwitch.setChecked(false);
        }

        keyPreviewLayout.setOnClickListener(new SettingsClickListener(this, 2));

    }
}
