/*
 * Checks the Unity Ads adapter: after set-up an ad is received, and show() reports shown at once
 * while the rest of the show comes through the main looper. A skipped ad closes and resumes the
 * same way, and an empty placement fails with 81001.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.unity3d.ads.UnityAds;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UnityAdsAdapterTest extends AdapterTestSupport {

    @Test
    public void loadShowsNothingUntilShowIsCalled() {
        GNSAdapterUnityAdsFullscreenInterstitialAd adapter = setUp(new GNSAdapterUnityAdsFullscreenInterstitialAd(), "unityGame", "unityPlacement");
        adapter.show();
        // The SDK answers on the main looper; only the adapter's own report comes at once.
        assertEquals(asList("received", "shown"), events(adapter));
        // The shown ad is used up.
        assertFalse(adapter.canShow());
        // Running the looper delivers impression, closed and resume.
        idle();
        assertEquals(asList("received", "shown", "impression", "closed", "resume"), events(adapter));
    }

    @Test
    public void skippedAdClosesAndResumesTheMediator() {
        GNSAdapterUnityAdsFullscreenInterstitialAd adapter = setUp(new GNSAdapterUnityAdsFullscreenInterstitialAd(), "unityGame", "unityPlacement");
        // viewerSkips is static stub state, so it is reset in finally; if it stayed set, later
        // tests in the process would see skipped ads.
        UnityAds.viewerSkips = true;
        try {
            adapter.show();
            idle();
        } finally {
            UnityAds.viewerSkips = false;
        }
        assertEquals(asList("received", "shown", "impression", "closed", "resume"), events(adapter));
    }

    @Test
    public void emptyPlacementReports81001() {
        GNSAdapterUnityAdsFullscreenInterstitialAd adapter = setUp(new GNSAdapterUnityAdsFullscreenInterstitialAd(), "unityGame", "");
        assertEquals(asList("failed 81001"), events(adapter));
        assertFalse(adapter.canShow());
    }
}
