package my.sakura.android.bossbaby.femilytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdConfig;
import app.ads.AdMobInterstitialManager;
import app.ads.InterstitialManager;
import app.ads.MoPubInterstitialListener;

import my.sakura.android.babysisterinyellowwalthree.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ad gate, where each screen's buttons lead, and the Qureka and GameZop links. */
public class NavigationTest extends AppTestBase {
    private static final int[] QUREKA_ROWS =
            {R.id.gameplay, R.id.cashwin, R.id.winplay, R.id.gamenew, R.id.gamelatest, R.id.moneyget};

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return nextStarted();
    }

    private static void assertLeads(Activity screen, int id, Class<?> next) {
        assertEquals(next.getName(), click(screen, id).getComponent().getClassName());
    }

    private static void assertBack(Activity screen, Class<?> next) {
        screen.onBackPressed();
        assertEquals(next.getName(), nextScreen());
    }

    private static void assertDetail(Activity screen, int id, int position) {
        Intent next = click(screen, id);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(position, next.getIntExtra("position", 0));
    }

    @Test
    public void dueClickShowsFirstReadyInterstitialThenNavigatesOtherClicksAtOnce() {
        MenuActivity menu = launch(MenuActivity.class);
        AdMobInterstitialManager admob = AdMobInterstitialManager.getInstance();
        admob.context = RuntimeEnvironment.getApplication();
        AdConfig.adMobInterstitialUnitId = "admob-interstitial";
        admob.loadAd();
        InterstitialManager mopub = InterstitialManager.getInstance();
        mopub.moPubInterstitial = new MoPubInterstitial(menu, "mopub-interstitial");
        mopub.moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(mopub));
        mopub.moPubInterstitial.load();
        idle();
        assertTrue(admob.isLoaded() && mopub.isAdReady());
        AdConfig.interstitialType = 2;

        // Count 0 is due: MenuActivity tries AdMob first and opens the screen only on its dismissal.
        menu.findViewById(R.id.intro).performClick();
        assertNull(nextScreen());
        assertNotNull(admob.dismissCallback);
        assertTrue(mopub.isAdReady());
        MobileAds.failLoads = true; // the reload after the dismissal fails
        idle();
        assertEquals(IntroActivity.class.getName(), nextScreen());
        assertFalse(admob.isLoaded());

        // Count 1 is off-turn: straight on, nothing shown.
        assertLeads(menu, R.id.contest, HomeActivity3.class);
        assertTrue(mopub.isAdReady());

        // Count 2 is due and AdMob has nothing: MoPub's interstitial shows, then the screen opens.
        menu.findViewById(R.id.allabout).performClick();
        assertNull(nextScreen());
        assertFalse(mopub.isAdReady());
        idle();
        assertEquals(MainMenuActivity.class.getName(), nextScreen());
        assertEquals(3, AdConfig.adCounter);
    }

    @Test
    public void homeScreensLeadWhereTheMapSays() {
        HomeActivity home = launch(HomeActivity.class);
        assertLeads(home, R.id.start, HomeActivity2.class);
        Intent chooser = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        assertBack(home, ExitActivity.class);
        assertTrue(home.isFinishing());

        HomeActivity2 home2 = launch(HomeActivity2.class);
        assertLeads(home2, R.id.start, MainAdActivity.class);
        assertBack(home2, HomeActivity.class);

        MainAdActivity mainAd = launch(MainAdActivity.class);
        assertLeads(mainAd, R.id.start, MenuActivity.class);
        assertBack(mainAd, HomeActivity2.class);

        ExitActivity exit = launch(ExitActivity.class);
        assertLeads(exit, R.id.no, HomeActivity.class);
        assertTrue(exit.isFinishing());
        ExitActivity exitYes = launch(ExitActivity.class);
        exitYes.findViewById(R.id.yes).performClick();
        assertTrue(exitYes.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void menuScreensLeadWhereTheMapSays() {
        MenuActivity menu = launch(MenuActivity.class);
        assertLeads(menu, R.id.intro, IntroActivity.class);
        assertLeads(menu, R.id.contest, HomeActivity3.class);
        assertLeads(menu, R.id.allabout, MainMenuActivity.class);
        assertBack(menu, MainAdActivity.class);

        IntroActivity intro = launch(IntroActivity.class);
        assertDetail(intro, R.id.intro1, 4);
        assertDetail(intro, R.id.intro2, 5);
        assertDetail(intro, R.id.intro3, 6);
        assertBack(intro, MenuActivity.class);

        HomeActivity3 contest = launch(HomeActivity3.class);
        assertDetail(contest, R.id.intro, 1);
        assertDetail(contest, R.id.term, 2);
        assertDetail(contest, R.id.my11, 3);
        assertBack(contest, MenuActivity.class);

        MainMenuActivity allAbout = launch(MainMenuActivity.class);
        assertDetail(allAbout, R.id.howto, 7);
        assertDetail(allAbout, R.id.rules, 8);
        assertDetail(allAbout, R.id.withdraw, 9);
        assertBack(allAbout, MenuActivity.class);
    }

    @Test
    public void qurekaRowsShowOnlyWithTheLinkAndOpenIt() {
        MenuActivity without = launch(MenuActivity.class);
        for (int row : QUREKA_ROWS) assertEquals(View.GONE, without.findViewById(row).getVisibility());

        AdConfig.qurekaLink = "https://quiz.example/play";
        MenuActivity with = launch(MenuActivity.class);
        for (int row : QUREKA_ROWS) {
            assertEquals(View.VISIBLE, with.findViewById(row).getVisibility());
            Intent open = click(with, row);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(Uri.parse(AdConfig.qurekaLink), open.getData());
        }
    }

    @Test
    public void houseBannerAndIconOpenTheGameZopLink() {
        AdConfig.gameZopLink = "https://games.example/zop";
        MenuActivity menu = launch(MenuActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.mqbanner).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btmcard).getVisibility());
        for (int art : new int[] {R.id.ivmain, R.id.btmcard}) {
            Intent open = click(menu, art);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(Uri.parse(AdConfig.gameZopLink), open.getData());
        }
    }
}
