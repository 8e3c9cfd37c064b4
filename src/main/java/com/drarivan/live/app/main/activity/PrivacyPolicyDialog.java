/*
 * Builds a consent dialog that touching outside does not close. Its body text holds two tappable
 * titles: one opens UserProtocolActivity and the other opens UserPrivacyActivity. The constructor
 * inflates the binding and sets the content view. onCreate then builds the styled text and wires
 * the agree and exit buttons. Button clicks go to the OnClickEvent given to setOnClickEvent, read
 * at click time, so it may be set before or after showing.
 */
package com.drarivan.live.app.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;
import com.drarivan.live.databinding.DialogPrivacyPolicyBinding;

public class PrivacyPolicyDialog extends QMUIDialog {
    Context mContext;
    DialogPrivacyPolicyBinding binding;
    /**
     * Set to this in onCreate so the button lambdas can hand the dialog to the listener.
     */
    PrivacyPolicyDialog dialog;

    public interface OnClickEvent {
        void onClickAgree(PrivacyPolicyDialog dialog);

        /**
         * The default is empty, so with a listener that does not override it, exit does nothing;
         * exit dismisses only when no listener is set.
         */
        default void onClickExit(PrivacyPolicyDialog dialog){};
    }

    private OnClickEvent onClickEvent;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        this.mContext = context;
        binding = DialogPrivacyPolicyBinding.inflate(getLayoutInflater());
        super.setContentView(binding.getRoot());
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = this;
        init();
        initEvent();
    }

    private void init() {
        String appName = mContext.getResources().getString(R.string.app_name);
        String startContent = "欢迎登录" + appName + "APP!\n我们依据最新法律法规要求，更新了相关政策条款。\n在使用前，请您先点击查看";
        String endContent = "并仔细阅读。\n如您同意以上全部内容，请点击“同意”，并开始使用" + appName + "!";
        // The two titles sit back to back with exactly one character between them, which the span
        // offsets below rely on.
        String content = startContent + "《用户使用协议》和《个人信息保护指引》" + endContent;

        //"《用户使用协议》"
        String xy = content.substring(startContent.length(), startContent.length() + "《用户使用协议》".length());
        //"《个人信息保护指引》"
        String zc = content.substring(startContent.length() + xy.length() + 1, startContent.length() + "《用户使用协议》".length() + "》".length() + "《个人信息保护指引》".length());

        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpanxy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, UserProtocolActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in a fixed blue rather than the theme's link color.
                ds.setColor(Color.parseColor("#0B94F4"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ClickableSpan clickableSpanzc = new ClickableSpan() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, UserPrivacyActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0B94F4"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };

        //选中变色
        spannableString.setSpan(clickableSpanxy, startContent.length(), startContent.length() + xy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With L = startContent.length(), the first title (8 characters) spans [L, L+8), '和' sits
        // at L+8, and the second title (10 characters) spans [L+9, L+19).
        spannableString.setSpan(clickableSpanzc, startContent.length() + xy.length() + 1, startContent.length() + xy.length() + 1 + zc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The SpannableString itself must be set so the ClickableSpans reach the TextView.
        binding.tvContent.setText(spannableString);
        //需要添加这一句话才会有效
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //选中的时候背景色
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    private void initEvent() {
        binding.tvAgree.setOnClickListener(v -> {
            // Agree only notifies the listener; the dialog stays open unless the listener
            // dismisses it, and with no listener agree does nothing.
            if (onClickEvent != null) {
                onClickEvent.onClickAgree(dialog);
            }
        });
        binding.tvExit.setOnClickListener(v -> {
            if (onClickEvent != null) {
                onClickEvent.onClickExit(dialog);
            }else{
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; null brings back the behavior where exit dismisses and agree
     * is ignored.
     */
    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }
}
