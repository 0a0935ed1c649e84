// Stand-in for the MoPub SDK's native ad renderer type, what MoPubNative.registerAdRenderer takes:
// the layout a native ad is drawn with and the ids of its title and text views.
package com.mopub.nativeads;

public abstract class MoPubAdRenderer {

    final int layoutId;
    final int titleId;
    final int textId;

    MoPubAdRenderer(int layoutId, int titleId, int textId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
