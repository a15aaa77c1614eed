/* Stand-in for the Google Mobile Ads SDK's entry class, which the adapter looks up by name to tell whether the SDK is there. */
package com.google.android.gms.ads;

public class MobileAds {
}
