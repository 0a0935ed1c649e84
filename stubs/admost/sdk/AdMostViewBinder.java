// Stand-in for the AdMost SDK's AdMostViewBinder: the native ad layout and the ids of its title
// and text views, which AdMostView fills. The other asset ids are taken and not used.
package admost.sdk;

public class AdMostViewBinder {

    final int layoutId;
    final int titleId;
    final int textId;

    private AdMostViewBinder(Builder builder) {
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

        public Builder iconImageId(int iconImageId) {
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            return this;
        }

        public Builder attributionId(int attributionId) {
            return this;
        }

        public Builder mainImageId(int mainImageId) {
            return this;
        }

        public Builder backImageId(int backImageId) {
            return this;
        }

        public Builder privacyIconId(int privacyIconId) {
            return this;
        }

        public Builder isRoundedMode(boolean roundedMode) {
            return this;
        }

        public AdMostViewBinder build() {
            return new AdMostViewBinder(this);
        }
    }
}
