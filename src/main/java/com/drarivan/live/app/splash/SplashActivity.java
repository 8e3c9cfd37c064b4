/*
 * Splash screen that decides where each launch goes. On a first install, marked by the isNew
 * preference, it shows a privacy dialog: agreeing saves the flag and opens SMS login, and exiting
 * just closes. On later launches it opens login when the stored id or token is missing. Otherwise
 * it asks AdViewModel which platform serves the splash ad, makes sure that platform's SDK is
 * started, and then calls OpenAdController.loadAndShow after 600 ms on the main handler. Failures
 * along the way, such as no ad, an unknown platform or a failed SDK start, fall back to navToMain.
 */
package com.drarivan.live.app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qq.e.comm.managers.GDTAdSdk;
import com.drarivan.live.app.MyApp;
import com.drarivan.live.app.ad.AdPostIdConstant;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.ad.enumConf.AdEnum;
import com.drarivan.live.app.ad.enumConf.AdPostTypeEmun;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.login.SMSLoginActivity;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.activity.PrivacyPolicyDialog;
import com.drarivan.live.app.main.home.bean.AdResponse;
import com.drarivan.live.app.viewmodel.AdViewModel;
import com.drarivan.live.databinding.ActivitySplashBinding;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivityLog";
    ActivitySplashBinding binding;

    OpenAdController openAdController;
    /**
     * Starts at 0 and is replaced by the id from the ad response before the platform is chosen; it
     * is public, so code holding this activity can read it.
     */
    public Long adManageId = 0L;

    /**
     * Every delayed ad load is posted through this main-looper handler, so onDestroy can drop any
     * still waiting with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * sharedPreferences is the "config" file that holds the login id and token; sp is a separate
     * "isNew" file that holds only the first-launch flag.
     */
    SharedPreferences sharedPreferences, sp;
    private String id;

    private String token;

    boolean isNew;//是否第一次安装<判断隐私弹窗用>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 首先判断是否有账户登录信息
        sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Both values are null when they were never saved; navNextScreen uses TextUtils.isEmpty,
        // which treats null and "" the same way.
        id = sharedPreferences.getString("id", null);
        token = sharedPreferences.getString("token", null);
        sp = getSharedPreferences("isNew", Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written, so a fresh install, or one with
        // cleared data, gets the privacy dialog.
        isNew = sp.getBoolean("isNew", true);
        this.initEvent();
        // Runs last because it reads id, token and isNew, which are loaded above.
        this.navNextScreen();
    }

    private void initEvent() {

    }

    private void navNextScreen() {
        if (isNew) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.setOnClickEvent(new PrivacyPolicyDialog.OnClickEvent() {
                @Override
                public void onClickAgree(PrivacyPolicyDialog dialog) {
                    // commit writes to disk synchronously, so the flag is saved before the
                    // activity finishes. This path goes to login whether or not credentials are
                    // stored.
                    sp.edit().putBoolean("isNew", false).commit();//设置第一次打开已经完成
                    Intent intent = new Intent(SplashActivity.this, SMSLoginActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void onClickExit(PrivacyPolicyDialog dialog) {
                    // Only finishes, so isNew stays true and the dialog appears again on the next
                    // launch.
                    finish();
                }
            });
            privacyPolicyDialog.show();
            binding.rlMark.setVisibility(View.VISIBLE);
        } else {

            // Created before the login check, because whereAd's posted loads use it and onDestroy
            // releases it.
            openAdController = new OpenAdController(binding, SplashActivity.this);
            // 是否有账户登录信息
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                reqToShowAd();
            } else {
                Intent intent = new Intent(this, SMSLoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 请求开屏哪个广告
     */
    private void reqToShowAd() {
        // The ViewModel is scoped to this activity, so it lasts only as long as the splash screen
        // does.
        AdViewModel adViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        adViewModel.reqShowWhichAd(AdPostTypeEmun.Splash, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.i(TAG, s);
                AdResponse adResponse = new Gson().fromJson(s, new TypeToken<AdResponse>() {
                }.getType());
                // A non-zero code means there is no ad to show, so the platform lookup is skipped
                // entirely.
                if (adResponse.getCode() != 0) {
                    //说明没广告可看
                    navToMain();
                    return;
                }
                adManageId = adResponse.getAdManageId();
                String type = adResponse.getAdPlatform();
                if (ApiConstant.isDev) {
                    //开发模式下，用AdPostIdConstant.Ad_Test_Splash指定的测试平台覆盖后台返回的平台
                    if (!AdPostIdConstant.Ad_Test_Splash.equals(AdEnum.Empty)) {
                        type = AdPostIdConstant.Ad_Test_Splash.getType();
                    }
                }
                whereAd(type);//去初始化SDK的方法<如果有就不会初始化>

            }

            @Override
            public void onUiFailure(int code, String msg) {
                navToMain();
            }


        });

    }

    //开屏广告第一次启动App走SDK初始化的方法，后面就不再重新初始化
    private void whereAd(String type) {


        // Catches only exceptions thrown while this method runs, for example a null type failing
        // on type.equals, and ends at navToMain. Exceptions inside the posted runnables or the SDK
        // callbacks happen later and are outside this try.
        try {

            // type is checked against each platform's type string in order; a string that matches
            // none reaches navToMain at the final else.
            if (type.equals(AdEnum.Tencent.getType())) {
                //去看看sdk是否初始化了
                //如果初始化了，就让sdk广告模块去请求广告加载
                if (TencentAdManagerHolder.sStart) {
                    //去请求广告
                    handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
                } else {
                    // This first-start Tencent path is the only place that checks loadAndShow's
                    // result, and it goes to main when the result is false. The already-started
                    // branch above ignores the result.
                    TencentAdManagerHolder.init(MyApp.getContext(), new GDTAdSdk.OnStartListener() {
                        @Override
                        public void onStartSuccess() {
                            //去请求广告
                            handler.postDelayed(() -> {
                                boolean b = openAdController.loadAndShow(type);
                                if (!b) {
                                    navToMain();
                                }
                            }, 600);
                        }

                        @Override
                        public void onStartFailed(Exception e) {
                            //SDK初始化失败，直接进入主页
                            navToMain();
                        }
                    });
                }

            } else if (type.equals(AdEnum.Csj.getType())) {
                Log.e("reqShowWhichAd_ok: ", "sStart: " + TTAdManagerHolder.sStart);
                // Csj separates init from start. init runs only when sInit is false, while start
                // is called whenever sStart is false, so an initialised but unstarted SDK is only
                // started.
                if (TTAdManagerHolder.sStart) {
                    //去请求广告
                    handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
                } else {
                    if (!TTAdManagerHolder.sInit) {
                        TTAdManagerHolder.init(MyApp.getContext());
                    }
                    TTAdManagerHolder.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            //去请求广告
                            handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
                        }

                        @Override
                        public void fail(int code, String msg) {
                            //SDK启动失败，直接进入主页
                            navToMain();
                        }
                    });
                }

            } else if (type.equals(AdEnum.Baidu.getType())) {//判断百度SDK是否已初始化后做的处理
                //去看看sdk是否初始化了
                //如果初始化了，就让sdk广告模块去请求广告加载
                if (BaiDuAdManagerHolder.sInit) {
                    //去请求广告
                    handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
                } else {
                    // For Baidu, sInit alone marks the SDK as ready. build reports success or
                    // failure through the callback, and only success schedules the load.
                    BaiDuAdManagerHolder.build(MyApp.getContext(), new SimpleCallback<String>() {
                        @Override
                        public void onUiSuccess(String s) {
                            //去请求广告
                            handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            //SDK初始化失败，直接进入主页
                            navToMain();
                        }
                    });

                }
            } else if (type.equals(AdEnum.KuaiShou.getType())) {
                // KuaiShou init takes no callback, so the load is posted right after it.
                // loadAndShow returns false for KuaiShou, but this path ignores the result.
                if (!KSSdkInitUtil.sHasInit) {
                    KSSdkInitUtil.initSDK(MyApp.getContext());
                }
                //去请求广告
                handler.postDelayed(() -> openAdController.loadAndShow(type), 600);
            } else {
                navToMain();
            }

        } catch (Exception e) {
            // Any failure here is logged and the user goes to main, so the splash screen never
            // stays open after an error.
            e.printStackTrace();
            navToMain();
        }
    }


    /**
     * The isFinishing guard stops a second start. For example, if an SDK failure callback arrives
     * after finish() has already been called, it returns without opening MainActivity again.
     */
    private void navToMain() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad helpers, and drops an ad load still waiting, when the splash screen goes
        // away.
        handler.removeCallbacksAndMessages(null);
        if (openAdController != null) openAdController.onDestroy();
    }
}
