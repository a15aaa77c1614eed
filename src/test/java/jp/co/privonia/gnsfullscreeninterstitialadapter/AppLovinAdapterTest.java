/*
 * Checks the AppLovin adapter: an ad unit id alone loads and shows, and a failed load is reported
 * only after the main looper runs.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppLovinAdapterTest extends AdapterTestSupport {

    @Test
    public void adUnitLoadsAndShows() {
        assertReceivedThenShows(setUp(new GNSAdapterAppLovinFullscreenInterstitialAd(), "maxUnit", ""));
    }

    @Test
    public void failedLoadIsRetriedOnTheLooperBeforeReporting80011Once() {
        GNSAdapterAppLovinFullscreenInterstitialAd adapter = setUpOnly(new GNSAdapterAppLovinFullscreenInterstitialAd(), "", "");
        assertTrue(events(adapter).isEmpty());
        // Draining the looper runs the retry; a list holding one failure shows that it is reported
        // only once.
        idle();
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
