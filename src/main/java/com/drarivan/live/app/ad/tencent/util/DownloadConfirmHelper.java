package com.drarivan.live.app.ad.tencent.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qq.e.comm.listeners.DownloadConfirmCallBack;
import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.drarivan.live.databinding.DownloadConfirmDialogBinding;

/**
 * The app's own confirmation before a Tencent ad downloads an app. The ad helpers hand
 * DOWNLOAD_CONFIRM_LISTENER to the ads only while USE_CUSTOM_DIALOG is true; otherwise the SDK
 * asks with its own dialog.
 */
public class DownloadConfirmHelper {
    private static final String TAG = "DownloadConfirmHelper";

    /**
     * Public and mutable so the choice can be changed at run time. The listener itself never reads
     * it; only whoever passes the listener to an ad does.
     */
    public static boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            Log.i(TAG, "onDownloadConfirm: scenes=" + scenes + ", infoUrl=" + infoUrl);
            showConfirmDialog(activity, infoUrl, callBack);
        }
    };

    /**
     * download_confirm_dialog with the address of the app's info page; 立即下载 confirms, the close
     * button and back cancel.
     */
    private static void showConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        DownloadConfirmDialogBinding binding = DownloadConfirmDialogBinding.inflate(activity.getLayoutInflater());
        // Nothing is loaded here, so the loading and reload views stay hidden.
        binding.downloadConfirmProgressBar.setVisibility(View.GONE);
        binding.downloadConfirmReloadButton.setVisibility(View.GONE);
        TextView info = new TextView(activity);
        // The mask must be set before setText, because links are only found when the text is set.
        // This turns the info address into a tappable link.
        info.setAutoLinkMask(Linkify.WEB_URLS);
        info.setText(infoUrl);
        binding.downloadConfirmContent.addView(info);

        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Runs for both the close button, which calls cancel(), and the back key, so onCancel is
        // reported once from either path.
        dialog.setOnCancelListener(d -> callBack.onCancel());
        binding.downloadConfirmClose.setOnClickListener(v -> dialog.cancel());
        // dismiss(), unlike cancel(), does not fire the cancel listener, so a confirmed download
        // never also reports onCancel.
        binding.downloadConfirmConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onConfirm();
        });
        dialog.show();
    }
}
