// Stand-in for the Pangle/CSJ SDK's TTNativeExpressAd: a plain "AD" banner view with a "关闭" control that goes through the dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.AdStandIn;

public class TTNativeExpressAd {
    /** The interaction type the stand-in's ad reports. */
    private static final int INTERACTION_TYPE = 0;

    private final Context context;
    private final AdSlot slot;
    private final Handler handler = AdStandIn.mainHandler();
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final MediationManager mediationManager = new MediationManager(new MediationAdEcpmInfo("banner"));
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** The stand-in keeps no dislike report. */
    public void uploadDislikeEvent(String event) {
    }

    /**
     * The banner view. Once it is on a window onRenderSuccess (at the slot's accepted size) and onAdShow are posted;
     * "关闭" reports the dislike callback's onShow and onSelected.
     */
    public View getExpressAdView() {
        if (view == null) {
            view = AdStandIn.bannerView(context, slot.codeId, handler, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(view, INTERACTION_TYPE);
                }
            }, () -> {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                    interactionListener.onAdShow(view, INTERACTION_TYPE);
                }
            }, () -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "关闭", false);
                }
            });
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    /** Drops the callbacks and every one still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        interactionListener = null;
        dislikeCallback = null;
    }
}
