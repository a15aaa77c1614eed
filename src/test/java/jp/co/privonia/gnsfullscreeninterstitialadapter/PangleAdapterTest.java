/*
 * Checks the Pangle adapter, which inits the SDK with the app id before it loads the placement. A
 * first set-up loads and shows once, and a second set-up on the same adapter only loads. An empty
 * app id and an empty placement each report their own code.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PangleAdapterTest extends AdapterTestSupport {

    @Test
    public void placementLoadsAndShowsOnce() {
        GNSAdapterPangleFullscreenInterstitialAd adapter = setUp(new GNSAdapterPangleFullscreenInterstitialAd(), "pangleApp", "panglePlacement");
        assertReceivedThenShows(adapter);
        assertFalse(adapter.canShow());
    }

    @Test
    public void secondSetUpLoadsWithoutANewInit() {
        GNSAdapterPangleFullscreenInterstitialAd adapter = setUp(new GNSAdapterPangleFullscreenInterstitialAd(), "pangleApp", "panglePlacement");
        // An init with this empty app id would fail; the initialised adapter only loads.
        setUp(adapter, "", "panglePlacement");
        assertEquals(asList("received", "received"), events(adapter));
        assertTrue(adapter.canShow());
    }

    @Test
    public void failedInitAndLoadReportTheirCodes() {
        assertEquals(asList("failed 80001"), events(setUp(new GNSAdapterPangleFullscreenInterstitialAd(), "", "panglePlacement")));
        // The stub init succeeds for pangleApp and then its load fails for the empty placement,
        // which gives 80011 rather than 80001.
        assertEquals(asList("failed 80011"), events(setUp(new GNSAdapterPangleFullscreenInterstitialAd(), "pangleApp", "")));
    }
}
