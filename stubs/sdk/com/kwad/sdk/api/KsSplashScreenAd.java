// Stand-in for the Kuaishou SDK's KsSplashScreenAd: a plain "AD" splash view with "跳过" that reports show start, end and skip.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsSplashScreenAd {
    private final long posId;
    private View view;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    /** The splash view. Once it is on a window onAdShowStart is posted; onAdShowEnd follows after AdStandIn.SPLASH_MS, or onSkippedAd on "跳过". */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        if (view == null) {
            view = AdStandIn.splashView(context, String.valueOf(posId), AdStandIn.mainHandler(), listener::onAdClicked,
                    listener::onAdShowStart, listener::onSkippedAd, listener::onAdShowEnd);
        }
        return view;
    }

    public int getECPM() {
        return KsAdSDK.STUB_ECPM;
    }
}
