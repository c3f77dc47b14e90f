/*
 * Full-screen ad callback that, once the ad is dismissed, queues the next interstitial and then
 * opens the screen the caller wanted.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;
import app.fullscreen.FullScreenAdCallback;
import com.brinelia.keyboard.MainPage;

public final class IntentLaunchAdCallback extends FullScreenAdCallback {
    public final Activity activity;
    public final Intent intent;

    public IntentLaunchAdCallback(MainPage activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            // The load runs first; if it throws, the catch also skips startActivity, so the screen
            // does not open.
            AdManager.loadAdMobInterstitial(activity);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
