/*
 * Lists 30 keyboard background images, bg1 to bg30, in a ListView through a ThemeAdapter. It shows
 * one banner chosen the same way as the photo screen but with the theme flags: Facebook first,
 * then AdMob, otherwise AppLovin. The adapter is kept in a static field so other code can reach
 * the adapter of the most recently created screen.
 */
package com.brinelia.keyboard;

import app.emoji.ThemeAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.ListCellClickListener;

import app.ads.AdManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import app.common.AppHolder;

import app.handlers.AdViewVisibilityListener;

public class Theme extends AppCompatActivity {

	public ArrayList<Integer> backgroundIds;
	public ImageView backButton;
	public ListView themeList;
	public MaxAdView maxAdView;
	/**
	 * Replaced on every onCreate, so it always refers to the latest screen's adapter.
	 */
	public static ThemeAdapter themeAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_theme);

		NativeAdLayout facebookNativeBannerPlaceholder = findViewById(R.id.fbnative_banner_ad_container);
		FrameLayout adContainer = findViewById(R.id.adrelative);
		FrameLayout admobBannerView = findViewById(R.id.adViewAdaptiveBanner);

		// The Facebook flag wins when both flags are 1. AppLovin is used only when neither flag is
		// 1.
		if (AppHolder.config.showFacebookThemeBanner == 1) {
			facebookNativeBannerPlaceholder.setVisibility(View.VISIBLE);
			adContainer.setVisibility(View.VISIBLE);

			AdView adView = new AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);

			facebookNativeBannerPlaceholder.addView(adView);

			adView.loadAd();

		}
		else if (AppHolder.config.showAdMobThemeBanner == 1) {
			AdManager.loadBanner(Theme.this, admobBannerView, AdManager.buildAdSize(Theme.this, admobBannerView));
			admobBannerView.setVisibility(View.VISIBLE);
			adContainer.setVisibility(View.VISIBLE);

		}
		else {
			facebookNativeBannerPlaceholder.setVisibility(View.GONE);
			// AppLovin AdView Banner
			maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);
			maxAdView.stopAutoRefresh();
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			// 50 dp on phones and 90 dp on tablets, converted to pixels for the fixed banner
			// height.
			int heightPx = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);

			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, heightPx);
			maxAdView.setLayoutParams(adParams);
			maxAdView.setListener(new AdViewVisibilityListener(admobBannerView, 4));

			admobBannerView.addView(maxAdView);
			maxAdView.loadAd();
		}

		backButton = findViewById(R.id.iv_back);
		themeList = findViewById(R.id.lv_theme);
		backgroundIds = new ArrayList<Integer>();
		backgroundIds.clear();

		// The order of insertion sets list positions: position 0 shows bg1 and position 29 shows
		// bg30.
		backgroundIds.add(R.mipmap.bg1);
		backgroundIds.add(R.mipmap.bg2);
		backgroundIds.add(R.mipmap.bg3);
		backgroundIds.add(R.mipmap.bg4);
		backgroundIds.add(R.mipmap.bg5);
		backgroundIds.add(R.mipmap.bg6);
		backgroundIds.add(R.mipmap.bg7);
		backgroundIds.add(R.mipmap.bg8);
		backgroundIds.add(R.mipmap.bg9);
		backgroundIds.add(R.mipmap.bg10);
		backgroundIds.add(R.mipmap.bg11);
		backgroundIds.add(R.mipmap.bg12);
		backgroundIds.add(R.mipmap.bg13);
		backgroundIds.add(R.mipmap.bg14);
		backgroundIds.add(R.mipmap.bg15);
		backgroundIds.add(R.mipmap.bg16);
		backgroundIds.add(R.mipmap.bg17);
		backgroundIds.add(R.mipmap.bg18);
		backgroundIds.add(R.mipmap.bg19);
		backgroundIds.add(R.mipmap.bg20);
		backgroundIds.add(R.mipmap.bg21);
		backgroundIds.add(R.mipmap.bg22);
		backgroundIds.add(R.mipmap.bg23);
		backgroundIds.add(R.mipmap.bg24);
		backgroundIds.add(R.mipmap.bg25);
		backgroundIds.add(R.mipmap.bg26);
		backgroundIds.add(R.mipmap.bg27);
		backgroundIds.add(R.mipmap.bg28);
		backgroundIds.add(R.mipmap.bg29);
		backgroundIds.add(R.mipmap.bg30);

		// The adapter gets the application context rather than the activity, along with the list
		// of resource ids.
		themeAdapter = new ThemeAdapter(getApplicationContext(), this.backgroundIds);
		this.themeList.setAdapter(themeAdapter);

		this.backButton.setOnClickListener(new ListCellClickListener(this, 12));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
}
