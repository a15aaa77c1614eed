/* Stand-in for the Pangle SDK (an ad service, not rebuilt here): init with an empty app id fails. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.text.TextUtils;

public class PAGSdk {

    /** The code that fail() gets for an app id that is not set. */
    public static final int ERROR_APP_ID = 4000;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(ERROR_APP_ID, "app id is empty");
        } else {
            callback.success();
        }
    }

    public interface PAGInitCallback {

        void success();

        void fail(int code, String msg);
    }
}
