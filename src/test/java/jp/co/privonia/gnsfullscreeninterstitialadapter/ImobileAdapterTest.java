/*
 * Checks the i-mobile adapter, which takes a media id and a spot id: with both set an ad loads and
 * shows, destroy leaves nothing to show, and an empty spot fails with 80011.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ImobileAdapterTest extends AdapterTestSupport {

    @Test
    public void spotLoadsAndShows() {
        assertReceivedThenShows(setUp(new GNSAdapterImobileFullscreenInterstitialAd(), "imobileMedia", "imobileSpot"));
    }

    @Test
    public void destroyDropsTheReadySpot() {
        GNSAdapterImobileFullscreenInterstitialAd adapter = setUp(new GNSAdapterImobileFullscreenInterstitialAd(), "imobileMedia", "imobileSpot");
        // The spot is ready after set-up, so destroy() alone must turn canShow() false, with no
        // show in between.
        assertTrue(adapter.canShow());
        adapter.destroy();
        assertFalse(adapter.canShow());
    }

    @Test
    public void emptySpotReports80011() {
        GNSAdapterImobileFullscreenInterstitialAd adapter = setUp(new GNSAdapterImobileFullscreenInterstitialAd(), "imobileMedia", "");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
