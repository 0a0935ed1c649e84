// Stand-in for MoPub's Facebook (Audience Network) native renderer, FacebookAdRenderer: draws a
// native ad with its FacebookViewBinder's layout. The binder's other asset ids are taken and not
// used.
package com.mopub.nativeads;

/**
 * Hands the binder's layout, title and text ids to MoPubAdRenderer, so AdapterHelper draws a
 * Facebook native ad exactly as one from MoPubStaticNativeAdRenderer, with nothing
 * Facebook-specific.
 */
public class FacebookAdRenderer extends MoPubAdRenderer {

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        super(viewBinder.layoutId, viewBinder.titleId, viewBinder.textId);
    }

    public static class FacebookViewBinder {

        final int layoutId;
        final int titleId;
        final int textId;

        private FacebookViewBinder(Builder builder) {
            this.layoutId = builder.layoutId;
            this.titleId = builder.titleId;
            this.textId = builder.textId;
        }

        public static class Builder {

            private final int layoutId;
            private int titleId;
            private int textId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int titleId) {
                this.titleId = titleId;
                return this;
            }

            public Builder textId(int textId) {
                this.textId = textId;
                return this;
            }

            public Builder mediaViewId(int mediaViewId) {
                return this;
            }

            public Builder adIconViewId(int adIconViewId) {
                return this;
            }

            public Builder callToActionId(int callToActionId) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int adChoicesRelativeLayoutId) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
