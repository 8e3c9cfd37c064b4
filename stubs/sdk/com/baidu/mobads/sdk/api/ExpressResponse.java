// Stand-in for the Baidu SDK's ExpressResponse: a plain "AD" feed view with a "关闭" control, rendered on the main looper.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.LinkedHashMap;

import standin.AdStandIn;

public class ExpressResponse {
    /** The style type of the stand-in's ad. */
    private static final int STYLE_TYPE = 0;

    private final Context context;
    private final String adPlaceId;
    private final Handler handler = AdStandIn.mainHandler();
    private final AdData adData = new AdData();
    private ExpressInteractionListener interactionListener;
    private ExpressCloseListener closeListener;
    private View view;

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressAdDownloadWindowListener {
        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    /** The ad's material. */
    public static class AdData {
        public String getTitle() {
            return "AD";
        }
    }

    ExpressResponse(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /** The feed view. Once it is on a window onAdExposed is posted; "关闭" reports the close listener's onAdClose. */
    public View getExpressAdView() {
        if (view == null) {
            view = AdStandIn.bannerView(context, adPlaceId, handler, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }, () -> {
                if (closeListener != null) {
                    closeListener.onAdClose(this);
                }
            });
        }
        return view;
    }

    /** Posts onAdRenderSuccess with the view's current size. */
    public void render() {
        View adView = getExpressAdView();
        handler.post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            }
        });
    }

    public String getECPMLevel() {
        return BDAdConfig.STUB_ECPM_LEVEL;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The stand-in's ad has no download window or dislike window. */
    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        this.closeListener = listener;
    }

    public AdData getAdData() {
        return adData;
    }

    /** The stand-in runs no auction, so a bidding result has nowhere to go. */
    public void biddingSuccess(String ecpm, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    public int getStyleType() {
        return STYLE_TYPE;
    }

    /** The stand-in's view needs no activity of its own. */
    public void bindInteractionActivity(Activity activity) {
    }
}
