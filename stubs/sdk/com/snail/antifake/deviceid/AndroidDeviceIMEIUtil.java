// Stand-in for the AntiFake library's device check (com.snail.antifake): looks for emulator signs.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Checks only Build fields, two qemu device files and ro.kernel.qemu read by reflection; a failed
 * property read counts as no sign.
 */
public class AndroidDeviceIMEIUtil {

    /**
     * True when Build or the system shows a sign of an emulator.
     */
    public static boolean isRunOnEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "sdk".equals(Build.PRODUCT)
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk_x86".equals(Build.PRODUCT)
                || "vbox86p".equals(Build.PRODUCT)
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || new File("/dev/qemu_pipe").exists()
                || new File("/dev/socket/qemud").exists()
                || "1".equals(systemProperty("ro.kernel.qemu"));
    }

    private static String systemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
