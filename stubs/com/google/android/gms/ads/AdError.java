/* Stand-in for a Google Mobile Ads error. */
package com.google.android.gms.ads;

public class AdError {
}
