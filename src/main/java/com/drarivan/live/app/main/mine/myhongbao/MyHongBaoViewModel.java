/*
 * Holds the red-envelope summary and the WeChat and Alipay withdrawal amount lists as LiveData for
 * MyHongBaoActivity. On creation it shows the JSON cached in the "shequ_live_config" preferences,
 * if there is any, then asks the server for fresh data. A successful reply replaces both the
 * LiveData values and the cache. wdHandle splits the server's single amount list between the two
 * payment methods.
 */
package com.drarivan.live.app.main.mine.myhongbao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.mine.myhongbao.bean.RedEnvelopeBean;
import com.drarivan.live.app.main.mine.myhongbao.bean.TiXianMoneyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyHongBaoViewModel extends ViewModel {

    public MutableLiveData<RedEnvelopeBean.Result> red;
    public MutableLiveData<List<TiXianMoneyBean>> wxList;
    public MutableLiveData<List<TiXianMoneyBean>> zfbList;

    public MyHongBaoViewModel() {
        red = new MutableLiveData<>();
        wxList = new MutableLiveData<>();
        // Starting with empty lists lets the activity's observers call size() without a null
        // check.
        wxList.setValue(new ArrayList<>());
        zfbList = new MutableLiveData<>();
        zfbList.setValue(new ArrayList<>());

        loadRed(0);
    }

    /**
     * type 0 means refresh from the server after showing the cache, and any other type shows only
     * the cache. Without a cache the server is asked whatever the type is.
     */
    private void loadRed(int type) {
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        String result = sp.getString("Live_Get_Red_Envelope_Info", null);
        if (result == null) {
            reqRedInfo();
            return;
        }

        Gson gson = new Gson();
        RedEnvelopeBean redBean = gson.fromJson(result, RedEnvelopeBean.class);

        red.postValue(redBean.getResult());
        wdHandle(redBean);

        if (type == 0) {
            reqRedInfo();
        }
    }

    public void reqRedInfo() {
        HashMap map = new HashMap();

        OKHttpHelper.post(ApiConstant.Get_Red_Envelope_Info, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String o) {
                Log.e("reqTiXianList-->", o);
                Gson gson = new Gson();
                RedEnvelopeBean redBean = gson.fromJson(o, RedEnvelopeBean.class);
                // An error reply, such as an expired session, keeps the shown and cached values.
                if (redBean.getCode() != 0) {
                    return;
                }

                red.postValue(redBean.getResult());
                wdHandle(redBean);

                SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
                // The raw reply is cached only after a code 0, so the next launch starts from the
                // latest good data.
                sp.edit().putString("Live_Get_Red_Envelope_Info", o).apply();
            }

            @Override
            public void onUiFailure(int i, String s) {
                Log.e("reqTiXianList-->", "code: " + i + ",msg=" + s);
            }
        });
    }


    /**
     * Both lists get the same amounts; method "1" enables WeChat and "2" enables Alipay. With
     * methods ["2"], for example, wxList becomes empty and zfbList gets every amount.
     */
    private void wdHandle(RedEnvelopeBean redBean) {
        List<TiXianMoneyBean> withdrawalList = redBean.getWithdrawalList();

        List<String> withdrawalMethod = redBean.getWithdrawalMethod();
        List<TiXianMoneyBean> res1 = new ArrayList<>();
        if (withdrawalMethod.contains("1")) {
            res1.addAll(withdrawalList);
        }
        wxList.postValue(res1);

        List<TiXianMoneyBean> res2 = new ArrayList<>();
        if (withdrawalMethod.contains("2")) {
            res2.addAll(withdrawalList);
        }
        zfbList.postValue(res2);
    }

}
