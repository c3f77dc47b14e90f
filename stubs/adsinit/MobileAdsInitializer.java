// Stand-in for the Mobile Ads SDK initializer: no network, reports completion at once with no adapters.
package adsinit;

import android.content.Context;

import app.init.InitializationListener;

import java.util.Collections;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer instance = new MobileAdsInitializer();
    public boolean initialized;

    public static MobileAdsInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context, InitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }
}
