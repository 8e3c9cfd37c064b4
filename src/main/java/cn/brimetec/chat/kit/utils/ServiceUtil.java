/*
 * Looks up the system WindowManager from any context, cast from getSystemService.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.view.WindowManager;

public class ServiceUtil {

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
