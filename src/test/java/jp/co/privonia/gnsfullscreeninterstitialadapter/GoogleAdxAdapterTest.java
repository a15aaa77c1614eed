package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GoogleAdxAdapterTest extends AdapterTestSupport {

    @Test
    public void adUnitLoadsAndShows() {
        assertReceivedThenShows(setUp(new GNSAdapterGoogleAdxFullscreenInterstitialAd(), "/1/adx", ""));
    }

    @Test
    public void failedLoadReports80011() {
        GNSAdapterGoogleAdxFullscreenInterstitialAd adapter = setUp(new GNSAdapterGoogleAdxFullscreenInterstitialAd(), "", "");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
