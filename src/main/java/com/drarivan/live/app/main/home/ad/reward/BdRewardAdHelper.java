/*
 * Loads a rewarded video with the ad SDK's RewardVideoAd, shows it, and reports the viewing to the
 * backend through AdViewModel. loadAd resets the state for one round and calls loadNextVideo,
 * which builds a new ad with a CustomRewardListener. Once the video is cached, the listener shows
 * it if mIsLoadAndShow is set; otherwise the caller must call showLoadedVideo. When the ad
 * appears, the listener records a watch and keeps the returned adsWatchId. A verified reward then
 * calls finishAdsWatch, and closing the ad or onDestroy closes the watch record. Results and
 * errors go to the AdCallBackListener.
 */
package com.drarivan.live.app.main.home.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.FinishAdsWatch;
import com.drarivan.live.app.viewmodel.AdViewModel;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * 人人赚--百度广告激励
 */
public class BdRewardAdHelper {

    private static final String TAG = "BdRewardAdHelper";
    /**
     * Replaced with a new instance on every load and set to null first, so it always refers to the
     * ad of the current round.
     */
    public RewardVideoAd mRewardVideoAd; // 激励广告对象
    /**
     * Starts true, so showLoadedVideo refuses before the first load. loadNextVideo clears it, and
     * onAdClose and onAdFailed set it again, which blocks showing an ad that is used up or failed
     * until the next load.
     */
    private boolean needReload = true;    // 是否需要重新加载，作为判断“关闭重新加载广告”的依据
    /**
     * Read by onVideoDownloadSuccess to decide whether to show at once; showLoadedVideo clears it.
     */
    protected boolean mIsLoadAndShow = true;// 是否为加载并显示为一体，false标识加载成功后不显示
    /**
     * reload stops, and resets this to 0, once it is 3 or more; loadAd also resets it to 0.
     */
    private int reloadTimes = 0; // 加载失败后的重新加载次数
    /**
     * Null until recordAdsWatch answers with code 0. Cleared by loadAd and closeAd, and sent to
     * the backend by finishAdsWatch.
     */
    private Long adsWatchId;//被奖励广告的观看记录Id

    /**
     * Given to loadAd and sent with both recordAdsWatch and finishAdsWatch, which ties the watch
     * to the placement.
     */
    private Long adManageId;

    private AdCallBackListener adCallBackListener;
    AdViewModel adVm;
    Activity mActivity;
    Context mContext;

    /**
     * mContext is what each new RewardVideoAd is built with; init creates the view model used for
     * the backend calls.
     */
    public BdRewardAdHelper(Activity mActivity, Context mContext) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        init();
    }

    public void init() {
        adVm = new AdViewModel();
    }

    /**
     * 加载广告
     *
     * @param isLoadAndShow 是否加载成功后立即展示广告，false则只加载物料
     */
    public void loadAd(boolean isLoadAndShow, Long adManageId) {
        // Clearing the watch id here keeps an id recorded for an earlier ad from being sent with
        // this ad's finish request.
        reloadTimes = 0;
        this.adsWatchId = null;
        this.adManageId = adManageId;
        mIsLoadAndShow = isLoadAndShow;
        mRewardVideoAd = null;
        loadNextVideo();
    }

    // 重新加载次数达到3次后不再继续reload
    private void reload() {
        // At the limit the counter goes back to 0 and no new request is made.
        if (reloadTimes >= 3) {
            reloadTimes = 0;
            return;
        }
        mRewardVideoAd = null;
        loadNextVideo();
    }

    /**
     * 创建广告并发起加载请求
     */
    private void loadNextVideo() {
        // A new listener comes with each ad. Because it is an inner class, it reads the helper's
        // current fields, such as mRewardVideoAd and mIsLoadAndShow, when the SDK calls it.
        mRewardVideoAd = new RewardVideoAd(mContext, "YOUR_BAIDU_REWARD_AD_ID", new CustomRewardListener());
        mRewardVideoAd.setDownloadAppConfirmPolicy(3); // download app
        mRewardVideoAd.load();
        // needReload is cleared as soon as the request is sent. While the video is still loading,
        // the isReady check in showLoadedVideo is what refuses to show it.
        needReload = false;
    }

    /**
     * 广告加载成功后, 展示广告
     */
    public void showLoadedVideo() {
        // Clearing the flag stops a later cache callback from showing the same ad a second time.
        mIsLoadAndShow = false;
        // load 成功后才能调用 show
        if (mRewardVideoAd == null || needReload) {
            Log.e(TAG, "请在加载成功后进行广告展示！");
            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail("网络繁忙，请稍后重试！");
            }
            return;
        }
        // Catches an ad that is loaded but not yet cached, already shown, or expired. The caller
        // gets the same busy message as in the not-loaded case.
        if (!mRewardVideoAd.isReady()) {
            Log.e(TAG, "视频广告未缓存/已展示/已过期");
            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail("网络繁忙，请稍后重试！");
            }
            return;
        }
        mRewardVideoAd.setShowDialogOnSkip(true);
        mRewardVideoAd.show();
        Log.e(TAG, "showLoadedVideo、getECPMLevel=" + mRewardVideoAd.getECPMLevel());
    }

    /**
     * 客户端竞价，ecpm为空或高于200时上报竞胜，否则上报竞败
     */
    private void clientBidding() {
        Integer adNetworkType = 1; // TODO 取百度广告类型
        String adMaterialTitle = "title"; // TODO 取广告的标题
        String bid = mRewardVideoAd.getECPMLevel(); // TODO 取百度给的价格
        // Wins when the price is empty or above 200. For example, "350" wins and "150" loses. An
        // empty string skips parseInt and counts as a win.
        boolean isSuccess = TextUtils.isEmpty(bid) || Integer.parseInt(bid) > 200;
        if (isSuccess) {
            LinkedHashMap<String, Object> winInfo = new LinkedHashMap<String, Object>();
            winInfo.put("ecpm", bid);//获胜者出价
            winInfo.put("adn", adNetworkType);//获胜者竞价类型
            winInfo.put("ad_t", 3);//获胜者物料类型
            winInfo.put("ad_n", "广告主名称");//获胜者物料名称
            // Milliseconds times 1000 gives microseconds; for example, 1,000 ms is sent as
            // 1,000,000.
            winInfo.put("ad_time", System.currentTimeMillis() * 1000);//资源返回时间
            winInfo.put("bid_t", adNetworkType);//获胜者竞价类型
            winInfo.put("ad_ti", adMaterialTitle);//获胜者物料标题
            // 调用sdk竞胜动作
            mRewardVideoAd.biddingSuccess(bid, winInfo);
        } else {
            LinkedHashMap<String, Object> lossInfo = new LinkedHashMap<String, Object>();
            lossInfo.put("ecpm", bid);//获胜者出价
            lossInfo.put("adn", adNetworkType);//获胜者竞价类型
            lossInfo.put("ad_t", 3);//获胜者物料类型
            lossInfo.put("ad_n", "广告主名称");//获胜者物料名称
            lossInfo.put("ad_time", System.currentTimeMillis() * 1000);//资源返回时间
            lossInfo.put("bid_t", 3);//获胜者竞价类型
            lossInfo.put("reason", "203");// 本次竞价失败原因
            lossInfo.put("is_s", "1");//是否发起三方竞价，1发起，0未发起
            lossInfo.put("is_c", "0");//是否发起客户端竞价，1发起，0未发起
            lossInfo.put("ad_ti", adMaterialTitle);//获胜者物料标题
            // The loss is reported with the fixed reason code "203", both as the argument and
            // inside the map.
            mRewardVideoAd.biddingFail("203", lossInfo);
        }
    }

    /**
     * 完成广告观看，刷新我的余额
     */
    public void finishAdsWatch() {
        Log.i(TAG, "finishAdsWatch");
        FinishAdsWatch adsWatch = new FinishAdsWatch();
        adsWatch.setAdsWatchId(adsWatchId);
        adsWatch.setAdManageId(adManageId);
        BigDecimal income;
        Log.i(TAG, "finishAdsWatch 111111111,getECPMLevel=" + mRewardVideoAd.getECPMLevel() + ",adManageId=" + adManageId);
        // Uses the SDK's ecpm as income when it is present and above zero, and 100 otherwise. For
        // example, "350" gives 350, while "0" or an empty value gives 100.
        if (mRewardVideoAd == null || mRewardVideoAd.getECPMLevel() == null || mRewardVideoAd.getECPMLevel().trim().length() <= 0 || Integer.parseInt(mRewardVideoAd.getECPMLevel()) <= 0) {
            income = new BigDecimal(100);//TODO 没有返回ecpm的给个默认值
        } else {
            income = new BigDecimal(mRewardVideoAd.getECPMLevel());
        }
        adsWatch.setIncome(income);
        Log.i(TAG, "adVm.finishAdsWatch......ecpm=" + adsWatch.getIncome());
        // Only a response with code 0 reaches onAdFinish, so another code is dropped without a
        // callback. A parse exception and a network failure are both passed to onAdLoadFail.
        adVm.finishAdsWatch(adsWatch, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String message) {
                try {
                    ResultWrapper<AdFinishResponse> responseResultWrapper = new Gson().fromJson(message, new TypeToken<ResultWrapper<AdFinishResponse>>() {
                    }.getType());
                    if (responseResultWrapper.getCode() == 0) {
                        AdFinishResponse adFinishResponse = responseResultWrapper.getResult();
                        // 回调刷新我的余额
                        if (adCallBackListener != null) {
                            adCallBackListener.onAdFinish(adFinishResponse);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (adCallBackListener != null) {
                        adCallBackListener.onAdLoadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if (adCallBackListener != null) {
                    adCallBackListener.onAdLoadFail(msg);
                }
            }
        });
    }

    /**
     * Closes any open watch record when the owner is destroyed.
     */
    public void onDestroy() {
        closeAd();
    }

    private void closeAd() {
        // With no recorded watch there is nothing to close on the backend.
        if (adsWatchId == null) {
            return;
        }
        adVm.closeRewardAdWatch(adsWatchId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("closeRewardAdWatch ", s);
            }

            @Override
            public void onUiFailure(int i, String s) {
                Log.e("closeRewardAdWatch ", "code: " + i + "msg: " + s);
            }
        });
        // Cleared right after the request is sent, so a later onDestroy after onAdClose does not
        // close the same record twice.
        adsWatchId = null;
    }

    public void setAdCallBackListener(AdCallBackListener adCallBackListener) {
        this.adCallBackListener = adCallBackListener;
    }

    /**
     * 百度激励视频广告事件回调
     */
    class CustomRewardListener implements RewardVideoAd.RewardVideoAdListener {
        /**
         * 视频缓存成功, 在收到onVideoDownloadSuccess回调后再展示广告
         */
        @Override
        public void onVideoDownloadSuccess() {
            Log.i(TAG, "onVideoDownloadSuccess: 视频缓存成功，可以进行展示,isReady=" + mRewardVideoAd.isReady());
            // Shows automatically only in load-and-show mode; otherwise the ad waits for
            // showLoadedVideo.
            if (mIsLoadAndShow) {
                showLoadedVideo();
            }
        }

        /**
         * 视频缓存失败
         */
        @Override
        public void onVideoDownloadFailed() {
            Log.i(TAG, "onVideoDownloadFailed: 视频缓存失败，请重新加载");
            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail("视频缓存失败，请重新加载");
            }
        }

        /**
         * 视频播放完成
         */
        @Override
        public void playCompletion() {
            Log.i(TAG, "playCompletion 播放完成");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            Log.i(TAG, "onRewardVerify: " + rewardVerify);
            // Only a verified reward leads to the finish request and the balance refresh.
            if (!rewardVerify) {
                return;
            }
            finishAdsWatch();
        }

        @Override
        public void onAdSkip(float playScale) {
            Log.i(TAG, "onSkip: " + playScale);
        }

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "onAdLoaded: 广告请求成功，等待物料缓存,ecpm=" + mRewardVideoAd.getECPMLevel());
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            //广告已经展示，记录广告观看
            adVm.recordAdsWatch(adManageId, BigDecimal.ONE, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String message) {
                    Log.i(TAG, "广告展示完毕,调用广告观看接口,recordAdsWatch: " + message);
                    ResultWrapper<String> responseResultWrapper = new Gson().fromJson(message, new TypeToken<ResultWrapper<String>>() {
                    }.getType());
                    if (responseResultWrapper.getCode() == 0) {
                        //后台返回的观看记录Id，会在finishAdsWatch时回传给后台
                        BdRewardAdHelper.this.adsWatchId = Long.parseLong(responseResultWrapper.getResult());
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    Log.i("recordAdsWatch ", "code: " + code + "msg: " + msg);
                }
            });
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClose(float playScale) {
            Log.i(TAG, "onAdClose: 用户已关闭广告，请重新加载， " + playScale);
            //广告被关闭
            needReload = true;
            closeAd();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            //广告请求失败
            Log.i(TAG, "onAdFailed: 广告失败：" + errorMsg + "，请重新加载");
            // Stops showLoadedVideo from using the failed ad until loadAd runs again.
            needReload = true;
            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail("广告加载失败，请重新加载");
            }
        }

    }
}
