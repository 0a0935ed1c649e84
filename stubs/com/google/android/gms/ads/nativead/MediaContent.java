// Stand-in for the AdMob SDK's MediaContent, a native ad's media: a plain object with nothing in it.
package com.google.android.gms.ads.nativead;

public class MediaContent {
}
