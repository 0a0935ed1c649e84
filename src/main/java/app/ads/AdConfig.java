package app.ads;

/**
 * Ad ids and links filled from the remote config by the splash setup, plus the shared click
 * counter and the splash-done flag.
 */
public class AdConfig {
    /**
     * Each id and link below stays null until the splash setup fills it, so screens check for both
     * null and empty before using one.
     */
    public static String adMobAppId;
    public static String adMobAppOpenUnitId;
    public static String adMobBannerUnitId;
    public static String adMobInterstitialUnitId;
    public static String adMobNativeUnitId;

    public static String adMostAppId;
    public static String adMostBannerZone;
    public static String adMostInterstitialZone;
    public static String adMostNativeZone;

    public static String moPubBannerUnitId;
    public static String moPubInterstitialUnitId;
    public static String moPubNativeUnitId;

    public static String qurekaLink;
    public static String gameZopLink;

    // Starts at 1 so the screens' click-count modulo never divides by 0.
    public static int interstitialType = 1;
    /**
     * Starts at 0, and 0 % interstitialType is 0, so the first gated click on any screen tries an
     * interstitial.
     */
    public static int adCounter;
    public static boolean splashDone;
}
