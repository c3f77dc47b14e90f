/*
 * Sets up the application process. `onCreate` starts mobile ads SDK initialization and builds an
 * `AppOpenAdManager` from an `AppOpenConfig`. That config carries a default delay setting, an
 * empty ad request, two `TrueSupplier` callbacks and a list of the app's activity classes.
 * `instance` is then set so other code can reach the application.
 */
package com.brinelia.keyboard;

import android.app.Application;

import com.lazygeniouz.aoa.AppOpenAdManager;

import adsinit.MobileAdsInitializer;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

import app.handlers.InitializationListener;
import app.handlers.TrueSupplier;

import opendelay.DelaySetting;

import openads.AppOpenConfig;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();

        InitializationListener initializationListener = new InitializationListener();
        MobileAdsInitializer.getInstance().initialize(this, initializationListener);


        // Seven activity classes are collected and passed as the last `AppOpenConfig` argument.
        ArrayList<Class<?>> activitiesToExclude = new ArrayList<>();
        activitiesToExclude.add(SplashActivity.class);
        activitiesToExclude.add(MainPage.class);
        activitiesToExclude.add(Theme.class);
        activitiesToExclude.add(Photo.class);
        activitiesToExclude.add(Backgroundstore.class);
        activitiesToExclude.add(Languages.class);
        activitiesToExclude.add(KeyboardSetting.class);

        DelaySetting initializer = DelaySetting.DEFAULT;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // Two `TrueSupplier` instances, created with modes 0 and 1, fill the config's two callback
        // slots.
        TrueSupplier onAdLoadedCallback = new TrueSupplier(0);
        TrueSupplier onAdDismissedCallback = new TrueSupplier(1);
        AppOpenConfig adLoadConfig = new AppOpenConfig(
                initializer,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                onAdLoadedCallback,
                onAdDismissedCallback,
                activitiesToExclude
        );
        appOpenAdManager = new AppOpenAdManager(this, adLoadConfig);

        // `instance` is assigned last, so it is still null while the ad setup above runs.
        instance = this;
    }
}
