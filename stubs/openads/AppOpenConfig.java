// Stand-in for the app-open ad library's config: delay, ad unit, request, the two app callbacks and the excluded screens.
package openads;

import java.util.List;

import opendelay.DelaySetting;
import com.google.android.gms.ads.AdRequest;

public final class AppOpenConfig {
    public final DelaySetting delay;
    public final String adUnitId;
    public final AdRequest request;
    public final Object onAdLoaded;
    public final Object onAdDismissed;
    public final List<Class<?>> excludedActivities;

    public AppOpenConfig(DelaySetting delay, String adUnitId, AdRequest request, Object onAdLoaded,
                         Object onAdDismissed, List<Class<?>> excludedActivities) {
        this.delay = delay;
        this.adUnitId = adUnitId;
        this.request = request;
        this.onAdLoaded = onAdLoaded;
        this.onAdDismissed = onAdDismissed;
        this.excludedActivities = excludedActivities;
    }
}
