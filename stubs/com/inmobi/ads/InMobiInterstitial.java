/*
 * Stand-in for an InMobi interstitial: a placement id of 0 or less is no placement and its load
 * fails; any other fills. show() displays a loaded ad, the user dismisses it at once, and it is used up.
 */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {

    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        if (placementId <= 0) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus("no placement " + placementId));
        } else {
            loaded = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdDisplayed(this, new AdMetaInfo());
            listener.onAdDismissed(this);
        }
    }
}
