/*
 * Shows the system notice list and opens a tapped notice in a web view. onCreate gets the
 * activity-scoped ViewModel, binds the layout, then calls initView, initData and initEvent in that
 * order. Notices flow from the ViewModel's noticeList LiveData into initAdapter, which switches
 * between the list and the empty view. A tap opens either the notice's link or its wrapped HTML,
 * then sends a detail request; on success the whole list is fetched again, and the new list
 * arrives through the same LiveData.
 */
package com.drarivan.live.app.main.systemnotify;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.drarivan.live.app.main.systemnotify.adapter.SystemNotifyAdapter;
import com.drarivan.live.app.main.systemnotify.bean.NoticeBean;
import com.drarivan.live.databinding.ActivitySystemNotifyBinding;

import java.util.List;
import java.util.Objects;

public class SystemNotifyActivity extends AppCompatActivity {


    private ActivitySystemNotifyBinding binding;
    SystemNotifyViewModel systemNotifyViewModel;

    private ImageView ivBack;
    private RecyclerView recyclerView;
    private LinearLayout llMessageEmpty;
    private SystemNotifyAdapter systemNotifyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel's constructor already posts cached notices and starts a network request,
        // so data can arrive before the observer below is attached.
        systemNotifyViewModel = new ViewModelProvider(this).get(SystemNotifyViewModel.class);

        binding = ActivitySystemNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(SystemNotifyActivity.this); // 全透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(SystemNotifyActivity.this); // 状态栏字体深色

        // Order matters: initData needs the RecyclerView assigned in initView, and initEvent
        // attaches its listener to the adapter created in initData.
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        ivBack = binding.ivBack;
        llMessageEmpty = binding.llMessageEmpty;
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void initData() {
        systemNotifyAdapter = new SystemNotifyAdapter();
        recyclerView.setAdapter(systemNotifyAdapter);

        // Renders the current value right away; observe also delivers the latest value once the
        // activity is started, so the first list may be submitted twice.
        initAdapter(systemNotifyViewModel.noticeList.getValue());
        systemNotifyViewModel.noticeList.observe(this,list->{
            initAdapter(list);
        });

    }

    private void initAdapter(List<NoticeBean.NoticeData> noticeData) {
        systemNotifyAdapter.submitList(noticeData);
        // A null list and an empty list both hide the RecyclerView and show the empty-message
        // layout.
        if(noticeData == null || noticeData.size() == 0){
            recyclerView.setVisibility(View.GONE);
            llMessageEmpty.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            llMessageEmpty.setVisibility(View.GONE);
        }
    }

    private void initEvent() {

        ivBack.setOnClickListener(v -> finish());

        systemNotifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeBean.NoticeData noticeItem = adapter.getItem(position);

            // A non-empty linkUrl is opened as a page; otherwise the notice content is wrapped by
            // getHtmlData and loaded as HTML.
            if(noticeItem.getLinkUrl()!=null && !Objects.equals(noticeItem.getLinkUrl(), "")){ //如果有路径直接打开链接
                WfcWebViewActivity.loadUrl(SystemNotifyActivity.this,noticeItem.getNoticeTitle(), noticeItem.getLinkUrl());
            }else{
                WfcWebViewActivity.loadHtmlContent(SystemNotifyActivity.this, noticeItem.getNoticeTitle(), getHtmlData(noticeItem.getNoticeContent()));

            }

            // After the detail request succeeds, reqNotify fetches the full list again, which
            // re-posts noticeList and re-renders the rows through initAdapter.
            systemNotifyViewModel.reqNotifyDetail(noticeItem.getNoticeId(), new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String result) {
                    systemNotifyViewModel.reqNotify();
                }

                @Override
                public void onUiFailure(int code, String msg) {

                }
            });
        });

    }

    /**
     * Wraps the body in a page with a non-scalable viewport, CSS that stretches images to full
     * width and removes default margins, and a div with a 20px font and 20px margin.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body><div style='font-size:20px;margin: 20px;'>";
        String foot = "</div></body></html>";
        return head + bodyHTML + foot;
    }

}
