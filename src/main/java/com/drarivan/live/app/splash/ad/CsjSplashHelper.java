/*
 * Requests a splash ad from the SDK, places its view in the binding's splash container and records
 * the watch. It opens MainActivity when the ad closes or when loading or rendering fails.
 * loadAndShow sets isShow and calls loadAd, which starts the SDK through TTAdManagerHolder if
 * needed and then calls fetchAd. fetchAd builds the slot, creates both listeners and loads; on
 * render success the ad is stored and, if isShow is set, showAd attaches it. The interaction
 * listener created alongside is attached in showAd, so close events lead to goToMainActivity.
 */
package com.drarivan.live.app.splash.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.adkit.tt.utils.UIUtils;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashBinding;

import java.math.BigDecimal;

public class CsjSplashHelper {
    SplashActivity activity;
    ActivitySplashBinding binding;
    FrameLayout container;
    private static final String TAG = "CsjSplashHelper";
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private CSJSplashAd mCsjSplashAd;
    private Long adManageId;
    private String mCodeId = "YOUR_CSJ_SPLASH_CODE_ID";

    //是否进行了show操作，load成功存在时差，因此增加标志
    private boolean isShow = false;

    public CsjSplashHelper(ActivitySplashBinding binding, SplashActivity splashActivity) {
        this.binding = binding;
        this.activity = splashActivity;
        container = binding.splashContainer;
        this.adManageId = activity.adManageId;
    }

    /**
     * 加载开屏广告
     */
    public void loadAndShow() {
        // Setting isShow before loading lets the render-success callback show the ad
        // automatically. Calling loadAd alone only stores the rendered ad for a later showAd.
        isShow = true;
        loadAd();
    }

    public void loadAd() {
        this.adManageId = activity.adManageId;
        // sStart says the SDK has already started, so the ad is fetched at once. Otherwise
        // fetching waits for the start callback, and a start failure goes straight to
        // MainActivity.
        if (TTAdManagerHolder.sStart) {
            fetchAd();
        } else {
            TTAdManagerHolder.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                    fetchAd();
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                    goToMainActivity();
                }
            });

        }
    }

    private void fetchAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeight(activity))
                .build();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // The listeners must exist before loadSplashAd, which receives the current
        // mCSJSplashAdListener. They are rebuilt on every fetch.
        initListeners();
        // The last argument is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3000);
    }

    public void showAd() {
        this.adManageId = activity.adManageId;
        // Without a rendered ad there is nothing to attach, so the splash screen is left.
        if (mCsjSplashAd == null) {
            goToMainActivity();
            return;
        }
        container.setVisibility(View.VISIBLE);
        mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
        View splashView = mCsjSplashAd.getSplashView();
        // The view is detached from any earlier parent and the container is emptied first. Android
        // refuses to add a view that still has a parent, and old content would otherwise stay
        // underneath.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
        MediationAdEcpmInfo showEcpm = mCsjSplashAd.getMediationManager().getShowEcpm();
        Log.d("CsjSplashHelper", "onNativeExpressAdLoadEcpm: " + String.format(
                "getEcpm:%s,getAbTestId:%s,getChannel:%s,getRitType:%s,",
                showEcpm.getEcpm(),
                showEcpm.getAbTestId(),
                showEcpm.getChannel(),
                showEcpm.getRitType()));
        BigDecimal ecpm;
        // An empty eCPM is recorded as zero. For example, "" gives 0, while "12.5" gives 12.5.
        if (TextUtils.isEmpty(showEcpm.getEcpm())) {
            ecpm = BigDecimal.ZERO;
        } else {
            ecpm = new BigDecimal(showEcpm.getEcpm());
        }
        AdViewModel adViewModel = new AdViewModel();
        // A null callback is passed, so the result of the report is ignored.
        adViewModel.recordAdsWatch(adManageId, ecpm, null);
    }


    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashRenderSuccess: splash render success");
                // Only render success stores the ad (load success just logs), so showAd always
                // receives an ad that has already rendered.
                mCsjSplashAd = csjSplashAd;
                if (isShow) {
                    showAd();
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashLoadSuccess: splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "onSplashLoadFail: splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                //加载失败进入主页
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d(TAG, "onSplashRenderFail: splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                //渲染失败进入主页
                goToMainActivity();
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashAdShow: splash show");

            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashAdClick: splash click");

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Close types 1, 2 and 3 only change the log message. Any close, including other
                // types, ends in goToMainActivity.
                if (closeType == 1) {
                    Log.d(TAG, "onSplashAdClose: 开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d(TAG, "onSplashAdClose: 开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d(TAG, "onSplashAdClose: 点击跳转");
                }
                goToMainActivity();
            }
        };
    }


    /**
     * Finishing the splash activity after starting MainActivity keeps the back button from
     * returning to the ad screen.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onDestroy() {
        // Only the mediation manager is destroyed, and only when an ad was rendered and exposes
        // one.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
