// Stand-in for the Mobile Ads SDK's dialog callback: told when its dialog is dismissed.
package app.mobileads.util;

public interface AdCallback {
    void onDismissed();
}
