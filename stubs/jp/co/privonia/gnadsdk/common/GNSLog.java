/* Stand-in for the mediation SDK's logger (the type of GNSAdaptee.mLog): writes to android.util.Log. */
package jp.co.privonia.gnadsdk.common;

import android.util.Log;

public class GNSLog {

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug_e(String tag, String message) {
        Log.e(tag, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
