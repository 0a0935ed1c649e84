// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: draws a native ad with its ViewBinder's
// layout.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer extends MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId, viewBinder.titleId, viewBinder.textId);
    }
}
