/*
 * Stand-in for the i-mobile SDK (an ad service, not rebuilt here). Spots are keyed by the last
 * string given to registerSpotFullScreen; starting a spot whose ids are all set makes it ready, an
 * empty id fails it. Showing a ready spot shows it, the user closes it at once, and it is used up.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ImobileSdkAd {

    private static final Map<String, Spot> spots = new HashMap<>();
    private static boolean testMode;

    private static class Spot {
        final String[] ids;
        ImobileSdkAdListener listener;
        boolean ready;

        Spot(String... ids) {
            this.ids = ids;
        }
    }

    public static void setTestMode(boolean testMode) {
        ImobileSdkAd.testMode = testMode;
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        spots.put(spotId, new Spot(publisherId, mediaId, spotId));
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        Spot spot = spots.get(spotId);
        if (spot != null) {
            spot.listener = listener;
        }
    }

    public static void start(String spotId) {
        Spot spot = spots.get(spotId);
        if (spot == null || spot.listener == null) {
            return;
        }
        for (String id : spot.ids) {
            if (TextUtils.isEmpty(id)) {
                spot.listener.onFailed(FailNotificationReason.PARAM);
                return;
            }
        }
        spot.ready = true;
        spot.listener.onAdReadyCompleted();
    }

    public static boolean isShowAd(String spotId) {
        Spot spot = spots.get(spotId);
        return spot != null && spot.ready;
    }

    public static void showAd(Activity activity, String spotId) {
        Spot spot = spots.get(spotId);
        if (spot == null || !spot.ready) {
            return;
        }
        spot.ready = false;
        spot.listener.onAdShowCompleted();
        spot.listener.onAdCloseCompleted();
    }

    public static void activityDestory() {
        spots.clear();
    }
}
