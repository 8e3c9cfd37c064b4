/*
 * General tip dialog on QMUIDialog, wired the same way as the permission prompt but defaulting to
 * its own layout. After setContentView in the constructor, builder finds the cancel and confirm
 * areas. A click dismisses when no Cb is set, or else goes to onCancel or onConfirm. Chained
 * setters fill the text views and toggle cancel before showTip calls show.
 */
package com.drarivan.live.app.main.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;

/**
 * 普通Tip提示框
 **/
public class QmuiTipUtil extends QMUIDialog {
    /**
     * Ready before the constructor body, so the one-argument constructor inflates this default
     * layout.
     */
    private int layResId = R.layout.dialog_custom_tip;

    public interface Cb {
        void onConfirm(QMUIDialog qmuiTipUtil);

        /**
         * Cancel dismisses unless overridden; confirm has no default and must close the dialog
         * itself.
         */
        default void onCancel(QMUIDialog qmuiTipUtil) {
            qmuiTipUtil.dismiss();
        }

    }

    private Cb cb;

    private View qm_ll_cancel;
    private View llConfirm;

    /**
     * A custom layout must provide qm_ll_cancel and llConfirm, because builder sets listeners on
     * both.
     */
    public QmuiTipUtil(Context context, int layResId) {
        super(context);
        this.setContentView(layResId);
        builder();
    }

    public QmuiTipUtil(Context context) {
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

    public QmuiTipUtil showTip() {
        this.show();
        return this;
    }

    public QmuiTipUtil setTitle(String tip) {
        ((TextView) this.findViewById(R.id.tv_title)).setText(tip);
        return this;
    }

    public QmuiTipUtil setTip(String tip) {
        ((TextView) this.findViewById(R.id.tv_content)).setText(tip);
        return this;
    }

    public QmuiTipUtil setCancelText(String tip) {
        ((TextView) this.findViewById(R.id.tv_cancel)).setText(tip);
        return this;
    }

    public QmuiTipUtil setConfirmText(String tip) {
        ((TextView) this.findViewById(R.id.tv_confirm)).setText(tip);
        return this;
    }


    /**
     * Hides the cancel area entirely, leaving confirm as the only button.
     */
    public QmuiTipUtil showCancel(boolean b) {
        qm_ll_cancel.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public QmuiTipUtil setCb(Cb cb) {
        this.cb = cb;
        return this;
    }


}
