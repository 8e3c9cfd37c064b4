/*
 * Loads one banner express ad through TTAdManagerHolder and shows it in the binding's
 * expressContainer. init stores the ad-management id, requests permissions if needed and starts a
 * load; refreshAd starts another load with the same id. Each load clears the container, rebuilds
 * the three listener fields and requests a banner sized to the screen width. On success, the first
 * ad replaces any earlier ad, which is destroyed, and showBannerAd wires the interaction and
 * dislike listeners before adding the ad's view. When the ad is shown, recordLook sends its eCPM
 * and the stored id to AdViewModel; onDestroy clears the container and destroys the ad.
 */
package com.drarivan.live.app.main.home.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.adkit.tt.utils.UIUtils;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.FragmentHomeBinding;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页Banner广告展示辅助类
 */
public class HomeBannerTtMdAdHelper {
    private static final String TAG = "HomeBannerTtMdAdHelper";


    /**
     * Code id passed to AdSlot.setCodeId for every banner request.
     */
    private final String mMediaId = "YOUR_TT_CODE_ID";
    /**
     * Holds the current ad: onNativeExpressAdLoad destroys the previous one before replacing it,
     * and onAdShow and recordLook read its eCPM.
     */
    private TTNativeExpressAd mTTAd;
    FragmentHomeBinding binding;
    Activity mActivity;
    Context mContext;
    /**
     * 广告展示的容器
     */
    private FrameLayout mExpressContainer;

    /**
     * 屏幕宽度(px)
     */
    int screenWidthPx;

    /**
     * 广告的宽高
     */
    int splashWidthPx = 300;
    /**
     * Expected ad view height, requested together with the screen width; the image size request
     * doubles it, so the default 75 becomes 150.
     */
    int expressViewHeight = 75;
    private int reloadTimes = 0;
    Long adManageId;

    /**
     * The screen width is read once here, so every later request uses the width measured at
     * construction.
     */
    public HomeBannerTtMdAdHelper(FragmentHomeBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.mActivity = fragment.getActivity();
        this.mContext = fragment.getContext();
        screenWidthPx = UIUtils.getScreenWidthInPx(mContext);
        mExpressContainer = binding.expressContainer;
    }

    /**
     * Must run before refreshAd, because it stores the adManageId that recordLook sends for each
     * shown ad.
     */
    public void init(Long adManageId) {
        reloadTimes = 0;
        this.adManageId = adManageId;
        initTTSDKConfig();
        loadExpressAd();
    }

    public void refreshAd() {
        loadExpressAd();
    }


    private void initTTSDKConfig() {
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    private void loadExpressAd() {
        try {
            // The old banner is removed before the new request, so the container stays empty until
            // the next ad loads, and stays empty if the load fails.
            mExpressContainer.removeAllViews();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mMediaId)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidthPx, expressViewHeight * 2)
                    //期望模板广告view的尺寸
                    .setExpressViewAcceptedSize(screenWidthPx, expressViewHeight)
                    .build();

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            // The listener fields are rebuilt before the request because loadBannerExpressAd
            // receives mBannerListener, which is null until initListeners runs.
            initListeners();
            mTTAdNative.loadBannerExpressAd(adSlot, mBannerListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示广告
     */
    private void showBannerAd() {
        if (mTTAd != null) {
            //绑定广告互动监听器
            mTTAd.setExpressInteractionListener(mBannerInteractionListener);
            //设置点击dislike的callback回调
            mTTAd.setDislikeCallback(mActivity, mDislikeCallback);
            mTTAd.uploadDislikeEvent("mediation_dislike_event");
            final View expressAdView = mTTAd.getExpressAdView();
            // The container is cleared again just before the add, so this ad's view becomes its
            // only child.
            if ((expressAdView != null) && (mExpressContainer != null)) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(expressAdView);
            }

        } else {
            //没有获取到广告
            Log.d(TAG, "showBannerAd: 请先加载广告或等待广告加载完毕后再展示广告");
        }
    }


    private void initListeners() {
        //广告加载监听器
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "mBannerListener: banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if ((ads != null) && (ads.size() > 0)) {
                    Log.d(TAG, "onNativeExpressAdLoad: banner load success");
                    // Only the first ad is kept. Any earlier mTTAd is destroyed before it is
                    // replaced.
                    if (mTTAd != null) mTTAd.destroy();
                    mTTAd = ads.get(0);
                    showBannerAd();
                    if (mTTAd == null) {
                        return;
                    }
                    Log.i(TAG, "onNativeExpressAdLoad: " + new Gson().toJson(mTTAd.getMediaExtraInfo()));
                } else {
                    //获取到的广告为空
                    Log.i(TAG, "onNativeExpressAdLoad: banner load success, but list is null");
                }
            }
        };

        //广告交互监听器
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner clicked");
            }


            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow: banner showed");
                // Reads the shown ad's eCPM from the mediation manager for logging; recordLook
                // reads it again to report it.
                MediationAdEcpmInfo bestEcpm = mTTAd.getMediationManager().getShowEcpm();
                Log.i(TAG, "onNativeExpressAdLoadEcpm: " + String.format("getEcpm:%s,getAbTestId:%s,getChannel:%s,getRitType:%s,"
                        , bestEcpm.getEcpm(), bestEcpm.getAbTestId(), bestEcpm.getChannel(), bestEcpm.getRitType()));

                recordLook();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "onRenderFail: banner onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "onRenderSuccess: banner onRenderSuccess");
            }
        };


        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Removing all views hides the banner at once; mTTAd itself is kept until the next
                // load or onDestroy.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                Log.d("TAG", "banner closed");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

    /**
     * Assigned in initListeners on every load; showBannerAd attaches the last two to the current
     * ad.
     */
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    /**
     * 调用广告看完接口
     */
    private void recordLook() {
        MediationAdEcpmInfo bestEcpm = mTTAd.getMediationManager().getShowEcpm();
        BigDecimal money;
        // A null eCPM is reported as zero; otherwise the string is parsed, so "12.5" gives 12.5.
        if (bestEcpm.getEcpm() == null) {
            money = BigDecimal.ZERO;
        } else {
            money = new BigDecimal(bestEcpm.getEcpm());
        }
        AdViewModel adViewModel = new AdViewModel();
        // The callback only logs the result; nothing is retried when the call fails.
        adViewModel.recordAdsWatch(adManageId,money, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e(TAG, "recordAdsWatch: 广告展示完毕,调用广告观看接口 " + s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e(TAG, "reqShowWhichAd： code: " + code + "msg: " + msg);
            }
        });
    }

    /**
     * Clears views and destroys the loaded ad with its listeners.
     */
    public void onDestroy() {
        mExpressContainer.removeAllViews();
        if (mTTAd != null) mTTAd.destroy();
    }
}
