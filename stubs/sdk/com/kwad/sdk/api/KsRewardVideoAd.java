// Stand-in for the Kuaishou SDK's KsRewardVideoAd: shown, plays a plain full-screen "AD" that rewards after a short time.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;

import standin.AdStandIn;

public class KsRewardVideoAd {
    private final long posId;
    private final Handler handler = AdStandIn.mainHandler();
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    /** The stand-in's ad holds no inner ads. */
    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad over the activity once: onVideoPlayStart is posted, onRewardVerify and onVideoPlayEnd follow
     * after AdStandIn.REWARD_MS; "关闭" ends it with onPageDismiss (alone when it comes earlier).
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) {
            return;
        }
        shown = true;
        AdStandIn.showReward(activity, String.valueOf(posId), () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
            }
        });
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onRewardVerify();
                listener.onVideoPlayEnd();
            }
        }, AdStandIn.REWARD_MS);
    }

    public int getECPM() {
        return KsAdSDK.STUB_ECPM;
    }
}
