// Stand-in for the Baidu SDK's SplashAd: loads a splash for its place id and shows a plain "AD" with "跳过" in the app's container.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import standin.AdStandIn;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Handler handler = AdStandIn.mainHandler();
    private View splashView;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Posts onAdFailed, or onADLoaded and onAdCacheSuccess and puts the splash into the container; once it is on a
     * window onAdPresent and onAdExposed are posted, and onAdDismissed follows after AdStandIn.SPLASH_MS, or
     * onAdSkip and onAdDismissed when "跳过" is clicked.
     */
    public void loadAndShow(ViewGroup container) {
        handler.post(() -> {
            if (BDAdConfig.stubFailLoad) {
                listener.onAdFailed(AdStandIn.NO_AD_MESSAGE);
                return;
            }
            splashView = AdStandIn.splashView(container.getContext(), adPlaceId, handler, listener::onAdClick, () -> {
                listener.onAdPresent();
                listener.onAdExposed();
            }, () -> {
                listener.onAdSkip();
                listener.onAdDismissed();
            }, listener::onAdDismissed);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            show(container);
        });
    }

    /** Puts the loaded splash into the container; without one it reports onAdFailed. */
    public void show(ViewGroup container) {
        if (splashView == null) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        if (splashView.getParent() == null) {
            container.removeAllViews();
            container.addView(splashView);
        }
    }

    public String getECPMLevel() {
        return BDAdConfig.STUB_ECPM_LEVEL;
    }

    /** The stand-in runs no auction, so a bidding result has nowhere to go. */
    public void biddingSuccess(String ecpm, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    /** Drops every callback still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
