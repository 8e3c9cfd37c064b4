/*
 * Loads a Kuaishou rewarded video for one ad-management id, shows the first returned ad once its
 * resources are cached if asked to, and reports the viewing to the backend through AdViewModel.
 * Video start creates a watch record whose id lands in adsWatchId. Reward verification then sends
 * that id, adManageId and the clamped eCPM through finishAdsWatch, and hands the backend's
 * AdFinishResponse to the AdCallBackListener. Page dismissal closes the watch when an id exists.
 * All of this state lives in fields shared by loadAd and the SDK callbacks, and the listener is
 * read only when a callback fires.
 */
package com.drarivan.live.app.main.home.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.kuaishou.utils.LogUtils;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.FinishAdsWatch;
import com.drarivan.live.app.viewmodel.AdViewModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 快手激励广告
 */
public class KuaiShouRewardAdHelper {

    private static final String TAG = "KuaiShouRewardAdHelper";

    /**
     * Used to read the requested orientation and as the host for showing the ad.
     */
    Activity mActivity;
    Context mContext;
    private KsRewardVideoAd rewardVideoAd;
    private AdCallBackListener adCallBackListener;
    /**
     * adsWatchId stays null until the record-watch call returns code 0; finishAdsWatch and
     * onPageDismiss read whatever it holds at that moment.
     */
    private Long adManageId, adsWatchId;
    private boolean mIsLoadAndShow;

    public KuaiShouRewardAdHelper(Activity activity, Context context) {
        this.mActivity = activity;
        this.mContext = context;
    }

    public void loadAd(boolean isLoadAndShow, Long adManageId) {
        this.adManageId = adManageId;
        // A new ad gets its own watch record; the last ad's id must not be finished again.
        this.adsWatchId = null;
        this.mIsLoadAndShow = isLoadAndShow;
        // Left empty and passed as the reward callback extra data.
        HashMap<String, String> map = new HashMap<>();
        // 1：竖屏，2：横屏
        int screenState = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;

        // The scene carries the fixed id parsed to a long, and an orientation code of 1 only when
        // the activity requests portrait. Any other request, including unspecified, gives 2.
        KsScene scene = KSSdkInitUtil.createKSSceneBuilder(Long.parseLong("16068000003"))
                .screenOrientation(screenState)
                .rewardCallbackExtraData(map)
                .build();

        // Captured once per load so each callback below can log elapsed milliseconds since the
        // request.
        final long startTime = System.currentTimeMillis();

        // Results arrive asynchronously through exactly one of these callbacks paths: onError, or
        // onRewardVideoResult followed by onRewardVideoAdLoad.
        KSSdkInitUtil.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "激励视频广告请求失败" + code + msg);
                LogUtils.recodeCallback("rewardAd_", "loadRewardVideoAd_onError");

                // Only the message reaches the listener; the error code is logged but not
                // forwarded.
                if (adCallBackListener != null) {
                    adCallBackListener.onAdLoadFail(msg);
                }
            }

            // Data has arrived but resources may not be cached yet, so nothing is shown here;
            // display waits for onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> rewardVideoAdList) {
                Log.i(TAG, "激励视频广告数据请求成功");
                Log.i(TAG, "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime));
                LogUtils.recodeCallback("rewardAd_", "onRewardVideoResult");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                Log.i(TAG, "激励视频广告数据请求且资源缓存成功," + "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
                LogUtils.recodeCallback("rewardAd_", "onRewardVideoAdLoad");
                // mIsLoadAndShow is read when the callback fires, so a later loadAd call changes
                // the decision for a load still in flight.
                if (mIsLoadAndShow) showRewardVideoAd(list);
            }

        });
    }

    /**
     * 显示激励视频广告
     */
    private void showRewardVideoAd(List<KsRewardVideoAd> rewardVideoAdList) {
        // An empty or null list shows nothing and notifies no listener.
        if (rewardVideoAdList == null || rewardVideoAdList.isEmpty()) {
            return;
        }

        // Only the first ad is used, and it is kept in the field so finishAdsWatch can read its
        // eCPM later.
        this.rewardVideoAd = rewardVideoAdList.get(0);
        // Listeners are attached before showing, so the play-start and reward callbacks are not
        // missed.
        setRewardListener(rewardVideoAd);

        // Playback is always requested as non-landscape, independent of the orientation code sent
        // in the scene.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false) //是否横屏
                .build();

        rewardVideoAd.showRewardVideoAd(mActivity, videoPlayConfig);
    }

    /**
     * 设置激励视频广告的激励事件监听器
     */
    private void setRewardListener(KsRewardVideoAd rewardVideoAd) {
        // Inner-ad clicks and exposures are only logged and counted; they do not touch the watch
        // record.
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd innerAd) {
                Log.i(TAG, "激励视频内部广告点击：" + innerAd.getType());
                LogUtils.recodeCallback("rewardAd_", "onAdClicked_Inner");
            }

            @Override
            public void onAdShow(KsInnerAd innerAd) {
                Log.i(TAG, "激励视频内部广告曝光：" + innerAd.getType());
                LogUtils.recodeCallback("rewardAd_", "onAdShow_Inner");
            }
        });

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {
                Log.i(TAG, "激励视频广告点击");
                LogUtils.recodeCallback("rewardAd_", "onAdClicked");
            }

            @Override
            public void onPageDismiss() {
                Log.i(TAG, "激励视频广告关闭");
                LogUtils.recodeCallback("rewardAd_", "onPageDismiss");

                // Without a watch id there is nothing to close on the backend.
                if (adsWatchId == null) {
                    return;
                }
                // Passing a null callback means the close result is ignored.
                new AdViewModel().closeRewardAdWatch(adsWatchId, null);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.i(TAG, "激励视频广告播放出错");
                LogUtils.recodeCallback("rewardAd_", "onVideoPlayError");
            }

            @Override
            public void onVideoPlayStart() {
                Log.i(TAG, "激励视频广告播放开始, ecpm=" + rewardVideoAd.getECPM());
                LogUtils.recodeCallback("rewardAd_", "onVideoPlayStart");

                // The watch record is created when playback starts. A negative eCPM is clamped to
                // 0, so getECPM() of -1 records 0 and 350 records 350.
                new AdViewModel().recordAdsWatch(adManageId, new BigDecimal(Math.max(rewardVideoAd.getECPM(), 0)), new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String response) {
                        Log.e(TAG, "广告展示完毕,调用广告观看接口: " + response);
                        ResultWrapper<String> result = new Gson().fromJson(response, new TypeToken<ResultWrapper<String>>() {
                        }.getType());

                        // The result string is parsed as the watch id; any non-zero code leaves
                        // adsWatchId null.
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
            public void onVideoPlayEnd() {
                Log.i(TAG, "激励视频广告播放完成");
                LogUtils.recodeCallback("rewardAd_", "onVideoPlayEnd");
            }


            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.i(TAG, "激励视频广告跳过播放完成");
                LogUtils.recodeCallback("rewardAd_", "onVideoSkipToEnd");
            }

            @Override
            public void onRewardVerify() {
                Log.i(TAG, "激励视频广告获取激励");
                LogUtils.recodeCallback("rewardAd_", "onRewardVerify");

                // The reward, not video completion or skipping, is what triggers the finish
                // report.
                finishAdsWatch();
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.i(TAG, "激励视频广告分阶段获取激励，当前任务类型为：" + getTaskStatusStr(taskType) + "，当前完成任务类型为：" + getTaskStatusStr(currentTaskStatus));
                LogUtils.recodeCallback("rewardAd_", "onRewardStepVerify");
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                Log.i(TAG, "激励视频广告获取额外奖励：" + extraRewardType);
                LogUtils.recodeCallback("rewardAd_", "onExtraRewardVerify");
            }
        });
    }

    /**
     * 通知后端广告观看完成
     */
    void finishAdsWatch() {
        // A fresh AdViewModel is created for each call rather than shared with the record and
        // close calls.
        AdViewModel adViewModel = new AdViewModel();

        FinishAdsWatch finishAdsWatch = new FinishAdsWatch();
        finishAdsWatch.setAdsWatchId(adsWatchId);
        finishAdsWatch.setAdManageId(adManageId);
        // Reads the ad stored by showRewardVideoAd, with the same clamp to 0 as the record call.
        int ecpm = rewardVideoAd.getECPM();
        finishAdsWatch.setIncome(new BigDecimal(Math.max(ecpm, 0)));

        adViewModel.finishAdsWatch(finishAdsWatch, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                // JSON parsing and the listener call sit inside this block, so any exception from
                // them is only printed.
                try {
                    Log.e(TAG, "finishAdsWatch: " + response);
                    ResultWrapper<AdFinishResponse> result = new Gson().fromJson(response, new TypeToken<ResultWrapper<AdFinishResponse>>() {
                    }.getType());
                    // A non-zero code means the listener never receives onAdFinish.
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
     * May be called at any time before the callbacks fire, since each use checks the field for
     * null.
     */
    public void setAdCallBackListener(AdCallBackListener adCallBackListener) {
        this.adCallBackListener = adCallBackListener;
    }

    /**
     * Maps 0, 1 and 2 to their labels for logging. Any other value gives an empty string, so
     * getTaskStatusStr(5) returns "".
     */
    private String getTaskStatusStr(int taskType) {
        String typeStr = "";
        switch (taskType) {
            case 0:
                typeStr = "观看视频";
                break;
            case 1:
                typeStr = "浏览落地页";
                break;
            case 2:
                typeStr = "使用APP";
                break;
            default:
                break;
        }
        return typeStr;
    }
}
