/*
 * Shows a web page in a QMUIWebView under a title bar, taking both the page and the title from the
 * "title" and "url" intent extras. onCreate inflates the layout, then calls initView before
 * initData and initEvent, because those two use the views initView looks up. The back icon closes
 * the screen.
 */
package com.drarivan.live.app.main.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.drarivan.live.databinding.ActivityPrivilegeBinding;

public class PrivilegeViewWebActivity extends AppCompatActivity {
    ActivityPrivilegeBinding binding;
    QMUIWebView qmWv;
    TextView tvTitle;
    ImageView ivBack;
    String title = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivilegeBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        qmWv = binding.qmWv;
        tvTitle = binding.tvTitle;
        ivBack = binding.ivBack;
    }

    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        Log.e("getIntent---->","title: " + title + ",url: " + url);
        tvTitle.setText(title);
        // With a missing or empty url the page stays blank while the title still shows.
        if (null != url && url.length() > 0) qmWv.loadUrl(url);
    }

    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
