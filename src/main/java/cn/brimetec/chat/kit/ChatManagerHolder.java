package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * The IM client the app uses; MyApp sets it once the client is set up on the IM server host.
 */
public class ChatManagerHolder {
    /**
     * Null until MyApp.onCreate assigns it, so read it only after the application has started.
     */
    public static ChatManager gChatManager;
}
