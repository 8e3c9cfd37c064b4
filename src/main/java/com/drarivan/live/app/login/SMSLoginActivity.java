/*
 * Phone-number and SMS-code login screen. afterViews binds the views, wires the click handlers and
 * styles the status bar. The request-code button checks agreement and the phone number, asks
 * AppService to send a code and starts a 60-second countdown on success. The login button takes
 * the code from codeVerificationView and calls AppService.smsLogin behind a loading dialog. On
 * success it connects the chat manager, stores id and token in the "config" preferences and
 * replaces the task with MainActivity. Both actions are refused until the agreement checkbox is
 * ticked.
 */
package com.drarivan.live.app.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.hjq.toast.Toaster;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.drarivan.live.R;
import com.drarivan.live.app.AppService;
import com.drarivan.live.app.login.model.LoginResult;
import com.drarivan.live.app.login.verifycode.CodeVerificationView;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.activity.UserPrivacyActivity;
import com.drarivan.live.app.main.activity.UserProtocolActivity;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.utils.CountDownTimerUtils;
import com.drarivan.live.app.utils.PhoneNumberValidator;

public class SMSLoginActivity extends WfcBaseNoToolbarActivity {

    EditText phoneNumberEditText;
    EditText authCodeEditText;
    TextView requestAuthCodeButton;
    CodeVerificationView codeVerificationView;
    TextView tvPrivicy;
    CheckBox cbPrivilegy;
    private CountDownTimerUtils countDownTimerUtils;

    QMUIButton loginButton;

    @Override
    protected void beforeViews() {
        super.beforeViews();
    }

    @Override
    protected int contentLayout() {
        return R.layout.login_activity_sms;
    }

    @Override
    protected void afterViews() {
        // bindViews must run before bindEvents, because the listeners attach to fields that
        // bindViews assigns; it also creates countDownTimerUtils.
        bindViews();
        bindEvents();
        // 设置状态栏模式
        setStatusBarTheme(this, false);
        // 设置状态栏背景颜色
        setStatusBarColor(R.color.gray14);
        QMUIStatusBarHelper.translucent(this);
    }

    private void bindViews() {

        loginButton = findViewById(R.id.loginButton);
        phoneNumberEditText = findViewById(R.id.phoneNumberEditText);
        authCodeEditText = findViewById(R.id.authCodeEditText);
        requestAuthCodeButton = findViewById(R.id.requestAuthCodeButton);
        codeVerificationView = findViewById(R.id.codeVerificationView);
        tvPrivicy = findViewById(R.id.tvPrivicy);
        cbPrivilegy = findViewById(R.id.cb_privilegy);

        // A 60000 ms countdown that ticks every 1000 ms, so 60 ticks, shown on the request button.
        // It starts only after the server accepts a code request.
        countDownTimerUtils = new CountDownTimerUtils(requestAuthCodeButton, 60000L, 1000L);

        initPrivilege();
    }

    private void bindEvents() {

        // The code is read from codeVerificationView at click time and trimmed before login checks
        // its length.
        loginButton.setOnClickListener(v -> login(codeVerificationView.getCode().toString().trim()));
        requestAuthCodeButton.setOnClickListener(v -> requestAuthCode());
        codeVerificationView.setCallBackListener(new CodeVerificationView.CallBackListener() {
            @Override
            public void onComplete(String code) {

            }
        });

    }

    void initPrivilege() {
        String privilege = "点击这里查看更多《用户使用协议》和《个人信息保护指引》";
        SpannableString spannableString = new SpannableString(privilege);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开用户使用协议
                Intent intent = new Intent(SMSLoginActivity.this, UserProtocolActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置你想要的颜色和样式
                ds.setColor(Color.parseColor("#0087BF"));
                ds.setUnderlineText(true); // 设置下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开个人信息保护指引
                Intent intent = new Intent(SMSLoginActivity.this, UserPrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置你想要的颜色和样式
                ds.setColor(Color.parseColor("#0087BF"));
                ds.setUnderlineText(true); // 设置下划线
            }
        };

        // 设置《用户使用协议》和《个人信息保护指引》的点击事件
        spannableString.setSpan(clickableSpan1, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 17, privilege.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivicy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the default tap background.
        tvPrivicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivicy.setHighlightColor(Color.TRANSPARENT);
    }


    void login(String authCode) {
        if (!cbPrivilegy.isChecked()) {
            Toaster.showShort("未同意用户协议!");
            return;
        }

        // Only the length is checked here. For example, "12345" is rejected with a toast, while
        // any six characters go to the server for verification.
        if (authCode.length() != 6) {
            Toast.makeText(SMSLoginActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(SMSLoginActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        tipDialog.show();

        // The phone is read again at login time, so changing it after requesting a code sends the
        // new number.
        String phone = phoneNumberEditText.getText().toString().trim();

        AppService.Instance().smsLogin(phone, authCode, new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                // If the activity is already finishing, the result is dropped after dismissing the
                // dialog: no chat connection and no stored credentials.
                if (isFinishing()) {
                    tipDialog.dismiss();
                    return;
                }
                ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());
                // Saves the user id and token under "id" and "token" in the private "config"
                // preferences; apply writes them asynchronously.
                getSharedPreferences("config", MODE_PRIVATE).edit().putString("id", loginResult.getUserId()).putString("token", loginResult.getToken()).apply();

                tipDialog.dismiss();
                Intent intent = new Intent(SMSLoginActivity.this, MainActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                tipDialog.dismiss();
                // The dialog is dismissed before the finishing check so it never outlives the
                // call; only the toast is skipped for a finishing activity.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(SMSLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void requestAuthCode() {
        if (!cbPrivilegy.isChecked()) {
            Toast.makeText(SMSLoginActivity.this, "未同意用户协议!", Toast.LENGTH_LONG).show();
            return;
        }
        String phone = phoneNumberEditText.getText().toString().trim();
        if (!PhoneNumberValidator.isValidPhoneNumber(phone)) {
            Toast.makeText(SMSLoginActivity.this, "请输入正确的手机号!", Toast.LENGTH_LONG).show();
            return;
        }

        AppService.Instance().requestAuthCode(phone, new AppService.SendCodeCallback() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // A non-zero status ends the call quietly: no countdown and no toast, so the
                // button stays usable.
                if (statusResult.getCode() != 0) {
                    return;
                }
                countDownTimerUtils.start();
                Toast.makeText(SMSLoginActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Shows the server message in a non-cancellable tip with no callback set.
                new QmuiTipUtil(SMSLoginActivity.this)
                        .setTip(msg)
                        .showCancel(false)
                        .showTip();
                Log.i("requestAuthCode", "发送验证码失败: " + code + " " + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the timer is created only in bindViews, which runs from afterViews.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.onFinish();
        }
    }
}
