/*
 * Hosts the photo-keyboard screen. It shows one banner ad chosen from shared config flags and
 * opens the "photo_keyboard" preferences. It publishes itself in a static field, then posts a
 * DelayedTask 200 ms later on the main thread. The static createAppDirectory reads that field, so
 * it only works after onCreate has run. A granted request with code 1 creates the app folder and
 * shows a one-time hint toast.
 */
package com.brinelia.keyboard;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.DelayedTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import app.common.AppShared;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

import app.common.AppHolder;

import app.handlers.AdViewVisibilityListener;
import app.handlers.PhotoClickListener;

@SuppressLint("WrongConstant")
public class Photo extends AppCompatActivity {

	/**
	 * Private preferences file "photo_keyboard". The editor below is created once in onCreate and
	 * reused by the permission callback, which commits through it.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Set in onCreate. createAppDirectory reads it, so calling that method before any Photo has
	 * been created throws a NullPointerException.
	 */
	public static Photo currentActivity;
	public ImageView previewImage;
	public ImageView wallpaperImage;
	public RelativeLayout adLayout, allLayout, contentLayout;
	public ProgressBar progressBar;
	public TextView titleText, subtitleText;
	public ViewPager viewPager;
	public static Uri selectedImageUri, tempImageUri;
	public MaxAdView maxAdView;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// No saved state: the start task builds the pages afresh, and a saved KeyboardCustomizeFragment
		// can't be restored (it has no empty constructor), so a rotated screen would crash.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo);

		NativeAdLayout facebookNativeBannerPlaceholder = findViewById(R.id.fbnative_banner_ad_container);
		FrameLayout adContainer = findViewById(R.id.adrelative);
		FrameLayout admobBannerView = findViewById(R.id.adViewAdaptiveBanner);

		// The Facebook flag is tested first, so if both flags are 1 only the Facebook banner
		// loads. The AppLovin banner loads only when neither flag is 1. With the values
		// SplashActivity assigns (Facebook 0, AdMob 1), the AdMob branch runs.
		if (AppHolder.config.showFacebookPhotoBanner == 1) {
			facebookNativeBannerPlaceholder.setVisibility(View.VISIBLE);
			adContainer.setVisibility(View.VISIBLE);

			AdView adView = new AdView(this, AppHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);

			facebookNativeBannerPlaceholder.addView(adView);

			adView.loadAd();

		}
		else if (AppHolder.config.showAdMobPhotoBanner == 1) {
			AdManager.loadBanner(Photo.this, admobBannerView, AdManager.buildAdSize(Photo.this, admobBannerView));
			admobBannerView.setVisibility(View.VISIBLE);
			adContainer.setVisibility(View.VISIBLE);

		}
		else {
			facebookNativeBannerPlaceholder.setVisibility(View.GONE);
			// AppLovin AdView Banner
			maxAdView = new MaxAdView(AppHolder.config.maxAdUnitId, this);
			// Auto refresh is stopped, so the banner loads once when loadAd is called below.
			maxAdView.stopAutoRefresh();
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			// 50 dp on phones and 90 dp on tablets, converted to pixels. For example, 50 dp at
			// density 2.0 gives 100 px.
			int heightPx = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);

			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, heightPx);
			maxAdView.setLayoutParams(adParams);
			maxAdView.setListener(new AdViewVisibilityListener(admobBannerView, 3));

			// The AppLovin banner goes into the same frame the AdMob branch would fill, and the
			// listener is given that frame.
			admobBannerView.addView(maxAdView);
			maxAdView.loadAd();
		}

		allLayout = findViewById(R.id.loutall);
		progressBar = findViewById(R.id.progressnar);
		prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		currentActivity = this;

		ImageView backButton = findViewById(R.id.iv_back);

		backButton.setOnClickListener(new PhotoClickListener(this, 0));

		// A no-argument Handler binds to the current thread's looper, so the task runs on the main
		// thread 200 ms after onCreate, once the views above are assigned.
		new Handler().postDelayed(new DelayedTask(this, 19), 200);
	}

	public static void createAppDirectory() {
		// The path is the external storage root plus "/" plus the app_name string resource. The
		// name is also stored in AppShared.appName for other code to read.
		String root = Environment.getExternalStorageDirectory().toString();
		AppShared.appName = currentActivity.getResources().getString(R.string.app_name);
		File appDirectory = new File(root + "/" + AppShared.appName);
		// mkdirs also creates any missing parent folders. An existing folder is left as it is, and
		// a false return from mkdirs is not checked.
		if (!appDirectory.exists()) {
			appDirectory.mkdirs();
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions,
											  int[] grantResults) {
		// Only request code 1 is handled; any other code falls through and does nothing.
		switch (requestCode) {
			case 1:
				// An empty grantResults array, as on a cancelled request, counts as a denial. Only
				// the first permission's result is checked.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					createAppDirectory();
					// The folder is created on every grant, but this flag lets the hint toast
					// appear only once until the preferences are cleared. commit writes
					// synchronously.
					if (!prefs.getBoolean("first_time_permission", false)) {
						prefsEditor.putBoolean("first_time_permission", true);
						prefsEditor.commit();
						Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT)
								.show();
					}
				}
				else {
					Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo on Keyboard", Toast.LENGTH_SHORT)
							.show();
				}
		}
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
}
