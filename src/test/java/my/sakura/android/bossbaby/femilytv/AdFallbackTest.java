/*
 * Checks which ad network fills the banner and native containers of several screens when SDK loads
 * fail. Each case sets static AdConfig ids and failLoads switches on the SDK classes, launches a
 * screen, and runs the main looper with idle(). It then reads the container children, whose texts
 * name the unit or zone that filled them. Later steps in a test keep the static values set by
 * earlier steps, so their order matters.
 */
package my.sakura.android.bossbaby.femilytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.ArrayList;
import java.util.List;

import admost.sdk.base.AdMost;
import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AdMostViewFailureListenerAlt;
import app.ads.MoPubBannerFailureListenerAlt;
import my.sakura.android.babysisterinyellowwalthree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The banner and native fallbacks between AdMob, AdMost and MoPub, as the screens run them. */
public class AdFallbackTest extends AppTestBase {

    /** The texts of a container's children (the banner stand-ins show their unit id). */
    private static List<String> texts(ViewGroup container) {
        // Each child is cast to TextView, so a child of any other type ends the test with
        // ClassCastException.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String text(ViewGroup container, int id) {
        // Requires exactly one child and then searches inside it by id, so the lookup reaches into
        // an inflated ad layout rather than a bare TextView.
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void failedAdMobBannerFallsBackToAdMostElseMoPubElseStays() {
        // AdMob fails on all three launches, and each launch removes one more fallback, so the
        // container shows AdMost, then MoPub, then no network.
        MobileAds.failLoads = true;
        AdConfig.gameZopLink = "https://games.test/zop"; // shows the bottom house card
        AdConfig.adMobBannerUnitId = "admob-banner";
        AdConfig.adMostBannerZone = "admost-banner";
        AdConfig.moPubBannerUnitId = "mopub-banner";
        ExitActivity exit = launch(ExitActivity.class);
        idle();
        // While a fallback banner fills the container, the bottom house card stays hidden; it
        // shows only at the end, once no network is left.
        assertEquals(View.GONE, exit.bottomCard.getVisibility());
        assertEquals(List.of("admost-banner"), texts(exit.bannerContainer));

        // A blank zone makes the fallback pass over AdMost to MoPub.
        AdConfig.adMostBannerZone = "";
        exit = launch(ExitActivity.class);
        idle();
        assertEquals(View.GONE, exit.bottomCard.getVisibility());
        // The MoPub branch replaces the failed AdMob view.
        assertEquals(List.of("mopub-banner"), texts(exit.bannerContainer));

        AdConfig.moPubBannerUnitId = null;
        exit = launch(ExitActivity.class);
        idle();
        assertEquals(View.VISIBLE, exit.bottomCard.getVisibility());
        // With every fallback gone, the container still holds a single child, whose text is empty.
        assertEquals(List.of(""), texts(exit.bannerContainer));
    }

    @Test
    public void failedAdMostOrMoPubBannerFallsBackToAdMobOnce() {
        AdConfig.adMobBannerUnitId = "admob-banner";
        AdConfig.adMostBannerZone = "admost-banner";
        // The reverse direction: AdMost fails, and AdMob takes over its container.
        AdMost.failLoads = true;
        MainAdActivity screen = launch(MainAdActivity.class);
        idle();
        assertEquals(List.of("admob-banner"), texts(screen.bannerContainer));
        View fallback = screen.bannerContainer.getChildAt(0);
        // A second failure report for the same container must not add another AdMob banner: the
        // count stays one and the child is the same view.
        new AdMostViewFailureListenerAlt(screen, screen.bannerContainer).onFail(1);
        idle();
        assertEquals(1, screen.bannerContainer.getChildCount());
        assertSame(fallback, screen.bannerContainer.getChildAt(0));

        AdConfig.adMostBannerZone = null;
        AdConfig.moPubBannerUnitId = "mopub-banner";
        MoPub.failLoads = true;
        screen = launch(MainAdActivity.class);
        idle();
        assertEquals(List.of("admob-banner"), texts(screen.bannerContainer));
        fallback = screen.bannerContainer.getChildAt(0);
        // Same check through the MoPub failure listener, called with a null banner and NO_FILL.
        new MoPubBannerFailureListenerAlt(screen).onBannerFailed(null, MoPubErrorCode.NO_FILL);
        idle();
        assertEquals(1, screen.bannerContainer.getChildCount());
        assertSame(fallback, screen.bannerContainer.getChildAt(0));

        // No container: the AdMob banner is skipped.
        AdHelper.loadBannerAd(screen, null);
    }

    @Test
    public void homeBannersReportNothingOnceTheScreenIsDestroyed() {
        // Each screen is destroyed before idle() delivers the load failure, and the fallback flags
        // must stay false, first for MoPub and then for AdMost.
        MoPub.failLoads = true;
        AdConfig.moPubBannerUnitId = "mopub-banner";
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        home.destroy();
        idle();
        assertFalse(home.get().moPubFallbackLoaded); // no AdMob fallback for a screen that is gone

        AdMost.failLoads = true;
        AdConfig.moPubBannerUnitId = null;
        AdConfig.adMostBannerZone = "admost-banner";
        home = Robolectric.buildActivity(HomeActivity.class).create();
        home.destroy();
        idle();
        assertFalse(home.get().adMostFallbackLoaded);
    }

    @Test
    public void exitNativeShowsAdMobElseCachedAdMostAndLoadsTheNext() {
        // With AdMob working, the native ad goes into nativeContainer with the unit id as its
        // headline.
        AdConfig.adMobNativeUnitId = "admob-native";
        ExitActivity exit = launch(ExitActivity.class);
        idle();
        assertEquals("admob-native", text(exit.nativeContainer, R.id.ad_headline));

        MobileAds.failLoads = true;
        AdConfig.adMostNativeZone = "admost-native";
        AdConfig.moPubNativeUnitId = "mopub-native"; // AdMost comes first
        View cached = new TextView(RuntimeEnvironment.getApplication());
        // A ready AdMost view is put in the static cache before launch, so the screen can show it
        // without waiting for a load.
        AdHelper.nativeAdView = cached;
        exit = launch(ExitActivity.class);
        idle();
        assertEquals(View.VISIBLE, exit.nativeContainer.getVisibility());
        assertSame(cached, exit.nativeContainer.getChildAt(0));
        // The cached view goes into the first container, and nativeContainer2 stays empty.
        assertEquals(0, exit.nativeContainer2.getChildCount());
        // The new AdMost load has filled the cache for the next screen.
        assertNotSame(cached, AdHelper.nativeAdView);
        assertEquals("admost-native", ((TextView) AdHelper.nativeAdView.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void menuNativeShowsAdMobElseMoPub() {
        AdConfig.adMobNativeUnitId = "admob-native";
        MenuActivity menu = launch(MenuActivity.class);
        idle();
        assertEquals("admob-native", text(menu.nativeContainer, R.id.ad_headline));

        MobileAds.failLoads = true;
        AdConfig.moPubNativeUnitId = "mopub-native";
        menu = launch(MenuActivity.class);
        idle();
        assertEquals(0, menu.nativeContainer.getChildCount());
        assertEquals(View.VISIBLE, menu.nativeContainer2.getVisibility());
        assertEquals("mopub-native", text(menu.nativeContainer2, R.id.native_title));
    }
}
