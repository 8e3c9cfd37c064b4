package com.drarivan.live.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the given TextView ("59s后重新获取" ...), which stays disabled meanwhile.
 * onFinish, whether the time ran out or a screen calls it on closing, stops the countdown and
 * gives the TextView back its text and its clicks.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private CharSequence originText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // Taken once here; onFinish restores this text even if it changed later.
        this.originText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up so the label never shows 0s: 59,001 ms shows 60s and 1 ms shows 1s.
        mTextView.setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // Stops further ticks when a screen calls onFinish before the time runs out.
        cancel();
        mTextView.setText(originText);
        mTextView.setEnabled(true);
    }
}
