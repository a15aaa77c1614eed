/* Stand-in for the Vungle SDK's base ad type, as the listener receives it. */
package com.vungle.ads;

public abstract class BaseAd {
}
