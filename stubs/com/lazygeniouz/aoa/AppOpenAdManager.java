// Stand-in for the app-open ad library's manager (see BaseAdManager): never shows an ad.
package com.lazygeniouz.aoa;

import android.app.Application;

import com.lazygeniouz.aoa.base.BaseAdManager;

import openads.AppOpenConfig;

public final class AppOpenAdManager extends BaseAdManager {
    public AppOpenAdManager(Application application, AppOpenConfig config) {
        super(application, config);
    }
}
