/* Stand-in for the Vungle SDK's ad configuration. */
package com.vungle.ads;

public class AdConfig {
}
