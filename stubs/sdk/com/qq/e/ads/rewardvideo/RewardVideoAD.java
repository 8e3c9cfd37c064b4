// Stand-in for the Tencent GDT SDK's RewardVideoAD: loads for its position id and, shown, plays a plain full-screen "AD" that rewards after a short time.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import standin.AdStandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = AdStandIn.mainHandler();
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onError, or onADLoad and onVideoCached. */
    public void loadAD() {
        loaded = false;
        shown = false;
        handler.post(() -> {
            if (GDTAdSdk.stubFailLoad) {
                listener.onError(new AdError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE));
                return;
            }
            loaded = true;
            extraInfo.put("request_id", UUID.randomUUID().toString());
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * Shows the loaded ad over the activity: onADShow and onADExpose are posted, onReward and onVideoComplete
     * follow after AdStandIn.REWARD_MS; "关闭" ends it with onADClose (alone when it comes earlier).
     */
    public void showAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        Runnable reward = () -> {
            Map<String, Object> map = new HashMap<>();
            map.put("transId", UUID.randomUUID().toString());
            listener.onReward(map);
            listener.onVideoComplete();
        };
        AdStandIn.showReward(activity, posId, listener::onADClick, () -> {
            handler.removeCallbacksAndMessages(null);
            listener.onADClose();
        });
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        handler.postDelayed(reward, AdStandIn.REWARD_MS);
    }

    /** The stand-in's ad gives no negative feedback and downloads nothing. */
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public int getRewardAdType() {
        return REWARD_TYPE_VIDEO;
    }

    public int getECPM() {
        return GDTAdSdk.STUB_ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.STUB_ECPM);
    }

    /** The stand-in video's length in milliseconds. */
    public int getVideoDuration() {
        return (int) AdStandIn.REWARD_MS;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
