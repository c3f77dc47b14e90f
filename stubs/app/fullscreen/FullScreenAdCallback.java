// Stand-in for AdMob's FullScreenContentCallback: told when a full-screen ad closes.
package app.fullscreen;

public abstract class FullScreenAdCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
