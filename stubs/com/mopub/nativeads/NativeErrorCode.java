// Stand-in for the MoPub SDK's NativeErrorCode: why a native load failed. The stand-in has one
// reason.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NO_FILL
}
