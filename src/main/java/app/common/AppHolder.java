package app.common;

import config.AppConfig;

/** The app-wide config; SplashActivity replaces it on each launch. */
public final class AppHolder {
    public static AppConfig config;
}
