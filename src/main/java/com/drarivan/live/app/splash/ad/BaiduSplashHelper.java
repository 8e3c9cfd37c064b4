/*
 * Loads a full-screen splash ad into the binding's ads container, then moves on to MainActivity
 * once the ad ends, fails or cannot be shown. loadAd first makes sure the SDK holder is
 * initialised, building it asynchronously if needed. init then creates the SplashAd with
 * screen-sized request parameters and the shared listener, and asks it to load and show in one
 * step. The listener's dismiss, landing-page close, failure and cache-failure callbacks all go
 * through destorySplash, which releases the ad and calls next, while onAdPresent reports the watch
 * with the ad's eCPM. onDestroy releases the ad and the listener.
 */
package com.drarivan.live.app.splash.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.drarivan.live.app.MyApp;
import com.drarivan.live.app.ad.adkit.tt.utils.UIUtils;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashBinding;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class BaiduSplashHelper {

    SplashActivity activity;
    ActivitySplashBinding binding;
    private final static String TAG = "BaiduSplashHelper";
    private SplashAd splashAd; // 开屏对象
    private boolean isShow = false;
    private boolean needAppLogo = true; // 开屏是否需要展示app logo，true：需要，false：不需要；默认true
    private RelativeLayout adsParent;  // 广告容器
    private AdCallBackListener adCallBackListener;
    private boolean loadSuccess = false;  // 是否加载成功
    /**
     * Identifier sent with the watch report; loadAndShow and showAd read it again from the
     * activity, so a value the activity sets after construction is picked up.
     */
    private Long adManageId;

    public void setAdCallBackListener(AdCallBackListener adCallBackListener) {
        this.adCallBackListener = adCallBackListener;
    }

    public BaiduSplashHelper(ActivitySplashBinding binding, SplashActivity splashActivity) {
        this.binding = binding;
        this.activity = splashActivity;
        adsParent = binding.adsParent;
        this.adManageId = activity.adManageId;
    }

    /**
     * 加载开屏广告
     */
    public void loadAndShow() {
        this.adManageId = activity.adManageId;
        isShow = true;
        loadAd();
    }

    public void loadAd() {
        // When the holder is already initialised the ad is requested at once. Otherwise build runs
        // first: its success continues to init, and its failure skips the ad and goes straight to
        // next.
        if(BaiDuAdManagerHolder.sInit){
            init();
        }else{
            BaiDuAdManagerHolder.build(MyApp.getContext(), new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String v) {
                    init();
                }
                @Override
                public void onUiFailure(int code, String msg) {
                    next();
                }
            });
        }
    }

    public void showAd() {
        this.adManageId = activity.adManageId;
        // The ad is displayed only after onADLoaded has set loadSuccess. Each other branch (not
        // loaded, no container, no ad object) calls next, so every path either shows the ad or
        // leaves the splash screen.
        if (loadSuccess) {
            if (adsParent != null) {
                if (splashAd != null) {
                    adsParent.setVisibility(View.VISIBLE);
                    splashAd.show(adsParent);
                } else {
                    next();
                    Log.i(TAG, "请检查开屏对象是否存在异常");
                }
            } else {
                next();
            }
        } else {
            Log.i(TAG, "等load成功再进行show");
            next();
        }
    }

    private void init() {
        //获取屏幕宽高作为deviceWidth、deviceHeight传入请求，单位px
        int deviceWidth = UIUtils.getScreenWidthInPx(activity);
        int deviceHeight = UIUtils.getScreenHeight(activity);
        //设置开屏可接受的宽高，单位px
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(deviceHeight)
                .setWidth(deviceWidth)
                .addExtra("fetchAd", "true")
                .addExtra("shake_logo_size", "80") //开屏页摇一摇的app icon大小
                .addExtra("use_dialog_frame", "false");

        // The listener field is handed to the ad here, so its callbacks decide everything that
        // happens after the request.
        splashAd = new SplashAd(
                activity.getApplicationContext(),
                "YOUR_BAIDU_SPLASH_AD_ID",
                builder.build(),
                listener);
        adsParent.setVisibility(View.VISIBLE);
        // loadAndShow both fetches and renders into adsParent, so the container is made visible
        // first; showAd is not called on this path.
        splashAd.loadAndShow(adsParent);
    }

    /**
     * Every SplashAd created by init uses this one instance. The terminal callbacks route through
     * destorySplash, while click, exposure and skip only log or do nothing.
     */
    SplashInteractionListener listener = new SplashInteractionListener() {
        @Override
        public void onLpClosed() {
            Log.i(TAG, "lp页面关闭");
            destorySplash();
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
            destorySplash();
        }

        @Override
        public void onADLoaded() {
            // Sets the flag that showAd checks before it displays anything.
            loadSuccess = true;
            Log.e(TAG, "onADLoaded、getECPMLevel=" + splashAd.getECPMLevel());
        }

        @Override
        public void onAdFailed(String reason) {
            Log.i(TAG, "onAdFailed:" + reason);
            destorySplash();
        }

        @Override
        public void onAdPresent() {
            adsParent.setVisibility(View.VISIBLE);
            AdViewModel adViewModel = new AdViewModel();
            BigDecimal ecpm;
            // With no ad object there is no eCPM to read, so no watch is recorded.
            if (splashAd == null) {
                return;
            }
            // An absent or empty eCPM level is reported as 1. For example, "" gives
            // BigDecimal.ONE, while "350" gives 350.
            if (splashAd.getECPMLevel() == null || splashAd.getECPMLevel().length() == 0) {
                ecpm = BigDecimal.ONE;
            } else {
                ecpm = new BigDecimal(splashAd.getECPMLevel());
            }
            // Both result callbacks are empty, so the outcome of the report has no effect on
            // navigation.
            adViewModel.recordAdsWatch(adManageId, ecpm, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String s) {

                }

                @Override
                public void onUiFailure(int code, String msg) {

                }
            });
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");

        }

        @Override
        public void onAdExposed() {

        }

        @Override
        public void onAdSkip() {

        }

        @Override
        public void onAdCacheSuccess() {
            Log.i(TAG, "onAdCacheSuccess");
        }

        @Override
        public void onAdCacheFailed() {
            Log.i(TAG, "onAdCacheFailed");
            destorySplash();
        }
    };


    //可选部分
    private void clientBidding() {
        if (splashAd == null) {
            return;
        }
        //获取成功之后进行bidding
        String ecpm = splashAd.getECPMLevel();
        // Treats the ad as winning when the eCPM is empty or above 200. For example, "250" wins
        // and calls biddingSuccess, while "150" loses and calls biddingFail with reason 203.
        boolean ecpmIsHigh;
        if (TextUtils.isEmpty(ecpm)) {
            ecpmIsHigh = true;
        } else {
            //竞胜则设置竞胜信息
            if (Integer.parseInt(ecpm) > 200) {
                ecpmIsHigh = true;
            } else {
                ecpmIsHigh = false;
            }
        }
        if (ecpmIsHigh) {
            // Both maps carry the same common fields. The losing map uses bid type 3 instead of 1
            // and adds reason, is_s and is_c.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("ecpm", ecpm);// 广告ecpm
            map.put("adn", 1); // 竞胜ADN
            map.put("ad_t", 3); // 广告类型
            map.put("ad_n", "广告主名称"); // 广告主名称
            map.put("ad_time", System.currentTimeMillis() * 1000); // 广告返回时间
            map.put("bid_t", 1); // 广告的bid类型
            map.put("ad_ti", "title");// 广告标题
            splashAd.biddingSuccess(ecpm, map);
        } else {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("ecpm", ecpm);// 广告ecpm
            map.put("adn", 1); // 竞败ADN
            map.put("ad_t", 3); // 广告类型
            map.put("ad_n", "广告主名称"); // 广告主名称
            map.put("ad_time", System.currentTimeMillis() * 1000); // 广告返回时间
            map.put("bid_t", 3); // 广告的bid类型
            map.put("reason", "203"); // 广告bidding失败的reason
            map.put("is_s", "1"); // 广告是不是SDK内部拉取的
            map.put("is_c", "0");// 广告是否是缓存
            map.put("ad_ti", "title"); // 广告标题
            splashAd.biddingFail("203", map);
        }

    }


    private void destorySplash() {
        // Nulling the ad after destroy makes a repeated call skip this block, but removeAllViews
        // and next still run on every call.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        binding.adsParent.removeAllViews();
        next();
    }


    private void next() {
        // Several callbacks end here; only the first opens MainActivity.
        if (activity.isFinishing()) return;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }


    /**
     * Releases the ad, clears the listener field and empties the container without calling next.
     */
    public void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        listener = null;
        binding.adsParent.removeAllViews();

    }
}
