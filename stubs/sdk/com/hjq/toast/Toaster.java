// Stand-in for the Toaster library (com.hjq.toast): shows the text as a plain android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * Runs on the caller's thread; Toaster switches to the main thread.
     */
    private static void showToast(CharSequence text, int duration) {
        Toast.makeText(sApplication, text, duration).show();
    }
}
