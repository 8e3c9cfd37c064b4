// Stand-in for the Kuaishou SDK's KsAdSDK: init with an SdkConfig, start reported to its KsInitCallback on the main looper, and the load manager.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public final class KsAdSDK {
    /** Test control: init reports onFail to the start callback. */
    public static boolean stubFailStart;
    /** Test control: every load reports its error callback. */
    public static boolean stubFailLoad;
    /** The eCPM every stand-in ad reports (getECPM). */
    public static final int STUB_ECPM = 100;
    private static final int START_FAILED = 4000;

    /** The application context given to init; feed ads render their view with it. */
    static Context sContext;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /** Posts the config's start callback: onSuccess, or onFail when stubFailStart is set. */
    public static void init(Context context, SdkConfig config) {
        sContext = context.getApplicationContext();
        AdStandIn.mainHandler().post(() -> {
            if (stubFailStart) {
                if (config.startCallback != null) {
                    config.startCallback.onFail(START_FAILED, "start failed");
                }
                return;
            }
            if (config.startCallback != null) {
                config.startCallback.onSuccess();
            }
        });
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
