// Stand-in for the MoPub SDK's MoPubNative. makeRequest reports later on the main looper: a
// non-empty unit id fills (onNativeLoad with a NativeAd tied to the first registered renderer),
// an empty one or MoPub.failLoads fails (onNativeFail).
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {

    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        boolean fills = adUnitId != null && !adUnitId.isEmpty() && !MoPub.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                // With no renderer registered this throws; the SDK reports a renderer
                // configuration error instead.
                listener.onNativeLoad(new NativeAd(renderers.get(0), adUnitId));
            } else {
                listener.onNativeFail(NativeErrorCode.NO_FILL);
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
