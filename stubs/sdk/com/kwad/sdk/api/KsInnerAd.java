// Stand-in for the Kuaishou SDK's KsInnerAd: an ad shown inside another ad (the stand-in's reward ads hold none).
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd innerAd);

        void onAdShow(KsInnerAd innerAd);
    }
}
