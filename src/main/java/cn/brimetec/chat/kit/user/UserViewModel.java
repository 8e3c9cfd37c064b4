package cn.brimetec.chat.kit.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;

/**
 * User info through the IM client. A LiveData from getUserInfoAsync first gets what the client has
 * cached, then each update of that user that reaches onUserInfoUpdate.
 */
public class UserViewModel extends ViewModel implements OnUserInfoUpdateListener {
    /**
     * One LiveData per uid, shared by every caller that asks for that uid and kept until the view
     * model is cleared.
     */
    private final Map<String, MutableLiveData<UserInfo>> userInfoLiveDatas = new HashMap<>();

    public UserViewModel() {
        ChatManager.Instance().addOnUserInfoUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering keeps the client from holding on to this view model after its owner is
        // gone.
        ChatManager.Instance().removeOnUserInfoUpdateListener(this);
    }

    /**
     * With refresh, the client also fetches the user from the server; the fresh info arrives later
     * through onUserInfoUpdate.
     */
    public LiveData<UserInfo> getUserInfoAsync(String uid, boolean refresh) {
        MutableLiveData<UserInfo> data = userInfoLiveDatas.get(uid);
        if (data == null) {
            data = new MutableLiveData<>();
            userInfoLiveDatas.put(uid, data);
        }
        // postValue delivers later on the main thread; if several posts arrive before that,
        // observers see only the last.
        data.postValue(ChatManager.Instance().getUserInfo(uid, refresh));
        return data;
    }

    public String getUserId() {
        return ChatManager.Instance().getUserId();
    }

    public UserInfo getUserInfo(String uid, boolean refresh) {
        return ChatManager.Instance().getUserInfo(uid, refresh);
    }

    @Override
    public void onUserInfoUpdate(List<UserInfo> userInfos) {
        for (UserInfo userInfo : userInfos) {
            MutableLiveData<UserInfo> data = userInfoLiveDatas.get(userInfo.uid);
            // Updates for uids never requested through getUserInfoAsync are dropped.
            if (data != null) {
                data.postValue(userInfo);
            }
        }
    }
}
