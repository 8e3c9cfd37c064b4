/*
 * Wraps the two SMS login calls to the app server behind one shared instance: each posts a JSON
 * map through OKHttpHelper and turns the answer into caller callbacks on the main thread.
 * requestAuthCode asks for a code to be sent to a phone; smsLogin sends the phone and code and
 * hands back the login result.
 */
package com.drarivan.live.app;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.ResultWrapper;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.login.model.LoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by SMS code against the app server. An answer with a non-zero code goes to onUiFailure
 * with the server's message.
 */
public class AppService {
    /**
     * WeChat open platform app id.
     */
    public static final String APP_ID = "YOUR_WX_APPID";

    /**
     * Created eagerly with the class, so Instance needs no locking.
     */
    private static final AppService instance = new AppService();

    public interface LoginCallback {
        void onUiSuccess(LoginResult loginResult);

        void onUiFailure(int code, String msg);
    }

    public interface SendCodeCallback {
        void onUiSuccess(StatusResult statusResult);

        void onUiFailure(int code, String msg);
    }

    public static AppService Instance() {
        return instance;
    }

    public void smsLogin(String phone, String authCode, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", authCode);
        // The type argument ResultWrapper<LoginResult> is what OKHttpHelper reads to choose the
        // Gson parse; changing it changes what onUiSuccess receives.
        OKHttpHelper.post(ApiConstant.API_HOST + "/app/login", params, new SimpleCallback<ResultWrapper<LoginResult>>() {
            @Override
            public void onUiSuccess(ResultWrapper<LoginResult> result) {
                if (result.getCode() != 0) {
                    callback.onUiFailure(result.getCode(), result.getMessage());
                    return;
                }
                callback.onUiSuccess(result.getResult());
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Transport errors arrive here as -1 or the HTTP status, while server refusals
                // come from onUiSuccess with the server's code, so both reach the caller through
                // this one method.
                callback.onUiFailure(code, msg);
            }
        });
    }

    public void requestAuthCode(String phone, SendCodeCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // Unlike smsLogin, this posts to a ready-made address constant instead of API_HOST plus a
        // path.
        OKHttpHelper.post(ApiConstant.Send_Phone_Code, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if (statusResult.getCode() != 0) {
                    callback.onUiFailure(statusResult.getCode(), statusResult.getMessage());
                    return;
                }
                callback.onUiSuccess(statusResult);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }
}
