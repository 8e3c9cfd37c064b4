// Stand-in for the Kuaishou SDK's KsFeedAd: a plain "AD" feed view with a "关闭" control that goes through onDislikeClicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.AdStandIn;

public class KsFeedAd {
    /** Material and interaction type of the stand-in's ad. */
    private static final int MATERIAL_TYPE = 1;
    private static final int INTERACTION_TYPE = 1;

    private final long posId;
    private final Handler handler = AdStandIn.mainHandler();
    private AdInteractionListener interactionListener;
    private View view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The stand-in's ad plays no video. */
    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    /** Posts onAdRenderSuccess with the feed view (made with the context KsAdSDK.init was given). */
    public void render(AdRenderListener listener) {
        handler.post(() -> listener.onAdRenderSuccess(getFeedView(KsAdSDK.sContext)));
    }

    /** The feed view. Once it is on a window onAdShow is posted; "关闭" reports onDislikeClicked. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = AdStandIn.bannerView(context, String.valueOf(posId), handler, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
            }, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }, () -> {
                if (interactionListener != null) {
                    interactionListener.onDislikeClicked();
                }
            });
        }
        return view;
    }

    public int getECPM() {
        return KsAdSDK.STUB_ECPM;
    }

    public int getMaterialType() {
        return MATERIAL_TYPE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** The stand-in runs no auction, so bids and exposure failures have nowhere to go. */
    public void setBidEcpm(int bidEcpm) {
    }

    public void setBidEcpm(int bidEcpm, int developerBidEcpm) {
    }

    public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {
    }
}
