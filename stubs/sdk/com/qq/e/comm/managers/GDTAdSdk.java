// Stand-in for the Tencent GDT SDK's GDTAdSdk: keeps the app id and reports start on the main looper.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.AdStandIn;

public final class GDTAdSdk {
    /** Test control: start reports onStartFailed. */
    public static boolean stubFailStart;
    /** Test control: every load reports its error callback. */
    public static boolean stubFailLoad;
    /** The eCPM every stand-in ad reports (getECPM; getECPMLevel gives it as text). */
    public static final int STUB_ECPM = 100;

    private static String sAppId;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        sAppId = appId;
    }

    /** Fails when initWithoutStart was not called first, or when stubFailStart is set. */
    public static void start(OnStartListener listener) {
        AdStandIn.mainHandler().post(() -> {
            if (sAppId == null || stubFailStart) {
                listener.onStartFailed(new IllegalStateException(sAppId == null ? "SDK not initialised" : "start failed"));
                return;
            }
            listener.onStartSuccess();
        });
    }
}
