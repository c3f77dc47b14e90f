// Stand-in for the AppLovin SDK instance: keeps the mediation provider and the settings' mute flag.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    public String mediationProvider;
    private final Settings settings = new Settings();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        private boolean muted;

        public void setMuted(boolean muted) {
            this.muted = muted;
        }
    }
}
