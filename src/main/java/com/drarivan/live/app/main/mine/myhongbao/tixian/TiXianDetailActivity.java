package com.drarivan.live.app.main.mine.myhongbao.tixian;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.mine.myhongbao.adapter.TiXianAdapter;
import com.drarivan.live.app.main.mine.myhongbao.bean.TiXianMoneyBean;
import com.drarivan.live.databinding.ItemTiXianDetailViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of the withdrawals applied for. The answer's result is one page of withdrawals
 * (amount, plat …). pageNum starts at 1 and page 1 replaces the list; the next page is asked for
 * when the list is scrolled to its end, and appended.
 */
public class TiXianDetailActivity extends AppCompatActivity {
    ItemTiXianDetailViewBinding binding;
    QMUIEmptyView qmEmptyView;
    RecyclerView rv;
    TiXianAdapter rvAdapter;
    private Integer pageSize = 30;
    private Integer pageNum = 1;
    /**
     * True while the last page came back full, so another page may follow.
     */
    private boolean hasMore = false;
    private boolean loading = false;

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        binding = ItemTiXianDetailViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        qmEmptyView = binding.qmEmptyView;
        rv = binding.rv;
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAdapter = new TiXianAdapter();
        rv.setAdapter(rvAdapter);
        qmEmptyView.setLoadingShowing(true);
    }

    public void initData() {
        reqTiXianDetailList();
    }

    public void initEvent() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    pageNum++;
                    reqTiXianDetailList();
                }
            }
        });
    }

    private void reqTiXianDetailList() {
        loading = true;
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);

        OKHttpHelper.post(ApiConstant.Withdraw_Record_List, hashMap, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                Log.e("reqTiXianDetailList-->", result);
                loading = false;
                ResultWrapper<List<TiXianMoneyBean>> bean = new Gson().fromJson(result,
                        new TypeToken<ResultWrapper<List<TiXianMoneyBean>>>() {
                        }.getType());
                if (bean.getCode() != 0) {
                    if (pageNum == 1) qmEmptyView.show("", bean.getMessage());
                    return;
                }
                List<TiXianMoneyBean> list = bean.getResult() == null ? new ArrayList<>() : bean.getResult();
                hasMore = list.size() >= pageSize;
                if (pageNum == 1) {
                    rvAdapter.submitList(list);
                    showOrHideEmpty(list.size() == 0);
                } else {
                    rvAdapter.addAll(list);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqTiXianDetailList-->", "code: " + code + ",msg" + msg);
                loading = false;
                // A failed later page is asked for again on the next scroll to the end.
                if (pageNum == 1) qmEmptyView.show("", msg);
                else pageNum--;
            }
        });
    }

    private void showOrHideEmpty(boolean isShow) {
        if (isShow) {
            qmEmptyView.show("", "暂无提现记录");
        } else {
            qmEmptyView.hide();
        }
    }
}
