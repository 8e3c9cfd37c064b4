/*
 * Loads one feed ad from the com.kwad SDK sized to the screen width, logs its click, show, dislike
 * and download-dialog callbacks, renders it and places the rendered view into the home fragment's
 * feedContainer. loadAndShowAd stores the ad-management id and starts the request. Everything
 * after that runs in SDK callbacks, so the stored id is read only when a render succeeds, and it
 * is reported there with the ad's eCPM through AdViewModel. A dislike empties and hides the same
 * container. In dev builds a static helper gives the ad random bid or exposure-failure data before
 * rendering.
 */
package com.drarivan.live.app.main.home.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.drarivan.live.app.ad.adkit.tt.utils.UIUtils;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.kuaishou.utils.LogUtils;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.FragmentHomeBinding;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

public class KuaiShouBannerAdHelper {
    private static final String TAG = "KuaiShouBannerAdHelper";
    FragmentHomeBinding binding;
    Activity mActivity;
    Context mContext;
    /**
     * Each loadAndShowAd call sets this, and the render-success callback reads it later, so a
     * second call before the first render finishes changes the id the first ad is reported under.
     */
    Long adManageId;

    /**
     * This placement id goes through Long.parseLong on every request, so it must stay all digits
     * or requestAd throws NumberFormatException.
     */
    String postId = "16068000011";
    /**
     * The activity and context are taken from the fragment here; if the fragment is not attached
     * yet, getActivity and getContext return null and later requests use those nulls.
     */
    public KuaiShouBannerAdHelper(FragmentHomeBinding binding, HomeFragment homeFragment) {
        this.binding = binding;
        this.mActivity = homeFragment.getActivity();
        this.mContext = homeFragment.getContext();
    }

    public void loadAndShowAd(Long adManageId) {
        this.adManageId = adManageId;
        // The screen width in dp is truncated to int (for example 411.4 becomes 411) and becomes
        // the ad width asked of the SDK.
        int width = (int) UIUtils.getScreenWidthDp(mContext);
        requestAd(width);
    }

    private void requestAd(int width) {
        // adNum(1) asks for a single ad, and onFeedAdLoad uses only the first list entry in any
        // case.
        KsScene scene = KSSdkInitUtil.createKSSceneBuilder(Long.parseLong(postId))
                .width(width)
                .adNum(1).build();

        KSSdkInitUtil.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int error, String msg) {
                // A load failure is only logged; there is no retry and the container is left as it
                // was.
                Log.i(TAG, "广告数据请求失败" + error + msg);
                LogUtils.recodeCallback("feedAd_", "loadConfigFeedAd_onError");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                LogUtils.recodeCallback("feedAd_", "onFeedAdLoad");
                // A null or empty list and a null first entry all end here without touching the
                // container.
                if (null != list && !list.isEmpty()) {
                    KsFeedAd ksFeedAd = list.get(0);
                    if (null == ksFeedAd) {
                        return;
                    }
                    ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Log.i(TAG, "广告点击回调");
                            LogUtils.recodeCallback("feedAd_", "onAdClicked");
                        }

                        @Override
                        public void onAdShow() {
                            Log.i(TAG, "广告曝光回调");
                            LogUtils.recodeCallback(
                                    "feedAd_", "onAdShow");
                        }

                        @Override
                        public void onDislikeClicked() {
                            Log.i(TAG, "广告不喜欢回调");
                            LogUtils.recodeCallback("feedAd_", "onDislikeClicked");
                            // Dislike removes the ad view and sets the container to GONE so it
                            // takes no layout space; a later successful render sets it back to
                            // VISIBLE.
                            binding.feedContainer.removeAllViews();
                            binding.feedContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            Log.i(TAG, "广告展示下载合规弹窗");
                            LogUtils.recodeCallback(
                                    "feedAd_", "onDownloadTipsDialogShow");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            Log.i(TAG, "广告关闭下载合规弹窗");
                            LogUtils.recodeCallback("feedAd_",
                                    "onDownloadTipsDialogDismiss");
                        }
                    });
                    // 在render()前设置视频播放配置
                    ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .dataFlowAutoStart(true)
                            .videoAutoPlayType(2)
                            .build());
                    // The random test bid or exposure-failure report runs before render in dev
                    // builds only, so a real ad gets no made-up price.
                    if (ApiConstant.isDev) testBiddingReport(ksFeedAd);
                    // Rendering is asynchronous, so the view is fetched and attached only in
                    // onAdRenderSuccess.
                    ksFeedAd.render(new KsFeedAd.AdRenderListener() {
                        @Override
                        public void onAdRenderSuccess(View view) {
                            Log.i(TAG, "ecpm=" + ksFeedAd.getECPM());
                            LogUtils.recodeCallback(
                                    "feedAd_", "onAdRenderSuccess");
                            final View ksFeedView = ksFeedAd.getFeedView(mContext);
                            // The null-parent check avoids the IllegalStateException that addView
                            // throws for a view that already has a parent, and the old content is
                            // cleared first so only one ad shows.
                            if (ksFeedView != null && ksFeedView.getParent() == null) {
                                binding.feedContainer.removeAllViews();
                                binding.feedContainer.setVisibility(View.VISIBLE);
                                // After attaching, the watch is reported with the eCPM clamped at
                                // zero (for example -1 becomes 0) and a null third argument.
                                binding.feedContainer.addView(ksFeedView);
                                //开始数据上报
                                new AdViewModel().recordAdsWatch(adManageId, new BigDecimal(Math.max(ksFeedAd.getECPM(), 0)), null);

                            }
                        }

                        @Override
                        public void onAdRenderFailed(int i, String s) {
                            // A render failure is only recorded; nothing is shown or retried.
                            LogUtils.recodeCallback(
                                    "feedAd_", "onAdRenderFailed");
                        }
                    });
                } else {
                    Log.i(TAG, "广告数据为空");
                }
            }
        });
    }

    /**
     * 上报随机生成的测试竞价结果
     */
    static void testBiddingReport(KsFeedAd ksFeedAd) {
        // The eCPM, material type and interaction type are logged before any random value is set
        // on the ad.
        LogUtils.recodeFuncLog("feedAd_", "getECPM() =" + ksFeedAd.getECPM());
        LogUtils.recodeFuncLog(
                "feedAd_", "getMaterialType() =" + ksFeedAd.getMaterialType());
        LogUtils.recodeFuncLog(
                "feedAd_", "getInteractionType() =" +  ksFeedAd.getInteractionType());
        Random random = new Random();
        // A coin flip chooses between a fake winning bid and a fake exposure-failure report.
        if (random.nextBoolean()) {
            // 随机上报竞价成功
            int bidEcpm = random.nextInt(9999) + 1;
            // bidEcpm is 1 to 9999, so nextInt always gets a positive bound and developerBidEcpm
            // lands strictly below the bid; for example, bidEcpm 500 gives 0 to 499. Both
            // setBidEcpm overloads are then called with the same bid.
            int developerBidEcpm = random.nextInt(bidEcpm);
            LogUtils.recodeFuncLog("feedAd_", "setBidEcpm() =" + bidEcpm);
            ksFeedAd.setBidEcpm(bidEcpm);
            LogUtils.recodeFuncLog("feedAd_", "setBidEcpm() =" + bidEcpm+"|"+developerBidEcpm);
            ksFeedAd.setBidEcpm(bidEcpm, developerBidEcpm);
        } else {
            // 随机上报曝光失败原因
            int reason = random.nextInt(5);
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            // reason is 0 to 4. Only 2 adds a winning eCPM of 0 to 9999 and a network type of 1 to
            // 3, and only type 2 also picks one of four fixed network names. Other reasons send an
            // empty reason object.
            if (reason == 2) {
                int winEcPm = random.nextInt(10000);
                int adnType = 1 + new Random().nextInt(3);
                adExposureFailedReason.setWinEcpm(winEcPm).setAdnType(adnType);
                if (adnType == 2) {
                    int adnRandom = random.nextInt(4);
                    String adnName =
                            (adnRandom == 0
                                    ? "chuanshanjia"
                                    : (adnRandom == 1
                                    ? "guangdiantong"
                                    : (adnRandom == 2 ? "baidu" : "other")));
                    adExposureFailedReason.setAdnName(adnName);
                }
            }
            ksFeedAd.reportAdExposureFailed(reason, adExposureFailedReason);
        }
    }

    private void clearData() {
        Runtime.getRuntime().gc();
    }
}
