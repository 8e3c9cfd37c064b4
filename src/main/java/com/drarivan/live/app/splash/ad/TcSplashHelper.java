package com.drarivan.live.app.splash.ad;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.drarivan.live.app.MyApp;
import com.drarivan.live.app.ad.AdPostIdConstant;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashBinding;

import java.math.BigDecimal;

/**
 * Drives one Tencent (GDT) splash ad in the splash container. The watch is recorded on exposure;
 * no ad, SDK start failure and dismissal (skip or countdown end) all go to MainActivity.
 */
public class TcSplashHelper {
    private static final String TAG = "TcSplashHelper";
    SplashActivity activity;
    ActivitySplashBinding binding;
    FrameLayout container;
    private SplashAD splashAD;
    /**
     * Boxed, so it may be null; it is passed unchanged to recordAdsWatch on exposure.
     */
    private Long adManageId;
    /**
     * The placement given to every SplashAD built here.
     */
    private String mPosId = AdPostIdConstant.AdTc.Ad_Splash_PostId;

    public TcSplashHelper(ActivitySplashBinding binding, SplashActivity splashActivity) {
        this.binding = binding;
        this.activity = splashActivity;
        container = binding.splashContainer;
        this.adManageId = activity.adManageId;
    }

    /**
     * 加载开屏广告
     */
    public void loadAndShow() {
        // Read again here, since the activity sets it from the server answer after construction.
        this.adManageId = activity.adManageId;
        // Starts the SDK only when it has not started yet; a start failure skips to the main
        // screen.
        if (TencentAdManagerHolder.sStart) {
            fetchAd();
        } else {
            TencentAdManagerHolder.init(MyApp.getContext(), new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    fetchAd();
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.i(TAG, "onStartFailed: " + e);
                    goToMainActivity();
                }
            });
        }
    }

    private void fetchAd() {
        // listener is a field initializer, so it is set at construction and is never null here.
        // Every fetch builds a new SplashAD.
        splashAD = new SplashAD(activity, mPosId, listener);
        // Made visible before the fetch so the SDK's view shows as soon as it is added.
        container.setVisibility(View.VISIBLE);
        // The SDK loads the ad and shows it in the container itself.
        splashAD.fetchAndShowIn(container);
    }

    private final SplashADListener listener = new SplashADListener() {
        @Override
        public void onADLoaded(long expireTimestamp) {
            // Only logs; fetchAndShowIn shows the ad without any call from here.
            Log.i(TAG, "onADLoaded: expireTimestamp=" + expireTimestamp);
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i(TAG, "onNoAD: code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
            //加载失败进入主页
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            Log.i(TAG, "onADPresent");
        }

        @Override
        public void onADExposure() {
            // Cleared by onDestroy; an exposure after that records nothing.
            if (splashAD == null) {
                return;
            }
            Log.i(TAG, "onADExposure: ECPM=" + splashAD.getECPM());
            // A negative eCPM is recorded as 0.
            AdViewModel adViewModel = new AdViewModel();
            adViewModel.recordAdsWatch(adManageId, new BigDecimal(Math.max(splashAD.getECPM(), 0)), null);
        }

        @Override
        public void onADClicked() {
            Log.i(TAG, "onADClicked");
        }

        @Override
        public void onADDismissed() {
            // Skip and countdown end both come here.
            Log.i(TAG, "onADDismissed");
            goToMainActivity();
        }
    };

    private void goToMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing drops the splash from the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }

    /**
     * Drops the ad and clears the container, so an ad still on screen ends without navigating.
     */
    public void onDestroy() {
        splashAD = null;
        binding.splashContainer.removeAllViews();
    }
}
