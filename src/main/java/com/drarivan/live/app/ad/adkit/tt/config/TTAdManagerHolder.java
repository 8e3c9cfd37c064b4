/*
 * Wraps one-time setup of TTAdSdk in two static steps that must run in order. init builds a config
 * from AdPostIdConstant.AdTT.APPID and the app name resource and passes it to TTAdSdk.init. start
 * then asks the SDK to start and relays the result to an optional callback. Two static flags,
 * sInit and sStart, are shared by all callers: a second init is logged and skipped, and a start
 * after a success reports success without calling the SDK again. get returns the SDK's
 * TTAdManager.
 */
package com.drarivan.live.app.ad.adkit.tt.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.drarivan.live.R;
import com.drarivan.live.app.ad.AdPostIdConstant;

public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    /**
     * Set only after TTAdSdk.init returns, and never reset; start refuses to run while it is
     * false.
     */
    public static boolean sInit;
    /**
     * Becomes true only when the SDK's start callback reports success; a failure sets it back to
     * false, so a later start call tries the SDK again.
     */
    public static boolean sStart;

    /**
     * Does not check sInit and simply returns what TTAdSdk.getAdManager gives.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(final Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (sInit) {
            Log.i(TAG, "穿山甲——doInit__fail:  您已经初始化过了");
            return;
        }

        TTAdSdk.init(context, buildConfig(context));

        sInit = true;
        Log.i(TAG, "穿山甲——doInit__ok:  初始化成功");
    }

    /**
     * Calling this before init fails the callback at once with code -1 and an empty message,
     * without touching the SDK.
     */
    public static void start(final TTAdSdk.Callback callback) {
        if (!sInit) {
            Log.i(TAG, "TTAdSdk.start start__ok:  还没初始化SDK，请先进行初始化");
            if (callback != null) {
                callback.fail(-1, "");
            }
            return;
        }

        if (sStart) {
            Log.i(TAG, "TTAdSdk.start start__ok:  重复start ");
            if (callback != null) {
                callback.success();
            }
            return;
        }

        // sStart is set only inside this callback, so two start calls made before the first result
        // arrives both reach TTAdSdk.start.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                sStart = true;
                Log.i(TAG, "TTAdSdk.start success: " + TTAdSdk.isSdkReady());

                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                sStart = false;
                Log.i(TAG, "TTAdSdk.start fail:  code = " + code + " msg = " + msg);

                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    /**
     * The app name is read through the given context's resources, so that context must be able to
     * resolve R.string.app_name.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdPostIdConstant.AdTT.APPID)
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(0)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .debug(false) //关闭调试日志
                .supportMultiProcess(false)//不支持多进程
                .injectionAuth(null)
                .useMediation(true) //使用聚合
                .build();
    }
}
