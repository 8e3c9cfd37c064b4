/*
 * Starts the Baidu ad SDK once per process and lets callers read the resulting config. build moves
 * sInitDoing from "0" to "1" and gives the SDK a listener. On success the listener sets sInit and
 * state "2". On failure it puts both back, so a later build can try again. Only the callback
 * passed to the call that starts the work hears the SDK result; later calls are answered at once.
 */
package com.drarivan.live.app.ad.baidu.config;

import android.content.Context;
import android.util.Log;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.drarivan.live.R;

public class BaiDuAdManagerHolder {
    /**
     * True only after the SDK has reported success; fail clears it again.
     */
    public static boolean sInit;
    //初始化中 ：0-未初始化 1-初始化中 2-初始化完成
    public static String sInitDoing = "0";
    public static BDAdConfig bdAdConfig;


    /**
     * Runs the setup only when nothing is done or running. Otherwise it reports success straight
     * away, and that includes state "1", while the SDK has not answered yet.
     */
    public static void build(Context mContext, SimpleCallback<String> callback) {
        if (!sInit && sInitDoing.equals("0")) {
            // Set before building, so a second call made before the SDK answers skips the setup.
            sInitDoing = "1";
            /// 百度联盟广告SDK初始化；必须更换为自己申请的APPID
            bdAdConfig = new BDAdConfig.Builder()
                    .setAppName(mContext.getResources().getString(R.string.app_name))//该内容必须与mssp后台录入的应用名称一致( 联盟的媒体名称)
                    .setAppsid("YOUR_BAIDU_APPSID") //https://mssp.baidu.com/summer/media 应用列表的appsid
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)// 稍后下载框样式设置
                            .setDlDialogAnimStyle(0)// 稍后下载框的动画设置
                            .build())
                    .setHttps(true) //https://mssp.baidu.com/news/fly/doc/integration#sdk-https-set
                    .setWXAppid("")//注意:如果你们的产品需要微信分享,需要在此填写您申请的appId
                    .setDebug(false)
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            // A success that arrives when the state is not "1" is reported as
                            // failure code 1 instead of success.
                            if (!sInit && "1".equals(sInitDoing)) {
                                Log.i("MobadsApplication", "baiDu_ad_SDK初始化成功");
                                sInit = true;
                                sInitDoing = "2";
                                if (callback!=null)callback.onUiSuccess("success");
                            } else {
                                if (callback!=null)callback.onFailure(1,"baiDu_ad_SDK初始化中");
                            }
                        }

                        @Override
                        public void fail() {
                            Log.e("MobadsApplication", "baiDu_ad_SDK初始化失败");
                            sInit = false;
                            // Going back to "0" lets the next build start the whole setup over.
                            sInitDoing = "0";
                            if (callback!=null)callback.onFailure(1,"baiDu_ad_SDK初始化失败");
                        }
                    })
                    .build(mContext);
            bdAdConfig.preInit();
            bdAdConfig.init();

            //权限配置项：全部开启
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        } else {
            if (callback!=null)callback.onUiSuccess("success");
        }
    }

    public static BDAdConfig getBdAdConfig() {
        return bdAdConfig;
    }
}
