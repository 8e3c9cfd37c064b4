/*
 * Shows the user's red-envelope balance and two grids of fixed withdrawal amounts, one paid out
 * through WeChat and one through Alipay, and runs the withdrawal flow. Picking an amount asks for
 * confirmation, then asks the server whether the withdrawal may go ahead. The reply either blocks
 * it, asks for a rewarded ad, or starts WeChat or Alipay authorization. The auth code comes back
 * through onNewIntent for WeChat or through mHandler for Alipay, and reqTiXian then submits the
 * application using the viewAdId and wxOrZfbCode fields saved along the way. MyHongBaoViewModel
 * supplies the balance and the two amount lists as LiveData.
 */
package com.drarivan.live.app.main.mine.myhongbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;
import com.drarivan.live.app.AppService;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.main.mine.MineViewModel;
import com.drarivan.live.app.main.mine.myhongbao.ad.AdRewardHelper;
import com.drarivan.live.app.main.mine.myhongbao.adapter.TiXianAdapter;
import com.drarivan.live.app.main.mine.myhongbao.bean.TiXianMoneyBean;
import com.drarivan.live.app.main.mine.myhongbao.bean.WithdrawBeforeBean;
import com.drarivan.live.app.main.mine.myhongbao.detail.HongBaoDetailActivity;
import com.drarivan.live.app.main.mine.myhongbao.mydown.MyDownActivity;
import com.drarivan.live.app.main.mine.myhongbao.tixian.TiXianDetailActivity;
import com.drarivan.live.app.utils.AuthResult;
import com.drarivan.live.app.utils.GlideUtils;
import com.drarivan.live.databinding.ActivityMyHongBaoBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyHongBaoActivity extends AppCompatActivity {

    ActivityMyHongBaoBinding binding;
    QMUIRadiusImageView2 qmivHeader;
    TextView tvNickname;
    TextView tvComname;
    TextView tvHongbao;
    TextView tvHadGetHb;
    TextView tvAllGetHb;
    RecyclerView rvWx;
    RecyclerView rvZfb;

    MineViewModel mineViewModel;
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.50 shows as "12.5", 3.456 as
     * "3.46" and 0 as "0".
     */
    DecimalFormat df = new DecimalFormat("#0.##");
    private AdRewardHelper adRewardHelper;

    MyHongBaoViewModel viewModel;
    private TiXianAdapter wxAdapter;
    private TiXianAdapter zfbAdapter;
    /**
     * Set when an amount is confirmed and sent again with the application in reqTiXian, so it must
     * be set before either auth code arrives.
     */
    private String viewAdId;
    /**
     * Holds the WeChat code from onNewIntent or the Alipay auth code from mHandler; reqTiXian
     * sends whichever was stored last as "code".
     */
    private String wxOrZfbCode;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WeChat API is registered here, before any SendAuth request from onTiXianHandle can
        // be sent.
        api = WXAPIFactory.createWXAPI(this, AppService.APP_ID, false);
        api.registerApp(AppService.APP_ID);

        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        viewModel = new ViewModelProvider(this).get(MyHongBaoViewModel.class);

        binding = ActivityMyHongBaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        QMUIStatusBarHelper.translucent(this);

        // initView must run before initData, because initData attaches adapters to the
        // RecyclerViews that initView looks up.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that created the
        // activity.
        setIntent(intent);
        // 微信授权返回的 code，拿到后提交微信提现申请
        String wxCode = intent.getStringExtra("wxCode");
        // The field is overwritten even when no code is present, but only a non-empty code submits
        // an application, with wdType "1" for WeChat.
        wxOrZfbCode = wxCode;
        if (wxCode != null && !wxCode.equals("")) reqTiXian("1");
    }

    public void initView() {
        qmivHeader = binding.qmivHeader;
        tvNickname = binding.tvNickname;
        tvComname = binding.tvComname;
        // Cleared so the referrer line stays blank unless the red-envelope data carries a
        // non-empty invite name.
        tvComname.setText("");
        tvHongbao = binding.tvHongbao;
        tvHadGetHb = binding.tvHadGetHb;
        tvAllGetHb = binding.tvAllGetHb;
        rvWx = binding.rvWx;
        rvZfb = binding.rvZfb;

        rvWx.setVisibility(View.VISIBLE);
        // Four amounts per row, so six amounts fill one row of four and a second row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        rvWx.setLayoutManager(gridLayoutManager);

        rvZfb.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getBaseContext(), 4);
        rvZfb.setLayoutManager(gridLayoutManager2);
    }

    public void initData() {
        adRewardHelper = new AdRewardHelper(this);

        MyHongBaoActivity activity = this;

        // Both this observer and the red observer load an avatar into qmivHeader, so whichever
        // result arrives last decides the picture.
        mineViewModel.getUser().observe(this, result -> {
            if (result == null) return;

            tvNickname.setText(result.getNickname());
            GlideUtils.with(activity).displayImage(result.getHeadImg(), qmivHeader);
        });

        viewModel.red.observe(this, result -> {
            if (result == null) return;
            GlideUtils.with(activity).displayImage(result.getHeadImg(), qmivHeader);
            if (!TextUtils.isEmpty(result.getInviteName())) tvComname.setText(String.format("我的推荐人：%s", result.getInviteName()));

            // Each amount goes through df, so a balance of 8.0 shows as "8".
            String canRedEnvelopeStr = df.format(result.getCanRedEnvelope());
            tvHongbao.setText(String.format("%s", canRedEnvelopeStr));

            String sumAmount = df.format(result.getSumAmount());
            tvHadGetHb.setText(String.format("%s", sumAmount));

            String allAmount = df.format(result.getAllAmount());
            tvAllGetHb.setText(String.format("%s", allAmount));
        });

        // 初始化微信提现列表
        wxAdapter = new TiXianAdapter();
        rvWx.setAdapter(wxAdapter);
        viewModel.wxList.observe(this, new Observer<List<TiXianMoneyBean>>() {
            @Override
            public void onChanged(List<TiXianMoneyBean> tiXianMoneyBeans) {
                wxAdapter.submitList(tiXianMoneyBeans);
                // The WeChat section is only ever made visible here and is never hidden again, so
                // it appears once a non-empty list arrives. The view model passes an empty list
                // when WeChat is not an allowed method.
                if (tiXianMoneyBeans.size() > 0) binding.llWx.setVisibility(View.VISIBLE);
            }
        });
        wxAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTiXianHandle("wx", adapter.getItem(position));
        });

        // 初始化支付宝提现列表
        zfbAdapter = new TiXianAdapter();
        rvZfb.setAdapter(zfbAdapter);
        viewModel.zfbList.observe(this, new Observer<List<TiXianMoneyBean>>() {
            @Override
            public void onChanged(List<TiXianMoneyBean> tiXianMoneyBeans) {
                zfbAdapter.submitList(tiXianMoneyBeans);
                if (tiXianMoneyBeans.size() > 0) binding.llZfb.setVisibility(View.VISIBLE);
            }
        });
        zfbAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTiXianHandle("zfb", adapter.getItem(position));
        });

    }

    public void initEvent() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.llTixianDetail.setOnClickListener(v -> startActivity(new Intent(this, TiXianDetailActivity.class)));

        binding.llHbDetail.setOnClickListener(v -> {
            startActivity(new Intent(this, HongBaoDetailActivity.class));
        });
        binding.llMyDown.setOnClickListener(v -> {
            startActivity(new Intent(this, MyDownActivity.class));
        });
    }

    /**
     * Shows the confirmation dialog for one amount. type is "wx" or "zfb" and decides which
     * authorization starts once the server allows the withdrawal.
     */
    private void onTiXianHandle(String type, TiXianMoneyBean bean) {
        QMUIDialog qmuiDialog = new QMUIDialog(this);
        qmuiDialog.setContentView(R.layout.dialog_custom_tip);
        qmuiDialog.show();

        TextView tv_content = qmuiDialog.findViewById(R.id.tv_content);
        tv_content.setText(String.format("是否确认要提现%s元？", bean.getAmount()));
        qmuiDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            qmuiDialog.dismiss();
        });
        qmuiDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // 检测广告是否超限，广告判断 是否可以提现
            Map map = new HashMap();
            map.put("viewAdId", bean.getViewAdId());
            // Saved in the field because the application in reqTiXian is sent later, after the
            // authorization round trip.
            viewAdId = bean.getViewAdId();

            OKHttpHelper.post(ApiConstant.IS_May_Withdraw, map, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String o) {
                    Log.e("noticeBean--->", o);
                    WithdrawBeforeBean withdrawBean = new Gson().fromJson(o, WithdrawBeforeBean.class);

                    // Codes 30, 31 and 0 each close the dialog and lead to the error tip, the ad
                    // tip, or authorization.
                    if (withdrawBean.getCode() == 30) {
                        // 不可提现
                        qmuiDialog.dismiss();

                        tipTiXianErr(withdrawBean.getMessage());
                    } else if (withdrawBean.getCode() == 31) {
                        // 需要查看广告
                        qmuiDialog.dismiss();

                        tipLookVd();
                    } else if (withdrawBean.getCode() == 0) {
                        qmuiDialog.dismiss();

                        if (Objects.equals(type, "wx")) {
                            // Asks WeChat for user-info authorization; the resulting code is
                            // expected back in onNewIntent as the "wxCode" extra.
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "none";
                            api.sendReq(req);
                        }

                        if (Objects.equals(type, "zfb")) {
                            // Alipay authorization first fetches auth info from the server; see
                            // authV2.
                            authV2();
                        }
                    }
                }

                @Override
                public void onUiFailure(int i, String s) {
                    Toast.makeText(MyHongBaoActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    // 可以提现，但需要先看广告的情况
    public void tipLookVd() {
        new QmuiTipUtil(this)
                .setTip("观看广告次数不足")
                .setCancelText("暂不提现")
                .setConfirmText("观看广告")
                .setCb(new QmuiTipUtil.Cb() {

                    @Override
                    public void onConfirm(QMUIDialog dialog) {
                        // The ad load callbacks are empty and the tip closes right after the load
                        // starts, so this dialog does not retry the withdrawal itself.
                        adRewardHelper.loadRewardAd(new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String o) {

                            }

                            @Override
                            public void onUiFailure(int i, String s) {

                            }
                        });

                        dialog.dismiss();
                    }

                }).showTip();
    }

    // 不可提现，返回首页
    public void tipTiXianErr(String message) {
        new QmuiTipUtil(this)
                .setTip(message)
                .setCancelText("暂不提现")
                .setConfirmText("返回首页")
                .setCb(new QmuiTipUtil.Cb() {

                    @Override
                    public void onConfirm(QMUIDialog dialog) {
                        dialog.dismiss();

                        // Opens MainActivity with "position" set to 0 and finishes this screen.
                        Intent intent = new Intent(MyHongBaoActivity.this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                }).showTip();
    }

    /**
     * Submits the withdrawal application. type is "1" for WeChat and "2" for Alipay, the same
     * method values the view model checks. It relies on viewAdId and wxOrZfbCode having been set
     * by the earlier steps.
     */
    public void reqTiXian(String type) {
        // The result dialog is built up front but shown only after a code 0 reply.
        QMUIDialog qmuiDialog = new QMUIDialog(this);
        qmuiDialog.setContentView(R.layout.dialog_custom_tip);

        TextView tv_content = qmuiDialog.findViewById(R.id.tv_content);
        tv_content.setText("已提交申请，请耐心等待平台审核");

        Map map = new HashMap();
        map.put("viewAdId", viewAdId);
        map.put("wdType", type);
        map.put("code", wxOrZfbCode); // 微信和支付宝单独取值

        OKHttpHelper.post(ApiConstant.Apply_Wd, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String o) {
                Log.e("noticeBean--->", o);
                WithdrawBeforeBean bean = new Gson().fromJson(o, WithdrawBeforeBean.class);

                if (bean.getCode() == 0) {
                    // With cancel hidden, confirm is the only button; it closes the dialog and
                    // reloads the red-envelope data so the balance reflects the application.
                    qmuiDialog.findViewById(R.id.qm_ll_cancel).setVisibility(View.GONE);
                    qmuiDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        qmuiDialog.dismiss();
                        viewModel.reqRedInfo();
                    });
                    qmuiDialog.show();
                } else {
                    // Any non-zero code shows the server's message instead of the dialog.
                    Toast.makeText(MyHongBaoActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(MyHongBaoActivity.this, "申请失败！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 获取支付宝授权
    public void authV2() {
        Map params = new HashMap(1);
        params.put("platform", "0");
        OKHttpHelper.post(ApiConstant.GET_AUTH_INFO, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String o) {
                Gson gson = new Gson();
                ResultWrapper resultWrapper = gson.fromJson(o, ResultWrapper.class);

                if (resultWrapper.getCode() == 0) {

                    // The result field carries the auth info string that is handed to AuthTask as
                    // it is.
                    String authInfo = (String) resultWrapper.getResult();

                    Runnable authRunnable = () -> {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(MyHongBaoActivity.this);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(authInfo, true);

                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = result;
                        // The result goes through mHandler so that reqTiXian and its dialog run on
                        // the main thread rather than on the auth thread.
                        mHandler.sendMessage(msg);
                    };

                    // 在子线程中调用授权
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();

                }
            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }

    /**
     * Created with the field initializers on the thread that constructs the activity, so its
     * messages are handled on the main thread. It reads every message as an Alipay auth result
     * map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();

            // resultStatus 为“9000”且 result_code 为“200”代表授权成功
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                // On success the Alipay auth code replaces wxOrZfbCode and the application is sent
                // with wdType "2"; any other status leaves it unsent.
                wxOrZfbCode = authResult.getAuthCode();
                reqTiXian("2");
            }
        }
    };


}
