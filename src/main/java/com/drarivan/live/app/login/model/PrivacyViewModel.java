/*
 * Serves the privacy text to observers through a LiveData, from the "shequ_live_config"
 * preferences when a copy is stored and otherwise by one server request. Creating the view model
 * starts the load. A successful request re-enters loadPrivacy with type 1, which stores the text
 * and then posts it, so a later instance reads the stored copy and sends no request.
 */
package com.drarivan.live.app.login.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.drarivan.live.app.client.ApiConstant;

import java.util.HashMap;
import java.util.Map;

public class PrivacyViewModel extends ViewModel {

    /**
     * Stays unset when nothing is stored and the request fails, because the failure callback posts
     * nothing.
     */
    MutableLiveData<String> userPrivacy = new MutableLiveData<>();

    public PrivacyViewModel() {
        loadPrivacy(0,null);
    }

    public MutableLiveData<String> getUserPrivacy() {
        return userPrivacy;
    }

    /**
     * type 0 reads the stored copy and requests on a miss; type 1 with non-null content stores and
     * posts it; any other combination does nothing.
     */
    public void loadPrivacy(int type,String content) {
        SharedPreferences pre = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        if (type == 0) {
            String privacy = pre.getString("Live_Privacy", null);
            if (privacy == null) {
                reqPrivacy();
            } else {
                userPrivacy.postValue(privacy);
            }
        }

        if (type == 1 && content != null) {
            // commit() writes synchronously, so the text is saved before observers receive it.
            pre.edit().putString("Live_Privacy", content).commit();
            userPrivacy.postValue(content);
        }
    }

    public void reqPrivacy() {
        Map<String, String> map = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Privacy, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                Log.e("reqProtocol", content);
                loadPrivacy(1,content);
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
}
