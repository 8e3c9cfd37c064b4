/*
 * Reward tip dialog that shows a points amount and a red-packet amount and runs a confirm action
 * when the sure button is tapped. Setters return the dialog, so setReward and showTip can be
 * chained. setCb returns nothing and must be called before the tap it should handle.
 */
package com.drarivan.live.app.ad.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.databinding.DialogAdTipBinding;

public class AdRewardQmDialog extends QMUIDialog {

    DialogAdTipBinding binding;

    private CbListener cb;

    /**
     * An empty implementation keeps the default, which just closes the dialog.
     */
    public interface CbListener {
        default void onConfirm(AdRewardQmDialog dialog) {
            dialog.dismiss();
        }
    }

    public AdRewardQmDialog(Context context) {
        super(context);
        binding = DialogAdTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come after inflation, because the click listener is set on the bound view.
        initEvent();
    }

    /**
     * 使当前dialog在fullscreen之上
     */
    public AdRewardQmDialog setZIndex() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Uses the overlay window type on Android 8.0 and later, and the system alert type below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        return this;
    }

    /**
     * 设置按钮点击事件
     */
    private void initEvent() {
       //开心领取-点击事件
        binding.tvSure.setOnClickListener(view -> {
            if (cb != null){
                cb.onConfirm(this);
            } else {
                dismiss();
            }
        });
    }

    public AdRewardQmDialog setReward(String integral,String red){
        // integral must not be null. An empty string hides both the value and its label, while red
        // is always written.
        if (integral.isEmpty()){
            binding.tvIntegral.setVisibility(View.GONE);
            binding.tvIntergralText.setVisibility(View.GONE);
        } else {
            binding.tvIntegral.setText(integral);
            binding.tvIntegral.setVisibility(View.VISIBLE);
            binding.tvIntergralText.setVisibility(View.VISIBLE);
        }
        binding.tvRedNum.setText(red);
        return this;
    }

    public AdRewardQmDialog showTip(){
        show();
        return this;
    }

    public void setCb(CbListener cb){
        this.cb = cb;
    }
}
