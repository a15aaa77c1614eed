/* Stand-in for the AppLovin SDK (an ad service, not rebuilt here): initialising it always succeeds. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static final int VERSION_CODE = 1;

    private static final AppLovinSdk instance = new AppLovinSdk();

    private String mediationProvider;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new Configuration(instance.mediationProvider));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Configuration configuration);
    }

    /** What the SDK was initialised with. */
    public static class Configuration {

        public final String mediationProvider;

        Configuration(String mediationProvider) {
            this.mediationProvider = mediationProvider;
        }
    }
}
