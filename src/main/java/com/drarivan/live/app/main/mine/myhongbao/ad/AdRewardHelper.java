/*
 * Loads and shows a rewarded ad. It first asks the AdViewModel which ad network should serve the
 * reward slot, then passes the returned ad-manage id to the matching per-network helper. All four
 * helpers share one AdCallBackListener. That listener closes the loading dialog when an ad shows
 * or fails to load, and opens the reward dialog when an ad finishes. The loading dialog is created
 * on the first loadRewardAd call and is then shared by the server callback, the delayed close task
 * and the listener.
 */
package com.drarivan.live.app.main.mine.myhongbao.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.drarivan.live.app.ad.AdPostIdConstant;
import com.drarivan.live.app.ad.annotation.AdCallBackListener;
import com.drarivan.live.app.ad.dialog.AdRewardQmDialog;
import com.drarivan.live.app.ad.enumConf.AdEnum;
import com.drarivan.live.app.ad.enumConf.AdHelperUtil;
import com.drarivan.live.app.ad.enumConf.AdPostTypeEmun;
import com.drarivan.live.app.ad.utils.AdCheckUtil;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.main.home.ad.reward.BdRewardAdHelper;
import com.drarivan.live.app.main.home.ad.reward.HomeRewardAdMdHelper;
import com.drarivan.live.app.main.home.ad.reward.KuaiShouRewardAdHelper;
import com.drarivan.live.app.main.home.ad.reward.TcRewardAdHelper;
import com.drarivan.live.app.main.home.bean.AdFinishResponse;
import com.drarivan.live.app.main.home.bean.AdResponse;
import com.drarivan.live.app.viewmodel.AdViewModel;

public class AdRewardHelper {
    QMUITipDialog loadDialog;
    Context context;
    Activity activity;
    AdViewModel adVm;
    private TcRewardAdHelper tcRewardAdHelper;
    private HomeRewardAdMdHelper TtRewardAdHeplerMd;
    private BdRewardAdHelper bdRewardAdHelper;
    private KuaiShouRewardAdHelper ksRewardAdHelper;

    /**
     * The activity is cast to ViewModelStoreOwner, so it must implement that interface or the cast
     * throws ClassCastException. Field initializers run before this body, so adCallBackListener
     * and handler are already set when the helpers receive the listener.
     */
    public AdRewardHelper(Activity activity) {
        this.activity = activity;
        adVm = new ViewModelProvider((ViewModelStoreOwner) activity).get(AdViewModel.class);
        context = activity.getBaseContext();


        tcRewardAdHelper = new TcRewardAdHelper(activity, activity);
        tcRewardAdHelper.setAdCallBackListener(adCallBackListener);

        TtRewardAdHeplerMd = new HomeRewardAdMdHelper(activity, activity);
        TtRewardAdHeplerMd.setAdCallBackListener(adCallBackListener);

        bdRewardAdHelper = new BdRewardAdHelper(activity, activity);
        bdRewardAdHelper.setAdCallBackListener(adCallBackListener);

        ksRewardAdHelper = new KuaiShouRewardAdHelper(activity, activity);
        ksRewardAdHelper.setAdCallBackListener(adCallBackListener);

    }

    /**
     * Outside dev builds, a failed environment check returns here silently, and cb is never
     * called.
     */
    public void loadRewardAd(final SimpleCallback<String> cb) {
        if (!ApiConstant.isDev) {
            if (!AdCheckUtil.checkEnv(activity, context)) {
                return;
            }
        }

        // The dialog is built once and reused on later calls.
        if (loadDialog == null) {
            loadDialog = new QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        loadDialog.show();

        adVm.reqShowWhichAd(AdPostTypeEmun.Reward, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String data) {
                //延迟关闭加载框
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked because the dialog may already have been dismissed by an error
                        // or a shown ad.
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }
                }, 3000);

                // cb gets the raw JSON before parsing, so it reports success even when the code is
                // nonzero or no platform matches.
                if (cb != null) {
                    cb.onUiSuccess(data);
                }
                //解析结果
                Gson gson = new Gson();
                AdResponse response = gson.fromJson(data, new TypeToken<AdResponse>() {
                }.getType());
                // On a nonzero code no ad loads; the dialog closes at once, and the later delayed
                // task finds it already hidden.
                if (response.getCode() != 0) {
                    loadDialog.dismiss();
                    Log.i("loadRewardAd", "网络错误 " + response.getMessage());
                    return;
                }

                Long adManageId = response.getAdManageId();
                String adPlatform = response.getAdPlatform();

                // In dev builds the test constant's type replaces the server's platform, unless
                // that constant equals AdEnum.Empty.
                if (ApiConstant.isDev) {
                    //开发模式,使用测试平台
                    if (!AdPostIdConstant.Ad_Test_Reward.equals(AdEnum.Empty)) {
                        adPlatform = AdPostIdConstant.Ad_Test_Reward.getType();
                    }
                }

                AdEnum adEnum = AdHelperUtil.optAdEnum(adPlatform);
                switch (adEnum) {
                    case Baidu:
                        //显示百度激励广告
                        bdRewardAdHelper.loadAd(true, adManageId);
                        break;
                    case Csj:
                        //显示穿山甲激励广告
                        TtRewardAdHeplerMd.loadAd(true, adManageId);
                        break;
                    case Tencent:
                        //显示腾讯激励广告
                        tcRewardAdHelper.loadAd(true, adManageId);
                        break;
                    case KuaiShou:
                        //显示快手激励广告
                        ksRewardAdHelper.loadAd(true, adManageId);
                        break;

                    // An unmatched platform loads nothing; only the 3-second task closes the
                    // dialog.
                    default:
                        break;
                }
            }


            @Override
            public void onUiFailure(int code, String msg) {
                // A failed request closes the dialog and passes code and message to cb.onFailure.
                loadDialog.dismiss();
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    private AdCallBackListener adCallBackListener = new AdCallBackListener() {
        @Override
        public void onAdShow() {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        }

        @Override
        public void onAdFinish(AdFinishResponse response) {
            showUserReward(response);
        }

        // Null-checked because a load failure can be reported when no dialog exists. A retry tip
        // without a cancel button is then shown.
        @Override
        public void onAdLoadFail(String msg) {
            if (loadDialog != null) {
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            }
            new QmuiTipUtil(activity)
                    .showCancel(false)
                    .setTip("网络繁忙，请重试！")
                    .showTip();
        }

    };

    /**
     * The points text is "+" plus the value, or empty when it is numerically zero; for example 5
     * gives "+5", and 0.00 gives "". The red-envelope amount is always shown with a "+" prefix.
     */
    private void showUserReward(AdFinishResponse response) {
        String integralText = response.getIntegralNum().doubleValue() == 0
                ? ""
                : String.format("+%s", response.getIntegralNum());

        new AdRewardQmDialog(activity)
                .setReward(integralText, String.format("+%s", response.getRedEnvelope()))
                .show();
    }

}
