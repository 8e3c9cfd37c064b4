/*
 * Loads a splash ad through the SDK's load manager, inserts the ad's view into the binding's
 * splash container and reports the watch when the ad starts showing, then opens MainActivity.
 * loadAndShow reads adManageId from the activity and, depending on the privacy-agreement check,
 * either requests the ad or goes straight to MainActivity. A successful load hands the ad to
 * addView, which builds its view with the shared interaction listener. Load errors, a null view,
 * show errors, show end and skip all lead to gotoMainActivity.
 */
package com.drarivan.live.app.splash.ad;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.kuaishou.utils.LogUtils;
import com.drarivan.live.app.ad.kuaishou.utils.TestPermissionUtil;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashBinding;

import java.math.BigDecimal;

public class KuaiShouSplashHelper {

    private static final String TAG = "KuaiShouSplashHelper";
    ActivitySplashBinding binding;
    SplashActivity activity;
    private boolean mIsPaused;
    private boolean mIsResumeGoToMain;
    private boolean mGotoMainActivity;
    KsSplashScreenAd splashScreenAd;
    private ViewGroup mSplashAdContainer;
    Long adManageId;


    public KuaiShouSplashHelper(ActivitySplashBinding binding, SplashActivity splashActivity) {
        this.binding = binding;
        mSplashAdContainer=binding.splashContainer;
        this.activity = splashActivity;
    }

    /**
     * 加载开屏广告
     */
    public void loadAndShow() {
        // adManageId is read here rather than in the constructor, so the value the activity holds
        // when loading starts is the one reported.
        this.adManageId = activity.adManageId;
        // 根据隐私同意状态决定是否请求开屏广告
        if (!TestPermissionUtil.isUserAgreePrivacy()) {
            requestSplashScreenAd();
        } else {
            gotoMainActivity();
        }
    }


    /**
     * 加载开屏广告
     */
    public void requestSplashScreenAd() {
        KsScene scene = KSSdkInitUtil.createKSSceneBuilder(Long.parseLong("YOUR_KS_SPLASH_POS_ID")).build();// 此处设置开屏Id
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Hides the container before leaving the splash screen on a load error.
                mSplashAdContainer.setVisibility(View.GONE);
                Log.i(TAG, "开屏广告请求失败 " + code + msg);
                LogUtils.recodeCallback("splashAd_", "loadSplashScreenAd_onError");
                gotoMainActivity();
            }

            @Override
            public void onRequestResult(int adNumber) {
                LogUtils.recodeCallback("splashAd_", "onRequestResult");
                Log.i(TAG, "开屏广告广告填充 " + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                Log.i(TAG, "开始数据返回成功");
                LogUtils.recodeCallback("splashAd_", "onSplashScreenAdLoad");
                addView(splashScreenAd);
            }
        });
    }

    private void addView(final KsSplashScreenAd splashScreenAd) {
        // A load that completes after the activity has begun finishing is dropped without touching
        // any views.
        if (activity.isFinishing()) {
            return;
        }
        // The view is built with mInteractionListener, which is how show, skip and end events
        // reach this helper. A null view means the ad cannot be displayed, so the splash screen is
        // left.
        View view = splashScreenAd.getView(activity, mInteractionListener);
        if(view==null){
            gotoMainActivity();
        }else {
            // The ad is stored only when it has a view, because onAdShowStart reads its eCPM from
            // this field.
            this.splashScreenAd=splashScreenAd;
            mSplashAdContainer.removeAllViews();
            // The ad view fills the container in both directions.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSplashAdContainer.addView(view);
        }
    }

    private final KsSplashScreenAd.SplashScreenAdInteractionListener mInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public void onAdClicked() {
            LogUtils.recodeCallback("splashAd_", "onAdClicked");
            mGotoMainActivity = mIsResumeGoToMain;
        }

        @Override
        public void onAdShowError(int code, String extra) {
            LogUtils.recodeCallback("splashAd_", "onAdShowError");
            gotoMainActivity();
        }

        @Override
        public void onAdShowEnd() {
            LogUtils.recodeCallback("splashAd_", "onAdShowEnd");
            gotoMainActivity();
        }

        @Override
        public void onAdShowStart() {
            Log.i(TAG, "开屏广告显示开始onAdShowStart: ECPM=" + splashScreenAd.getECPM());
            LogUtils.recodeCallback("splashAd_", "onAdShowStart: ECPM=" + splashScreenAd.getECPM());
            AdViewModel adViewModel = new AdViewModel();
            // Negative eCPM values are clamped to 0 before reporting, so -1 becomes 0 and 300
            // stays 300. The null callback means the report's result is ignored.
            adViewModel.recordAdsWatch(adManageId, new BigDecimal(Math.max(splashScreenAd.getECPM(), 0)), null);
        }

        @Override
        public void onSkippedAd() {
            Log.i(TAG, "用户跳过开屏广告");
            LogUtils.recodeCallback("splashAd_", "onSkippedAd");
            gotoMainActivity();
        }


        @Override
        public void onDownloadTipsDialogShow() {
            Log.i(TAG, "开屏广告显示下载合规弹窗");
            LogUtils.recodeCallback("splashAd_", "onDownloadTipsDialogShow");
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
            Log.i(TAG, "开屏广告关闭下载合规弹窗");
            LogUtils.recodeCallback("splashAd_", "onDownloadTipsDialogDismiss");
        }

        @Override
        public void onDownloadTipsDialogCancel() {
            Log.i(TAG, "开屏广告取消下载合规弹窗");
            LogUtils.recodeCallback("splashAd_", "onDownloadTipsDialogCancel");
        }
    };


    /**
     * Several load and interaction callbacks end here. Each call starts MainActivity and finishes
     * the splash activity.
     */
    private void gotoMainActivity(){
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }


}
