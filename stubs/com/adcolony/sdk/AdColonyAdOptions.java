/* Stand-in for the AdColony SDK's ad request options. */
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
