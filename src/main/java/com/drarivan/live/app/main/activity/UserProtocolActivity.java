/*
 * Shows the user agreement as HTML-rendered text in the same layout as UserPrivacyActivity, with
 * the web view hidden. onCreate inflates and sets the binding, gets ProtocolViewModel and styles
 * the status bar. It then runs initView before initData and initEvent, because both read the
 * fields initView fills from the binding.
 */
package com.drarivan.live.app.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.drarivan.live.app.login.model.ProtocolViewModel;
import com.drarivan.live.databinding.ActivityPrivilegeBinding;

public class UserProtocolActivity extends AppCompatActivity {
    ActivityPrivilegeBinding binding;
    QMUIWebView qmWv;
    TextView tvTitle;
    ImageView ivBack;
    LinearLayout llConent;
    TextView tvContent;

    ProtocolViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ProtocolViewModel.class);
        // QMUIStatusBar库设置状态栏
        QMUIStatusBarHelper.translucent(this);//全透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);//状态栏字体设置为深色
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        qmWv = binding.qmWv;
        tvTitle = binding.tvTitle;
        ivBack = binding.ivBack;
        llConent = binding.llConent;
        tvContent = binding.tvContent;

        // Only the text container is shown; the web view stays hidden for this screen.
        qmWv.setVisibility(View.GONE);
        llConent.setVisibility(View.VISIBLE);
    }

    public void initData() {
        tvTitle.setText("用户协议");

        // Bound to this activity's lifecycle; each string from getUserProtocol is parsed as HTML
        // and replaces the previous text.
        viewModel.getUserProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvContent.setText(Html.fromHtml(s));
            }
        });
    }

    public void initEvent() {
        // Closing is just finishing the activity, returning to whatever opened it.
        ivBack.setOnClickListener(v -> finish());
    }
}
