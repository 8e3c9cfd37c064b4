package com.drarivan.live.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Device checks run by AdCheckUtil before a reward ad.
 */
public class DeviceUtils {

    /**
     * Where su is found on rooted devices.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/system/app/Superuser.apk"
    };

    /**
     * True when the developer options are switched on (Settings.Global, kept by the system in its
     * settings file).
     */
    public static boolean isDeveloperModeEnabledByAccessingFile(Context context) {
        // The default 0 makes an unset value read as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * True when USB debugging (adb) is switched on.
     */
    public static boolean isUsbDebuggingEnabled(Context context) {
        // An unset value reads as off, as above.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * True when a SIM card is in and ready. The state needs no permission, so the activity is not
     * needed to ask for one.
     */
    public static boolean isSimCardInserted(Context context, Activity activity) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts. Absent, PIN-locked or unknown states give false, and so
        // does a missing telephony service.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * True when the system is built with test keys or an su binary is in one of the usual places.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        // The null check keeps contains from throwing.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // The first path that exists ends the search; a path that cannot be read counts as
        // missing.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
