/*
 * Lists the keyboard languages for selection. `onCreate` loads one banner ad by the same flag
 * precedence as the settings screen. It then reads every row of the `language` table into three
 * parallel lists held in `AppShared` and shows them through a `MultiModeAdapter` on
 * `lv_languages`. The adapter is kept in a static field so other classes can reach it. Back and
 * save taps go to `LanguagesClickListener` with selectors 0 and 1.
 */
package com.brinelia.keyboard;

import app.emoji.MultiModeAdapter;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.handlers.AdViewVisibilityListener;
import app.handlers.LanguagesClickListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import app.data.DatabaseHelper;

import app.common.AppHolder;

import app.common.AppShared;

public class Languages extends AppCompatActivity {
    public DatabaseHelper dbHelper;
    /**
     * Static, and replaced on every `onCreate`. It is built from the application context, not the
     * activity.
     */
    public static MultiModeAdapter languageAdapter;
    public Button saveButton;
    public MaxAdView maxAdView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);

        // Both flags count as on only when they equal 1. Facebook is chosen first; if neither is
        // on, the MAX banner is used.
        boolean showFacebookBanner = AppHolder.config.showFacebookLanguageBanner == 1;
        boolean showAdMobBanner = AppHolder.config.showAdMobLanguageBanner == 1;
        if (showFacebookBanner) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.fbnative_banner_ad_container);
            FrameLayout adContainer = findViewById(R.id.adrelative);
            nativeAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            AdView adView = new com.facebook.ads.AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            nativeAdLayout.addView(adView);
            adView.loadAd();
        } else if (showAdMobBanner) {
            FrameLayout adViewAdaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);
            FrameLayout adContainer = findViewById(R.id.adrelative);

            AdManager.loadBanner(this, adViewAdaptiveBanner, AdManager.buildAdSize(this, adViewAdaptiveBanner));
            adViewAdaptiveBanner.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            MaxAdView maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);
            this.maxAdView = maxAdView;
            maxAdView.stopAutoRefresh();
            FrameLayout adViewAdaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);
            NativeAdLayout nativeAdLayout = findViewById(R.id.fbnative_banner_ad_container);
            int bannerHeight = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            maxAdView.setLayoutParams(params);
            // Selector 2 marks this listener as serving the languages screen's banner container.
            AdViewVisibilityListener listener = new AdViewVisibilityListener(adViewAdaptiveBanner, 2);
            maxAdView.setListener(listener);
            adViewAdaptiveBanner.addView(maxAdView);
            maxAdView.loadAd();
            nativeAdLayout.setVisibility(View.GONE);
        }

        // Opens the database helper in mode 0 on the application context.
        this.dbHelper = new DatabaseHelper(getApplicationContext(), 0);
        // All three lists are cleared before reading, so each index refers to the same row in
        // every list. Without this, reopening the screen would append a duplicate copy of the
        // table.
        AppShared.languageNames.clear();
        AppShared.languageIds.clear();
        AppShared.languageStates.clear();
        // Columns are read by position: 0 as the id, 1 as the name and 2 as an integer state. An
        // empty table leaves all three lists empty, giving an empty list view.
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("select * from language", null);
        this.saveButton = (Button) findViewById(R.id.ll_save);
        while (cursor.moveToNext()) {
            cursor.getString(0);
            AppShared.languageIds.add(Integer.valueOf(cursor.getInt(0)));
            AppShared.languageNames.add(cursor.getString(1));
            AppShared.languageStates.add(Integer.valueOf(cursor.getInt(2)));
        }
        // The cursor is closed once the loop has consumed every row.
        cursor.close();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new LanguagesClickListener(this, 0));
        this.saveButton.setOnClickListener(new LanguagesClickListener(this, 1));
        // The adapter receives the three `AppShared` lists just filled, in id, name, state order.
        languageAdapter = new MultiModeAdapter(getApplicationContext(), AppShared.languageIds, AppShared.languageNames, AppShared.languageStates);
        ((ListView) findViewById(R.id.lv_languages)).setAdapter(languageAdapter);
    }
}
