/*
 * Starts the ad SDKs once the config has been parsed and preloads the first ads from the ids in
 * AdConfig. It first checks the splash host's adRequested flag; when that is false it blanks every
 * AdMob, AdMost and MoPub id, leaving qurekaLink and gameZopLink as parsed. Google Mobile Ads is
 * initialized and the AdMob interstitial requested right away, then Audience Network is
 * initialized. AdMost and MoPub preload their ads only inside their initialization callbacks.
 */
package app.ads;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;

import my.sakura.android.bossbaby.femilytv.SplashActivity;

public class SdkInitRunnable implements Runnable {
    public final ConfigResponseListener owner;

    public SdkInitRunnable(ConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Blanked ids become empty strings rather than null. Each load below tests for both, so
        // either value turns that load off.
        if (!owner.host.adRequested) {

            Log.d("App_status1", "Deactive_Ids With Status : " + owner.host.adRequested);
            AdConfig.adMobAppId = "";
            AdConfig.adMobBannerUnitId = "";
            AdConfig.adMobInterstitialUnitId = "";
            AdConfig.adMobNativeUnitId = "";
            AdConfig.adMobAppOpenUnitId = "";

            AdConfig.adMostAppId = "";
            AdConfig.adMostBannerZone = "";
            AdConfig.adMostInterstitialZone = "";
            AdConfig.adMostNativeZone = "";

            AdConfig.moPubBannerUnitId = "";
            AdConfig.moPubInterstitialUnitId = "";
            AdConfig.moPubNativeUnitId = "";
        } else {
            Log.d("App_status1", "Active_Ids With Status : " + owner.host.adRequested);
        }

        // Called without a completion listener, so the interstitial request below does not wait
        // for initialization to finish.
        MobileAds.initialize(owner.host.context);

        AdMobInterstitialManager adMobInterstitialManager = AdMobInterstitialManager.getInstance();
        adMobInterstitialManager.context = owner.host.context;
        // Blanked or unset ids load nothing, here and below.
        if (AdConfig.adMobInterstitialUnitId != null && !AdConfig.adMobInterstitialUnitId.isEmpty())
            adMobInterstitialManager.loadAd();

        AudienceNetworkAds.initialize(owner.host.context);

        // AdMost starts with whatever adMostAppId holds, and its native and interstitial preloads
        // run only in onInitCompleted, each behind its own zone test.
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(owner.host, AdConfig.adMostAppId);
        AdMostConfiguration configuration = builder.build();
        AdMost.getInstance().init(configuration, new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                // A ready native ad lands in AdHelper.nativeAdView.
                if (AdConfig.adMostNativeZone != null && !AdConfig.adMostNativeZone.isEmpty())
                    AdHelper.loadNativeAd(owner.host);
                if (AdConfig.adMostInterstitialZone != null && !AdConfig.adMostInterstitialZone.isEmpty())
                    AdMostInterstitialManager.getInstance().loadInterstitial(owner.host);
            }

            @Override
            public void onInitFailed(int i) {

            }
        });

        // The banner unit id serves as the ad unit id that MoPub's initialization requires.
        SdkConfiguration.Builder moPubBuilder = new SdkConfiguration.Builder(AdConfig.moPubBannerUnitId);
        SdkConfiguration moPubConfiguration = moPubBuilder.build();
        MoPub.initializeSdk(owner.host.context, moPubConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.d("Mopubinit", "Mopub onInitCompleted");
                InterstitialManager interstitialManager = InterstitialManager.getInstance();
                SplashActivity activity = owner.host;
                // Only create and load the MoPub interstitial once
                if (interstitialManager.moPubInterstitial == null
                        && AdConfig.moPubInterstitialUnitId != null && !AdConfig.moPubInterstitialUnitId.isEmpty()) {
                    // The interstitial is bound to the splash activity and stored on the shared
                    // InterstitialManager, whose listener receives its events.
                    interstitialManager.moPubInterstitial = new MoPubInterstitial(activity, AdConfig.moPubInterstitialUnitId);
                    interstitialManager.moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(interstitialManager));
                    interstitialManager.moPubInterstitial.load();
                }
            }
        });
    }
}
