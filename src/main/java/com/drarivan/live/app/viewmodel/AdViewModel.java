/*
 * Sends ad-related requests to the server. Each method builds a HashMap of parameters and posts it
 * with OKHttpHelper.post to an ApiConstant endpoint. It then logs the reply and passes the success
 * content, or the failure code and message, to the caller's callback. The calls share no state,
 * and no method here touches the four LiveData flags.
 */
package com.drarivan.live.app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.drarivan.live.app.ad.enumConf.AdPostTypeEmun;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.home.bean.FinishAdsWatch;

import java.math.BigDecimal;
import java.util.HashMap;

public class AdViewModel extends ViewModel {

    /**
     * One Boolean flag per named ad source. Each holds no value, so getValue() returns null, until
     * something sets it.
     */
    public MutableLiveData<Boolean> BaiDuFinish = new MutableLiveData<>();
    public MutableLiveData<Boolean> TencentFinish = new MutableLiveData<>();
    public MutableLiveData<Boolean> CsjFinish = new MutableLiveData<>();
    public MutableLiveData<Boolean> KsFinish = new MutableLiveData<>();

    /**
     * Sends the enum's type as "adType" and hands the server reply on as a raw, unparsed string. A
     * null callback is allowed; the result is then only logged.
     */
    public  void reqShowWhichAd(AdPostTypeEmun emun, SimpleCallback<String> callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("adType",emun.getType());
        OKHttpHelper.post(ApiConstant.Get_Open_Ad, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                Log.i("reqShowWhichAd ",content);
                if (callback!=null){
                    callback.onUiSuccess(content);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqShowWhichAd ", "code: "+code+",msg: "+msg);
                if (callback!=null){
                    callback.onUiFailure(code,msg);
                }
            }
        });
    }

    /**
     * 记录广告观看信息
     */
    public void recordAdsWatch(Long adsId,BigDecimal income,SimpleCallback<String> callback){
        // Posts adManageId and income to the watch-record endpoint. closeRewardAdWatch uses the
        // same endpoint with different fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("adManageId",adsId);
        params.put("income",income);
        OKHttpHelper.post(ApiConstant.Ad_Watch_Record, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                Log.e("recordAdsWatch ",content);
                if (callback!=null){
                    callback.onUiSuccess(content);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("recordAdsWatch ", "code: "+code+",msg: "+msg);
                if (callback!=null){
                    callback.onUiFailure(code,msg);
                }
            }
        });
    }

    /**
     * 关闭观看的广告
     */
    public void closeRewardAdWatch(Long adsWatchId,SimpleCallback<String> callback){
        HashMap<String, Object> params = new HashMap<>();
        // Sends the watch id with flag "1" instead of adManageId and income, which sets this call
        // apart from recordAdsWatch on the shared endpoint.
        params.put("adsWatchId",adsWatchId);
        params.put("flag","1");
        OKHttpHelper.post(ApiConstant.Ad_Watch_Record, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                Log.i("closeRewardAdWatch",content);
                if (callback!=null){
                    callback.onUiSuccess(content);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("closeRewardAdWatch", "code: "+code+",msg: "+msg);
                if (callback!=null){
                    callback.onUiFailure(code,msg);
                }
            }
        });
    }


    /**
     * Copies three fields from the item into the reward-finish request. The item must not be null,
     * because its getters run before any request is sent.
     */
    public void finishAdsWatch(FinishAdsWatch item,SimpleCallback<String> callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("adsWatchId",item.getAdsWatchId());
        params.put("income",item.getIncome());
        params.put("adManageId", item.getAdManageId());
        OKHttpHelper.post(ApiConstant.Ad_Reward_Finish, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                Log.e("finishAdsWatch ",content);
                if (callback!=null){
                    callback.onUiSuccess(content);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("finishAdsWatch ", "code: "+code+",msg: "+msg);
                if (callback!=null){
                    callback.onUiFailure(code,msg);
                }
            }
        });
    }

}
