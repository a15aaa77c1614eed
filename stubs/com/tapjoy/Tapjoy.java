/*
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt here): connecting with an SDK key
 * succeeds and holds for the whole process; an empty key fails to connect.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

public class Tapjoy {

    /** The code that onConnectFailure gets for an SDK key that is not set. */
    public static final int ERROR_SDK_KEY = 1;

    private static boolean connected;
    private static Activity activity;

    public static String getVersion() {
        return "1.0";
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onConnectFailure(ERROR_SDK_KEY, "SDK key is empty");
            return false;
        }
        connected = true;
        listener.onConnectSuccess();
        return true;
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
