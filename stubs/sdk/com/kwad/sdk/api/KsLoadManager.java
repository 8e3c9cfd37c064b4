// Stand-in for the Kuaishou SDK's KsLoadManager: loads splash, feed and reward ads for a KsScene, answering on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Answers each load by posting to the main looper and reads KsAdSDK.stubFailLoad only when the
 * post runs; unlike the Kuaishou SDK, it makes no network request.
 */
public class KsLoadManager {
    private final Handler handler = AdStandIn.mainHandler();

    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    /** Posts onError, or onRequestResult(1) and onSplashScreenAdLoad. */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        handler.post(() -> {
            if (KsAdSDK.stubFailLoad) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            // A fixed 1 is reported here, where the Kuaishou SDK reports how many ads came back.
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    /** Posts onError, or onFeedAdLoad with the scene's adNum of ads. */
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        handler.post(() -> {
            if (KsAdSDK.stubFailLoad) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(scene.adNum, 1); i++) {
                ads.add(new KsFeedAd(scene.posId));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /** Posts onError, or onRewardVideoResult and onRewardVideoAdLoad with one ad. */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (KsAdSDK.stubFailLoad) {
                listener.onError(AdStandIn.NO_AD, AdStandIn.NO_AD_MESSAGE);
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene.posId));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }
}
