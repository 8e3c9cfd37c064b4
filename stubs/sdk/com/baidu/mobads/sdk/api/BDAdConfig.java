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


    private final Builder settings;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(Builder settings) {
        this.settings = settings;
    }

    /** The stand-in has nothing to prepare before init. */
    public void preInit() {
    }

    /** Posts the init listener's success, or fail when stubFailStart is set. */
    public void init() {
        AdStandIn.mainHandler().post(() -> {
            if (stubFailStart) {
                if (settings.initListener != null) {
                    settings.initListener.fail();
                }
                return;
            }
            if (settings.initListener != null) {
                settings.initListener.success();
            }
        });
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private BDDialogParams dialogParams;
        private boolean https;
        private String wxAppid;
        private boolean debug;
        private BDAdInitListener initListener;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
