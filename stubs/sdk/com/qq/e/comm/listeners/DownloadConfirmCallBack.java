// Stand-in for the Tencent GDT SDK's download-confirm callback: the app's answer to a download confirmation.
package com.qq.e.comm.listeners;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
