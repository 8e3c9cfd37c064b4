// Stand-in for the Tencent GDT SDK's SplashAD: loads a splash for its position id and shows a plain "AD" with "跳过" in the app's container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import standin.AdStandIn;

public class SplashAD {
    /** A loaded splash stays valid this long. */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = AdStandIn.mainHandler();

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Posts onNoAD, or onADLoaded and puts the splash into the container; once it is on a window onADPresent and
     * onADExposure are posted, and onADDismissed follows after AdStandIn.SPLASH_MS or when "跳过" is clicked.
     */
    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (GDTAdSdk.stubFailLoad) {
                listener.onNoAD(new AdError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MS);
            container.removeAllViews();
            container.addView(AdStandIn.splashView(container.getContext(), posId, handler, listener::onADClicked, () -> {
                listener.onADPresent();
                listener.onADExposure();
            }, listener::onADDismissed, listener::onADDismissed));
        });
    }

    public int getECPM() {
        return GDTAdSdk.STUB_ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.STUB_ECPM);
    }
}
