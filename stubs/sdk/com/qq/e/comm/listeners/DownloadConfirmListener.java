// Stand-in for the Tencent GDT SDK's download-confirm listener (the stand-in's ads download no app, so it is never called).
package com.qq.e.comm.listeners;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
