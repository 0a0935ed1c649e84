// Stand-in for the AdMob SDK's AdError, the argument of a failed full-screen show. The stand-in
// ads never fail to show, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
