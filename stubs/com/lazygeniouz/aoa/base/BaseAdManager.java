// Stand-in for the app-open ad library's base manager: holds the app's ad callback and whether a load was asked for.
package com.lazygeniouz.aoa.base;

import android.app.Application;
import android.os.SystemClock;

import openads.AppOpenConfig;

public abstract class BaseAdManager {
    public final Application application;
    public final AppOpenConfig config;
    public final long createdAt = SystemClock.elapsedRealtime();
    public Object adCallback;
    public boolean loadRequested;
    public int loadRequests;

    protected BaseAdManager(Application application, AppOpenConfig config) {
        this.application = application;
        this.config = config;
    }

    /** Whether the initial delay is over. */
    public boolean isInitialDelayOver() {
        return SystemClock.elapsedRealtime() - createdAt >= config.delay.millis;
    }

    /** Loads an app-open ad: no network here, so nothing loads, nothing shows and nothing is called back. */
    public void loadAppOpenAd() {
        loadRequests++;
    }
}
