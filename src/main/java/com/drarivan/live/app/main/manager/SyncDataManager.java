/*
 * Keeps one shared listener list in a lazily created singleton and relays each profile update to
 * the listeners in the order they were added. A screen stays in the list until it removes itself.
 */
package com.drarivan.live.app.main.manager;

import com.drarivan.live.app.main.interfacee.OnMineInfoUpdateListener;
import com.drarivan.live.app.main.mine.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a profile update to every registered listener, so each screen holding the user sees the
 * same data.
 */
public class SyncDataManager implements OnMineInfoUpdateListener {
    private static SyncDataManager instance;

    private final List<OnMineInfoUpdateListener> mineInfoUpdateListeners = new ArrayList<>();

    private SyncDataManager() {
    }

    public static SyncDataManager Instance() {
        if (instance == null) {
            instance = new SyncDataManager();
        }
        return instance;
    }

    /**
     * Adding the same listener twice makes it called twice per update; remove drops one entry at a
     * time.
     */
    public void addMineInfoUpdateListener(OnMineInfoUpdateListener listener) {
        mineInfoUpdateListeners.add(listener);
    }

    public void removeMineInfoUpdateListener(OnMineInfoUpdateListener listener) {
        mineInfoUpdateListeners.remove(listener);
    }

    @Override
    public void onMineInfoUpdate(UserBean.Result mineInfo) {
        // A listener that adds or removes a listener during this loop makes the ArrayList iterator
        // throw ConcurrentModificationException.
        for (OnMineInfoUpdateListener listener : mineInfoUpdateListeners) {
            listener.onMineInfoUpdate(mineInfo);
        }
    }
}
