/*
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): init with an app id succeeds and
 * holds for the whole process; an empty app id fails.
 */
package com.vungle.ads;

import android.content.Context;
import android.text.TextUtils;

public class VungleAds {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(new VungleError("app id is empty"));
        } else {
            initialized = true;
            listener.onSuccess();
        }
    }
}
