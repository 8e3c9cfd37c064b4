package com.drarivan.live.app.ad.tencent;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Client-side bidding result of a Tencent ad. The server picks one network per ad, so a received
 * Tencent ad has no rival bid: it wins at its own eCPM, and an ad without a price loses.
 */
public class DemoBiddingC2SUtils {
    private static final String TAG = "DemoBiddingC2SUtils";

    public static void reportBiddingWinLoss(UnifiedBannerView ad) {
        // A null ad logs nothing.
        if (ad == null) {
            return;
        }
        int ecpm = ad.getECPM();
        // A price of 0 or below counts as no price and is logged as a loss.
        if (ecpm > 0) {
            Log.i(TAG, "bidding win: ecpm=" + ecpm + ", ecpmLevel=" + ad.getECPMLevel());
        } else {
            Log.i(TAG, "bidding loss: no price, ecpm=" + ecpm);
        }
    }
}
