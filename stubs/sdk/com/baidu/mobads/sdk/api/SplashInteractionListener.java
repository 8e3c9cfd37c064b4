// Stand-in for the Baidu SDK's SplashInteractionListener: what a splash ad reports to the app.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onLpClosed();

    void onAdDismissed();

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdExposed();

    void onAdSkip();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
