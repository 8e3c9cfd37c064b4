/*
 * Shows a paged, pull-to-refresh list of records: onCreate wires the views, starts observing
 * HbDetailViewModel and requests page 1. Every reply posted to hbResult stops any running spinner,
 * turns load-more on or off by the reply's size, and either replaces the list for page 1 or
 * appends to it. Pull-down asks again for page 1, and pull-up works out the next page from the
 * number of rows already shown.
 */
package com.drarivan.live.app.main.mine.myhongbao.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.drarivan.live.app.main.mine.myhongbao.detail.bean.HongBaoDetailBean;
import com.drarivan.live.databinding.ActivityHongBaoDetailBinding;

import java.util.List;

public class HongBaoDetailActivity extends AppCompatActivity {
    ActivityHongBaoDetailBinding binding;
    SmartRefreshLayout srl;
    QMUIEmptyView emptyView;
    RecyclerView rv;
    HongBaoDetailAdapter rvAdapter;
    HbDetailViewModel viewModel;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private Integer pageSize = 30;
    /**
     * Holds the page last requested; replies carry their own page number, so the observer does not
     * read this field.
     */
    private Integer pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHongBaoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initView comes first, since the observer and the refresh listener both use srl and
        // rvAdapter that it assigns.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        srl = binding.srl;
        emptyView = binding.emptyView;
        rv = binding.rv;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rvAdapter = new HongBaoDetailAdapter();
        rv.setAdapter(rvAdapter);
        // The empty view starts in loading state and leaves it only when a first page arrives:
        // hidden if it has rows, the no-data message if not.
        emptyView.setLoadingShowing(true);
    }

    public void initData() {
        viewModel = new ViewModelProvider(this).get(HbDetailViewModel.class);

        viewModel.hbResult.observe(this, (HongBaoDetailBean hongBaoDetailBean) -> {
            if (srl.isRefreshing()) {
                srl.finishRefresh();
            }
            if (srl.isLoading()) {
                srl.finishLoadMore();
            }
            // Spinners are stopped before this check so a null value does not leave them running.
            if (hongBaoDetailBean == null) return;
            List<HongBaoDetailBean.Result> hongBaoDetailResult = hongBaoDetailBean.getData();
            // For example a reply of 30 rows keeps load-more on, while 12 rows turns it off.
            srl.setEnableLoadMore(hongBaoDetailResult.size() >= pageSize);
            // The page the response was requested for decides whether rows replace or append, so
            // a later page arriving after a refresh does not replace the list.
            if (hongBaoDetailBean.pageNum == 1) {
                rvAdapter.submitList(hongBaoDetailResult);
                showOrHideEmpty(hongBaoDetailResult.size() == 0);
            } else {
                rvAdapter.addAll(hongBaoDetailResult);
            }
        });
        viewModel.reqHongBaoDetailList(pageNum, pageSize);
    }

    private void showOrHideEmpty(boolean isShow) {
        if (isShow) {
            emptyView.show("", "暂无数据,请刷新页面...");
        } else {
            emptyView.hide();
        }
    }

    public void initEvent() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page after the rows shown, so a failed load is asked for again.
                pageNum = rvAdapter.getItems().size() / pageSize + 1;
                // With 60 rows shown and pageSize 30, this asks for page 60 / 30 + 1 = 3.
                viewModel.reqHongBaoDetailList(pageNum, pageSize);
                // Ends the load-more spinner after 500 ms whether or not the reply has arrived;
                // the observer also ends it if it is still loading.
                srl.finishLoadMore(500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list rather than append to it.
                pageNum = 1;
                viewModel.reqHongBaoDetailList(pageNum, pageSize);
                srl.finishRefresh(500);
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());
    }


}
