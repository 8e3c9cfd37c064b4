// Stand-in for the Pangle/CSJ SDK's CSJSplashAd: a plain "AD" splash view with "跳过" that reports show and close to its listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import standin.AdStandIn;

public class CSJSplashAd {
    /** closeType of onSplashAdClose: skipped, or ended on its own. */
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN_END = 2;

    private final View splashView;
    private final MediationManager mediationManager = new MediationManager(new MediationAdEcpmInfo("splash"));
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** Once the view is on a window onSplashAdShow is posted; it closes after AdStandIn.SPLASH_MS, or earlier by "跳过". */
    CSJSplashAd(Context context, String codeId) {
        Handler handler = AdStandIn.mainHandler();
        splashView = AdStandIn.splashView(context, codeId, handler, () -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, () -> close(CLOSE_SKIP), () -> close(CLOSE_COUNTDOWN_END));
    }

    private void close(int closeType) {
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
