/*
 * Copies the reward fields out of the SDK's extra-info Bundle into plain getters, so ad code reads
 * them without Bundle keys.
 */
package com.drarivan.live.app.ad.adkit.tt.utils;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The reward details in the extraInfo Bundle of TTRewardVideoAd's onRewardArrived.
 */
public class RewardBundleModel {
    private String rewardName;
    private int rewardAmount;
    private float rewardPropose;
    private int serverErrorCode;
    private String serverErrorMsg;

    public RewardBundleModel(Bundle bundle) {
        // A null bundle leaves every field at its Java default: null strings, 0 for the ints and
        // 0f for the float.
        if (bundle == null) {
            return;
        }
        rewardName = bundle.getString(TTRewardVideoAd.EXTRA_REWARD_NAME);
        // Bundle.getInt and getFloat return 0 for a missing key, so an absent amount reads the
        // same as zero.
        rewardAmount = bundle.getInt(TTRewardVideoAd.EXTRA_REWARD_AMOUNT);
        rewardPropose = bundle.getFloat(TTRewardVideoAd.EXTRA_REWARD_PROPOSE);
        serverErrorCode = bundle.getInt(TTRewardVideoAd.EXTRA_SERVER_ERROR_CODE);
        serverErrorMsg = bundle.getString(TTRewardVideoAd.EXTRA_SERVER_ERROR_MSG);
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getServerErrorCode() {
        return serverErrorCode;
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }
}
