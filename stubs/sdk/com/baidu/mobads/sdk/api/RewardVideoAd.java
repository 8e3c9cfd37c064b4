// Stand-in for the Baidu SDK's RewardVideoAd: loads for its place id and, shown, plays a plain full-screen "AD" that rewards after a short time.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.SystemClock;

import java.util.LinkedHashMap;

import standin.AdStandIn;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Handler handler = AdStandIn.mainHandler();
    private boolean loaded;
    private boolean shown;

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdSkip(float playScale);

        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String errorMsg);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /** The stand-in's ad downloads nothing. */
    public void setDownloadAppConfirmPolicy(int policy) {
    }

    /** Posts onAdFailed, or onAdLoaded and onVideoDownloadSuccess. */
    public void load() {
        loaded = false;
        shown = false;
        handler.post(() -> {
            if (BDAdConfig.stubFailLoad) {
                listener.onAdFailed(AdStandIn.NO_AD_MESSAGE);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    /** The stand-in shows no dialog on skip. */
    public void setShowDialogOnSkip(boolean show) {
    }

    /**
     * Shows the loaded ad over the activity of its context: onAdShow is posted, onRewardVerify(true) and
     * playCompletion follow after AdStandIn.REWARD_MS; "关闭" ends it with onAdClose(share of the video played),
     * alone when it comes earlier.
     */
    public void show() {
        Activity activity = activityOf(context);
        if (!isReady() || activity == null) {
            return;
        }
        shown = true;
        long start = SystemClock.uptimeMillis();
        AdStandIn.showReward(activity, adPlaceId, listener::onAdClick, () -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdClose(Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) AdStandIn.REWARD_MS));
        });
        handler.post(listener::onAdShow);
        handler.postDelayed(() -> {
            listener.onRewardVerify(true);
            listener.playCompletion();
        }, AdStandIn.REWARD_MS);
    }

    public String getECPMLevel() {
        return BDAdConfig.STUB_ECPM_LEVEL;
    }

    /** The stand-in runs no auction, so a bidding result has nowhere to go. */
    public void biddingSuccess(String ecpm, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
