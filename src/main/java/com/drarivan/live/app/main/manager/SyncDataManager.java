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

    public static synchronized SyncDataManager Instance() {
        if (instance == null) {
            instance = new SyncDataManager();
        }
        return instance;
    }

    public synchronized void addMineInfoUpdateListener(OnMineInfoUpdateListener listener) {
        mineInfoUpdateListeners.add(listener);
    }

    public synchronized void removeMineInfoUpdateListener(OnMineInfoUpdateListener listener) {
        mineInfoUpdateListeners.remove(listener);
    }

    @Override
    public void onMineInfoUpdate(UserBean.Result mineInfo) {
        // A copy, so a listener may unregister while it is being told.
        List<OnMineInfoUpdateListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mineInfoUpdateListeners);
        }
        for (OnMineInfoUpdateListener listener : listeners) {
            listener.onMineInfoUpdate(mineInfo);
        }
    }
}
