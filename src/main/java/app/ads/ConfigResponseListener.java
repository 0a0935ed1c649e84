/*
 * Parses the remote ad configuration received on the splash screen into the static AdConfig
 * fields, then schedules SDK setup and the move to the next screen. Each type1 entry names a
 * platform and a slot type; a known pair writes its id into AdConfig, and any other pair is
 * skipped. When type1 has entries, SdkInitRunnable runs after 2 seconds, and DelayedFetchRunnable
 * then calls showNextScreen at 6 seconds. An empty response or a JSONException skips the
 * scheduling and calls showNextScreen at once.
 */
package app.ads;

import android.os.Handler;

import com.android.volley.Response;

import my.sakura.android.bossbaby.femilytv.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<String> {

    public final SplashActivity host;

    public ConfigResponseListener(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body means there is no config, so the splash moves on at once and
        // nothing is scheduled.
        if (response != null && !response.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when "success" is missing or not boolean-like,
                // which lands in the catch below. A false value skips parsing but still schedules
                // the 6-second hand-off.
                if (jsonObject.getBoolean("success")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // Both data and type1 are required; a missing one throws and ends parsing.
                    JSONArray listing_platform = dataObject.getJSONArray("type1");
                    // Read only to require the key; a missing one aborts parsing
                    dataObject.getJSONArray("type3");

                    // The privacy policy lookup has its own catch, so a missing type4 or key only
                    // prints a trace and parsing continues. The value it reads is not kept.
                    try {
                        dataObject.getJSONObject("type4").getString("privacy_policy");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With an empty list nothing is written and SdkInitRunnable is not scheduled.
                    if (listing_platform.length() != 0) {
                        for (int i = 0; i < listing_platform.length(); i++) {

                            // An entry missing id, appid, adsid, platform_name or platform_type
                            // throws JSONException and stops the loop. Values from earlier entries
                            // stay in AdConfig, and the splash moves on at once.
                            JSONObject packageDetail = listing_platform.getJSONObject(i);

                            // id is read only so that an entry without an integer id fails.
                            packageDetail.getInt("id");
                            String appid = packageDetail.getString("appid");
                            String adsid = packageDetail.getString("adsid");
                            String platform_name = packageDetail.getString("platform_name");
                            String platform_type = packageDetail.getString("platform_type");

                            // Matching is exact and case-sensitive, and a later entry with the
                            // same platform and type overwrites the earlier one.
                            switch (platform_name) {
                                case "MoPub":
                                    switch (platform_type) {
                                        case "Banner 1":
                                            AdConfig.moPubBannerUnitId = adsid;
                                            break;
                                        case "Interstitial 1":
                                            // interstitialType holds the slot number of the last
                                            // interstitial entry across all three networks. For
                                            // example, MoPub "Interstitial 2" followed by Ad Mob
                                            // "Interstitial 1" leaves 1.
                                            AdConfig.interstitialType = 1;
                                            AdConfig.moPubInterstitialUnitId = adsid;
                                            break;
                                        case "Interstitial 2":
                                            AdConfig.interstitialType = 2;
                                            AdConfig.moPubInterstitialUnitId = adsid;
                                            break;
                                        case "Native Advanced 1":
                                            AdConfig.moPubNativeUnitId = adsid;
                                            break;
                                    }
                                    break;

                                case "Admost":
                                    switch (platform_type) {
                                        case "AMRAPPID":
                                            AdConfig.adMostAppId = adsid;
                                            break;
                                        case "Banner_Zone":
                                            AdConfig.adMostBannerZone = adsid;
                                            break;
                                        case "Interstitial_Zone":
                                            AdConfig.interstitialType = 1;
                                            AdConfig.adMostInterstitialZone = adsid;
                                            break;
                                        case "Interstitial_Zone2":
                                            AdConfig.interstitialType = 2;
                                            AdConfig.adMostInterstitialZone = adsid;
                                            break;
                                        case "Native_Zone":
                                            AdConfig.adMostNativeZone = adsid;
                                            break;

                                        // Recognized but changes nothing.
                                        case "All Enable":
                                            break;
                                    }
                                    break;

                                case "Ad Mob":
                                    switch (platform_type) {
                                        case "App open 1":
                                            // Three Ad Mob types also set adMobAppId from the
                                            // entry's appid, and the last of them wins. The
                                            // interstitial entries leave it unchanged.
                                            AdConfig.adMobAppId = appid;
                                            AdConfig.adMobAppOpenUnitId = adsid;
                                            break;
                                        case "Banner 1":
                                            AdConfig.adMobAppId = appid;
                                            AdConfig.adMobBannerUnitId = adsid;
                                            break;
                                        case "Interstitial 1":
                                            AdConfig.interstitialType = 1;
                                            AdConfig.adMobInterstitialUnitId = adsid;
                                            break;
                                        case "Interstitial 2":
                                            AdConfig.interstitialType = 2;
                                            AdConfig.adMobInterstitialUnitId = adsid;
                                            break;
                                        case "Native Advanced":
                                            AdConfig.adMobAppId = appid;
                                            AdConfig.adMobNativeUnitId = adsid;
                                            break;
                                    }
                                    break;

                                case "Qureka":
                                    switch (platform_type) {
                                        case "Qureka Link":
                                            // The link travels in the entry's adsid field, as does
                                            // the GameZop link below.
                                            AdConfig.qurekaLink = adsid;
                                            break;
                                    }
                                    break;

                                case "GameZop":
                                    switch (platform_type) {
                                        case "GameZopLink":
                                            AdConfig.gameZopLink = adsid;
                                            break;
                                    }
                                    break;
                            }
                        }

                        // Volley delivers responses on the main thread, so this Handler runs
                        // SdkInitRunnable there after 2000 ms.
                        new Handler().postDelayed(new SdkInitRunnable(this), 2000);
                    }
                }

                // Runs 6000 ms after the response, 4 seconds after SDK setup, whenever parsing got
                // this far without a JSONException.
                new Handler().postDelayed(new DelayedFetchRunnable(this), 6000);
            } catch (JSONException e) {
                // Nothing was scheduled before the throw, so the splash advances here instead.
                e.printStackTrace();
                host.showNextScreen();
            }
        } else {
            host.showNextScreen();
        }
    }

}
