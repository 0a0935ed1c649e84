package my.sakura.android.bossbaby.femilytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.mopub.mobileads.MoPubInterstitial;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;
import app.ads.AdConfig;
import app.ads.AdMobInterstitialManager;
import app.ads.AdMostInterstitialManager;
import app.ads.InterstitialManager;
import app.ads.MoPubInterstitialListener;

import org.junit.Test;

/**
 * The three interstitial managers, set up as the splash's SDK start does: showing with nothing
 * ready runs no callback; a dismiss runs the stored callback, then a reload makes the ad ready again.
 */
public class InterstitialManagersTest extends AppTestBase {
    private int dismissed;

    @Test
    public void adMobManager() {
        Activity screen = launch(ExitActivity.class);
        AdMobInterstitialManager manager = AdMobInterstitialManager.getInstance();
        MobileAds.failLoads = true;
        manager.context = screen;
        AdConfig.adMobInterstitialUnitId = "admob-inter";
        manager.loadAd();
        idle();
        assertFalse(manager.isLoaded());

        MobileAds.failLoads = false;
        manager.showAd(() -> dismissed++, screen);
        idle();
        assertEquals(0, dismissed);
        assertTrue(manager.isLoaded()); // the load that showAd started

        manager.showAd(() -> dismissed++, screen);
        idle();
        assertEquals(1, dismissed);
        assertTrue(manager.isLoaded());
    }

    @Test
    public void adMostManager() {
        Activity screen = launch(ExitActivity.class);
        AdMost.getInstance().init(new AdMostConfiguration.Builder(screen, "app").build(), new AdMostInitListener() {
            @Override public void onInitCompleted() { }
            @Override public void onInitFailed(int errorCode) { }
        });
        AdMostInterstitialManager manager = AdMostInterstitialManager.getInstance();
        AdMost.failLoads = true;
        AdConfig.adMostInterstitialZone = "admost-inter";
        manager.loadInterstitial(screen);
        idle();
        assertFalse(manager.isLoaded());

        AdMost.failLoads = false;
        manager.showInterstitial(() -> dismissed++, screen);
        idle();
        assertEquals(0, dismissed);
        assertTrue(manager.isLoaded()); // the load that showInterstitial started

        manager.showInterstitial(() -> dismissed++, screen);
        idle();
        assertEquals(1, dismissed);
        assertTrue(manager.isLoaded());
    }

    @Test
    public void moPubManager() {
        Activity screen = launch(ExitActivity.class);
        InterstitialManager manager = InterstitialManager.getInstance();
        AdConfig.moPubInterstitialUnitId = "mopub-inter";
        manager.moPubInterstitial = new MoPubInterstitial(screen, AdConfig.moPubInterstitialUnitId);
        manager.moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(manager));
        manager.moPubInterstitial.load();
        manager.showAd(() -> dismissed++); // not ready yet
        idle();
        assertEquals(0, dismissed);
        assertTrue(manager.isAdReady());

        manager.showAd(() -> dismissed++);
        idle();
        assertEquals(1, dismissed);
        assertTrue(manager.isAdReady());
    }
}
