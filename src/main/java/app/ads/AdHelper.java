/*
 * Static helpers that fill ad slots and hold shared ad state: a random bundled image for icon and
 * banner slots, an AdMost native ad kept in a static field, an AdMob adaptive banner, a blocking
 * loading dialog, and launchers for two configured outside links. The ad and link methods take
 * their ids and links from the static AdConfig fields at call time. The random icon and banner
 * methods wire clicks to openQurekaLink or openGameZopLink. Each of those tries a Chrome Custom
 * Tab, then plain Chrome, then a browser chooser. showLoadingDialog replaces the shared
 * loadingDialog and hideLoadingDialog dismisses it.
 */
package app.ads;

import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

import my.sakura.android.babysisterinyellowwalthree.R;

@SuppressLint("WrongConstant")
public class AdHelper {

    /**
     * The one dialog shared by showLoadingDialog and hideLoadingDialog. After a hide it stays
     * referenced but dismissed until the next show replaces it.
     */
    public static Dialog loadingDialog;
    /**
     * Set by loadNativeAd's onReady to the rendered AdMost native view. It stays null until an ad
     * is ready, and each later ready ad replaces it. The lint suppression covers holding a View in
     * a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static View nativeAdView;
    //All Icon Models...
    public static int[] iconDrawables = {
            R.drawable.b1,
            R.drawable.b2,
            R.drawable.b3,
            R.drawable.b4,
    };

    //All Banners Models...
    public static int[] bannerDrawables = {
            R.drawable.banner1,
            R.drawable.banner2,
            R.drawable.banner3,
            R.drawable.banner4,
            R.drawable.banner5,
            R.drawable.banner6,
            R.drawable.banner7,
            R.drawable.banner8,
            R.drawable.banner9,
            R.drawable.banner10,
            R.drawable.banner11,
            R.drawable.banner12,
            R.drawable.banner13,
            R.drawable.banner14,
            R.drawable.banner15,
    };

    /**
     * Sets a random icon, then decides the link card. With isQureka the card shows only when
     * qurekaLink is non-empty and a click on it opens that link; otherwise the same test and click
     * use gameZopLink. The click listener is attached even when the card is hidden. A non-empty
     * adMobAppId hides the card at the end, so it appears only while no AdMob app id is set.
     */
    public static void showRandomIcon(Activity activity, ImageView ivAdImage, CardView cvQureka, boolean isQureka) {
        //Showing Random Icon....
        int randomIndex = new Random().nextInt(iconDrawables.length);
        // For example, nextInt(4) returning 2 picks R.drawable.b3.
        int randomDrawableResource = iconDrawables[randomIndex];

        ivAdImage.setImageResource(randomDrawableResource);

        if (isQureka) {
            String qurekaLink = AdConfig.qurekaLink;
            if (qurekaLink != null && !qurekaLink.isEmpty())
                cvQureka.setVisibility(View.VISIBLE);
            else
                cvQureka.setVisibility(View.GONE);

            cvQureka.setOnClickListener(v -> {
                openQurekaLink(activity);
            });
        } else {
            String gameZopLink = AdConfig.gameZopLink;
            if (gameZopLink != null && !gameZopLink.isEmpty())
                cvQureka.setVisibility(View.VISIBLE);
            else
                cvQureka.setVisibility(View.GONE);

            cvQureka.setOnClickListener(v -> {
                openGameZopLink(activity);
            });
        }

        // Checked after the link test so that it overrides the visibility set above.
        String adMobAppId = AdConfig.adMobAppId;
        if (adMobAppId != null && !adMobAppId.isEmpty())
            cvQureka.setVisibility(View.GONE);
    }

    /**
     * Acts only when a dialog exists and is showing, so calling it with no dialog, or twice, does
     * nothing.
     */
    public static void hideLoadingDialog() {
        System.out.println("Hide");
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Starts an AdMost native load for adMostNativeZone and returns at once. The result arrives
     * later through onReady, which stores the view in nativeAdView. A failure leaves nativeAdView
     * as it was.
     */
    public static void loadNativeAd(Activity activity) {
        // Maps each native ad asset to the view id, inside the inflated layout, that will display
        // it.
        AdMostViewBinder binder = new AdMostViewBinder.Builder(R.layout.czidu)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .backImageId(R.id.ad_back)
                .privacyIconId(R.id.ad_privacy_icon)
                .isRoundedMode(true)
                .build();
        new AdMostView(activity, AdConfig.adMostNativeZone, new AdMostViewListener() {
            @Override
            public void onReady(String network, int ecpm, View view) {
                // Only the latest ready view is kept, so an earlier one is dropped from the field.
                AdHelper.nativeAdView = view;
                Log.d("Admost_Native", "MainActivity native onReady network: " + network + " ecpm: " + ecpm);
            }

            @Override
            public void onFail(int error) {
            }

            @Override
            public void onClick(String network) {
            }
        }, binder).load();
    }

    /**
     * Builds an AdMob banner for adMobBannerUnitId, makes it the only child of bannerContainer and
     * requests an anchored adaptive ad as wide as the screen. With a null container it returns
     * before anything is attached or loaded.
     */
    public static void loadBannerAd(Activity activity, LinearLayout bannerContainer) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfig.adMobBannerUnitId);
        // Without a container there is nowhere to show the banner, so it is skipped.
        if (bannerContainer == null)
            return;
        // Clearing first leaves exactly one banner in the container, even after an earlier call or
        // another banner filled it.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Metrics come from the default display, so the width is the whole display, not the
        // container.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive sizes take a width in dp. For example, 1080 px at density 2.625 gives 411.43
        // dp, truncated to 411.
        float widthDp = widthPixels / density;
        int adWidth = (int) widthDp;

        // The SDK picks the banner height for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Each callback only forwards to the base class or does nothing, so load results trigger
        // no further action here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Opens gameZopLink and does nothing for a null or empty link. It tries three launches in
     * order: a Chrome Custom Tabs intent, then a plain Chrome VIEW intent started as a new task,
     * then a chooser over all browsers when Chrome can't be found. If the second or third launch
     * throws, it logs the error and shows a short "Available soon" toast.
     */
    public static void openGameZopLink(Context context) {
        String url = AdConfig.gameZopLink;
        if (url != null && !url.isEmpty()) {
            try {
                Bundle extras = new Bundle();
                // Under the Custom Tabs protocol, the SESSION extra, even with a null binder,
                // marks the intent as a Custom Tabs request.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtras(extras);
                // Sets the tab toolbar color; Color.parseColor reads the string as #RRGGBB.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#202124"));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // Explicitly set the package name for Chrome
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(url));
                // Launch the Custom Tabs Intent
                ContextCompat.startActivity(context, intent, null);

            } catch (Exception e) {
                // Reached when the Custom Tabs launch throws, for example
                // ActivityNotFoundException when Chrome isn't installed.
                e.printStackTrace();
                try {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the launch work from a Context that isn't an Activity.
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    browserIntent.setPackage("com.android.chrome");

                    try {
                        Log.d("TAG", "onClick: inTryBrowser");
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser not present, open in another browser if available
                        Log.e("TAG", "onClick: in inCatchBrowser", ex);
                        // Clearing the package widens the intent to any app that can view the url,
                        // and the chooser lets the user pick one.
                        browserIntent.setPackage(null);
                        context.startActivity(Intent.createChooser(browserIntent, "Select Browser"));
                    }

                } catch (Exception s) {
                    // Log.e takes a non-null message, so a message-less exception is logged as
                    // "null".
                    Log.e("getmsg", String.valueOf(s.getMessage()));
                    Toast.makeText(context, "Available soon", Toast.LENGTH_SHORT).show();
                    s.printStackTrace();
                }
            }
        }
    }

    /**
     * Same three-step launch as openGameZopLink, for qurekaLink. Its last catch prints the trace
     * and shows the toast without a Log.e call.
     */
    public static void openQurekaLink(Context context) {
        String url = AdConfig.qurekaLink;
        if (url != null && !url.isEmpty()) {
            try {
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#202124"));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // Explicitly set the package name for Chrome
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(url));
                // Launch the Custom Tabs Intent
                ContextCompat.startActivity(context, intent, null);

            } catch (Exception e) {
                e.printStackTrace();
                try {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    browserIntent.setPackage("com.android.chrome");

                    try {
                        Log.d("TAG", "onClick: inTryBrowser");
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser not present, open in another browser if available
                        Log.e("TAG", "onClick: in inCatchBrowser", ex);
                        browserIntent.setPackage(null);
                        context.startActivity(Intent.createChooser(browserIntent, "Select Browser"));
                    }

                } catch (Exception s) {
                    s.printStackTrace();
                    Toast.makeText(context, "Available soon", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    public static void showLoadingDialog(Activity activity) {
        System.out.println("Show");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = new Dialog(activity);
        View showLoading = LayoutInflater.from(activity).inflate(R.layout.hnjqu, null, false);
        // The transparent window background shows only the inflated layout, without the default
        // dialog backdrop.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(showLoading);
        // A newly built dialog is not yet showing, so the isFinishing test is what skips showing
        // on an activity that is closing.
        if (!loadingDialog.isShowing() && !activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Works like showRandomIcon but with the banner set, and the click goes on the banner image
     * rather than the card. The card's visibility follows the same link and adMobAppId tests.
     */
    public static void showRandomBanner(Activity activity, ImageView ivBannerAd, CardView cvQureka, boolean isQureka) {
        //Showing Random Banner....

        int randomIndex = new Random().nextInt(bannerDrawables.length);
        // nextInt(15) returns 0 to 14, so a result of 14 picks banner15.
        int randomDrawableResource = bannerDrawables[randomIndex];

        ivBannerAd.setImageResource(randomDrawableResource);

        if (isQureka) {
            String qurekaLink = AdConfig.qurekaLink;
            if (qurekaLink != null && !qurekaLink.isEmpty())
                cvQureka.setVisibility(View.VISIBLE);
            else
                cvQureka.setVisibility(View.GONE);

            ivBannerAd.setOnClickListener(v -> {
                openQurekaLink(activity);
            });
        } else {
            String gameZopLink = AdConfig.gameZopLink;
            if (gameZopLink != null && !gameZopLink.isEmpty())
                cvQureka.setVisibility(View.VISIBLE);
            else
                cvQureka.setVisibility(View.GONE);

            ivBannerAd.setOnClickListener(v -> {
                openGameZopLink(activity);
            });
        }

        // As in showRandomIcon, a set AdMob app id hides the card last and overrides the link
        // test.
        String adMobAppId = AdConfig.adMobAppId;
        if (adMobAppId != null && !adMobAppId.isEmpty())
            cvQureka.setVisibility(View.GONE);
    }
}
