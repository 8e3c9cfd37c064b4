// Stand-in for the Pangle/CSJ SDK's TTAdNative: loads splash, express banner and reward ads for an AdSlot, answering on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

/**
 * Answers each load by posting to the main looper and reads TTAdSdk.stubFailLoad only when the
 * post runs; unlike Pangle's loader, it makes no network request.
 */
public class TTAdNative {
    private final Context context;
    private final Handler handler = AdStandIn.mainHandler();

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** Posts onSplashLoadFail, or onSplashLoadSuccess and onSplashRenderSuccess (the stand-in answers well within the timeout). */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        handler.post(() -> {
            if (TTAdSdk.stubFailLoad) {
                listener.onSplashLoadFail(new CSJAdError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE));
                return;
            }
            // Only the slot's code id reaches the splash; the accepted sizes, which Pangle uses to
            // size the splash, are dropped here.
            CSJSplashAd ad = new CSJSplashAd(context, slot.codeId);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /** Posts onError, or onNativeExpressAdLoad with the slot's ad count of ads. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (TTAdSdk.stubFailLoad) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(slot.adCount, 1); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Posts onError, or onRewardVideoAdLoad and both onRewardVideoCached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (TTAdSdk.stubFailLoad) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
