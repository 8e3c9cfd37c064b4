package cn.brimetec.chat.kit;

import android.app.Application;

/**
 * Holds the application for the kit; MyApp hands it over at start, and view models read their
 * preferences through getApplication().
 */
public class WfcUIKit {

    private static WfcUIKit wfcUIKit;

    private Application application;

    /**
     * Created lazily without locking; getApplication returns null until init runs, which MyApp
     * does first in onCreate.
     */
    public static WfcUIKit getWfcUIKit() {
        if (wfcUIKit == null) {
            wfcUIKit = new WfcUIKit();
        }
        return wfcUIKit;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
