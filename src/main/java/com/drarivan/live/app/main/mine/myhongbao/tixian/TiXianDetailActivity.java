/*
 * Fetches one page of withdrawal records when the screen is created and shows them in a list. A
 * QMUIEmptyView covers the list for the loading, error and empty states. It starts in the loading
 * state in initView, and each outcome of the request replaces that state: a message on failure or
 * refusal, the empty text when no records arrive, or a hidden view when records arrive.
 */
package com.drarivan.live.app.main.mine.myhongbao.tixian;

import android.os.Bundle;
import android.util.Log;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The withdrawals applied for: the first page of the records (the answer's result: amount, plat …).
 */
public class TiXianDetailActivity extends AppCompatActivity {
    ItemTiXianDetailViewBinding binding;
    QMUIEmptyView qmEmptyView;
    RecyclerView rv;
    TiXianAdapter rvAdapter;
    /**
     * Sent as the pageNum and pageSize request parameters: page 1 with 30 records per page.
     */
    private Integer pageSize = 30;
    private Integer pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemTiXianDetailViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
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

    private void reqTiXianDetailList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);

        OKHttpHelper.post(ApiConstant.Withdraw_Record_List, hashMap, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                Log.e("reqTiXianDetailList-->", result);
                // The TypeToken keeps the generic type ResultWrapper<List<TiXianMoneyBean>> at
                // runtime; a plain class would leave Gson parsing the records as maps.
                ResultWrapper<List<TiXianMoneyBean>> bean = new Gson().fromJson(result,
                        new TypeToken<ResultWrapper<List<TiXianMoneyBean>>>() {
                        }.getType());
                // A non-zero code means the server refused; its message replaces the loading state
                // and no list is submitted.
                if (bean.getCode() != 0) {
                    qmEmptyView.show("", bean.getMessage());
                    return;
                }
                // getResult is used without a null check, so a successful answer must carry a
                // list, even an empty one.
                rvAdapter.submitList(bean.getResult());
                showOrHideEmpty(bean.getResult().isEmpty());
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqTiXianDetailList-->", "code: " + code + ",msg" + msg);
                // A failed request ends the loading state the same way, showing msg.
                qmEmptyView.show("", msg);
            }
        });
    }

    /**
     * true shows the fixed empty text over the list; false hides the view that covered the list
     * while it loaded.
     */
    private void showOrHideEmpty(boolean isShow) {
        if (isShow) {
            qmEmptyView.show("", "暂无提现记录");
        } else {
            qmEmptyView.hide();
        }
    }
}
