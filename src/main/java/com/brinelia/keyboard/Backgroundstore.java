/*
 * Shows a two-column grid of thirty built-in background images, with one banner ad above it.
 * AppHolder.config picks the ad source: the Facebook flag is tested first, then the AdMob flag,
 * and any other setting falls through to an AppLovin MAX banner. At most one source loads each
 * time onCreate runs. The grid items are the mipmap ids bg1 to bg30, held in imageIds in that
 * order and handed to BackgroundAdapter.
 */
package com.brinelia.keyboard;

import app.emoji.BackgroundAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import app.common.AppHolder;

import app.handlers.AdViewVisibilityListener;

public class Backgroundstore extends AppCompatActivity {

    /**
     * Raw ArrayList of Integer resource ids. It is cleared before filling, so it holds exactly 30
     * entries after each onCreate.
     */
    public final ArrayList imageIds = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Assigned only in the fallback branch, so it stays null when a Facebook or AdMob banner is
     * shown.
     */
    public MaxAdView maxAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgroundstore);

        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fbnative_banner_ad_container);

        FrameLayout adContainer=(FrameLayout)findViewById(R.id.adrelative);


       FrameLayout adaptiveBanner= (FrameLayout)findViewById(R.id.adViewAdaptiveBanner);

        // Only the value 1 enables a branch. If both flags are 1, the Facebook banner wins and
        // AdMob is not loaded.
        if (AppHolder.config.showFacebookStoreBanner == 1)
        {
            // Facebook banner
            nativeAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            // Creates Facebook's fixed banner, 50dp high, with the placement id from config and
            // adds it to the native ad container.
            AdView adView = new AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            nativeAdLayout.addView(adView);
            // Load the ad
            adView.loadAd();
        }
        else if (AppHolder.config.showAdMobStoreBanner == 1)
        {
            // The adaptive size is computed from the adaptiveBanner frame before the banner is
            // loaded into that same frame.
            AdManager.loadBanner(this, adaptiveBanner , AdManager.buildAdSize(this, adaptiveBanner));
            adaptiveBanner.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);

            // Auto refresh is stopped right after creation, so the banner shows only what the
            // single loadAd call returns.
            maxAdView.stopAutoRefresh();

            // Example: on a tablet the banner is 90dp high and on a phone 50dp; dpToPx turns that
            // into pixels for the layout params.
            int heightDp = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;
            // Full width, height depending on tablet or phone
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx( this, heightDp )));

            // The listener receives the adaptiveBanner frame and tag 0.
            maxAdView.setListener(new AdViewVisibilityListener(adaptiveBanner, 0));

            adaptiveBanner.addView( maxAdView );
            maxAdView.loadAd();


            // Only the Facebook container is hidden here; adContainer keeps the visibility set in
            // the layout.
            nativeAdLayout.setVisibility(View.GONE);

        }


        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        LayoutInflater.from(this);
        getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();

        imageIds.clear();
        imageIds.add(Integer.valueOf(R.mipmap.bg1));
        imageIds.add(Integer.valueOf(R.mipmap.bg2));
        imageIds.add(Integer.valueOf(R.mipmap.bg3));
        imageIds.add(Integer.valueOf(R.mipmap.bg4));
        imageIds.add(Integer.valueOf(R.mipmap.bg5));
        imageIds.add(Integer.valueOf(R.mipmap.bg6));
        imageIds.add(Integer.valueOf(R.mipmap.bg7));
        imageIds.add(Integer.valueOf(R.mipmap.bg8));
        imageIds.add(Integer.valueOf(R.mipmap.bg9));
        imageIds.add(Integer.valueOf(R.mipmap.bg10));
        imageIds.add(Integer.valueOf(R.mipmap.bg11));
        imageIds.add(Integer.valueOf(R.mipmap.bg12));
        imageIds.add(Integer.valueOf(R.mipmap.bg13));
        imageIds.add(Integer.valueOf(R.mipmap.bg14));
        imageIds.add(Integer.valueOf(R.mipmap.bg15));
        imageIds.add(Integer.valueOf(R.mipmap.bg16));
        imageIds.add(Integer.valueOf(R.mipmap.bg17));
        imageIds.add(Integer.valueOf(R.mipmap.bg18));
        imageIds.add(Integer.valueOf(R.mipmap.bg19));
        imageIds.add(Integer.valueOf(R.mipmap.bg20));
        imageIds.add(Integer.valueOf(R.mipmap.bg21));
        imageIds.add(Integer.valueOf(R.mipmap.bg22));
        imageIds.add(Integer.valueOf(R.mipmap.bg23));
        imageIds.add(Integer.valueOf(R.mipmap.bg24));
        imageIds.add(Integer.valueOf(R.mipmap.bg25));
        imageIds.add(Integer.valueOf(R.mipmap.bg26));
        imageIds.add(Integer.valueOf(R.mipmap.bg27));
        imageIds.add(Integer.valueOf(R.mipmap.bg28));
        imageIds.add(Integer.valueOf(R.mipmap.bg29));
        imageIds.add(Integer.valueOf(R.mipmap.bg30));

        // The adapter gets this activity and the same list instance that was just filled.
        this.recyclerView.setAdapter(new BackgroundAdapter(this, this.imageIds));
    }
}
