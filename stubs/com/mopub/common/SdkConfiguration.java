// Stand-in for the MoPub SDK's SdkConfiguration, made from an ad unit id; the stand-in init needs
// nothing from it.
package com.mopub.common;

public class SdkConfiguration {

    private SdkConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
