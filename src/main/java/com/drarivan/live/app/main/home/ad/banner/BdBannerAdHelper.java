/*
 * Loads one template feed ad through BaiduNativeManager and shows it in the home screen's
 * adsParent container. init stores the ad-management id, builds the manager and starts the
 * request. The load listener takes the first returned ExpressResponse and passes it to
 * renderExpressResponses, which attaches interaction, privacy, dislike and close listeners and
 * starts rendering; the listener then adds the ad's view to the container and makes it visible. A
 * successful render reports the ad's eCPM level and the stored id to AdViewModel, and a dislike or
 * close removes the view and hides the container. The class also holds a list adapter that lays
 * out responses from nrAdList, and a client-bidding routine that reports a win or loss to a
 * response.
 */
package com.drarivan.live.app.main.home.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.drarivan.live.R;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.FragmentHomeBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BdBannerAdHelper {
    private static final String TAG = "BdBannerAdHelper";
    private static final String FEED_SMART_OPT_AD_PLACE_ID = "YOUR_BAIDU_AD_PLACE_ID";

    /**
     * Backs NativeAdAdapter: the adapter's count and items come straight from this list, so its
     * contents decide which ads that list shows.
     */
    List<ExpressResponse> nrAdList = new ArrayList<>();

    private BaiduNativeManager mBaiduNativeManager;

    /**
     * Compared with ExpressResponse.getStyleType() in the adapter; ads of this style get three
     * quarters of the screen width instead of the full width.
     */
    public static final int VERTICAL_VIDEO_STYLE = 41;

    FragmentHomeBinding binding;
    Activity mActivity;
    Context mContext;
    LinearLayout adsParent;
    /**
     * Set by init and sent with each recorded impression in onAdRenderSuccess; it stays null if
     * init was never called.
     */
    Long adManageId;

    /**
     * Reads the activity and context from the fragment once, so the fragment must be attached when
     * this runs; otherwise both may be null and later ad calls have no host.
     */
    public BdBannerAdHelper(FragmentHomeBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.mActivity = fragment.getActivity();
        this.mContext = fragment.getContext();
    }

    /**
     * Must run before any load, because it creates the mBaiduNativeManager that loadExpressFeedAd
     * uses directly. Calling it again creates a new manager and issues another request, and a
     * successful load adds another ad view to adsParent without removing the earlier one.
     */
    public void init(Long adManageId) {
        this.adManageId = adManageId;
        mBaiduNativeManager = new BaiduNativeManager(mActivity, FEED_SMART_OPT_AD_PLACE_ID);
        loadExpressFeedAd();
    }

    /**
     * 普通模板信息流使用方法
     */
    private void loadExpressFeedAd() {
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();

        BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Log.i(TAG, "onNativeLoad:" + (list != null ? list.size() : null));

                // Only the first response is used; a null or empty list leaves adsParent
                // unchanged.
                if (list != null && list.size() > 0) {
                    ExpressResponse express = list.get(0);
                    // Listeners are attached and render() is called before the view is fetched and
                    // added, so the dislike and close callbacks can remove this same view from
                    // adsParent.
                    renderExpressResponses(express, binding.adsParent);
                    View expressView = express.getExpressAdView();
                    binding.adsParent.setVisibility(View.VISIBLE);
                    binding.adsParent.addView(expressView);
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                Log.i(TAG, "onNoAd reason:" + s);
            }

            @Override
            public void onNativeFail(int i, String s) {
                Log.w(TAG, "onLoadFail reason:" + s + "errorCode:" + i);
            }

            @Override
            public void onLpClosed() {
                Log.i(TAG, "onLpClosed.");
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }
        };

        // The floor is set on the manager before the request so that it applies to this load.
        mBaiduNativeManager.setBidFloor(100);
        mBaiduNativeManager.loadExpressAd(requestParameters, listener);
    }

    /**
     * 渲染结果
     *
     * @param adResponse     通用物料
     */
    private void renderExpressResponses(final ExpressResponse adResponse, final ViewGroup adContainer) {
        // All listeners are registered before render() is called at the end, so render success or
        // failure is reported to listeners that are already in place.
        adResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdExposed() {
                Log.i(TAG, "onADExposed");
            }

            @Override
            public void onAdRenderFail(View view, String s, int i) {
                Log.i(TAG, "onAdRenderFail: " + s + i);
            }

            @Override
            public void onAdRenderSuccess(View view, float w, float h) {
                Log.i(TAG, "onAdRenderSuccess: width=" + w + ",height=" + h + ",ecpm=" + adResponse.getECPMLevel());

                //记录广告展示
                AdViewModel adViewModel = new AdViewModel();
                BigDecimal money = null;
                // A null or empty eCPM level is recorded as 1; otherwise the string is parsed, so
                // "35" gives 35. A non-numeric string makes the BigDecimal constructor throw
                // before anything is recorded.
                if (adResponse.getECPMLevel() == null || adResponse.getECPMLevel().length() == 0) {
                    money = BigDecimal.ONE;
                } else {
                    money = new BigDecimal(adResponse.getECPMLevel());
                }
                // No callback is passed, so the outcome of the record call is not observed here.
                adViewModel.recordAdsWatch(adManageId,money, null);
            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onAdUnionClick");
            }
        });

        adResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADFunctionClick() {
                Log.i(TAG, "onADFunctionClick");
            }

            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void adDownloadWindowShow() {
                Log.i(TAG, "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.i(TAG, "adDownloadWindowClose");
            }
        });

        adResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                Log.i(TAG, "onDislikeWindowShow");
            }

            @Override
            public void onDislikeItemClick(String str) {
                Log.i(TAG, "onDislikeItemClick: " + str);
                Log.i(TAG, "Dislike AD title: " + adResponse.getAdData().getTitle());
            }

            @Override
            public void onDislikeWindowClose() {
                Log.i(TAG, "onDislikeWindowClose");
                // Removing the view and hiding the container leaves no empty space where the
                // disliked ad was; the close listener below does the same for a closed ad.
                if (adContainer != null) {
                    adContainer.removeView(adResponse.getExpressAdView());
                    adContainer.setVisibility(View.GONE);
                }
            }
        });

        adResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
            @Override
            public void onAdClose(ExpressResponse expressResponse) {
                if (adContainer != null) {
                    adContainer.removeView(expressResponse.getExpressAdView());
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
        adResponse.render();
    }

    /**
     * 获取屏宽
     *
     * @param context 上下文对象
     * @return int
     */
    private int getScreenWidth(Context context) {
        // Uses the real display size, including system bars, and returns the shorter side whatever
        // the orientation. For example, a 2400x1080 landscape display becomes a 1080x2400
        // rectangle, and 1080 is returned.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        Rect rect;
        if (metrics.widthPixels > metrics.heightPixels) {
            rect = new Rect(0, 0, metrics.heightPixels, metrics.widthPixels);
        } else {
            rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        return rect.width();
    }

    /**
     * 媒体侧竞价
     */
    private void clientBidding(ExpressResponse adResponse) {
        Log.e(TAG, "ecpm=" + adResponse.getECPMLevel());
        String ecpm = adResponse.getECPMLevel();

        //是否竞价成功，为空或大于200算竞价成功，否则算竞价失败
        boolean bid = false;
        // The result is false only when ecpm is non-empty and parses to at most 200. So "150"
        // leads to biddingFail, while "300" or an empty string leads to biddingSuccess. A
        // non-integer string makes Integer.parseInt throw before either report is sent.
        bid = !TextUtils.isEmpty(ecpm) && Integer.parseInt(ecpm) <= 200 ? false : true;

        if (bid) {
            //竞价成功
            LinkedHashMap<String, Object> internalExtraMap = new LinkedHashMap<>();
            internalExtraMap.put("ecpm", ecpm);
            internalExtraMap.put("adn", 2);
            internalExtraMap.put("ad_t", 1);
            internalExtraMap.put("ad_n", "广告主名称");
            long currentTime = System.currentTimeMillis();
            // The millisecond clock value is multiplied by 1000 before it is sent.
            internalExtraMap.put("ad_time", currentTime * 1000);
            internalExtraMap.put("bid_t", 1);
            internalExtraMap.put("ad_ti", "广告主标题");
            adResponse.biddingSuccess(ecpm, internalExtraMap);
        } else {
            // The loss report carries the reason code "203" both in the map and as the first
            // argument to biddingFail.
            LinkedHashMap<String, Object> internalExtraMap = new LinkedHashMap<>();
            internalExtraMap.put("ecpm", ecpm);
            internalExtraMap.put("adn", 1);
            internalExtraMap.put("ad_t", 3);
            // 广告主相关信息
            internalExtraMap.put("ad_n", "广告主名称");
            long currentTime = System.currentTimeMillis();
            internalExtraMap.put("ad_time", currentTime * 1000);
            internalExtraMap.put("bid_t", 3);
            //竞价失败原因
            internalExtraMap.put("reason", "203");
            internalExtraMap.put("is_s", "1");
            internalExtraMap.put("is_c", "0");
            internalExtraMap.put("ad_ti", "广告主名称");

            adResponse.biddingFail("203", internalExtraMap);
        }
    }

    /**
     * Reuses convertView when it is a ViewGroup and inflates feed_native_listview_item otherwise,
     * then renders the item's response into that row.
     */
    class NativeAdAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public NativeAdAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return nrAdList.size();
        }

        @Override
        public ExpressResponse getItem(int i) {
            return nrAdList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions serve as ids, so an id stays tied to an ad only while nrAdList keeps its
            // order.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ExpressResponse adResponse = getItem(i);
            ViewGroup realView;
            if (view instanceof ViewGroup) {
                realView = (ViewGroup) view;
                // Clears the recycled row so the check below finds it empty and attaches the new
                // item's ad view.
                realView.removeAllViews();
            } else {
                realView = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_native_listview_item, null);
                view = realView;
            }

            renderExpressResponses(adResponse, realView);
            View adView = adResponse.getExpressAdView();
            Log.i(TAG, "getExpressAdView styleType: " + adResponse.getStyleType());
            // The ad view is added only when the row has no children and the view exists. For
            // example, on a 1080-pixel-wide screen a style 41 ad gets width 1080*3/4 = 810 and
            // wrap_content height.
            if (realView.getChildCount() == 0 && adView != null) {
                // 竖版视频样式按屏宽的3/4展示，其余铺满宽度
                ViewGroup.LayoutParams vlp;
                if(adResponse.getStyleType() == VERTICAL_VIDEO_STYLE) {
                    vlp = new ViewGroup.LayoutParams(getScreenWidth(viewGroup.getContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the activity to the response before its view is attached to the row.
                adResponse.bindInteractionActivity(mActivity);
                realView.addView(adView, vlp);
            }

            return view;
        }
    }

    public void onDestroy() {
        // Only drops the manager reference; any view already in adsParent stays there.
        mBaiduNativeManager = null;
    }
}
