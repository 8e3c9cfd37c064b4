/*
 * Permission-request prompt on QMUIDialog with a cancel area and a confirm area. Each constructor
 * sets the content view, then builder finds both areas and wires their clicks. With no Cb set,
 * either click dismisses; otherwise cancel calls Cb.onCancel and confirm calls Cb.onConfirm.
 * Setters return this so texts, cancel visibility and the callback chain before showTip.
 */
package com.drarivan.live.app.main.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;

/**
 * 权限申请提示框
 **/
public class QmuiPermissionTip extends QMUIDialog {
    /**
     * Set before either constructor body runs, so the one-argument constructor can use it; the
     * two-argument constructor's parameter shadows it.
     */
    private int layResId = R.layout.dialog_custom_permission_apply;

    public interface Cb {
        void onConfirm(QMUIDialog qmuiTipUtil);

        /**
         * Only cancel has a default; onConfirm must dismiss the dialog itself if it should close.
         */
        default void onCancel(QMUIDialog qmuiTipUtil) {
            qmuiTipUtil.dismiss();
        }

    }

    private Cb cb;

    private View qm_ll_cancel;
    private View llConfirm;

    /**
     * The given layout must contain qm_ll_cancel and llConfirm, as builder attaches listeners to
     * both lookups.
     */
    public QmuiPermissionTip(Context context, int layResId) {
        super(context);
        this.setContentView(layResId);
        builder();
    }

    public QmuiPermissionTip(Context context) {
        super(context);
        this.setContentView(layResId);
        builder();
    }

    private void builder() {
        qm_ll_cancel = findViewById(R.id.qm_ll_cancel);
        llConfirm = findViewById(R.id.llConfirm);

        qm_ll_cancel.setOnClickListener(v -> {
            if (cb == null) {
                this.dismiss();

            } else {
                cb.onCancel(this);
            }
        });

        llConfirm.setOnClickListener(v ->
        {
            if (cb == null) {
                this.dismiss();
            } else {
                cb.onConfirm(this);
            }
        });
    }

    public QmuiPermissionTip showTip() {
        this.show();
        return this;
    }

    public QmuiPermissionTip setTitle(String tip) {
        ((TextView) this.findViewById(R.id.tv_title)).setText(tip);
        return this;
    }

    public QmuiPermissionTip setTip(String tip) {
        ((TextView) this.findViewById(R.id.tv_content)).setText(tip);
        return this;
    }

    public QmuiPermissionTip setCancelText(String tip) {
        ((TextView) this.findViewById(R.id.tv_cancel)).setText(tip);
        return this;
    }

    public QmuiPermissionTip setConfirmText(String tip) {
        ((TextView) this.findViewById(R.id.tv_confirm)).setText(tip);
        return this;
    }


    public QmuiPermissionTip showCancel(boolean b) {
        qm_ll_cancel.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public QmuiPermissionTip setCb(Cb cb) {
        this.cb = cb;
        return this;
    }


}
