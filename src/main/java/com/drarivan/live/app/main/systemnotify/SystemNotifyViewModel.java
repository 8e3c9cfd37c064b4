/*
 * Holds the notice list as LiveData, fed from a SharedPreferences cache and from the server. The
 * constructor seeds the list with an empty value and calls loadNotify(0), which posts the cached
 * JSON list if one exists and then requests fresh data. reqNotify posts the server result and
 * overwrites the cache with it, so later loads start from the last fetched list. reqNotifyDetail
 * sends a per-notice request and forwards the outcome to an optional callback.
 */
package com.drarivan.live.app.main.systemnotify;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.systemnotify.bean.NoticeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNotifyViewModel extends ViewModel {
    public MutableLiveData<List<NoticeBean.NoticeData>> noticeList;

    public SystemNotifyViewModel() {
        noticeList=new MutableLiveData<>();
        noticeList.setValue(new ArrayList<>());
        loadNotify(0);
    }

    /**
     * With no cache, reqNotify runs whatever the time value is; with a cache, only time 0 triggers
     * a network refresh, and any other value shows cached data alone.
     */
    public void loadNotify(int time){
        Log.e("noticeBean--->",""+time);
        SharedPreferences ssp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String noticeShareStr = ssp.getString("Live_Key_System_Notify", null);
        if(noticeShareStr == null) {
            reqNotify();
        }else{
            // The TypeToken keeps the generic List element type so Gson builds NoticeData objects
            // rather than maps.
            List<NoticeBean.NoticeData> noticeData=gson.fromJson(noticeShareStr, new TypeToken<List<NoticeBean.NoticeData>>(){}.getType());
            noticeList.postValue(noticeData);
            if(time==0){
                reqNotify();
            }
        }
    }

    public void reqNotify(){
        Map<String,Object> map = new HashMap<>();
        // A single page of up to 1000 entries fetches the list in one request, without paging.
        map.put("pageNum",1);
        map.put("pageSize",1000);

        OKHttpHelper.post(ApiConstant.Notice_List,map,new SimpleCallback<String>(){
            @Override
            public void onUiSuccess(String result) {
                Log.e("noticeBean--->", result);

                Gson gson = new Gson();
                NoticeBean noticeBean = gson.fromJson(result, NoticeBean.class);

                // The same list that is posted is serialized back to JSON and stored under the key
                // that loadNotify reads.
                List<NoticeBean.NoticeData> noticeData=noticeBean.getResult().getData();
                noticeList.postValue(noticeData);

                //本地储存
                SharedPreferences ssp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
                ssp.edit().putString("Live_Key_System_Notify",gson.toJson(noticeData)).apply();
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }

    /**
     * cb may be null; both outcomes are logged, then forwarded only when a callback was given.
     */
    public void reqNotifyDetail(String id,SimpleCallback<String> cb){
        Map<String,Object> map = new HashMap<>();
        map.put("noticeId",id);

        OKHttpHelper.post(ApiConstant.Notice_List_Detail,map,new SimpleCallback<String>(){
            @Override
            public void onUiSuccess(String result) {
                Log.i("reqNotifyDetail",result);
                if(cb!=null){
                    cb.onUiSuccess(result);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.i("reqNotifyDetail","code: "+code+",msg="+msg);
                if(cb!=null){
                    cb.onUiFailure(code,msg);
                }
            }
        });
    }
}
