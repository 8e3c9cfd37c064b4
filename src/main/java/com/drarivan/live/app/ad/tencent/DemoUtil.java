package com.drarivan.live.app.ad.tencent;

import android.util.Log;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * Small helpers of the Tencent ad helpers: whether a loaded ad can be shown, and the params
 * sent with a load.
 */
public class DemoUtil {
    private static final String TAG = "DemoUtil";

    /**
     * True when the ad loaded and is still valid (not shown yet, not expired). With showAd the
     * reason an ad cannot be shown is logged.
     */
    public static boolean isAdValid(boolean loadSuccess, boolean isValid, boolean showAd) {
        // Load failure is checked first, so it is the reason logged when both checks fail.
        if (!loadSuccess) {
            if (showAd) {
                Log.i(TAG, "广告未加载成功，请加载成功后再展示");
            }
            return false;
        }
        // A valid flag alone is not enough; loadSuccess must also hold.
        if (!isValid) {
            if (showAd) {
                Log.i(TAG, "广告已展示或已过期，请重新加载");
            }
            return false;
        }
        return true;
    }

    /**
     * The params sent with a load for the given ad scene (e.g. "banner"); the app sets none.
     */
    public static LoadAdParams getLoadAdParams(String scene) {
        return new LoadAdParams();
    }

    /**
     * The app's positions are not priced by the app, so no fixed bid is set on the ads.
     */
    public static boolean isNeedSetBidECPM() {
        return false;
    }
}
