/*
 * Checks that the application registers an AppOpenManager for activity callbacks and as a
 * process-lifecycle observer. It also checks how that manager chooses between loading and showing
 * an app-open ad. The manager is found by reflection on the application's callback list, and its
 * decisions are read from its log messages under the AppOpenManager tag. Tests move the process to
 * the background and back through ActivityController, or call onStart directly and shift loadTime
 * and the static isShowingAd to reach each case.
 */
package my.sakura.android.bossbaby.femilytv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;
import java.util.stream.Collectors;

import app.ads.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The application start and the app-open ad on each return of the process to the foreground. */
public class AppStartTest extends AppTestBase {
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms; the L suffix keeps the product a long.
     */
    private static final long FOUR_HOURS = 4 * 60 * 60 * 1000L;

    /** The manager FemilyTvApplication made: it registered itself for the activity callbacks. */
    private static AppOpenManager appOpenManager() {
        // Reads the application's private callback list by reflection and returns the first
        // AppOpenManager in it, or null if there is none.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) if (callback instanceof AppOpenManager) return (AppOpenManager) callback;
        return null;
    }

    private static List<String> logs() {
        List<String> messages = ShadowLog.getLogsForTag("AppOpenManager").stream().map(item -> item.msg).collect(Collectors.toList());
        // Clearing after each read makes every call see only the messages logged since the
        // previous one.
        ShadowLog.clear();
        return messages;
    }

    /** The process lifecycle outlives this test's application: leave its manager holding no ad. */
    @After
    public void dropHeldAd() {
        AppOpenManager manager = appOpenManager();
        if (manager != null) manager.appOpenAd = null;
    }

    @Test
    public void appOpenManagerIsRegisteredAndGetsTheProcessStart() {
        AppOpenManager manager = appOpenManager();
        assertNotNull(manager);
        // Reflection into the process lifecycle registry confirms the manager was added as an
        // observer.
        FastSafeIterableMap<Object, ?> observers = ReflectionHelpers.getField(ProcessLifecycleOwner.get().getLifecycle(), "mObserverMap");
        assertTrue(observers.contains(manager));

        ShadowLog.clear();
        HomeActivity2 screen = launch(HomeActivity2.class);
        // Launching the first screen brings the process to started, which logs onStart, and
        // currentActivity is then the launched screen.
        assertTrue(logs().contains("onStart"));
        assertSame(screen, manager.currentActivity);
    }

    @Test
    public void appOpenAdLoadsOnOneReturnToTheForegroundAndShowsOnTheNext() {
        AppOpenManager manager = appOpenManager();
        ActivityController<HomeActivity2> screen = Robolectric.buildActivity(HomeActivity2.class).setup();
        try {
            AdConfig.splashDone = true;
            AdConfig.adMobAppOpenUnitId = "demo-admob-app-open";

            screen.pause().stop();
            // Advancing the clock a second lets the process lifecycle's delayed stop dispatch, so
            // the following resume counts as a new return to the foreground.
            idleFor(1000);
            ShadowLog.clear();
            screen.restart().resume();
            idle();
            // The first return has no ad to show, so it logs the refusal and loads one.
            assertTrue(logs().contains("Can not show ad."));
            AppOpenAd loaded = manager.appOpenAd;
            assertNotNull(loaded);
            assertFalse(AppOpenManager.isShowingAd);

            screen.pause().stop();
            idleFor(1000);
            screen.restart().resume();
            assertTrue(logs().contains("Will show ad."));
            boolean shown = false;
            // Tasks run one at a time so isShowingAd is sampled between them; it turns true during
            // the show and is false again once dismissal runs, so one check after idling would
            // miss it.
            while (!shadowOf(getMainLooper()).isIdle()) {
                shadowOf(getMainLooper()).runOneTask();
                shown |= AppOpenManager.isShowingAd;
            }
            assertTrue(shown);
            assertFalse(AppOpenManager.isShowingAd);
            // Dismissal dropped the shown ad and loaded the next one.
            assertNotNull(manager.appOpenAd);
            assertNotSame(loaded, manager.appOpenAd);
        } finally {
            // The screen is torn down even when an assertion fails, so it does not stay started.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void appOpenManagerLoadsInsteadOfShowingWithoutAFreshAdOrWhileOneShows() {
        AppOpenManager manager = appOpenManager();
        AdConfig.splashDone = true;
        AdConfig.adMobAppOpenUnitId = "demo-admob-app-open";

        // None held: load.
        manager.onStart();
        idle();
        assertEquals(List.of("Can not show ad.", "onStart"), logs());
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // One already showing, with an ad not yet four hours old: no second show, the ad is kept.
        manager.loadTime -= FOUR_HOURS - 60000;
        AppOpenManager.isShowingAd = true;
        manager.onStart();
        idle();
        assertEquals(List.of("Can not show ad.", "onStart"), logs());
        assertSame(first, manager.appOpenAd);
        assertTrue(AppOpenManager.isShowingAd);

        // Loaded more than four hours ago: expired, so a new one loads instead of a show.
        AppOpenManager.isShowingAd = false;
        // Two more minutes make the ad 4 h 01 min old, past the four-hour limit.
        manager.loadTime -= 2 * 60000;
        manager.onStart();
        idle();
        assertEquals(List.of("Can not show ad.", "onStart"), logs());
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
