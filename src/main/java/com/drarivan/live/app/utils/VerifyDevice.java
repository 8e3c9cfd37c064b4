package com.drarivan.live.app.utils;

import java.io.File;

/**
 * Device verification before a reward ad (AdCheckUtil, beside the emulator check): verify() is
 * true when the device is no genuine phone, that is when a hook framework is loaded in the app or
 * the files of an Android emulator / virtual machine are present.
 */
public class VerifyDevice {

    /**
     * Classes of hook frameworks that change what apps see (Xposed, Substrate).
     */
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS"
    };

    /**
     * Files that hook frameworks and the common Android emulators / virtual machines put on the
     * system.
     */
    private static final String[] DEVICE_FILES = {
            "/system/framework/XposedBridge.jar",
            "/system/lib/libsubstrate.so",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/bin/microvirt-prop",
            "/system/bin/androVM-prop",
            "/system/lib/libdroid4x.so"
    };

    public static boolean verify() {
        // The first hit of any check returns true; false comes only when all three find nothing.
        for (String name : HOOK_CLASSES) {
            try {
                // false skips the class's static initializer; only whether the class can be loaded
                // counts.
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        // A hooked method shows the framework's frames in the call stack.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (className.startsWith("de.robv.android.xposed") || className.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        // Checked last. The first path that exists returns true, and a path that cannot be read
        // counts as missing.
        for (String path : DEVICE_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
