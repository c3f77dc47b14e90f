// Stand-in for the Mobile Ads SDK's service registry: holds the shared ad helper.
package app.mobileads;

import app.mobileads.util.AdHelper;

public final class MobileAdsServices {
    public static final MobileAdsServices instance = new MobileAdsServices();
    public final AdHelper helper = new AdHelper();
}
