/*
 * Checks the Tapjoy adapter, whose id option is the SDK key and whose media id is the placement:
 * an empty key fails the connect with 80001, an empty placement fails with 80011, and a key with a
 * placement loads and shows.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.tapjoy.Tapjoy;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

// The connection is process-wide and only these tests make it: the failed connect runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TapjoyAdapterTest extends AdapterTestSupport {

    @Test
    public void connectWithEmptySdkKeyReports80001() {
        // If an earlier test in this process has already connected, no connect runs to fail, and
        // the ad is received instead.
        boolean connected = Tapjoy.isConnected();
        GNSAdapterTapjoyFullscreenInterstitialAd adapter = setUp(new GNSAdapterTapjoyFullscreenInterstitialAd(), "", "tapjoyPlacement");
        assertEquals(asList(connected ? "received" : "failed 80001"), events(adapter));
    }

    @Test
    public void emptyPlacementReports80011() {
        GNSAdapterTapjoyFullscreenInterstitialAd adapter = setUp(new GNSAdapterTapjoyFullscreenInterstitialAd(), "tapjoyKey", "");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }

    @Test
    public void placementLoadsAndShows() {
        assertReceivedThenShows(setUp(new GNSAdapterTapjoyFullscreenInterstitialAd(), "tapjoyKey", "tapjoyPlacement"));
    }
}
