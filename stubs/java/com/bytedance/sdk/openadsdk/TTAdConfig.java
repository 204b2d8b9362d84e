// Stand-in for the Pangle ad SDK's start-up settings (com.bytedance.sdk.openadsdk.TTAdConfig). No app code in the
// tree builds one: it is here for the app's missing TTAdManagerHolder (base package), which starts the SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
