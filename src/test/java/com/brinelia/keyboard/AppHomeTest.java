/*
 * Drives the home and banner screens through Harness after a splash run. It checks which activity
 * each tap starts and which ad view each screen shows, changing the static AppHolder.config and
 * AdManager fields directly to reach each ad branch.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.common.AppHolder;
import config.AppConfig;
import interstitial.LoadedInterstitial;

@RunWith(RobolectricTestRunner.class)
public class AppHomeTest {
    private static final Class<?>[] SCREENS = {Theme.class, Photo.class, Backgroundstore.class, Languages.class,
            KeyboardSetting.class, MainPage.class};

    private static <T extends Activity> T open(Class<T> type) {
        return Harness.open(new Intent(Harness.context(), type), type);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what was
     * started since the previous call. Explicit intents yield a class name and other intents their
     * data string.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void homeTilesOpenThroughTheInterstitialAndFirstLaunchDefaultsStay() {
        Harness.splash();
        MainPage m = open(MainPage.class);
        assertNull(started(m));
        // Each default passed is the opposite of the expected value, so each assertion needs a
        // stored preference rather than an absent key.
        assertFalse(Harness.prefs().getBoolean("viberation", true));
        assertFalse(Harness.prefs().getBoolean("sound", true));
        assertTrue(Harness.prefs().getBoolean("preview", false));
        View[] tiles = {m.backgroundLayout, m.storeLayout, m.languageLayout, m.themeLayout, m.settingLayout};
        Class<?>[] targets = {Photo.class, Backgroundstore.class, Languages.class, Theme.class, KeyboardSetting.class};
        for (int i = 0; i < tiles.length; i++) {
            LoadedInterstitial shown = AdManager.adMobInterstitial;
            tiles[i].performClick();
            assertEquals(targets[i].getName(), started(m));
            // Each tile tap is expected to replace the interstitial object that AdManager holds.
            assertNotSame(shown, AdManager.adMobInterstitial);
        }
        // With no interstitial loaded, and then with the showFacebookInterstitial flag on, the tap
        // must still open Theme, and no loading dialog may be left showing.
        AdManager.adMobInterstitial = null;
        m.themeLayout.performClick();
        assertEquals(Theme.class.getName(), started(m));
        AppHolder.config.showFacebookInterstitial = 1;
        m.themeLayout.performClick();
        assertEquals(Theme.class.getName(), started(m));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        m.findViewById(R.id.ratingbarrr).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + m.getPackageName(), started(m));

        // A changed sound value must survive reopening MainPage, so first-launch defaults are not
        // written again.
        Harness.prefs().edit().putBoolean("sound", true).commit();
        open(MainPage.class);
        assertTrue(Harness.prefs().getBoolean("sound", false));
    }

    private static void flags(int facebook, int adMob) throws Exception {
        // Only int flag fields end in Banner; id strings such as adMobBannerId end in Id, so
        // setInt never meets a String field.
        for (Field f : AppConfig.class.getFields()) {
            if (f.getName().endsWith("Banner")) {
                f.setInt(AppHolder.config, f.getName().startsWith("showFacebook") ? facebook : adMob);
            }
        }
    }

    private static ViewGroup banner(Class<? extends Activity> type, boolean facebook, boolean shown) {
        Activity a = open(type);
        // MainPage always uses its native container, while other screens use the Facebook or the
        // adaptive container.
        ViewGroup box = a.findViewById(type == MainPage.class ? R.id.gooogleadViewNative
                : facebook ? R.id.fbnative_banner_ad_container : R.id.adViewAdaptiveBanner);
        assertEquals(type.getSimpleName(), shown, box.getVisibility() == View.VISIBLE);
        assertEquals(type.getSimpleName(), 1, box.getChildCount());
        return box;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void everyBannerScreenShowsItsConfiguredBanner() throws Exception {
        Harness.splash();
        for (Class<?> s : SCREENS) {
            // With the splash config, every screen is expected to host the one shared
            // AdManager.bannerAd, set to maxAdUnitId.
            View ad = banner((Class<? extends Activity>) s, false, true).getChildAt(0);
            assertSame(s.getSimpleName(), AdManager.bannerAd, ad);
            assertEquals(AppHolder.config.maxAdUnitId, ((MaxAdView) ad).adUnitId);
        }
        // With all banner flags at 0, only MainPage shows its container, and each screen gets its
        // own MaxAdView instead of the shared one.
        flags(0, 0);
        for (Class<?> s : SCREENS) {
            View ad = banner((Class<? extends Activity>) s, false, s == MainPage.class).getChildAt(0);
            assertTrue(s.getSimpleName(), ad instanceof MaxAdView && ad != AdManager.bannerAd);
        }
        // With the Facebook flags on, every screen shows a Facebook AdView.
        flags(1, 0);
        for (Class<?> s : SCREENS) {
            assertTrue(s.getSimpleName(), banner((Class<? extends Activity>) s, true, true).getChildAt(0) instanceof com.facebook.ads.AdView);
        }
    }
}
