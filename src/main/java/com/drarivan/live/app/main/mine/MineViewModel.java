/*
 * Holds the signed-in user's profile as LiveData for the "mine" screens. Construction first tries
 * a JSON copy kept in shared preferences and only asks the server when that copy is missing. A
 * server fetch posts the parsed result and overwrites the stored copy. A refresh also broadcasts
 * the result through SyncDataManager, where each instance is registered as a listener from
 * construction until onCleared. The edit methods post fields to the user-edit endpoint and pass
 * the server's reply straight to the caller's callback.
 */
package com.drarivan.live.app.main.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.google.gson.Gson;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.interfacee.OnMineInfoUpdateListener;
import com.drarivan.live.app.main.manager.SyncDataManager;

import java.util.HashMap;
import java.util.Map;

public class MineViewModel extends ViewModel implements OnMineInfoUpdateListener {
    public MutableLiveData<UserBean.Result> user;

    public MineViewModel() {
        SyncDataManager.Instance().addMineInfoUpdateListener(this);
        user = new MutableLiveData<>();
        // postValue delivers on the main thread later, so a caller reading getValue() right after
        // construction normally still sees null.
        loadUserInfo();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        SyncDataManager.Instance().removeMineInfoUpdateListener(this);
    }

    /**
     * user is assigned in the constructor, so this null branch only runs if the public field was
     * set to null from outside.
     */
    public LiveData<UserBean.Result> getUser() {
        if (user == null) {
            this.user = new MutableLiveData<>();
        }
        return user;
    }
    /**
     * postValue allows calls from any thread; if several posts land before the main thread runs,
     * observers see only the last one.
     */
    public void UpUser(UserBean.Result res) {
        user.postValue(res);
    }
    // 查本地数据
    public void loadUserInfo() {
        Gson gson = new Gson();
        // The file name and key must match the ones written in reqUserHandle, or the stored
        // profile is never found.
        SharedPreferences appGlobal = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        String fromCache = appGlobal.getString("Live_User_Info", null);
        if (fromCache == null) {
            // 没有本地数据，则拉一次
            reqUserInfo();
            return;
        }
        UserBean.Result retData = gson.fromJson(fromCache, UserBean.Result.class);
        user.postValue(retData);
    }

    // 查服务端拿数据
    public void reqUserInfo() {
        // Passing false stores and posts the result without broadcasting it to other listeners.
        reqUserHandle(false);
    }

    public void refreshViewModel() {
        // Passing true also broadcasts to every registered listener, including this instance,
        // which then posts the same value a second time.
        reqUserHandle(true);
    }

    // 拉数据
    private void reqUserHandle(boolean notifyDataUpdate) {
        Map<String, String> body = new HashMap<>();
        OKHttpHelper.post(ApiConstant.User_Get_Info, body, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String r) {
                Log.e("reqUserInfo--------->", r);
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(r, UserBean.class);
                // A non-zero code leaves both the LiveData and the stored copy unchanged, and
                // nothing is reported to the caller.
                if (userBean.getCode() != 0) {
                    return;
                }
                UserBean.Result retData = userBean.getResult();
                user.postValue(retData);
                SharedPreferences appGlobal = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
                // apply() writes in the background; the next loadUserInfo reads this JSON instead
                // of calling the server.
                appGlobal.edit().putString("Live_User_Info", gson.toJson(userBean.getResult())).apply();
                if (notifyDataUpdate) SyncDataManager.Instance().onMineInfoUpdate(retData);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("reqUserInfo-onUiFailure", "code=" + code + ",msg=" + msg);
            }
        });
    }

    public void modifyBirthday(String birthday, SimpleCallback<StatusResult> resCb) {
        Map<String, String> body = new HashMap<>();
        body.put("birthday", birthday);
        OKHttpHelper.post(ApiConstant.User_Edit, body, resCb);
    }

    public void modifyUserInfo(Map<String, String> param, SimpleCallback<StatusResult> resCb) {
        // An empty map returns without a request and without calling resCb, so the callback never
        // fires in that case.
        if (param.size() == 0) {
            return;
        }
        OKHttpHelper.post(ApiConstant.User_Edit, param, resCb);
    }

    @Override
    public void onMineInfoUpdate(UserBean.Result mineInfo) {
        user.postValue(mineInfo);
    }
}
