/*
 * Requests one page of records with pageNum and pageSize as the POST body, parses the JSON reply
 * with Gson and publishes it through hbResult for the screen to observe, tagged with the page it
 * was asked for.
 */
package com.drarivan.live.app.main.mine.myhongbao.detail;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.mine.myhongbao.detail.bean.HongBaoDetailBean;

import java.util.HashMap;

public class HbDetailViewModel extends ViewModel {
    public MutableLiveData<HongBaoDetailBean> hbResult = new MutableLiveData<>();


    public void reqHongBaoDetailList(Integer pageNum, Integer pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);

        OKHttpHelper.post(ApiConstant.Hongbao_Record_List, hashMap, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                Log.e("reqHongBaoDetailList-->", result);

                HongBaoDetailBean hongBaoDetailBean = new Gson().fromJson(result, HongBaoDetailBean.class);
                // Gson skips transient fields, so the page must be set here; the observer uses it
                // to choose between replacing and appending rows.
                hongBaoDetailBean.pageNum = pageNum;
                hbResult.postValue(hongBaoDetailBean);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqHongBaoDetailList-->", "code: " + code + ",msg" + msg);
            }
        });
    }

}
