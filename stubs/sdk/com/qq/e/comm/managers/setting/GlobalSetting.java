// Stand-in for the Tencent GDT SDK's GlobalSetting: keeps the settings the app makes (the stand-in's ads do not depend on them).
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private static Map<String, Boolean> sConvOptimizeInfo;
    private static boolean sCollectAppInstallStatus;
    private static int sChannel;
    private static boolean sMediationTool;

    private GlobalSetting() {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        sConvOptimizeInfo = info;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        sCollectAppInstallStatus = enable;
    }

    public static void setChannel(int channel) {
        sChannel = channel;
    }

    public static void setEnableMediationTool(boolean enable) {
        sMediationTool = enable;
    }
}
