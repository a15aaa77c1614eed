/*
 * Stand-in for the Zucks full-screen interstitial (an ad service, not rebuilt here): a load for an
 * empty frame id fails, any other fills; show() shows a loaded ad, the user closes it at once, and
 * it is used up.
 */
package net.zucks.view;

import android.content.Context;
import android.text.TextUtils;

import net.zucks.listener.AdFullscreenInterstitialListener;

public class AdFullscreenInterstitial {

    private final String frameId;
    private final AdFullscreenInterstitialListener listener;
    private boolean loaded;

    public AdFullscreenInterstitial(Context context, String frameId, AdFullscreenInterstitialListener listener) {
        this.frameId = frameId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(frameId)) {
            listener.onLoadFailure(new IllegalArgumentException("frame id is empty"));
        } else {
            loaded = true;
            listener.onReceiveAd();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            listener.onShowFailure(new IllegalStateException("no ad loaded"));
            return;
        }
        loaded = false;
        listener.onShowAd();
        listener.onCloseAd();
    }
}
