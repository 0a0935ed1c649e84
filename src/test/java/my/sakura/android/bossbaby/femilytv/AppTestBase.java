package my.sakura.android.bossbaby.femilytv;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import admost.sdk.base.AdMost;
import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.InterstitialManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared test support: the stub config server, screens launched as the system would and closed
 * after each test, and the app's statics and settings put back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static String serverUrl;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** The stub config server (stubs/ConfigServer.java with stubs/apps.tsv), started once. */
    static String server() throws Exception {
        if (serverUrl == null) {
            HttpServer server = (HttpServer) Class.forName("ConfigServer").getMethod("start", int.class, Path.class)
                    .invoke(null, 0, Path.of("stubs/apps.tsv"));
            serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return serverUrl;
    }

    /** Points the settings at the stub server for the given app. */
    static void useServer(String appId, String apiKey) throws Exception {
        System.setProperty("adsapi", server() + "/config");
        System.setProperty("apikey", apiKey);
        System.setProperty("appid", appId);
        System.setProperty("store.url", server() + "/store/apps/details?id=");
    }

    <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The intent of the screen the app started last, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the screen the app started last, or null. */
    static String nextScreen() {
        Intent next = nextStarted();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper through the given simulated time. */
    static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, waiting for real threads (network). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @After
    public void closeAndReset() throws Exception {
        AdHelper.hideLoadingDialog();
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // The process lifecycle reports ON_STOP 700 ms after the last screen stops.
        idleFor(1000);
        for (Field field : AdConfig.class.getFields()) {
            field.set(null, field.getType() == String.class ? null : field.getType() == int.class ? (Object) 0 : false);
        }
        AdConfig.interstitialType = 1;
        AdHelper.loadingDialog = null;
        AdHelper.nativeAdView = null;
        AdMobInterstitialManager.instance = null;
        AdMostInterstitialManager.instance = null;
        InterstitialManager.instance = null;
        AppOpenManager.isShowingAd = false;
        MobileAds.failLoads = false;
        AdMost.failLoads = false;
        MoPub.failLoads = false;
        for (String setting : new String[] {"adsapi", "apikey", "appid", "store.url"}) System.clearProperty(setting);
    }
}
