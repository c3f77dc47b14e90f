/*
 * Plain field holder: a new instance has null strings and 0 flags, and AppHolder starts from such
 * an instance. AppHomeTest sets every field whose name ends in Banner by reflection, choosing the
 * value by the showFacebook prefix, so those fields must stay int flags.
 */
package config;

/** Ad ids, per-screen ad flags (1 = on) and the policy link, filled by SplashActivity. */
public class AppConfig {
    public String adMobBannerId, adMobInterstitialId, facebookInterstitialId, facebookBannerId;
    public String maxAdUnitId, maxSdkKey, privacyUrl;
    // Read by MainPage but set nowhere, so it stays null.
    public String maxInterstitialId;
    public int showFacebookInterstitial, showAdMobInterstitial;
    public int showFacebookThemeBanner, showAdMobThemeBanner, showFacebookPhotoBanner, showAdMobPhotoBanner;
    public int showFacebookMainBanner, showAdMobMainBanner, showFacebookStoreBanner, showAdMobStoreBanner;
    public int showFacebookVoiceBanner, showAdMobVoiceBanner, showFacebookLanguageBanner, showAdMobLanguageBanner;
}
