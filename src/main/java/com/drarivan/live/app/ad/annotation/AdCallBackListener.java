package com.drarivan.live.app.ad.annotation;

import com.drarivan.live.app.main.home.bean.AdFinishResponse;

/**
 * What a reward ad helper reports to the screen that asked for the ad.
 */
public interface AdCallBackListener {
    /**
     * The ad is about to show; empty by default, since not every caller has a loading view to close.
     */
    default void onAdShow() {
    }

    /**
     * The server credited the finished ad; response holds the integral and red envelope it gave.
     */
    void onAdFinish(AdFinishResponse response);

    /**
     * msg is the failure text; no error code comes with it.
     */
    void onAdLoadFail(String msg);
}
