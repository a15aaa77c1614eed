/*
 * Stand-in for the maio SDK (an ad service, not rebuilt here): init with a media id succeeds, an
 * empty one fails. Once initialised, any zone that is named can show, and stays able to: maio fills
 * its zones again by itself. A show reports to the listener set last.
 */
package jp.maio.sdk.android;

import android.app.Activity;
import android.text.TextUtils;

public class MaioAds {

    private static boolean initialized;
    private static boolean testMode;
    private static MaioAdsListener listener;

    public static String getSdkVersion() {
        return "1.0";
    }

    public static void setAdTestMode(boolean testMode) {
        MaioAds.testMode = testMode;
    }

    public static void init(Activity activity, String mediaId, MaioAdsListener listener) {
        MaioAds.listener = listener;
        initialized = !TextUtils.isEmpty(mediaId);
        if (initialized) {
            listener.onInitialized();
        } else {
            listener.onFailed(FailNotificationReason.PARAM, null);
        }
    }

    public static void setMaioAdsListener(MaioAdsListener listener) {
        MaioAds.listener = listener;
    }

    public static boolean canShow() {
        return initialized;
    }

    public static boolean canShow(String zoneId) {
        return initialized && !TextUtils.isEmpty(zoneId);
    }

    public static void show() {
        show(null);
    }

    public static void show(String zoneId) {
        if (zoneId == null ? !canShow() : !canShow(zoneId)) {
            return;
        }
        listener.onOpenAd(zoneId);
        listener.onStartedAd(zoneId);
        listener.onFinishedAd(0, false, 0, zoneId);
        listener.onClosedAd(zoneId);
    }
}
