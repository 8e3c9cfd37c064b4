package com.drarivan.live.app.main.home;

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
import com.drarivan.live.app.client.KeyLifeConfig;
import com.drarivan.live.app.main.home.bean.HomeBannerBean;
import com.drarivan.live.app.main.home.bean.HomeWelfareBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the home banners and the daily welfare list. Each is shown from the cache first and then
 * refreshed from the server; the server list replaces the cached one.
 */
public class HomeViewModel extends ViewModel {

    public MutableLiveData<List<HomeBannerBean.ResultData>> banners = new MutableLiveData<>();
    public MutableLiveData<List<HomeWelfareBean.ResultData>> welfareList = new MutableLiveData<>();

    /**
     * The cached lists are posted first, and each load then asks the server once.
     */
    public HomeViewModel() {
        loadBanner(0, null);
        loadDailyFuli(0, null);
    }

    public LiveData<List<HomeBannerBean.ResultData>> getBanners() {
        return banners;
    }

    public LiveData<List<HomeWelfareBean.ResultData>> getWelfareList() {
        return welfareList;
    }

    // code 0: show the cached banners and refresh from the server; otherwise cache and show the given json
    public void loadBanner(int code, String json) {
        List<HomeBannerBean.ResultData> list = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences(KeyLifeConfig.Key_Life, Context.MODE_PRIVATE);
        if (code == 0) {
            // With code 0 the passed json is ignored and the cache is read instead. Any non-zero
            // code means "show and cache this json".
            json = sp.getString(KeyLifeConfig.Key_Banner, null);
        }
        // With nothing cached, an empty list is posted.
        if (json != null) {
            list = gson.fromJson(json, new TypeToken<List<HomeBannerBean.ResultData>>() {
            }.getType());
        }
        if (code != 0) {
            sp.edit().putString(KeyLifeConfig.Key_Banner, json).apply();
        }
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers see only the last.
        banners.postValue(list);
        if (code == 0) {
            // Only the cache pass asks the server. The server pass uses code 1, so it does not
            // start another request.
            reqBanner();
        }
    }

    public void reqBanner() {
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Home_Banners, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("reqBanner", s);
                Gson gson = new Gson();
                HomeBannerBean bean = gson.fromJson(s, HomeBannerBean.class);
                // A refused request keeps what is shown and cached.
                if (bean.getCode() != 0) {
                    return;
                }
                // The result list is turned back into json for the cache. getResult never returns
                // null, so an empty answer stores "[]" and clears the banners.
                loadBanner(1, gson.toJson(bean.getResult()));
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the cached banners stay shown.
                Log.e("reqBanner", code + ",msg=" + msg);
            }
        });
    }

    // code 0: show the cached welfare list and refresh from the server; otherwise cache and show the given json
    public void loadDailyFuli(int code, String json) {
        List<HomeWelfareBean.ResultData> list = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences(KeyLifeConfig.Key_Life, Context.MODE_PRIVATE);
        if (code == 0) {
            json = sp.getString(KeyLifeConfig.Key_Daily_Welfare, null);
        }
        if (json != null) {
            list = gson.fromJson(json, new TypeToken<List<HomeWelfareBean.ResultData>>() {
            }.getType());
        }
        if (code != 0) {
            sp.edit().putString(KeyLifeConfig.Key_Daily_Welfare, json).apply();
        }
        welfareList.postValue(list);
        if (code == 0) {
            // As with the banners, only the cache pass reaches the server.
            reqDailyFuli();
        }
    }

    /**
     * Also called by HomeAdController after a reward ad is finished, so the list shows the new
     * state.
     */
    public void reqDailyFuli() {
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Home_Welfare, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("reqDailyFuli", s);
                Gson gson = new Gson();
                HomeWelfareBean bean = gson.fromJson(s, HomeWelfareBean.class);
                if (bean.getCode() != 0) {
                    return;
                }
                // An empty answer caches "[]", so the list shows no tasks.
                loadDailyFuli(1, gson.toJson(bean.getResult()));
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // A failure leaves the cached tasks on screen.
                Log.e("reqDailyFuli", code + ",msg=" + msg);
            }
        });
    }
}
