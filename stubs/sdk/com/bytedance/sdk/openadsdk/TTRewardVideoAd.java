// Stand-in for the Pangle/CSJ SDK's TTRewardVideoAd: shown, plays a plain full-screen "AD" that rewards after a short time.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import standin.AdStandIn;

public class TTRewardVideoAd {
    /** Keys of the extraInfo Bundle that onRewardArrived carries, and the values the stand-in grants. */
    public static final String EXTRA_REWARD_NAME = "reward_name";
    public static final String EXTRA_REWARD_AMOUNT = "reward_amount";
    public static final String EXTRA_REWARD_PROPOSE = "reward_propose";
    public static final String EXTRA_SERVER_ERROR_CODE = "server_error_code";
    public static final String EXTRA_SERVER_ERROR_MSG = "server_error_msg";
    private static final String REWARD_NAME = "reward";
    private static final int REWARD_AMOUNT = 1;
    /** rewardType of onRewardArrived for a watched video. */
    private static final int REWARD_TYPE_VIDEO = 0;

    private final String codeId;
    private final Handler handler = AdStandIn.mainHandler();
    private final MediationManager mediationManager = new MediationManager(new MediationAdEcpmInfo("reward"));
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad over the activity once: onAdShow is posted, onRewardVerify, onRewardArrived and onVideoComplete
     * follow after AdStandIn.REWARD_MS; "关闭" ends it with onAdClose (alone when it comes earlier).
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        AdStandIn.showReward(activity, codeId, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onAdClose();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.postDelayed(() -> {
            if (listener == null) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString(EXTRA_REWARD_NAME, REWARD_NAME);
            extra.putInt(EXTRA_REWARD_AMOUNT, REWARD_AMOUNT);
            extra.putFloat(EXTRA_REWARD_PROPOSE, 1f);
            extra.putInt(EXTRA_SERVER_ERROR_CODE, 0);
            extra.putString(EXTRA_SERVER_ERROR_MSG, "");
            listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
            listener.onRewardArrived(true, REWARD_TYPE_VIDEO, extra);
            listener.onVideoComplete();
        }, AdStandIn.REWARD_MS);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
