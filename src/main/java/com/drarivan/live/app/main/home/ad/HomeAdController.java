/*
 * Shows home-screen banner and rewarded-video ads on one of four ad platforms, chosen by a server
 * reply on each request. The constructor builds a banner helper and a reward helper for each
 * platform, asks the view model which banner platform to use, then starts any platform SDK whose
 * init flag is still false. The server reply and the SDK start callbacks all lead into
 * toShowBannerAd, which uses the stored reply only once. Rewarded ads run through loadRewardAd,
 * and every reward helper reports back through one shared listener that shows the reward dialog.
 */
package com.drarivan.live.app.main.home.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.drarivan.live.app.MyApp;
import com.drarivan.live.app.ad.AdPostIdConstant;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.ad.dialog.AdRewardQmDialog;
import com.drarivan.live.app.ad.enumConf.AdEnum;
import com.drarivan.live.app.ad.enumConf.AdHelperUtil;
import com.drarivan.live.app.ad.enumConf.AdPostTypeEmun;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.ad.utils.AdCheckUtil;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.main.home.ad.banner.BdBannerAdHelper;
import com.drarivan.live.app.main.home.ad.banner.HomeBannerTtMdAdHelper;
import com.drarivan.live.app.main.home.ad.banner.KuaiShouBannerAdHelper;
import com.drarivan.live.app.main.home.ad.banner.TcBannerAdHelper;
import com.drarivan.live.app.main.home.ad.reward.BdRewardAdHelper;
import com.drarivan.live.app.main.home.ad.reward.HomeRewardAdMdHelper;
import com.drarivan.live.app.main.home.ad.reward.KuaiShouRewardAdHelper;
import com.drarivan.live.app.main.home.ad.reward.TcRewardAdHelper;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.AdResponse;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.FragmentHomeBinding;

/**
 * 拉取广告平台配置接口，作用是投放广告
 * 打包之前请确认没有加入测试广告，
 */
public class HomeAdController {

    /**
     * Passed to each banner helper; the fragment is also used later to reach homeViewModel after a
     * reward.
     */
    FragmentHomeBinding binding;
    HomeFragment fragment;
    //腾讯广告核心SDK
    private TcBannerAdHelper tcBannerAdHelper;
    private TcRewardAdHelper tcRewardAdHelper;

    //穿山甲横幅
    private HomeBannerTtMdAdHelper TtBannerMd;
    //穿山甲激励广告
    private HomeRewardAdMdHelper TtRewardAdHeplerMd;

    //百度广告SDK
    private BdRewardAdHelper bdRewardAdHelper;
    private BdBannerAdHelper baiDuBannerAd;


    //快手广告
    private KuaiShouBannerAdHelper ksBannerAd;
    private KuaiShouRewardAdHelper ksRewardAdHelper;

    Activity mActivity;
    Context mContext;
    //每次加载广告需要拉取一次接口，用于触发哪种类型广告
    AdViewModel adVm;

    /**
     * The order matters: helpers must exist before loadBanner or initSDK can reach toShowBannerAd,
     * which calls into them.
     */
    public HomeAdController(FragmentHomeBinding binding, HomeFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
        mActivity = fragment.getActivity();
        mContext = fragment.getContext();
        // Scoped to the fragment through ViewModelProvider, so a controller built again for the
        // same fragment gets the same AdViewModel instance.
        adVm = new ViewModelProvider(fragment).get(AdViewModel.class);
        init(fragment);
        loadBanner();
        initSDK();
    }

    /**
     * 初始化所有广告位
     * 引入所有广告位，初始化所有广告位
     * 自定义设置奖励回调 setAdCallBackListener（adCallBackListener）
     */
    public void init(HomeFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        Context context = fragment.getContext();
        // Home-奖励视频(首页-福利中心)
        tcRewardAdHelper = new TcRewardAdHelper(activity, context);
        // All four reward helpers get this same listener, so a finished reward on any platform
        // ends in showUserReward.
        tcRewardAdHelper.setAdCallBackListener(adCallBackListener);

        // Home-banner
        tcBannerAdHelper = new TcBannerAdHelper(binding, fragment);

        //穿山甲激励广告
        TtRewardAdHeplerMd = new HomeRewardAdMdHelper(activity, context);
        TtRewardAdHeplerMd.setAdCallBackListener(adCallBackListener);

        //穿山甲横幅
        TtBannerMd = new HomeBannerTtMdAdHelper(binding, fragment);

        //初始化百度激励广告
        bdRewardAdHelper = new BdRewardAdHelper(activity, context);
        bdRewardAdHelper.setAdCallBackListener(adCallBackListener);

        //百度横幅广告初始化
        baiDuBannerAd = new BdBannerAdHelper(binding, fragment);

        //快手激励广告
        ksRewardAdHelper = new KuaiShouRewardAdHelper(activity, context);
        ksRewardAdHelper.setAdCallBackListener(adCallBackListener);

        //快手横幅广告
        ksBannerAd = new KuaiShouBannerAdHelper(binding, fragment);
    }


    //广告平台SDK初始化，穿山甲或百度SDK在此处开始初始化时返回true
    private boolean initSDK() {
        //广告平台sdk初始化
        boolean initStarted = false;
        // Starts this SDK only when its init flag is still false; on success it tries the banner
        // again, in case the server reply arrived before the SDK was ready.
        if (!TTAdManagerHolder.sInit) {
            initStarted = true;
            //Banner广告SDk初始化
            TTAdManagerHolder.init(mContext);
            TTAdManagerHolder.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    toShowBannerAd();
                }

                @Override
                public void fail(int i, String s) {

                }
            });
        }

        // Same pattern for the Baidu SDK, where build takes the place of init plus start.
        if (!BaiDuAdManagerHolder.sInit) {
            initStarted = true;
            BaiDuAdManagerHolder.build(mContext, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String s) {
                    toShowBannerAd();
                }

                @Override
                public void onUiFailure(int code, String msg) {

                }
            });
        }
        
        //腾讯广告
        if (!TencentAdManagerHolder.sInit) {
            // Uses the application context rather than the fragment's. This branch and the
            // KuaiShou one do not set initStarted.
            TencentAdManagerHolder.init(MyApp.getContext(), new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    toShowBannerAd();
                }

                @Override
                public void onStartFailed(Exception e) {
                }
            });
        }

        //快手广告
        if (!KSSdkInitUtil.sHasInit) {
            // No callback is passed here, so the KuaiShou banner path never waits on this init.
            KSSdkInitUtil.initSDK(MyApp.getContext());
        }
        
        // True only if the Csj or Baidu init was started by this call.
        return initStarted;
    }


    private void loadBanner() {
        // Asks the server which platform should serve the banner. The raw JSON reply is parsed
        // into AdResponse on the UI callback.
        adVm.reqShowWhichAd(AdPostTypeEmun.Banner, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Gson gson = new Gson();
                AdResponse adRes = gson.fromJson(s, new TypeToken<AdResponse>() {
                }.getType());
                // A non-zero code stores nothing, so no banner is shown from this request.
                if (adRes.getCode() != 0) {
                    return;
                }

                // Stored before the call below so that later SDK start callbacks can also find and
                // use this reply.
                bannerResponse = adRes;
                toShowBannerAd();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("HomeFragement", "loadBanner: code=" + code + ",msg=" + msg);
            }
        });
    }

    /**
     * A pending banner reply, set by loadBanner and consumed by toShowBannerAd.
     */
    AdResponse bannerResponse;

    /**
     * Can be reached from loadBanner and from the Csj, Baidu and Tencent start callbacks. The
     * first call that finds a stored reply shows the banner. Earlier calls return at once, and
     * later ones find the field null again.
     */
    private void toShowBannerAd() {
        if (bannerResponse == null) {
            return;
        }
        String adPlatform = bannerResponse.getAdPlatform();
        // In a dev build with a test banner set to anything other than Empty, that test platform's
        // type replaces the platform the server sent.
        if (ApiConstant.isDev && !AdPostIdConstant.Ad_Test_Banner.equals(AdEnum.Empty)) {
            adPlatform = AdPostIdConstant.Ad_Test_Banner.getType();
        }
        Long adManageId = bannerResponse.getAdManageId();

        // Cleared before dispatch so a second callback cannot show the same banner again.
        bannerResponse = null;

        AdEnum adEnum = AdHelperUtil.optAdEnum(adPlatform);
        // Each case waits until its SDK is started and then inits the banner after a delay. A
        // platform value that matches none of these cases shows nothing.
        switch (adEnum) {
            case Tencent:
                //腾讯sdk广告
                if (TencentAdManagerHolder.sInit && TencentAdManagerHolder.sStart) {
                    // The null check covers onDestroy running during the 600 ms delay, since it
                    // nulls this helper.
                    handler.postDelayed(() -> {
                        if (tcBannerAdHelper != null) tcBannerAdHelper.init(adManageId);
                    }, 600);
                } else {
                    // The banner init is posted on both start success and start failure.
                    TencentAdManagerHolder.start(new GDTAdSdk.OnStartListener() {
                        @Override
                        public void onStartSuccess() {
                            handler.postDelayed(() -> {
                                if (tcBannerAdHelper != null) tcBannerAdHelper.init(adManageId);
                            }, 600);
                        }

                        @Override
                        public void onStartFailed(Exception e) {
                            handler.postDelayed(() -> {
                                if (tcBannerAdHelper != null) tcBannerAdHelper.init(adManageId);
                            }, 600);
                        }
                    });
                }
                break;
            case Csj:
                if (TTAdManagerHolder.sInit && TTAdManagerHolder.sStart) {
                    handler.postDelayed(() -> {
                        TtBannerMd.init(adManageId);
                    }, 600);
                } else {
                    TTAdManagerHolder.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            handler.postDelayed(() -> {
                                TtBannerMd.init(adManageId);
                            }, 600);
                        }

                        //注意，如果失败，说明sdk没有初始化，广告初始化会失败
                        @Override
                        public void fail(int i, String s) {
                            handler.postDelayed(() -> {
                                TtBannerMd.init(adManageId);
                            }, 600);
                        }
                    });
                }
                break;
            case Baidu:
                // Baidu counts as ready only when sInit is true and sInitDoing equals "2".
                // Otherwise build is called again, and the banner init is posted on either
                // outcome.
                if (BaiDuAdManagerHolder.sInit && "2".equals(BaiDuAdManagerHolder.sInitDoing)) {
                    handler.postDelayed(() -> {
                        baiDuBannerAd.init(adManageId);
                    }, 600);
                } else {
                    BaiDuAdManagerHolder.build(MyApp.getContext(), new SimpleCallback<String>() {
                        //注意，如果失败，说明sdk没有初始化，广告初始化会失败
                        @Override
                        public void onUiFailure(int code, String msg) {
                            handler.postDelayed(() -> {
                                baiDuBannerAd.init(adManageId);
                            }, 600);
                        }

                        @Override
                        public void onUiSuccess(String s) {
                            handler.postDelayed(() -> {
                                baiDuBannerAd.init(adManageId);
                            }, 600);
                        }
                    });
                }
                break;
            case KuaiShou:
                // No SDK start check here, unlike the other cases, and a 500 ms delay instead of
                // 600.
                handler.postDelayed(() -> {
                    ksBannerAd.loadAndShowAd(adManageId);
                }, 500);
                break;
        }
    }

    /**
     * Bound to the main looper, so every delayed banner init and dialog dismissal runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Asks the server which platform should serve a rewarded video, then hands the returned ad id
     * to that platform's reward helper. The caller's cb is told of the raw reply or the request
     * failure.
     */
    public void loadRewardAd(SimpleCallback<String> cb) {
        //非开发环境下先检查运行环境

        if (!ApiConstant.isDev) {
            // Outside dev builds, a failed environment check ends the call before any dialog or
            // request.
            if (!AdCheckUtil.checkEnv(mActivity, mContext)) {
                return;
            }
        }

        // A new dialog is created on every call and stored in the shared field, which the listener
        // also dismisses on load failure; one still showing from an earlier call is closed first.
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
        loadDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        loadDialog.show();

        adVm.reqShowWhichAd(AdPostTypeEmun.Reward, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // A fallback that closes the loading dialog 3000 ms after the reply, in case the
                // helper does not close it first.
                handler.postDelayed(() -> {
                    if (loadDialog.isShowing())
                        loadDialog.dismiss();
                }, 3000);
                // The caller gets the raw reply before it is parsed, so it is called even when the
                // server code turns out to be non-zero.
                if (cb != null) {
                    cb.onUiSuccess(s);
                }

                Gson gson = new Gson();
                AdResponse adRes = gson.fromJson(s, new TypeToken<AdResponse>() {
                }.getType());
                // A non-zero server code closes the dialog at once and loads no ad.
                if (adRes.getCode() != 0) {
                    if (loadDialog.isShowing())
                        loadDialog.dismiss();
                    Log.i("loadRewardAd", "网络错误 " + adRes.getMessage());
                    return;
                }

                String adPlatform = adRes.getAdPlatform();

                // Same dev override as the banner, using the reward test setting.
                if (ApiConstant.isDev && !AdPostIdConstant.Ad_Test_Reward.equals(AdEnum.Empty)) {
                    adPlatform = AdPostIdConstant.Ad_Test_Reward.getType();
                }

                //需要播放的广告TUid
                Long adUidNum = adRes.getAdManageId();

                //播放的实际广告枚举值
                AdEnum adEnum = AdHelperUtil.optAdEnum(adPlatform);
                // Only these four platforms start a reward load. Any other value leaves the dialog
                // to the 3000 ms dismissal.
                switch (adEnum) {
                    case Tencent://腾讯广告平台-视频广告sdk
                        tcRewardAdHelper.loadAd(true, adUidNum);
                        break;
                    case Csj://穿山甲广告平台sdk
                        TtRewardAdHeplerMd.loadAd(true, adUidNum);
                        break;
                    case Baidu://百度广告
                        bdRewardAdHelper.loadAd(true, adUidNum);
                        break;
                    case KuaiShou://快手广告
                        ksRewardAdHelper.loadAd(true, adUidNum);
                        break;
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On request failure the dialog closes at once and the code and message go to the
                // caller.
                if (loadDialog.isShowing())
                    loadDialog.dismiss();
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
    }


    /**
     * Shared by loadRewardAd and the listener below; each loadRewardAd call replaces it with a new
     * dialog.
     */
    QMUITipDialog loadDialog;

    /**
     * The one listener set on all four reward helpers. Its onAdFinish receives the server's reply
     * to a finished ad.
     */
    private AdCallBackListener adCallBackListener = new AdCallBackListener() {
        //该处传递过来的为请求服务器后的结果回调
        @Override
        public void onAdFinish(AdFinishResponse response) {
            showUserReward(response);
            // Refreshes the home screen's daily data once the reward has been shown.
            fragment.homeViewModel.reqDailyFuli();
        }

        @Override
        public void onAdLoadFail(String status) {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Any reward load failure closes the loading dialog and shows a busy-network tip.
            new QmuiTipUtil(mContext).setTip("网络繁忙，请稍后重试！").showCancel(false).showTip();
        }
    };

    /**
     * Picks between two dialog forms by overlay permission. Any exception, for example from a null
     * integral number, is caught and printed, so no dialog is shown.
     */
    private void showUserReward(AdFinishResponse response) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up without overlay permission, the dialog is shown without
                // setZIndex. A zero integral number gives an empty coin text: 0 and a red envelope
                // of 5 give "" and "+5".
                if (!Settings.canDrawOverlays(mContext)) {
                    String jinBiRewardStr = (response.getIntegralNum().doubleValue() == 0D) ? "" : String.format("+%s", response.getIntegralNum());
                    AdRewardQmDialog rewardDialog = new AdRewardQmDialog(mActivity)
                            .setReward(
                                    jinBiRewardStr,
                                    String.format("+%s", response.getRedEnvelope())
                            );
                    rewardDialog.showTip();
                    return;
                }
            }
            // With overlay permission, or below API 23, setZIndex is applied and both values are
            // always prefixed, so 0 is shown as "+0".
            AdRewardQmDialog rewardDialog = new AdRewardQmDialog(mActivity)
                    .setZIndex().setReward(String.format("+%s", response.getIntegralNum()),
                            String.format("+%s", response.getRedEnvelope()));
            rewardDialog.showTip();
        } catch (Exception e) {
            // Errors are only printed, so a broken reward reply never crashes the home screen.
            e.printStackTrace();
        }
    }

    /**
     * Only the Tencent banner helper is destroyed here. The listener field is set to null so later
     * uses of this field see no listener, and a Tencent banner init that runs after this skips the
     * nulled helper.
     */
    public void onDestroy() {
        if (tcBannerAdHelper != null) {
            tcBannerAdHelper.onDestroy();
        }
        adCallBackListener = null;
        this.tcBannerAdHelper = null;
    }
}
