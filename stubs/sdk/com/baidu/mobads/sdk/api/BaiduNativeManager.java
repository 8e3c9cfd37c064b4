// Stand-in for the Baidu SDK's BaiduNativeManager: loads express feed ads for its place id, answering on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private final Handler handler = AdStandIn.mainHandler();

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String msg);

        void onNativeFail(int code, String msg);

        void onLpClosed();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /** The stand-in runs no auction. */
    public void setBidFloor(int bidFloor) {
    }

    /** Posts onNativeFail, or onNativeLoad with one ad. */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        handler.post(() -> {
            if (BDAdConfig.stubFailLoad) {
                listener.onNativeFail(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }
}
