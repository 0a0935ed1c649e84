// Stand-in for the AdMob SDK's native AdLoader. loadAd reports later on the main looper: a
// non-empty unit id fills (a NativeAd carrying the unit id goes to the native listener), an empty
// one or MobileAds.failLoads fails (the AdListener's onAdFailedToLoad).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        boolean fills = adUnitId != null && !adUnitId.isEmpty() && !MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId));
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("no ad for unit \"" + adUnitId + "\""));
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, unlike AdMob, which applies them to the native ads this
         * loader requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
