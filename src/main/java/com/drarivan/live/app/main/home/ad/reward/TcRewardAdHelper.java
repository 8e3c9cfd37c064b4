/*
 * Loads a Tencent rewarded video for a fixed slot, shows it as soon as it loads when the caller
 * asked for that, and reports the viewing to the backend through AdViewModel. loadAd starts the
 * load and resets per-load state. onADLoad marks success and calls showAd, which shows only when a
 * show was requested, the load succeeded and the ad is valid. showAd then clears the request flag.
 * onADShow creates a watch record whose id is stored in adsWatchId. onReward calls finishAdsWatch
 * to report completion and pass the AdFinishResponse to the listener. onADClose closes the watch
 * when an id exists.
 */
package com.drarivan.live.app.main.home.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.ad.tencent.DemoUtil;
import com.drarivan.live.app.ad.tencent.util.DownloadConfirmHelper;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.FinishAdsWatch;
import com.drarivan.live.app.viewmodel.AdViewModel;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

/**
 * @Desc: 腾讯激励广告
 */
public class TcRewardAdHelper {

    private static final String TAG = TcRewardAdHelper.class.getSimpleName();

    Activity mActivity;
    Context mContext;
    /**
     * Starts true, so showAd can display before any loadAd call sets it; each loadAd overwrites
     * it.
     */
    protected boolean mIsLoadAndShow = true;
    /**
     * Set only by onADLoad and cleared by loadAd.
     */
    protected boolean mIsLoadSuccess;
    /**
     * 是否已获得奖励
     */
    protected boolean isOnReward;

    /**
     * 备用广告位ID
     */
    protected String mBackupPosId;

    /**
     * 激励视频广告
     */
    private RewardVideoAD mRewardVideoAD;
    private String mCurrentPosId;
    /**
     * Only read as the volume flag passed to the RewardVideoAD constructor.
     */
    private boolean mCurrentVolumeOn = false;

    private AdCallBackListener adCallBackListener;
    /**
     * adsWatchId is filled from the record-watch response and read by finishAdsWatch and
     * onADClose.
     */
    private Long adManageId, adsWatchId;

    public TcRewardAdHelper(Activity activity, Context context) {
        this.mActivity = activity;
        this.mContext = context;
        init();
    }

    private void init() {
    }

    /**
     * 开始加载广告激励
     *
     * @param isLoadAndShow 是否马上展示激励
     */
    public void loadAd(boolean isLoadAndShow, Long adManageId) {
        this.adManageId = adManageId;
        this.mIsLoadAndShow = isLoadAndShow;

        // Any backup slot id is dropped at the start of each load.
        if (!TextUtils.isEmpty(mBackupPosId)) {
            mBackupPosId = null;
        }

        // Reuses the existing instance when the slot is unchanged, so the listener stays attached
        // across loads.
        mRewardVideoAD = getRewardVideoAD();
        mRewardVideoAD.loadAD();

        // Per-load state is cleared so a watch id or reward flag from the previous ad does not
        // carry over.
        adsWatchId = null;
        mIsLoadSuccess = false;
        isOnReward = false;
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // After one successful show the flag is cleared, so a second showAd call does nothing
        // until loadAd(true) runs again.
        if (mIsLoadAndShow && DemoUtil.isAdValid(mIsLoadSuccess, mRewardVideoAD != null && mRewardVideoAD.isValid(), true)) {
            mRewardVideoAD.showAD(mActivity);
            mIsLoadAndShow = false;
        }
    }

    /**
     * 获取对象，广告位未变时复用已有实例
     */
    protected RewardVideoAD getRewardVideoAD() {
        // The slot id is a constant and is stored in mCurrentPosId below, so after the first
        // creation every later load reuses the same instance.
        if (mRewardVideoAD == null || !"9011264358826997".equals(mCurrentPosId)) {
            mRewardVideoAD = new RewardVideoAD(mActivity, "9011264358826997", rewardVideoADListener, mCurrentVolumeOn);

            // Complaint feedback is only logged.
            mRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });

            mCurrentPosId = "9011264358826997";
        }
        return mRewardVideoAD;
    }


    /**
     * 激励广告回调监听器
     */
    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

        @Override
        public void onADLoad() {
            Log.e(TAG, "onADLoad 广告加载成功 ！ ");
            // Logging differs by ad type only; both branches read the eCPM level, eCPM and extra
            // info the same way.
            if (mRewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_VIDEO) {
                Log.e(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + " ," + "video duration = " + mRewardVideoAD.getVideoDuration() + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
            } else if (mRewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_PAGE) {
                Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
            }
            // The custom download-confirm listener is attached only when the helper's static
            // switch is on.
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            // Success must be marked before showAd, because showAd checks it; this is how
            // loadAd(true) displays the ad automatically.
            mIsLoadSuccess = true;
            showAd();
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached");
        }

        @Override
        public void onADShow() {
            Log.i(TAG, "onADShow");
            // The watch record is created when the ad shows. A negative eCPM is clamped to 0, as
            // in finishAdsWatch.
            new AdViewModel().recordAdsWatch(adManageId, new BigDecimal(Math.max(mRewardVideoAD.getECPM(), 0)), new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String response) {
                    Log.e(TAG, "广告展示完毕,调用广告观看接口: " + response);
                    ResultWrapper<String> result = new Gson().fromJson(response, new TypeToken<ResultWrapper<String>>() {
                    }.getType());

                    // Only code 0 stores the parsed watch id; other codes leave it null.
                    if (result.getCode() == 0) {
                        adsWatchId = Long.parseLong(result.getResult());
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    Log.e(TAG, "reqShowWhichAd: code=" + code + "msg=" + msg);
                }
            });
        }

        @Override
        public void onADExpose() {
            Log.i(TAG, "onADExpose");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // isOnReward is only read for the close log.
            isOnReward = true;
            Log.i(TAG, "onReward " + map.get("transId"));
            // The reward, not video completion, triggers the finish report.
            finishAdsWatch();
        }

        @Override
        public void onADClick() {
            Log.i(TAG, "onADClick");
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
        }

        @Override
        public void onADClose() {
            Log.i(TAG, "onADClose: isOnReward=" + isOnReward + ",adsWatchId=" + adsWatchId);

            // Without a watch id there is nothing to close; with one, the close result is ignored
            // through the null callback.
            if (adsWatchId == null) {
                return;
            }
            new AdViewModel().closeRewardAdWatch(adsWatchId, null);
        }

        @Override
        public void onError(AdError adError) {
            // The error code and message are combined into one string, which is all the listener
            // receives.
            String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
            Log.i(TAG, "onError, adError=" + msg);

            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail(msg);
            }
        }

    };

    /**
     * 通知后端广告观看完成
     */
    void finishAdsWatch() {
        AdViewModel adViewModel = new AdViewModel();

        FinishAdsWatch finishAdsWatch = new FinishAdsWatch();
        finishAdsWatch.setAdsWatchId(adsWatchId);
        finishAdsWatch.setAdManageId(adManageId);
        // Reads the current instance's eCPM, clamped to 0 before being sent as income.
        int ecpm = mRewardVideoAD.getECPM();
        finishAdsWatch.setIncome(new BigDecimal(Math.max(ecpm, 0)));

        adViewModel.finishAdsWatch(finishAdsWatch, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    Log.e(TAG, "finishAdsWatch: " + response);
                    // A parse or listener exception inside this block is only printed, and a
                    // non-zero code skips the listener.
                    ResultWrapper<AdFinishResponse> result = new Gson().fromJson(response, new TypeToken<ResultWrapper<AdFinishResponse>>() {
                    }.getType());
                    if (result.getCode() == 0) {
                        AdFinishResponse adFinishResponse = result.getResult();

                        if (adCallBackListener != null)
                            adCallBackListener.onAdFinish(adFinishResponse);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Failures are only logged; the listener is not told.
                Log.e(TAG, "reqShowWhichAd：code: " + code + "msg: " + msg);
            }
        });
    }

    /**
     * The listener is read when each callback fires, so it can be set after construction.
     */
    public void setAdCallBackListener(AdCallBackListener adCallBackListener) {
        this.adCallBackListener = adCallBackListener;
    }

}
