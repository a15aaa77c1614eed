/*
 * Checks the Vungle adapter, whose id option is the app id and whose media id is the placement: an
 * empty app id before init fails with 80001, an empty placement with 80011, and a full pair loads
 * and plays.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.vungle.ads.VungleAds;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

// Initialisation is process-wide and only these tests make it: the failed init runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VungleAdapterTest extends AdapterTestSupport {

    @Test
    public void emptyAppIdBeforeInitReports80001() {
        // If the SDK is already initialised in this process, no init runs and the load is
        // received.
        boolean initialized = VungleAds.isInitialized();
        GNSAdapterVungleFullscreenInterstitialAd adapter = setUp(new GNSAdapterVungleFullscreenInterstitialAd(), "", "vunglePlacement");
        assertEquals(asList(initialized ? "received" : "failed 80001"), events(adapter));
    }

    @Test
    public void emptyPlacementReports80011() {
        GNSAdapterVungleFullscreenInterstitialAd adapter = setUp(new GNSAdapterVungleFullscreenInterstitialAd(), "vungleApp", "");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }

    @Test
    public void placementLoadsAndPlays() {
        // This adapter reports impression before shown and adds finished, so the expected order is
        // given here in place of the default.
        assertReceivedThenShows(setUp(new GNSAdapterVungleFullscreenInterstitialAd(), "vungleApp", "vunglePlacement"),
                "impression", "shown", "finished", "closed", "resume");
    }
}
