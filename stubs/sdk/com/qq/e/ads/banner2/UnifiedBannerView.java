// Stand-in for the Tencent GDT SDK's UnifiedBannerView: a view that loads a plain "AD" banner into itself for its position id.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import standin.AdStandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = AdStandIn.mainHandler();
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onNoAD, or puts the banner into this view and posts onADReceive; onADExposure follows once it is on a window. */
    public void loadAD() {
        handler.post(() -> {
            if (GDTAdSdk.stubFailLoad) {
                listener.onNoAD(new AdError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE));
                return;
            }
            extraInfo.put("request_id", UUID.randomUUID().toString());
            removeAllViews();
            addView(AdStandIn.bannerView(getContext(), posId, handler, listener::onADClicked, listener::onADExposure, () -> {
                removeAllViews();
                listener.onADClosed();
            }), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADReceive();
        });
    }

    /** Drops the banner and every callback still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    /** The stand-in's banners do not depend on the load params, refresh, feedback or bid settings. */
    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setRefresh(int seconds) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setBidECPM(int price) {
    }

    public int getECPM() {
        return GDTAdSdk.STUB_ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.STUB_ECPM);
    }

    public String getAdNetWorkName() {
        return "GDT";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
