/* Stand-in for the Pangle SDK's configuration. */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {

    final String appId;
    final boolean debugLog;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        debugLog = builder.debugLog;
    }

    /**
     * This builder keeps only the app id and debug flag, and the stub init reads only the app id;
     * the Pangle SDK's builder takes more settings, such as an app icon.
     */
    public static class Builder {

        private String appId;
        private boolean debugLog;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
