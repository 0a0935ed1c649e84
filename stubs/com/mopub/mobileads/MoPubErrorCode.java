// Stand-in for the MoPub SDK's MoPubErrorCode: why a banner or interstitial load failed. The
// stand-in has one reason.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
