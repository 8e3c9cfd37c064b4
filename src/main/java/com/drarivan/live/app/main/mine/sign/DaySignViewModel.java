/*
 * Keeps the sign-in list and the rules text for the screen. The constructor posts the list cached
 * in shared preferences and then asks the server for a fresh one. The server's result list is
 * written back to the same preference key and posted again, and the response message becomes the
 * rules text. reqSign sends the sign request and leaves the whole response to the caller's
 * callback.
 */
package com.drarivan.live.app.main.mine.sign;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivan.live.app.client.ApiConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaySignViewModel extends ViewModel {

    public MutableLiveData<List<DaySignItemBean.ResultData>> signList = new MutableLiveData<>();
    public MutableLiveData<String> signRuler;

    public DaySignViewModel() {
        signRuler = new MutableLiveData<>();
        // Starts as "" so the rules dialog never receives null before the first response arrives.
        signRuler.postValue("");

        loadSignList(0,null);
    }

    public LiveData<List<DaySignItemBean.ResultData>> getSignList() {
        return signList;
    }

    // code 0: load the cached list and refresh from the server; otherwise cache and show the given json
    public void loadSignList(int code,String json) {
        List<DaySignItemBean.ResultData> list = new ArrayList<DaySignItemBean.ResultData>();
        Gson gson = new Gson();
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        // With code 0 the json argument is ignored and the cache is read; a missing key leaves the
        // empty list in place.
        if(code==0) {
            json = sp.getString("Live_Daily_Sign_List",null);
        }
        if(json!=null) {
            list = gson.fromJson(json,new TypeToken<List<DaySignItemBean.ResultData>>(){}.getType());
        }
        // The cache is rewritten on the code 0 path too, storing "[]" when nothing was cached.
        sp.edit().putString("Live_Daily_Sign_List",gson.toJson(list)).apply();
        // postValue can be called from any thread; only the latest pending value reaches
        // observers.
        signList.postValue(list);
        // Only code 0 triggers a server request; reqSignList calls back with code 1, so this check
        // stops the two methods from calling each other endlessly.
        if(code == 0) {
            reqSignList();
        }
    }

    public void reqSignList() {
        Map<String,Object> params = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Sign_List,params,new SimpleCallback<String>(){
            @Override
            public void onUiSuccess(String s) {
                Log.e("reqSignList",s);
                Gson gson = new Gson();
                DaySignItemBean bean = gson.fromJson(s,DaySignItemBean.class);
                signRuler.postValue(bean.getMessage());
                List<DaySignItemBean.ResultData> resultData = bean.getResult();

                // The list goes back through JSON so that the cache and the LiveData hold the same
                // parsed content.
                loadSignList(1,gson.toJson(resultData));
            }

            @Override
            public void onUiFailure(int i, String s) {
                // A failure only writes a log, and the list already shown stays on screen.
                Log.e("reqSignList",i+",msg="+s);
            }
        });
    }

    public void reqSign(String signInId,SimpleCallback cb) {
        Map<String,Object> params = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Sign_Add,params,cb);
    }

}
