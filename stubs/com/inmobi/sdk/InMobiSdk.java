/* Stand-in for the InMobi SDK (an ad service, not rebuilt here): init with an empty account id completes with an error. */
package com.inmobi.sdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class InMobiSdk {

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (TextUtils.isEmpty(accountId)) {
            listener.onInitializationComplete(new Error("account id is empty"));
        } else {
            listener.onInitializationComplete(null);
        }
    }
}
