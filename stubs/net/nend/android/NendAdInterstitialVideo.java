/*
 * Stand-in for the nend SDK's interstitial video (an ad service, not rebuilt here): a spot of 0 or
 * less or an empty API key fails to load; otherwise the load fills. Showing plays the video to its
 * end and the user closes it; the ad is then used up, as it is after releaseAd().
 */
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class NendAdInterstitialVideo implements NendAdVideo {

    /** The code that onFailedToLoad gets for a spot or API key that is not set. */
    public static final int ERROR_INVALID_PARAMETERS = 400;

    private final int spotId;
    private final String apiKey;
    private String mediationName;
    private String userId;
    private NendAdVideoListener listener;
    private boolean loaded;

    public NendAdInterstitialVideo(Context context, int spotId, String apiKey) {
        this.spotId = spotId;
        this.apiKey = apiKey;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAdListener(NendAdVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (spotId <= 0 || TextUtils.isEmpty(apiKey)) {
            loaded = false;
            listener.onFailedToLoad(this, ERROR_INVALID_PARAMETERS);
        } else {
            loaded = true;
            listener.onLoaded(this);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onFailedToPlay(this);
            return;
        }
        loaded = false;
        listener.onShown(this);
        listener.onStarted(this);
        listener.onCompleted(this);
        listener.onClosed(this);
    }

    public void releaseAd() {
        loaded = false;
        listener = null;
    }
}
