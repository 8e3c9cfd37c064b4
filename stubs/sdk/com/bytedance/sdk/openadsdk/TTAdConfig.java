// Stand-in for the Pangle/CSJ SDK's TTAdConfig: the init settings the app builds (the stand-in's ads do not depend on them).
package com.bytedance.sdk.openadsdk;

/**
 * Every Builder setter here ignores its argument and build gives an empty config, unlike Pangle's
 * TTAdConfig, which keeps each setting.
 */
public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder injectionAuth(Object auth) {
            return this;
        }

        public Builder useMediation(boolean use) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
