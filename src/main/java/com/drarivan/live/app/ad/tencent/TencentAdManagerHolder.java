/*
 * Brings up the Tencent ad SDK in two steps. doInit sets global options and calls initWithoutStart
 * once, then start asks the SDK to start. sInit and sStart are the shared state. start will not
 * run before doInit and reports failure with a null exception. sStart is set only in the success
 * callback, so after a failure a new start call retries and sets the channel and mediation options
 * again.
 */
package com.drarivan.live.app.ad.tencent;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class TencentAdManagerHolder {
    private static final String TAG = "TencentAdManagerHolder";
    public static boolean sInit;
    public static boolean sStart;

    public static void init(final Context context, GDTAdSdk.OnStartListener callback) {
        // Order matters: start checks sInit, which only doInit sets.
        doInit(context);
        start(callback);
    }

    private static void doInit(Context context) {
        if (sInit) {
            Log.i(TAG, "tencent——doInit__fail:  您已经初始化过了");
            return;
        }

        //设置 App 的转化类型以及深度转化类型
        Map<String, Boolean> conOptimizeInfoMap = new HashMap<>();
        conOptimizeInfoMap.put("soate", true);
        GlobalSetting.setConvOptimizeInfo(conOptimizeInfoMap);
        // 开启安装状态收集
        GlobalSetting.setEnableCollectAppInstallStatus(true);

        GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APPID");
        sInit = true;
        Log.i(TAG, "tencent——doInit__ok:  初始化成功");
    }

    public static void start(GDTAdSdk.OnStartListener callback) {
        if (!sInit) {
            Log.i(TAG, "GDTAdSdk.start start__ok:  还没初始化SDK，请先进行初始化");
            if (callback != null) {
                callback.onStartFailed(null);
            }
            return;
        }

        // If the SDK has already started, success is reported without calling it again.
        if (sStart) {
            Log.i(TAG, "GDTAdSdk.start start__ok:  重复start ");
            if (callback != null) {
                callback.onStartSuccess();
            }
            return;
        }

        // Until this listener reports success, each further start call sends another start request
        // to the SDK.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.e("GDTAdSdk:", "onStartSuccess");
                sStart = true;
                if (callback != null) {
                    callback.onStartSuccess();
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                Log.e("GDTAdSdk onStartFailed:", e.toString());
                if (callback != null) {
                    callback.onStartFailed(e);
                }
            }
        });

        //设置广告渠道
        GlobalSetting.setChannel(1);
        // 启用聚合工具
        GlobalSetting.setEnableMediationTool(true);
    }
}
