// Stand-in for the MoPub SDK's AdapterHelper: getAdView draws a native ad with the renderer it is
// tied to, inflating that renderer's layout and putting the ad's unit id in its title and text
// views. The position arguments and the view binder passed in are not used.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdapterHelper {

    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        MoPubAdRenderer renderer = nativeAd.renderer;
        // Always inflates anew; the SDK reuses a given convertView.
        View adView = LayoutInflater.from(context).inflate(renderer.layoutId, parent, false);
        ((TextView) adView.findViewById(renderer.titleId)).setText(nativeAd.adUnitId);
        ((TextView) adView.findViewById(renderer.textId)).setText(nativeAd.adUnitId);
        return adView;
    }
}
