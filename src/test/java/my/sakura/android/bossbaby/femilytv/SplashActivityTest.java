package my.sakura.android.bossbaby.femilytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import app.ads.AdConfig;
import app.ads.ConfigResponseListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash: offline dialog, config fetched from the stub server, and the move to HomeActivity. */
public class SplashActivityTest extends AppTestBase {
    private static final String HOME = HomeActivity.class.getName();

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** AdConfig's ids and links that are set. */
    private static Map<String, String> stored() throws Exception {
        Map<String, String> stored = new TreeMap<>();
        for (Field field : AdConfig.class.getFields()) {
            if (field.getType() == String.class && field.get(null) != null) stored.put(field.getName(), (String) field.get(null));
        }
        return stored;
    }

    @Test
    public void offlineSplashAsksForAConnectionAndOkClosesTheTask() {
        goOffline();
        SplashActivity splash = launch(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Turn On Internet Connection And Open App Again", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void onlineSplashStoresServedIdsAndOpensHomeThroughTheAppOpenAdAfterTheDelay() throws Exception {
        useServer("demo-app", "demo-key");
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> splash.adRequested && AdConfig.gameZopLink != null);
        assertTrue(splash.adRequested);

        // Past the SDK setup at 2 s (the app is live: the ids stay), short of the 6 s delay.
        idleFor(5900);
        assertNull(nextScreen());
        assertEquals("demo-mopub-banner", AdConfig.moPubBannerUnitId);
        assertEquals("demo-admost-native", AdConfig.adMostNativeZone);
        assertEquals("demo-admob-app", AdConfig.adMobAppId);
        assertEquals("demo-admob-app-open", AdConfig.adMobAppOpenUnitId);
        assertEquals("https://example.com/quiz", AdConfig.qurekaLink);
        assertEquals("https://example.com/games", AdConfig.gameZopLink);
        // The last interstitial row served is AdMob's "Interstitial 2".
        assertEquals(2, AdConfig.interstitialType);

        idleFor(200);
        assertNotNull(splash.appOpenAd);
        assertEquals(HOME, nextScreen());
        assertTrue(splash.isFinishing());
        assertTrue(AdConfig.splashDone);
    }

    @Test
    public void serverErrorMovesOnAtOnce() throws Exception {
        useServer("demo-app", "demo-key");
        System.setProperty("adsapi", "http://127.0.0.1:1/config");
        SplashActivity splash = launch(SplashActivity.class);
        // waitFor only runs what is due now: the simulated clock stays before any delay.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HOME, nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storeNotListingTheAppBlanksEveryServedId() throws Exception {
        useServer("demo-app", "demo-key");
        System.setProperty("store.url", server() + "/store/apps/details?id=missing.");
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> AdConfig.gameZopLink != null);
        assertEquals("demo-admob-banner", AdConfig.adMobBannerUnitId);

        idleFor(2100);
        assertFalse(splash.adRequested);
        Map<String, String> stored = stored();
        assertEquals("https://example.com/quiz", stored.remove("qurekaLink"));
        assertEquals("https://example.com/games", stored.remove("gameZopLink"));
        assertEquals(12, stored.size());
        for (Map.Entry<String, String> id : stored.entrySet()) assertEquals(id.getKey(), "", id.getValue());
    }

    @Test
    public void configResponseListenerStoresKnownEntriesAndMovesOn() throws Exception {
        goOffline(); // the splash only hosts the listener: no request of its own
        SplashActivity splash = launch(SplashActivity.class);
        ConfigResponseListener listener = new ConfigResponseListener(splash);
        String[][] rows = {
            {"MoPub", "Banner 1", "mb"}, {"MoPub", "Interstitial 2", "mi"}, {"MoPub", "Native Advanced 1", "mn"},
            {"Admost", "AMRAPPID", "ta"}, {"Admost", "Banner_Zone", "tb"}, {"Admost", "Interstitial_Zone2", "ti"},
            {"Admost", "Native_Zone", "tn"}, {"Admost", "All Enable", "tx"},
            {"Ad Mob", "App open 1", "go"}, {"Ad Mob", "Banner 1", "gb"}, {"Ad Mob", "Native Advanced", "gn"},
            {"Ad Mob", "Interstitial 1", "gi"}, {"Qureka", "Qureka Link", "q"}, {"GameZop", "GameZopLink", "z"},
            {"Unity", "Banner 1", "u1"}, {"Ad Mob", "Rewarded", "u2"}, {"Qureka", "Banner 1", "u3"}};
        StringBuilder type1 = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            type1.append(i == 0 ? "" : ",").append(String.format(
                    "{\"id\":%d,\"appid\":\"app-%s\",\"adsid\":\"%s\",\"platform_name\":\"%s\",\"platform_type\":\"%s\"}",
                    i + 1, rows[i][2], rows[i][2], rows[i][0], rows[i][1]));
        }
        String data = ",\"data\":{\"type1\":[" + type1 + "],\"type3\":[],\"type4\":{\"privacy_policy\":\"p\"}}}";

        // success false: nothing stored, HomeActivity after the 6 s delay all the same.
        AdConfig.interstitialType = 5;
        listener.onResponse("{\"success\":false" + data);
        assertEquals(Map.of(), stored());
        assertEquals(5, AdConfig.interstitialType);
        idleFor(5900);
        assertNull(nextScreen());
        idleFor(200);
        assertEquals(HOME, nextScreen());

        // A malformed reply moves on at once.
        listener.onResponse("<html>Service Unavailable</html>");
        assertEquals(HOME, nextScreen());

        // Each network's entries land; unknown names and types change nothing; the last
        // interstitial entry sets the type; the AdMob app id comes from its last app open, banner
        // or native entry.
        listener.onResponse("{\"success\":true" + data);
        assertEquals(new TreeMap<>(Map.ofEntries(
                Map.entry("moPubBannerUnitId", "mb"), Map.entry("moPubInterstitialUnitId", "mi"),
                Map.entry("moPubNativeUnitId", "mn"), Map.entry("adMostAppId", "ta"),
                Map.entry("adMostBannerZone", "tb"), Map.entry("adMostInterstitialZone", "ti"),
                Map.entry("adMostNativeZone", "tn"), Map.entry("adMobAppId", "app-gn"),
                Map.entry("adMobAppOpenUnitId", "go"), Map.entry("adMobBannerUnitId", "gb"),
                Map.entry("adMobNativeUnitId", "gn"), Map.entry("adMobInterstitialUnitId", "gi"),
                Map.entry("qurekaLink", "q"), Map.entry("gameZopLink", "z"))), stored());
        assertEquals(1, AdConfig.interstitialType);
    }
}
