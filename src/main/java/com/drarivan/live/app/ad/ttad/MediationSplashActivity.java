/*
 * Shows a full-screen mediated splash ad before the main screen. onCreate reads the ad management
 * id from the launching intent, builds an ad slot sized to the screen and requests the splash with
 * a 3500 ms timeout. When rendering succeeds, the ad view is placed in the container. A load or
 * render failure goes straight to MainActivity. When the ad closes, the shown eCPM is recorded
 * against the id before navigating, and onDestroy releases the mediation manager.
 */
package com.drarivan.live.app.ad.ttad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.adkit.tt.utils.UIUtils;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashTtBinding;

import java.math.BigDecimal;

public class MediationSplashActivity extends Activity {

    private static final String TAG = "MediationSplashActivity";
    /**
     * Stays null if there is no intent; otherwise it is 0 when the extra is absent. It is passed
     * to recordAdsWatch when the ad closes.
     */
    private Long adManageId;
    /**
     * Host for the rendered splash view; it is cleared before each add so only one ad view is
     * shown.
     */
    private FrameLayout container;
    private ActivitySplashTtBinding binding;
    //穿山甲开屏
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd mCsjSplashAd;
    private String mCodeId = "YOUR_CODE_ID" ;
    //穿山甲开屏点击监听的回调
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashTtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        container = binding.splashContainer;

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Runs before loading so adManageId is already set by the time onSplashAdClose records the
        // watch.
        getExtraInfo();

        loadAndShowSplashAd();
    }

    /**
     * 获取传递的数据
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (null == intent){
            return;
        }
        adManageId = intent.getLongExtra("ad_manage_id", 0);
    }

    /**
     * 加载并显示广告
     */
    private void loadAndShowSplashAd() {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .build();

        TTAdNative adNativeLoader = TTAdManagerHolder.get().createAdNative(this);

        // The listeners must be built before loadSplashAd, which receives mCSJSplashAdListener as
        // an argument; loading first would pass null.
        initListeners();

        // The last argument is the load timeout in milliseconds.
        adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);

    }

    /**
     * 开屏广告加载监听器
     */
    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashRenderSuccess: splash render success");
                // Kept so the close callback and onDestroy can reach its mediation manager.
                mCsjSplashAd = csjSplashAd;
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                View splashView = csjSplashAd.getSplashView();

                // Detaches the view from any previous parent first, because adding a view that
                // already has a parent throws IllegalStateException.
                UIUtils.removeFromParent(splashView);
                container.removeAllViews();
                // 把SplashView 添加到ViewGroup中
                container.addView(splashView);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashLoadSuccess: splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "onSplashLoadFail: splash load fail, errCode: " + csjAdError.getCode()
                        + ", errMsg: " + csjAdError.getMsg());
                // A failure at either the load or the render stage skips the ad and continues to
                // the main screen.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d(TAG, "onSplashRenderFail: splash render fail, errCode: " + csjAdError.getCode()
                        + ", errMsg: " + csjAdError.getMsg());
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
                // Only close types 1, 2 and 3 are logged; any other value still records the watch
                // and navigates.
                if (closeType == 1) {
                    Log.d(TAG, "onSplashAdClose: 开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d(TAG, "onSplashAdClose: 开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d(TAG, "onSplashAdClose: 点击跳转");
                }

                MediationAdEcpmInfo showEcpm = mCsjSplashAd.getMediationManager().getShowEcpm();
                Log.d(TAG, "onNativeExpressAdLoadEcpm: "
                        + String.format("getEcpm:%s,getAbTestId:%s,getChannel:%s,getRitType:%s,", showEcpm.getEcpm(), showEcpm.getAbTestId(), showEcpm.getChannel(), showEcpm.getRitType()));
                // An empty eCPM string becomes zero, so "" gives 0 while "12.5" parses to 12.5; a
                // non-numeric string would throw NumberFormatException.
                BigDecimal showEcpm2 = TextUtils.isEmpty(showEcpm.getEcpm()) ? BigDecimal.ZERO : new BigDecimal(showEcpm.getEcpm());
                AdViewModel adViewModel = new AdViewModel();
                adViewModel.recordAdsWatch(adManageId, showEcpm2, null);

                goToMainActivity();
            }
        };
    }

    private void goToMainActivity() {
        Intent intent = new Intent(MediationSplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases mediation resources only when an ad was rendered; without a render,
        // mCsjSplashAd stays null.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
