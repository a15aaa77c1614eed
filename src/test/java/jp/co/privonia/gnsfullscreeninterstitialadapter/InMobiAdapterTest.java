/*
 * Checks the InMobi adapter, whose id option is a numeric placement and whose media id option is
 * an account id: a valid pair loads and shows once, and bad options report their own codes.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class InMobiAdapterTest extends AdapterTestSupport {

    @Test
    public void placementLoadsAndShowsOnce() {
        GNSAdapterInMobiFullscreenInterstitialAd adapter = setUp(new GNSAdapterInMobiFullscreenInterstitialAd(), "1234", "inmobiAccount");
        assertReceivedThenShows(adapter);
        assertFalse(adapter.canShow());
    }

    @Test
    public void badOptionsReportTheirCodes() {
        // A non-numeric placement reports 89001, then the load goes on with placement 0 and fails.
        GNSAdapterInMobiFullscreenInterstitialAd adapter = setUp(new GNSAdapterInMobiFullscreenInterstitialAd(), "abc", "inmobiAccount");
        // Placement 0 reaches the stub, whose load fails for any id of 0 or less.
        assertEquals(asList("failed 89001", "failed 80011"), events(adapter));
        assertFalse(adapter.canShow());

        // An empty account gives 80001 alone, with no load failure after it.
        adapter = setUp(new GNSAdapterInMobiFullscreenInterstitialAd(), "1234", "");
        assertEquals(asList("failed 80001"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
