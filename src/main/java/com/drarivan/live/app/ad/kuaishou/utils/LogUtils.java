package com.drarivan.live.app.ad.kuaishou.utils;

import android.util.Log;

/**
 * Log lines of the Kuaishou ad helpers: SDK callbacks and calls made on the ads, each under a
 * prefix naming the ad kind (e.g. "splashAd_").
 */
public class LogUtils {
    private static final String TAG = "KsAdLog";

    public static void recodeCallback(String prefix, String msg) {
        // Both methods log at info level under one tag, so a single filter shows every Kuaishou ad
        // line.
        Log.i(TAG, "callback: " + prefix + msg);
    }

    public static void recodeFuncLog(String prefix, String msg) {
        Log.i(TAG, "func: " + prefix + msg);
    }
}
