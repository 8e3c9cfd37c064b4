/*
 * Shows the personal-information protection guide as HTML-rendered text. It hides the shared
 * layout's web view and shows its text container instead. onCreate gets PrivacyViewModel, inflates
 * the binding and makes the status bar translucent with dark icons. It then calls initView,
 * initData and initEvent in that order, since the later two use the views initView caches.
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
import com.drarivan.live.app.login.model.PrivacyViewModel;
import com.drarivan.live.databinding.ActivityPrivilegeBinding;

public class UserPrivacyActivity extends AppCompatActivity {
    ActivityPrivilegeBinding binding;
    QMUIWebView qmWv;
    TextView tvTitle;
    ImageView ivBack;
    LinearLayout llConent;
    TextView tvContent;

    PrivacyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PrivacyViewModel.class);
        binding = ActivityPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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

        // The layout is shared with UserProtocolActivity; only the text branch is used here.
        qmWv.setVisibility(View.GONE);
        llConent.setVisibility(View.VISIBLE);

    }

    public void initData() {
        tvTitle.setText("个人信息保护指引");

        // Registered with this activity as lifecycle owner; each delivered string replaces the
        // whole text, parsed as HTML.
        viewModel.getUserPrivacy().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvContent.setText(Html.fromHtml(s));
            }
        });
    }

    public void initEvent() {
        // The back arrow only finishes this screen.
        ivBack.setOnClickListener(v -> finish());
    }
}
