/*
 * Shows a five-column grid of daily sign-in rewards and lets the user sign in one day at a time.
 * onCreate gets a DaySignViewModel, whose list LiveData feeds a DaySignListAdapter. A tap checks
 * the tapped cell and the cell before it, then calls reqSign. A successful response reloads the
 * list from the server and opens a dialog with the tapped day's reward. A second dialog shows the
 * rules text that the view model keeps from the last list response.
 */
package com.drarivan.live.app.main.mine.sign;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;
import com.drarivan.live.databinding.ActivityDaySignBinding;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaySignActivity extends AppCompatActivity {

    DaySignViewModel viewModel;

    RecyclerView rv;
    ActivityDaySignBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before any view exists; its constructor already posts the
        // cached list and starts a server request, and LiveData hands the latest value to the
        // observer once initData attaches it.
        viewModel = new ViewModelProvider(this).get(DaySignViewModel.class);
        binding = ActivityDaySignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // initView must run before initData, because initData sets the adapter on rv.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        rv = binding.rv;
        // Five cells per row, so a seven-day list lays out as one row of five and one row of two.
        rv.setLayoutManager(new QuickGridLayoutManager(this,5));
    }

    public void initData() {

        BaseQuickAdapter adapter = new DaySignListAdapter();
        rv.setAdapter(adapter);
        // Each emission replaces the adapter's whole list, and the observer follows this
        // activity's lifecycle.
        viewModel.getSignList().observe(this, new Observer<List<DaySignItemBean.ResultData>>() {
            @Override
            public void onChanged(List<DaySignItemBean.ResultData> list) {
                adapter.submitList(list);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DaySignItemBean.ResultData>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<DaySignItemBean.ResultData, ?> baseQuickAdapter, @NonNull View view, int i) {
                DaySignItemBean.ResultData d = baseQuickAdapter.getItem(i);
                // Days already marked "1" ignore taps.
                if("1".equals(d.getIsSignIn())) {
                    return;
                }
                // the previous day has to be signed first
                if (i > 0 && "0".equals(baseQuickAdapter.getItem(i - 1).getIsSignIn())) {
                    Toaster.showShort("当天还不能签到哦!");
                    return;
                }

                viewModel.reqSign(d.getIsSignIn(), new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String s) {
                        Log.e("reqSign--->",s);
                        // Gson parses the raw body into a map; a missing state or the string "0"
                        // counts as a refusal, and the award field becomes the toast text.
                        Map<String,Object> map = new Gson().fromJson(s, HashMap.class);
                        if(map.get("state")==null || "0".equals(map.get("state"))) {
                            Toaster.showShort((CharSequence) map.get("award"));
                            return;
                        }
                        // The grid refreshes only when the new list arrives, while the dialog uses
                        // d, the item captured at tap time, so it shows the amounts read before
                        // the refresh.
                        viewModel.reqSignList();
                        onSignOk(d);
                    }

                    @Override
                    public void onUiFailure(int i, String s) {
                        Toaster.showShort(String.format("签到失败,%s!",s));
                    }
                });
            }
        });
    }
    /**
     * The pattern drops trailing zeros and keeps at most two decimals: 2.50 becomes "2.5" and 10
     * becomes "10".
     */
    private DecimalFormat df= new DecimalFormat("#0.##");
    private void onSignOk(DaySignItemBean.ResultData d) {
        QMUIDialog dialog = new QMUIDialog(this);
        dialog.setContentView(R.layout.dialog_home_sign_ok);
        dialog.show();
        TextView tvInt = dialog.findViewById(R.id.tv_intergral);
        String s = df.format(d.getIntegralNum()) + "积分";
        // Example: integral 10 with red envelope 1.5 gives "1.5红包+10积分", integral 0 with red
        // envelope 2 gives "2红包", and with no red envelope the integral text stays, including
        // "0积分" when both are zero.
        if(d.getIntegralNum().doubleValue() > 0d && d.getRedEnvelope().doubleValue() > 0d) {
            s = df.format(d.getRedEnvelope()) + "红包+".concat(s);
        }else if(!(d.getIntegralNum().doubleValue() > 0d) && d.getRedEnvelope().doubleValue() > 0d) {
            s = df.format(d.getRedEnvelope()) + "红包";
        }
        tvInt.setText(s);
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    public void initEvent() {
        binding.tvDesc.setOnClickListener((v)->{
            showSignDesc();
        });
        binding.ivBack.setOnClickListener((v)->{
            finish();
        });
    }

    public void showSignDesc() {
        QMUIDialog dialog = new QMUIDialog(this);

        dialog.setContentView(R.layout.dialog_sign_explain);

        TextView tv = dialog.findViewById(R.id.tv_desc);
        // The value is read once here rather than observed, so the text is "" until the first list
        // response has set the rules message.
        tv.setText(viewModel.signRuler.getValue());
        dialog.findViewById(R.id.tv_sure).setOnClickListener((btn)->{
            dialog.dismiss();
        });
        dialog.show();
    }

}
