/*
 * Shows two member lists, one per level, as pages behind a two-tab bar. A ViewPager2 holds pages
 * for items 0 and 1, and each bound page makes its own list adapter and observes one LiveData of
 * MyDownViewModel, refreshing the list and its empty view on every change. Tabs are added in the
 * same order as the page items, so the first tab maps to item 0.
 */
package com.drarivan.live.app.main.mine.myhongbao.mydown;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.drarivan.live.R;
import com.drarivan.live.databinding.ActivityMyDownBinding;

import java.util.ArrayList;
import java.util.List;

public class MyDownActivity extends AppCompatActivity {
    MyDownViewModel viewModel;

    ActivityMyDownBinding binding;
    ViewPager2 rv;
    QMUITabSegment2 tabSegment;
    ImageView ivBack;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting the ViewModel starts its load, so data may already be posted when pages bind;
        // LiveData then hands the latest value to each new observer.
        viewModel = new ViewModelProvider(this).get(MyDownViewModel.class);
        binding = ActivityMyDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initEvent();
    }


    void initView() {
        rv = binding.rv;
        tabSegment = binding.tabSegment;
        ivBack = binding.ivBack;
        // One page item per level: 0 for first-level members, 1 for second-level members; the tab
        // order below follows this list.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        BaseQuickAdapter adapterMain = new BaseQuickAdapter<Integer, QuickViewHolder>() {

            @NonNull
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_ti_xian_detail_view, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable Integer item) {
                RecyclerView rv = holder.getView(R.id.rv);
                // A new layout manager and adapter are made on every bind, so a rebound page
                // starts from a fresh list that its observer fills.
                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                MyDownPersonAdapter rvAdapter = new MyDownPersonAdapter();
                rv.setAdapter(rvAdapter);
                QMUIEmptyView emptyView = holder.getView(R.id.qmEmptyView);
                // Item 0 shows first-level members; any other value shows second-level members.
                // A page bound again drops the observer of its earlier binding first.
                if (item == 0) {
                    viewModel.detailList.removeObservers(MyDownActivity.this);
                    // The activity is the lifecycle owner, so updates stop once it is destroyed;
                    // the LiveData starts as an empty list, so the no-data text shows until
                    // members arrive.
                    viewModel.detailList.observe(MyDownActivity.this, (List<MyDownBean.Result> results) -> {
                        rvAdapter.submitList(results);
                        if (results.size() == 0) {
                            emptyView.show();
                            emptyView.setDetailText("暂无数据...");
                        } else {
                            emptyView.hide();
                        }
                    });
                } else {
                    viewModel.detailList2.removeObservers(MyDownActivity.this);
                    viewModel.detailList2.observe(MyDownActivity.this, (List<MyDownBean.Result> results) -> {
                        rvAdapter.submitList(results);
                        if (results.size() == 0) {
                            emptyView.show();
                            emptyView.setDetailText("暂无数据...");
                        } else {
                            emptyView.hide();
                        }
                    });
                }

            }
        };
        adapterMain.submitList(list);
        rv.setAdapter(adapterMain);

        // The same builder is reused: changing its text before each build gives the two tabs their
        // own labels.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        QMUITab tab1 = tabBuilder.setText("一级").build(getBaseContext());
        QMUITab tab2 = tabBuilder.setText("二级").build(getBaseContext());
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getBaseContext(), 2), false, true));

        // Applies the added tabs before the pager is linked to them.
        tabSegment.notifyDataChanged();
        // Links tab selection to the pager's current page, so tab 0 shows item 0 and tab 1 shows
        // item 1.
        tabSegment.setupWithViewPager(rv);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    void initEvent() {

        // The click listener returns false for every index and does nothing else; the link between
        // tabs and pages comes from setupWithViewPager in initView.
        tabSegment.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView tabView, int index) {
                return false;
            }
        });
    }


}
