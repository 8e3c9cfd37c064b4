/*
 * Places a com.qq.e UnifiedBannerView in the home fragment's expressContainer and reports its eCPM
 * once an ad is received. init stores the ad-management id and loads through getBanner, which
 * either reuses the current banner view or builds a new one and adds it to the container. The
 * listener drives the rest: onNoAD tears the view down and retries through reload with a bounded
 * counter, onADReceive reports bidding and watch data, and onADClosed tears the view down.
 * onDestroy tears it down as well.
 */
package com.drarivan.live.app.main.home.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.utils.ServiceUtil;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.drarivan.live.app.ad.tencent.DemoBiddingC2SUtils;
import com.drarivan.live.app.ad.tencent.DemoUtil;
import com.drarivan.live.app.ad.tencent.util.DownloadConfirmHelper;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.FragmentHomeBinding;

import java.math.BigDecimal;
import java.util.Locale;

public class TcBannerAdHelper {
    private static final String TAG = "TcBannerAdHelper";

    FragmentHomeBinding binding;
    Activity mActivity;
    Context mContext;
    Long adManageId;

    /**
     * This is null after doCloseBanner, and getBanner then builds a new one, so any load after a
     * close or failure starts from a fresh view.
     */
    UnifiedBannerView mBannerView;
    ViewGroup mBannerContainer;
    /**
     * Records the placement the current view was built for, so getBanner can decide between reuse
     * and rebuild.
     */
    String mCurrentPosId = null;
    private boolean mLoadSuccess;
    /**
     * Counts retries after a failed load; it is reset by init and again when the retry limit is
     * reached.
     */
    private int reLoadTimes = 0;

    public TcBannerAdHelper(FragmentHomeBinding binding, HomeFragment homeFragment) {
        this.binding = binding;
        this.mActivity = homeFragment.getActivity();
        this.mContext = homeFragment.getContext();
        // Every banner view goes into expressContainer, which both getBanner and doCloseBanner
        // clear.
        this.mBannerContainer = binding.expressContainer;
        reLoadTimes = 0;
    }

    public void init(Long adManageId) {
        reLoadTimes = 0;
        this.adManageId = adManageId;
        getBanner().loadAD();
    }

    private void reload() {
        // Three retries are allowed after the first attempt. Failures move the counter 0 to 1, 2,
        // 3, and the fourth failure finds 3, resets it to 0 and stops, so there are at most four
        // loads per init.
        if (reLoadTimes >= 3) {
            reLoadTimes = 0;
            return;
        }
        reLoadTimes++;
        getBanner().loadAD();
    }

    UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {

        @Override
        public void onNoAD(AdError adError) {
            String msg =
                    String.format(
                            Locale.getDefault(),
                            "TencentAd-onNoAD: error code: %d, error msg: %s",
                            adError.getErrorCode(),
                            adError.getErrorMsg());
            Log.e(TAG, msg);
            // Closing first nulls mBannerView, so the reload below builds and attaches a new view
            // instead of reusing the failed one.
            doCloseBanner();
            reload();
        }

        /**
         * 拉取广告成功的回调
         */
        @Override
        public void onADReceive() {
            // Does nothing if a close or destroy nulled mBannerView before this callback arrived.
            if (mBannerView != null) {
                mLoadSuccess = true;
                Log.i(
                        TAG,
                        "onADReceive, ECPM: "
                                + mBannerView.getECPM()
                                + ", ECPMLevel: "
                                + mBannerView.getECPMLevel()
                                + ", adNetWorkName: "
                                + mBannerView.getAdNetWorkName()
                                + ", testExtraInfo:"
                                + mBannerView.getExtraInfo().get("mp")
                                + ", request_id:"
                                + mBannerView.getExtraInfo().get("request_id"));
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    mBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(mBannerView);
            }
        }

        /**
         * 展现广告的回调
         */
        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure");
        }

        /**
         * 广告关闭的回调
         */
        @Override
        public void onADClosed() {
            Log.i(TAG, "onADClosed");
            doCloseBanner();
        }

        @Override
        public void onADClicked() {
            Log.i(TAG, "onADClicked : ");

        }

        @Override
        public void onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication");
        }

    };

    protected UnifiedBannerView getBanner() {
        final String TENCENT_SDK_BANNER_POSID = "6049217703211117"; // 腾讯广告 sdk banner

        String posId = TENCENT_SDK_BANNER_POSID;

        // The posId is fixed, so an existing view is reused and only resized. A null view, or one
        // built for another posId, is destroyed if present and replaced, and the container is
        // cleared before the new view is added.
        if (mBannerView != null && posId.equals(mCurrentPosId)) {
            mBannerView.setLayoutParams(getUnifiedBannerLayoutParams());
        } else {
            if (mBannerView != null) {
                mBannerView.destroy();
            }
            mBannerView = new UnifiedBannerView(mActivity, posId, unifiedBannerADListener);
            mBannerView.setLoadAdParams(DemoUtil.getLoadAdParams("banner"));
            mCurrentPosId = posId;
            mBannerContainer.removeAllViews();
            mBannerContainer.addView(mBannerView, getUnifiedBannerLayoutParams());
        }
        // 设置自动刷新间隔为 30 秒
        mBannerView.setRefresh(30);
        // 负反馈监听
        mBannerView.setNegativeFeedbackListener(
                new NegativeFeedbackListener() {
                    @Override
                    public void onComplainSuccess() {
                        Log.d(TAG, "onComplainSuccess");
                    }
                });
        return mBannerView;
    }

    /**
     * eCPM is read from the mBannerView field; when called from onADReceive this is the same
     * object as the parameter, and a negative eCPM is clamped to 0 before becoming a BigDecimal.
     */
    private void reportBiddingResult(UnifiedBannerView unifiedBannerView) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(unifiedBannerView);
        // The fixed bid of 300 is set only when DemoUtil says a bid eCPM is needed, after the
        // win/loss report.
        if (DemoUtil.isNeedSetBidECPM()) {
            unifiedBannerView.setBidECPM(300);
        }
        //开始数据上报
        new AdViewModel().recordAdsWatch(adManageId, new BigDecimal(Math.max(mBannerView.getECPM(), 0)), null);
    }


    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        ServiceUtil.getWindowManager(mContext).getDefaultDisplay().getSize(screenSize);
        // The width is the full display width in pixels and the height keeps a 6.4:1 ratio; for
        // example, 1080 wide gives round(168.75) = 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    public void onDestroy() {
        // Tears the banner down the same way a no-ad or close callback does.
        doCloseBanner();
        if (unifiedBannerADListener != null) {
            unifiedBannerADListener = null;
        }
    }


    private void doCloseBanner() {
        // Clearing the container and the null check mean repeated calls, such as onNoAD followed
        // by onDestroy, do no further work.
        mBannerContainer.removeAllViews();
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }
}
