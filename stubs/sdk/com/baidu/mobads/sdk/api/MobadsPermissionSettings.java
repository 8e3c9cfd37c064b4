// Stand-in for the Baidu SDK's MobadsPermissionSettings: keeps what the app allows the SDK (the stand-in reads nothing).
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean sReadDeviceID;
    private static boolean sLocation;
    private static boolean sStorage;
    private static boolean sAppList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        sReadDeviceID = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        sLocation = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        sStorage = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        sAppList = allow;
    }
}
