// Stand-in for the Baidu SDK's BDAdConfig: the init settings, and init reported to the BDAdInitListener on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class BDAdConfig {
    /** Test control: init reports fail. */
    public static boolean stubFailStart;
    /** Test control: every load reports its error callback. */
    public static boolean stubFailLoad;
    /** The eCPM level every stand-in ad reports (getECPMLevel). */
    public static final String STUB_ECPM_LEVEL = "100";

    private final BDAdInitListener initListener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(BDAdInitListener initListener) {
        this.initListener = initListener;
    }

    /** The stand-in has nothing to prepare before init. */
    public void preInit() {
    }

    /** Posts the init listener's success, or fail when stubFailStart is set. */
    public void init() {
        AdStandIn.mainHandler().post(() -> {
            if (stubFailStart) {
                if (initListener != null) {
                    initListener.fail();
                }
                return;
            }
            if (initListener != null) {
                initListener.success();
            }
        });
    }

    public static class Builder {
        private BDAdInitListener initListener;

        /**
         * These settings are dropped here, while the Baidu SDK applies them at init.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(initListener);
        }
    }
}
