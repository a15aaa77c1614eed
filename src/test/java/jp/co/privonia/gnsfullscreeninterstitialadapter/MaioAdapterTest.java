package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Each test names its own media id: the adapter inits maio again only for a media id it has not just used.
public class MaioAdapterTest extends AdapterTestSupport {

    @Test
    public void zoneShowsAndStaysFilled() {
        GNSAdapterMaioFullscreenInterstitialAd adapter = setUp(new GNSAdapterMaioFullscreenInterstitialAd(), "maioMediaA", "maioZone");
        assertReceivedThenShows(adapter);
        assertTrue(adapter.canShow());
    }

    @Test
    public void blankZoneShowsWithoutAZone() {
        assertReceivedThenShows(setUp(new GNSAdapterMaioFullscreenInterstitialAd(), "maioMediaB", "  "));
    }

    @Test
    public void emptyMediaIdReports80001() {
        GNSAdapterMaioFullscreenInterstitialAd adapter = setUp(new GNSAdapterMaioFullscreenInterstitialAd(), "", "maioZone");
        assertEquals(asList("failed 80001"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
