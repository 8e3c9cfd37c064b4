// Stand-in for the Pangle/CSJ SDK's TTAdSdk: keeps the config and reports start on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIn;

public final class TTAdSdk {
    /** Test control: start reports fail. */
    public static boolean stubFailStart;
    /** Test control: every load reports its error callback. */
    public static boolean stubFailLoad;
    /** The eCPM every stand-in ad reports (MediationAdEcpmInfo.getEcpm). */
    public static final String STUB_ECPM = "100";
    private static final int START_FAILED = 4000;

    static boolean sReady;
    private static TTAdConfig sConfig;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** Fails when init was not called first, or when stubFailStart is set. */
    public static void start(Callback callback) {
        AdStandIn.mainHandler().post(() -> {
            if (sConfig == null || stubFailStart) {
                callback.fail(START_FAILED, sConfig == null ? "SDK not initialised" : "start failed");
                return;
            }
            sReady = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
