package com.drarivan.live.app.ad.kuaishou;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.drarivan.live.R;
import com.drarivan.live.app.ad.AdPostIdConstant;

/**
 * Kuaishou SDK setup. initSDK is called once per process; the start result arrives later on the
 * SDK's callback, and a failed start lets a later call try again.
 */
public class KSSdkInitUtil {
    private static final String TAG = "KSSdkInitUtil";
    public static boolean sHasInit;

    public static void initSDK(Context context) {
        // sHasInit is a plain static with no locking, so this guard holds only for calls from one
        // thread.
        if (sHasInit) {
            Log.i(TAG, "快手——initSDK:  您已经初始化过了");
            return;
        }
        // Set before the start result arrives, so a second call while starting does not init again.
        sHasInit = true;
        // The app name given to the SDK comes from the app_name string resource.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(AdPostIdConstant.AdKs.APPID)
                .appName(context.getResources().getString(R.string.app_name))
                .showNotification(true) //允许sdk展示通知栏提示
                .debug(false) //关闭调试日志
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        // sHasInit stays true on success, so every later initSDK call returns
                        // early.
                        Log.i(TAG, "快手——start onSuccess");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Resetting lets a later initSDK call try again.
                        sHasInit = false;
                        Log.i(TAG, "快手——start onFail: code = " + code + " msg = " + msg);
                    }
                })
                .build());
    }

    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
