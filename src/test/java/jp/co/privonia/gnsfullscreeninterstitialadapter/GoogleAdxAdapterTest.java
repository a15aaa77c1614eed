/*
 * Checks both Google Ad Manager adapter classes, the newer one ending in Ad and the older one,
 * against the stub: an ad unit such as /1/adx loads and shows once, and an empty one fails with
 * 80011.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GoogleAdxAdapterTest extends AdapterTestSupport {

    @Test
    public void adUnitLoadsAndShows() {
        GNSAdapterGoogleAdxFullscreenInterstitialAd adapter = setUp(new GNSAdapterGoogleAdxFullscreenInterstitialAd(), "/1/adx", "");
        assertReceivedThenShows(adapter);
        // The shown ad is used up.
        assertFalse(adapter.canShow());
    }

    @Test
    public void olderAdapterLoadsAndShowsOnce() {
        // The older class gets the same set-up and must report the same show sequence.
        GNSAdapterGoogleAdxFullscreenInterstitial adapter = setUp(new GNSAdapterGoogleAdxFullscreenInterstitial(), "/1/adx", "");
        assertReceivedThenShows(adapter);
        assertFalse(adapter.canShow());
    }

    @Test
    public void failedLoadReports80011() {
        // The stub's load fails for an empty ad unit, and the adapter reports this as 80011.
        GNSAdapterGoogleAdxFullscreenInterstitialAd adapter = setUp(new GNSAdapterGoogleAdxFullscreenInterstitialAd(), "", "");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
