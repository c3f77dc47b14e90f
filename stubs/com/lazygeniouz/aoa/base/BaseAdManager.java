// Stand-in for the app-open ad library's base manager: o = the app's ad callback, d = a load was asked for.
package com.lazygeniouz.aoa.base;

import android.app.Application;
import android.os.SystemClock;

import openads.AppOpenConfig;

public abstract class BaseAdManager {
    public final Application application;
    public final AppOpenConfig config;
    public final long createdAt = SystemClock.elapsedRealtime();
    public Object o;
    public boolean d;
    public int loadRequests;

    protected BaseAdManager(Application application, AppOpenConfig config) {
        this.application = application;
        this.config = config;
    }

    /** Whether the initial delay is over. */
    public boolean e() {
        return SystemClock.elapsedRealtime() - createdAt >= config.delay.millis;
    }

    /** Loads an app-open ad: no network here, so nothing loads, nothing shows and nothing is called back. */
    public void o() {
        loadRequests++;
    }
}
