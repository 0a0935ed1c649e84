package my.sakura.android.bossbaby.femilytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import app.ads.AdConfig;
import app.ads.AdHelper;

import my.sakura.android.babysisterinyellowwalthree.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** DetailActivity's page for each position and its native ad fallback. */
public class DetailActivityTest extends AppTestBase {

    private DetailActivity open(int position) {
        return launch(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("position", position));
    }

    @Test
    public void showsThePageOfItsPosition() {
        int[][] pages = {{1, R.string.aaaa}, {5, R.string.tt2}, {9, R.string.gggg}};
        for (int[] page : pages) {
            DetailActivity detail = open(page[0]);
            TextView details = detail.findViewById(R.id.details);
            assertEquals(Html.fromHtml(detail.getString(page[1])).toString(), details.getText().toString());
        }
    }

    @Test
    public void failedAdMobNativeFallsBackToCachedAdMostElseMoPub() {
        MobileAds.failLoads = true;
        AdConfig.adMobNativeUnitId = "admob-native";
        AdConfig.adMostNativeZone = "admost-native";

        // Nothing cached yet: the fallback only loads an AdMost native for a later screen.
        DetailActivity first = open(1);
        idle();
        assertEquals(0, first.nativeContainer.getChildCount());
        View cached = AdHelper.nativeAdView;
        assertNotNull(cached);

        // The next visit shows the cached AdMost native in native_container.
        DetailActivity second = open(2);
        idle();
        assertEquals(View.VISIBLE, second.nativeContainer.getVisibility());
        assertEquals(1, second.nativeContainer.getChildCount());
        assertSame(cached, second.nativeContainer.getChildAt(0));

        // Without an AdMost zone, a MoPub native lands in native_container2.
        AdConfig.adMostNativeZone = null;
        AdConfig.moPubNativeUnitId = "mopub-native";
        DetailActivity third = open(3);
        idle();
        assertEquals(0, third.nativeContainer.getChildCount());
        assertEquals(View.VISIBLE, third.nativeContainer2.getVisibility());
        assertEquals(1, third.nativeContainer2.getChildCount());
        TextView title = third.nativeContainer2.getChildAt(0).findViewById(R.id.native_title);
        assertEquals("mopub-native", title.getText().toString());
    }
}
