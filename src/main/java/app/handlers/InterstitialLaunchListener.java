/*
 * Drives a Facebook interstitial shown before opening a screen, so the held intent is started
 * whether the ad fails, or loads and is closed. The shared DialogHolder tracks a progress dialog:
 * each dismissal clears its showing flag and nulls the reference, so a later callback finds no
 * dialog and skips it. On error the screen opens at once; on load the dialog goes away and the ad
 * is shown, and the screen then opens from onInterstitialDismissed.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.ads.AdManager;
import app.progress.DialogHolder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.brinelia.keyboard.MainPage;

public final class InterstitialLaunchListener implements InterstitialAdListener {
    public final MainPage page;
    public final Intent intent;
    public final DialogHolder dialogHolder;
    public final Activity activity;

    public InterstitialLaunchListener(MainPage page, Intent intent, DialogHolder dialogHolder, MainPage activity) {
        this.page = page;
        this.intent = intent;
        this.dialogHolder = dialogHolder;
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        long x = System.currentTimeMillis();
        // The intent starts before the dialog is dismissed, and a failure to dismiss is ignored
        // without affecting the launch.
        page.startActivity(intent);
        try {
            Object current = dialogHolder.dialog;
            if (current != null) {
                ((Dialog) current).dismiss();
                dialogHolder.showing = false;
                dialogHolder.dialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // The inner catch keeps a dismissal failure from reaching the outer catch, which would
            // start the screen and skip showing the ad.
            try {
                Object current = dialogHolder.dialog;
                if (current != null) {
                    ((Dialog) current).dismiss();
                    dialogHolder.showing = false;
                    dialogHolder.dialog = null;
                }
            } catch (Exception ignored) {
            }
            // An exception from fetching or showing the ad starts the screen at once.
            AdManager.getFacebookInterstitial(activity).show();
        } catch (Exception e) {
            page.startActivity(intent);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        long x = System.currentTimeMillis();
        // Closing the ad is the normal path to the screen after a successful show.
        try {
            page.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
