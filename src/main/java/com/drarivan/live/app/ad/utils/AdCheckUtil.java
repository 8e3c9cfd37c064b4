/*
 * Gates access to content by running device-environment checks in a fixed order and stopping at
 * the first one that fails. Each failing check shows a non-cancellable tip dialog and returns
 * false. checkEnv returns true only when developer mode, USB debugging, the SIM check, the root
 * check, the device verification and the emulator check all pass. The checks themselves live in
 * DeviceUtils, VerifyDevice and AndroidDeviceIMEIUtil; this class only puts them in order and
 * picks the message.
 */
package com.drarivan.live.app.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.app.MyApp;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.utils.DeviceUtils;
import com.drarivan.live.app.utils.VerifyDevice;
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;

public class AdCheckUtil {
    /**
     * Returns as soon as one check fails, so later checks are skipped and each call shows at most
     * one dialog. Callers should treat false as "do not proceed", because the dialogs here only
     * dismiss themselves. mContext hosts the dialogs, while mActivity is passed only to the SIM
     * check.
     */
    public static boolean checkEnv(Activity mActivity, Context mContext) {
        boolean isDeveloper = DeviceUtils.isDeveloperModeEnabledByAccessingFile(mContext);
        boolean isUsb = DeviceUtils.isUsbDebuggingEnabled(mContext);
        if (isDeveloper || isUsb) {
            Log.e("isDeveloper", "开发者模式判断：isDeveloper=" + isDeveloper + ",isUsb=" + isUsb);
            new QmuiTipUtil(mContext)
                    .setTip("抱歉，应用不支持调试！")
                    .showCancel(false)
                    .setCb(new QmuiTipUtil.Cb() {
                        @Override
                        public void onConfirm(QMUIDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .showTip();
            return false;
        }
        boolean simCardInserted = DeviceUtils.isSimCardInserted(mContext, mActivity);
        if (!simCardInserted) {
            Log.e("simCardInserted", "插卡判断：simCardInserted=" + simCardInserted);
            new QmuiTipUtil(mContext)
                    .setTip("抱歉，未插卡设备无法观看内容！")
                    .showCancel(false)
                    .setCb(new QmuiTipUtil.Cb() {
                        @Override
                        public void onConfirm(QMUIDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .showTip();
            return false;
        }
        // 查看设备是否ROOT
        if (DeviceUtils.isRooted()) {
            new QmuiTipUtil(mContext)
                    .setTip("抱歉，本应用不支持root过的设备！")
                    .showCancel(false)
                    .setCb(new QmuiTipUtil.Cb() {
                        @Override
                        public void onConfirm(QMUIDialog dialog) {
                            // Unlike the other branches, confirming the rooted-device dialog ends
                            // the whole process instead of just dismissing it.
                            System.exit(0);
                        }
                    })
                    .showTip();
            return false;
        }
        // 设备校验和模拟器检查
        boolean isE = VerifyDevice.verify();
        // Uses the application context from MyApp rather than the mContext passed in.
        boolean isB = AndroidDeviceIMEIUtil.isRunOnEmulator(MyApp.getContext());
        if (isE || isB) {
            new QmuiTipUtil(mContext)
                    .setTip("抱歉，当前设备无法观看内容！")
                    .showCancel(false)
                    .setCb(new QmuiTipUtil.Cb() {
                        @Override
                        public void onConfirm(QMUIDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .showTip();
            return false;
        }
        return true;
    }
}
