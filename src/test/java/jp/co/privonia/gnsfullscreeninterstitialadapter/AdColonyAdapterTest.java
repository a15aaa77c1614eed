/*
 * Checks the AdColony adapter against the stub SDK: a zone and an app id give an ad that is
 * received and shows once, while an empty zone fails with 80011.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AdColonyAdapterTest extends AdapterTestSupport {

    @Test
    public void zoneAndAppLoadAndShow() {
        GNSAdapterAdColonyFullscreenInterstitialAd adapter = setUp(new GNSAdapterAdColonyFullscreenInterstitialAd(), "colonyZone", "colonyApp");
        assertReceivedThenShows(adapter);
        // The shown ad is used up.
        assertFalse(adapter.canShow());
    }

    @Test
    public void unfilledZoneReports80011() {
        // The stub never registers an empty zone, so this request goes unfilled.
        GNSAdapterAdColonyFullscreenInterstitialAd adapter = setUp(new GNSAdapterAdColonyFullscreenInterstitialAd(), "", "colonyApp");
        assertEquals(asList("failed 80011"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
