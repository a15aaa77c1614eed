/*
 * Checks the Zucks adapter, which reads only a frame id from the id option: a set frame loads and
 * shows, and an empty one fails with 80001 and leaves nothing to show.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ZucksAdapterTest extends AdapterTestSupport {

    @Test
    public void frameLoadsAndShows() {
        assertReceivedThenShows(setUp(new GNSAdapterZucksFullscreenInterstitialAd(), "zucksFrame", ""));
    }

    @Test
    public void emptyFrameReports80001() {
        GNSAdapterZucksFullscreenInterstitialAd adapter = setUp(new GNSAdapterZucksFullscreenInterstitialAd(), "", "");
        assertEquals(asList("failed 80001"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
