/*
 * Stand-in for a Pangle interstitial: a load for an empty placement fails, any other fills; show()
 * shows it and the user dismisses it at once.
 */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.text.TextUtils;

public class PAGInterstitialAd {

    /** The code that onError gets for a placement that is not set. */
    public static final int ERROR_PLACEMENT = 40001;

    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(ERROR_PLACEMENT, "placement id is empty");
        } else {
            listener.onAdLoaded(new PAGInterstitialAd());
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShowed();
        listener.onAdDismissed();
    }
}
