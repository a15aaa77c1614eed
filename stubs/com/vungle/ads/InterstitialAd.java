/*
 * Stand-in for a Vungle interstitial: a load for an empty placement fails, any other fills.
 * play() starts a loaded ad, counts its impression and ends it, and the ad is used up; an ad not
 * loaded fails to play.
 */
package com.vungle.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd extends BaseAd {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId, AdConfig config) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load(String adMarkup) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdFailedToLoad(this, new VungleError("placement id is empty"));
        } else {
            loaded = true;
            listener.onAdLoaded(this);
        }
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void play() {
        if (!loaded) {
            listener.onAdFailedToPlay(this, new VungleError("no ad loaded"));
            return;
        }
        loaded = false;
        listener.onAdStart(this);
        listener.onAdImpression(this);
        listener.onAdEnd(this);
    }
}
