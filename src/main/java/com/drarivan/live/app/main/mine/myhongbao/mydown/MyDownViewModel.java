/*
 * Keeps the first- and second-level member lists as LiveData, filled first from a cached JSON
 * reply in SharedPreferences and then from the server. Construction seeds both with empty lists
 * and starts loading, and each successful reply replaces both lists and overwrites the cache for
 * the next start.
 */
package com.drarivan.live.app.main.mine.myhongbao.mydown;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.drarivan.live.app.client.ApiConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDownViewModel extends ViewModel {

    MutableLiveData<List<MyDownBean.Result>> detailList = new MutableLiveData<>();
    MutableLiveData<List<MyDownBean.Result>> detailList2 = new MutableLiveData<>();

    public MyDownViewModel() {
        // setValue works here because the shown caller builds this ViewModel in onCreate, on the
        // main thread; later updates come from callbacks and use postValue.
        detailList.setValue(new ArrayList<>());
        detailList2.setValue(new ArrayList<>());
        loadDownData(0);
    }

    private void loadDownData(int type) {
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        String sp_str = sp.getString("Live_Get_My_Down_List", null);
        // With no cached reply the network request is the only source, and nothing is posted until
        // it succeeds.
        if (TextUtils.isEmpty(sp_str)) {
            reqDownList();
            return;
        }

        MyDownBean myDownBean = new Gson().fromJson(sp_str, MyDownBean.class);

        detailList.postValue(myDownBean.getFirstOrderUsers());// 0 一级下家
        detailList2.postValue(myDownBean.getSecondOrderUsers());// 1 二级下家


        // The only caller passes 0, so after the cached lists are shown a fresh request always
        // follows.
        if (type == 0) reqDownList();
    }

    public void reqDownList() {

        HashMap<String, Object> hashMap = new HashMap<>();

        OKHttpHelper.post(ApiConstant.Get_My_Down_List, hashMap, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                Log.e("reqDownList-->", result);

                MyDownBean myDownBean = new Gson().fromJson(result, MyDownBean.class);
                List<MyDownBean.Result> firstOrderUsers = myDownBean.getFirstOrderUsers();
                List<MyDownBean.Result> secondOrderUsers = myDownBean.getSecondOrderUsers();
                detailList.postValue(firstOrderUsers);
                detailList2.postValue(secondOrderUsers);
                // 存储到本地 方便下次加载
                SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The raw reply is stored as is, so loadDownData parses it with the same bean on
                // the next start.
                editor.putString("Live_Get_My_Down_List", result).apply();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the lists keep their cached or empty values.
                Log.e("reqDownList-->", "code: " + code + ",msg=" + msg);
            }
        });
    }


}
