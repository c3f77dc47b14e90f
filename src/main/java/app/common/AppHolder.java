/*
 * Holds one static, replaceable AppConfig that every screen reads.
 */
package app.common;

import config.AppConfig;

/** The app-wide config: empty (no ads) until SplashActivity replaces it on each launch. */
public final class AppHolder {
    public static AppConfig config = new AppConfig();
}
