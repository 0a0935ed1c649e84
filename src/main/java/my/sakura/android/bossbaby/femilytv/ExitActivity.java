/*
 * Builds the exit prompt. AdHelper first fills the top banner card and the bottom icon card. An
 * adaptive AdMob banner and an AdMob native ad are then added when their unit ids are set, and a
 * loading dialog covers the first two seconds. No reopens HomeActivity and closes this screen,
 * while yes closes the whole task. The back key is ignored, so those two buttons are the only way
 * out, and onDestroy releases any banner view this screen created.
 */
package my.sakura.android.bossbaby.femilytv;

import admost.sdk.AdMostView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.BannerFallbackListener;
import app.ads.ExitNativeAdRenderer;
import app.ads.ExitNativeLoadListener;

import java.util.Timer;
import java.util.TimerTask;

import my.sakura.android.babysisterinyellowwalthree.R;

public class ExitActivity extends Activity {
    public LinearLayout nativeContainer;
    public LinearLayout nativeContainer2;
    public LinearLayout bannerContainer;
    public CardView bottomCard;
    public AdMostView adMostView;
    /**
     * Assigned only when an AdMob banner unit id is configured, so it can stay null, which
     * onDestroy checks.
     */
    public AdView adView;




    /**
     * The empty body swallows the back key, so the prompt cannot be dismissed without answering
     * it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.rhtvp);
        CardView mqBannerCard = findViewById(R.id.mqbanner);
        ImageView mqBanner = findViewById(R.id.ivmain);
        bottomCard = findViewById(R.id.btmcard);
        ImageView bottombnner = findViewById(R.id.btmbanner);
        // The top card filled here is hidden again further down whenever a native unit id is set,
        // leaving that slot to the native ad.
        AdHelper.showRandomBanner(this, mqBanner, mqBannerCard, false);
        AdHelper.showRandomIcon(this, bottombnner, bottomCard, false);
        bannerContainer = findViewById(R.id.banner_container);
        nativeContainer = findViewById(R.id.native_container);
        nativeContainer2 = findViewById(R.id.native_container2);

// Banner
        if (AdConfig.adMobBannerUnitId != null && !AdConfig.adMobBannerUnitId.isEmpty()) {
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.adMobBannerUnitId);
            bannerContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize;

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to dp; for example 1080 px at density 2.75 is
            // 392.7, which the int cast truncates to 392.
            int adWidth = (int) (widthPixels / density);

            // The anchored adaptive size picks a banner height suited to that width in the current
            // orientation.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerFallbackListener(this));
        }

        // Native Ads
        if (AdConfig.adMobNativeUnitId != null && !AdConfig.adMobNativeUnitId.isEmpty()) {
            // The card is hidden before the request is sent, not when the ad arrives, so it stays
            // hidden even if the native load fails.
            mqBannerCard.setVisibility(View.GONE);
            // This is the same view as nativeContainer, fetched again as a ViewGroup for the
            // renderer.
            ViewGroup adViewGroupNative = findViewById(R.id.native_container);

            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.adMobNativeUnitId);
            builder.forNativeAd(new ExitNativeAdRenderer(this, adViewGroupNative))
                    .withAdListener(new ExitNativeLoadListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        // Shown on every create, and hidden after 2000 ms by the timer whether or not any ad has
        // loaded by then.
        AdHelper.showLoadingDialog(this);
        // Hide the loading dialog after a short delay
        Timer timer = new Timer();
        // run executes on the Timer's own background thread, not on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdHelper.hideLoadingDialog();
                // Its one task done, the timer is cancelled so its thread ends.
                timer.cancel();
            }
        }, 2000);

        LinearLayout noButton = findViewById(R.id.no);
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts a new HomeActivity, then finishes this screen so the exit prompt is not
                // left behind it in the back stack.
                startActivity(new Intent(ExitActivity.this, HomeActivity.class));
                finish();
            }
        });

        LinearLayout yesButton = findViewById(R.id.yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, which closes the app's screens.
                finishAffinity();
            }
        });

    }

    /**
     * Banners keep loading and refreshing until destroyed, holding this screen.
     */
    @Override
    protected void onDestroy() {
        // Each banner view is destroyed before super.onDestroy, and each only if this screen
        // created it.
        if (adView != null) adView.destroy();
        if (adMostView != null) adMostView.destroy();
        super.onDestroy();
    }
}
