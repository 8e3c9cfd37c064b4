/*
 * Requests a rewarded video through TTAdNative, shows it on mActivity, and reports the viewing to
 * the backend. loadAd resets the watch id, builds the AdSlot and new listeners, then starts the
 * load. The load listener stores the ad and, once it is cached in load-and-show mode, calls
 * showAd, which attaches the interaction listener before showing. On show, recordLook sends the
 * shown ecpm and keeps the returned adsWatchId. A valid video-play reward runs getReward to finish
 * the watch, closing the ad closes the record, and outcomes go to the AdCallBackListener.
 */
package com.drarivan.live.app.main.home.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.adkit.tt.utils.RewardBundleModel;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.FinishAdsWatch;
import com.drarivan.live.app.viewmodel.AdViewModel;

import java.math.BigDecimal;

/**
 * 人人赚--穿山甲广告激励
 */
public class HomeRewardAdMdHelper {
    private static final String TAG = "HomeRewardAdMdHelper";
    /**
     * showRewardVideoAd needs an Activity, so this one is used each time showAd runs.
     */
    Activity mActivity;//展示激励广告需传入Activity
    Context mContext;
    /**
     * Set by both onRewardVideoAdLoad and onRewardVideoCached, and read by showAd, recordLook and
     * getReward. loadAd does not clear it, so it holds the last loaded ad until a new one arrives.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private boolean mIsLoadAndShow = true;// 是否为加载并显示为一体
    /**
     * Replaced on each loadAd and sent with both the watch record and the finish request.
     */
    private Long adManageId = 0L;//广告投放Id和点击、观看事件相关联
    /**
     * Null until recordLook gets code 0 back. Cleared by loadAd and closeRewardAdWatch, and sent
     * by getReward.
     */
    private Long adsWatchId;//被奖励广告的观看记录Id
    /**
     * Public and read when the AdSlot is built in each loadAd, so a change applies to the next
     * load.
     */
    public String mMediaId = "YOUR_PANGLE_REWARD_CODE_ID"; // 激励广告代码位id
    /**
     * Both listener fields are rebuilt by initListeners on every loadAd.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener; // 加载广告回调对象
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener; // 广告交互监听对象

    private AdCallBackListener adCallBackListener;


    public HomeRewardAdMdHelper(Activity mActivity, Context mContext) {
        this.mActivity = mActivity;
        this.mContext = mContext;
    }

    /**
     * 创建广告请求参数AdSlot，然后加载激励视频广告，缓存完成后展示。
     *
     * @param isLoadAndShow 是否在加载成功后立即展示广告
     */
    public void loadAd(boolean isLoadAndShow, Long adManageId) {
        // Drops any watch id from an earlier ad so it is not sent with this round's finish
        // request.
        this.adsWatchId = null;
        this.mIsLoadAndShow = isLoadAndShow;
        this.adManageId = adManageId;
        //step1: 创建请求参数”AdSlot”对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //激励视频广告位id
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //step2:创建TTAdNative对象
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Must run before the load call below, which passes mRewardVideoListener. showAd also
        // relies on the interaction listener it creates.
        initListeners();
        //step3:调用loadrewardVideoAd()方法请求广告
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * 广告缓存完成后展示广告
     */
    public void showAd() {
        // A show request that comes before either load callback is reported as a load failure
        // instead of being passed to the SDK.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            if (adCallBackListener != null) {
                adCallBackListener.onAdLoadFail("请先加载广告或等待广告加载完毕后再调用show方法");
            }
            return;
        }
        if (adCallBackListener != null) {
            // The caller is told about the show before the SDK is asked to display the ad.
            adCallBackListener.onAdShow();
        }
        //设置交互事件的监听函数
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        // 步骤三：展示广告
        mTTRewardVideoAd.showRewardVideoAd(mActivity);
    }

    //初始化广告回调监听对象
    private void initListeners() {
        //激励视频广告加载监听
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            // 激励视频广告加载失败
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: reward load fail: errCode: " + code + ", errMsg: " + message);
                if (adCallBackListener != null) {
                    adCallBackListener.onAdLoadFail(message);
                }
            }

            //激励视频广告加载完成
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "onRewardVideoAdLoad: reward load success");
                // The ad is kept as soon as it loads, before caching, so a manual showAd can
                // already use it.
                mTTRewardVideoAd = ad;
            }

            /**
             * 广告缓存完成回调，展示广告
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "onRewardVideoCached: reward cached success 2");
                mTTRewardVideoAd = ad;
                // Shows automatically only when loadAd was called with isLoadAndShow true;
                // otherwise the caller must call showAd.
                if (mIsLoadAndShow) showAd();
            }

            /**
             * 缓存完成
             */
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "onRewardVideoCached: reward cached success");
            }
        };
        //广告播放交互事件监听
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            //视频广告展示时的回调
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow: reward show");
                // Each display records a watch, which later supplies the adsWatchId for the finish
                // request.
                recordLook();
            }

            //激励视频播放时对应的视频区域被点击
            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "onAdVideoBarClick: reward click");
            }

            @Override
            public void onAdClose() {
                //广告关闭，关闭观看记录
                Log.i(TAG, "onAdClose: reward close");
                // Closes the backend watch record, if one was created, when the user dismisses the
                // ad.
                closeRewardAdWatch();
            }

            //激励视频播放对应的视频播完时的回调
            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            //激励视频广告的播放过程中出现错误时的回调
            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
                if (adCallBackListener != null) {
                    adCallBackListener.onAdLoadFail("onVideoError");
                }
            }

            /**
             * 奖励验证回调
             *
             * @param rewardVerify: 发送奖励是否成功
             * @param rewardAmount: 奖励数量
             * @param rewardName:   奖励名称
             * @param code:         错误码
             * @param message:      错误消息
             */
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                // Only logs here; the reward itself is handled in onRewardArrived.
                Log.i(TAG, "reward onRewardVerify");
            }

            /**
             * @param isRewardValid：奖励是否有效
             * @param rewardType：发放奖励的类型，0为视频播放奖励
             * @param extraInfo：发放奖励的额外信息
             */
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                Log.e(TAG, "Callback --> " + "rewardVideoAd has onRewardArrived " + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType +
                        "\n奖励名称：" + rewardBundleModel.getRewardName() +
                        "\n奖励数量：" + rewardBundleModel.getRewardAmount() +
                        "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());
                // An invalid reward stops here after logging the server error, so no finish
                // request is sent.
                if (!isRewardValid) {
                    Log.d(TAG, "发送奖励失败: code：" + rewardBundleModel.getServerErrorCode() + ",msg：" + rewardBundleModel.getServerErrorMsg());
                    return;
                }
                // Only type 0, a video-play reward, calls getReward; any other type ends without
                // action.
                if (rewardType == 0) {
                    // 视频广告给予奖励
                    getReward(extraInfo);
                    return;
                }
            }

            //跳过视频时的回调
            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }
        };
    }

    /**
     * 完成广告观看，刷新我的余额
     */
    private void getReward(Bundle extraInfo) {
        AdViewModel adVm = new AdViewModel();
        FinishAdsWatch adsWatch = new FinishAdsWatch();
        adsWatch.setAdsWatchId(adsWatchId);
        adsWatch.setAdManageId(adManageId);
        // Income comes from the ecpm of the ad that was shown, and a null ecpm becomes zero. For
        // example, "12.5" gives an income of 12.5.
        MediationAdEcpmInfo bestEcpm = mTTRewardVideoAd.getMediationManager().getShowEcpm();
        adsWatch.setIncome(bestEcpm.getEcpm() == null ? BigDecimal.ZERO : new BigDecimal(bestEcpm.getEcpm()));
        // Only a response with code 0 reaches onAdFinish to refresh the balance. A failure is
        // passed to onAdLoadFail.
        adVm.finishAdsWatch(adsWatch, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String message) {
                Log.e("reqShowWhichAd ", message);
                ResultWrapper<AdFinishResponse> responseResultWrapper = new Gson().fromJson(message, new TypeToken<ResultWrapper<AdFinishResponse>>() {
                }.getType());
                if (responseResultWrapper.getCode() == 0) {
                    AdFinishResponse adFinishResponse = responseResultWrapper.getResult();
                    // 回调刷新我的余额
                    if (adCallBackListener != null) {
                        adCallBackListener.onAdFinish(adFinishResponse);
                    }
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqShowWhichAd ", "code: " + code + "msg: " + msg);
                if (adCallBackListener != null) {
                    adCallBackListener.onAdLoadFail(msg);
                }
            }
        });
    }

    /**
     * 展示广告调用
     * 穿山甲激励广告通知后台我的广告被观看了
     */
    private void recordLook() {
        MediationAdEcpmInfo bestEcpm = mTTRewardVideoAd.getMediationManager().getShowEcpm();
        Log.d(TAG, "onNativeExpressAdLoadEcpm: " + String.format("getEcpm:%s,getAbTestId:%s,getChannel:%s,getRitType:%s,",
                bestEcpm.getEcpm(),
                bestEcpm.getAbTestId(),
                bestEcpm.getChannel(),
                bestEcpm.getRitType())
        );
        // The ecpm string becomes a BigDecimal and a null value becomes zero, so the watch record
        // always carries an amount.
        BigDecimal ecpm = bestEcpm.getEcpm() == null ? BigDecimal.ZERO : new BigDecimal(bestEcpm.getEcpm());
        AdViewModel adVm = new AdViewModel();
        //记录广告观看
        adVm.recordAdsWatch(adManageId, ecpm, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String message) {
                Log.e(TAG, "recordAdsWatch: 广告展示完毕,调用广告观看接口 " + message);
                ResultWrapper<String> responseResultWrapper = new Gson().fromJson(message, new TypeToken<ResultWrapper<String>>() {
                }.getType());
                // Only code 0 sets the watch id; on any other code or a failure, the id stays
                // null, and getReward and closeRewardAdWatch then have no id to send.
                if (responseResultWrapper.getCode() == 0) {
                    //后台返回的观看记录Id，会在finishAdsWatch时回传给后台
                    HomeRewardAdMdHelper.this.adsWatchId = Long.parseLong(responseResultWrapper.getResult());
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e(TAG, "reqShowWhichAd： code: " + code + "msg: " + msg);
            }
        });
    }

    private void closeRewardAdWatch() {
        Log.i(TAG, "closeRewardAdWatch adsWatchId: " + adsWatchId);
        // Nothing was recorded, so there is no backend record to close.
        if (adsWatchId == null) {
            return;
        }
        new AdViewModel().closeRewardAdWatch(adsWatchId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.i(TAG, "closeRewardAdWatch: " + s);
            }

            @Override
            public void onUiFailure(int i, String s) {
                Log.i(TAG, "closeRewardAdWatch code: " + i + ",msg: " + s);
            }
        });
        // Cleared after the request is sent, so a repeated close event does not send the same id
        // again.
        adsWatchId = null;
    }

    public void setAdCallBackListener(AdCallBackListener adCallBackListener) {
        this.adCallBackListener = adCallBackListener;
    }

}
