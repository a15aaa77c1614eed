/*
 * Checks the nend adapter, which waits for resume() before it loads: set-up alone reports nothing,
 * a resume loads an ad that shows, and destroy clears it; an empty API key fails with 80001 on
 * resume.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NendAdapterTest extends AdapterTestSupport {

    @Test
    public void loadsOnResumeShowsAndReleasesOnDestroy() {
        GNSAdapterNendFullscreenInterstitialAd adapter = setUp(new GNSAdapterNendFullscreenInterstitialAd(), "3172", "nendKey");
        assertTrue(events(adapter).isEmpty());
        adapter.resume(activity);
        assertReceivedThenShows(adapter);
        // After the show, a further resume makes canShow() true again.
        adapter.resume(activity);
        assertTrue(adapter.canShow());
        adapter.destroy();
        assertFalse(adapter.canShow());
    }

    @Test
    public void emptyApiKeyReports80001() {
        GNSAdapterNendFullscreenInterstitialAd adapter = setUp(new GNSAdapterNendFullscreenInterstitialAd(), "3172", "");
        adapter.resume(activity);
        assertEquals(asList("failed 80001"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
