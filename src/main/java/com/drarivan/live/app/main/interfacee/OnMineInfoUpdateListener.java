package com.drarivan.live.app.main.interfacee;

import com.drarivan.live.app.main.mine.UserBean;

/**
 * Told when the signed-in user's profile has been reloaded from the server.
 */
public interface OnMineInfoUpdateListener {
    /**
     * Called after every reload, with the profile just fetched.
     */
    void onMineInfoUpdate(UserBean.Result mineInfo);
}
