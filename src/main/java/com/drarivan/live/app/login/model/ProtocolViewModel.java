/*
 * Serves the user protocol text through a LiveData in the same way as the privacy text, using the
 * "Live_Protoco" key in the same "shequ_live_config" preferences file. The constructor triggers
 * loadProtocol(0, null); a cache miss calls reqProtocol, whose success callback feeds the response
 * back as loadProtocol(1, content) to save and publish it.
 */
package com.drarivan.live.app.login.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.drarivan.live.app.client.ApiConstant;

import java.util.HashMap;
import java.util.Map;

public class ProtocolViewModel extends ViewModel {

    /**
     * Never receives a value if the request fails, since onUiFailure is empty.
     */
    MutableLiveData<String> userProtocol = new MutableLiveData<>();

    public ProtocolViewModel() {
        loadProtocol(0,null);
    }

    public MutableLiveData<String> getUserProtocol() {
        return userProtocol;
    }

    /**
     * Only type 0 (read, or fetch on miss) and type 1 with non-null content (save and post) do
     * anything.
     */
    public void loadProtocol(int type, String content) {
        SharedPreferences pre = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        if (type == 0) {
            String protocol = pre.getString("Live_Protoco", null);
            if (protocol == null) {
                reqProtocol();
            } else {
                userProtocol.postValue(protocol);
            }
        }

        if (type == 1 && content != null) {
            // Synchronous commit stores the text before it is posted.
            pre.edit().putString("Live_Protoco", content).commit();
            userProtocol.postValue(content);
        }
    }

    public void reqProtocol() {
        Map<String, String> map = new HashMap<>();
        OKHttpHelper.post(ApiConstant.Protocol, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String content) {
                loadProtocol(1,content);
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
}
