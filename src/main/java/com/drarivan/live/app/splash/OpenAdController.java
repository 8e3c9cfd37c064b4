/*
 * Creates one splash-ad helper for each of four ad platforms, all sharing the splash screen's
 * binding and activity, and sends a platform type string to the matching helper's loadAndShow. The
 * helpers are built in the constructor, so loadAndShow can be called as soon as the controller
 * exists. onDestroy passes teardown on to the Tencent, Csj and Baidu helpers.
 */
package com.drarivan.live.app.splash;

import com.drarivan.live.app.ad.enumConf.AdEnum;
import com.drarivan.live.app.ad.enumConf.AdHelperUtil;
import com.drarivan.live.app.splash.ad.BaiduSplashHelper;
import com.drarivan.live.app.splash.ad.CsjSplashHelper;
import com.drarivan.live.app.splash.ad.KuaiShouSplashHelper;
import com.drarivan.live.app.splash.ad.TcSplashHelper;
import com.drarivan.live.databinding.ActivitySplashBinding;

//开屏广告集成类
public class OpenAdController {
    private static final String TAG = "OpenAdController";
    TcSplashHelper tencentAd;
    CsjSplashHelper ttAd;
    BaiduSplashHelper baiduAd;
    KuaiShouSplashHelper kuaiShou;
    ActivitySplashBinding binding;
    SplashActivity activity;

    public OpenAdController(ActivitySplashBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
        loadAllAd();//先加载各个平台广告和配置对象
    }

    /**
     * 加载各个平台广告和配置对象
     */
    public void loadAllAd() {
        tencentAd = new TcSplashHelper(binding, activity);
        ttAd = new CsjSplashHelper(binding, activity);
        baiduAd = new BaiduSplashHelper(binding, activity);
        kuaiShou = new KuaiShouSplashHelper(binding, activity);
    }

    /**
     * 按平台类型加载并展示开屏广告
     */
    public boolean loadAndShow(String type) {
        AdEnum adEnum = AdHelperUtil.optAdEnum(type);
        // Tencent, Csj and Baidu return true. KuaiShou still starts its helper but breaks out of
        // the switch, so it returns false, as does any other enum value.
        switch (adEnum) {
            case Tencent:
                tencentAd.loadAndShow();
                return true;
            case Csj:
                ttAd.loadAndShow();
                return true;
            case Baidu:
                baiduAd.loadAndShow();
                return true;
            case KuaiShou:
                kuaiShou.loadAndShow();
                break;
        }
        return false;
    }


    public void onDestroy() {
        if (tencentAd != null) tencentAd.onDestroy();
        if (ttAd != null) ttAd.onDestroy();
        if (baiduAd != null) baiduAd.onDestroy();

    }

}
