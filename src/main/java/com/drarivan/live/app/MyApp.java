package com.drarivan.live.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.wildfirechat.remote.ChatManager;

import com.hjq.toast.Toaster;
import com.drarivan.live.app.client.ApiConstant;

/**
 * Sets up the kit, the IM client on the IM server host and the toasts, and reconnects the IM
 * client with the login saved under "config" (id, token), so screens that ask it for the
 * signed-in user work after a restart too.
 */
public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // Must come before any OKHttpHelper or ImageUtils call, because both read the application
        // from WfcUIKit.
        WfcUIKit.getWfcUIKit().init(this);
        ChatManager.init(this, ApiConstant.IM_SERVER_HOST);
        // Set right after init, so gChatManager is not null from here on.
        ChatManagerHolder.gChatManager = ChatManager.Instance();

        Toaster.init(this);

        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        String token = sp.getString("token", null);
        // Both id and token are needed; if either is missing, the client stays disconnected until
        // a login.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            ChatManagerHolder.gChatManager.connect(id, token);
        }
    }

    public static Context getContext() {
        return context;
    }
}
