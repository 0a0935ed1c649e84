// Stand-in for the MoPub SDK's native NativeAd: a plain ad carrying its unit id, tied to the
// renderer that draws it (see AdapterHelper).
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    final MoPubAdRenderer renderer;
    final String adUnitId;
    private MoPubNativeEventListener eventListener;

    NativeAd(MoPubAdRenderer renderer, String adUnitId) {
        this.renderer = renderer;
        this.adUnitId = adUnitId;
    }

    /**
     * Never called here, unlike the SDK.
     */
    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
