/*
 * Lets the user replace the phone number on their account. A MineViewModel scoped to this activity
 * loads the profile, and an observer fills userData and the current-number label. Sending a code
 * needs that profile. Submitting checks the new number, then posts it with the entered code. On
 * success, the chat-kit user record is refreshed and a dialog appears whose confirm button closes
 * the screen.
 */
package com.drarivan.live.app.main.mine.changemobile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.UserInfo;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.login.verifycode.CodeVerificationView;
import com.drarivan.live.app.main.bean.CommonBean;
import com.drarivan.live.app.main.mine.MineViewModel;
import com.drarivan.live.app.main.mine.UserBean;
import com.drarivan.live.app.utils.CountDownTimerUtils;
import com.drarivan.live.app.utils.PhoneNumberValidator;
import com.drarivan.live.databinding.ActivityChangeMobileBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChangeMobileActivity extends AppCompatActivity {
    ActivityChangeMobileBinding binding;
    ImageView ivBack;
    QMUIButton qmbtn;
    UserBean.Result userData;
    CodeVerificationView codeVerificationView;
    TextView requestAuthCodeButton, tvOriginMobile, edNewMobile;
    MineViewModel mineViewModel;
    UserViewModel userViewModel;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // ViewModelProvider(this) gives a MineViewModel owned by this activity, so its constructor
        // loads the profile again instead of sharing another screen's instance.
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Because the constructor's postValue has not run yet, this is normally null; the observer
        // in initData sets userData properly.
        userData = mineViewModel.getUser().getValue();
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // 设置状态栏颜色等
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // initView must come first because initData and initEvent use the fields it assigns.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivBack = binding.ivBack;
        qmbtn = binding.qmbtn;
        codeVerificationView = binding.codeVerificationView;
        requestAuthCodeButton = binding.requestAuthCodeButton;
        tvOriginMobile = binding.tvOriginMobile;
        edNewMobile = binding.edNewMobile;
        // Tied to the send-code button; it is started in requestAuthCode and finished in
        // onDestroy.
        countDownTimerUtils = new CountDownTimerUtils(requestAuthCodeButton, 60000, 1000);
    }

    private void initData() {
        mineViewModel.getUser().observe(this, new Observer<UserBean.Result>() {
            @Override
            public void onChanged(UserBean.Result userBean) {
                // Null values are skipped, so userData and the label keep what they last held.
                if (null == userBean) return;
                userData = userBean;
                String origin = userBean.getPhone();
                tvOriginMobile.setText(origin);
            }
        });
    }

    private void initEvent() {
        qmbtn.setOnClickListener(view -> {
            // The code is read whenever the button is tapped, whether or not all digits are
            // entered; the onComplete listener below does nothing, so the button is the only way
            // to submit.
            String cdVal = codeVerificationView.getCode();
            changeMobile(cdVal);
        });
        codeVerificationView.setCallBackListener(new CodeVerificationView.CallBackListener() {
            @Override
            public void onComplete(String code) {
            }
        });
        requestAuthCodeButton.setOnClickListener(view -> {
            requestAuthCode();
        });
        ivBack.setOnClickListener(view -> finish());
    }

    private void changeMobile(String authCode) {
        String newVal = edNewMobile.getText().toString();
        // Only the new number is checked; the code is sent exactly as read, even if empty.
        if (!PhoneNumberValidator.isValidPhoneNumber(newVal)) {
            Toaster.show("请输入正确的手机号！");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("code", authCode);
        param.put("mobile", newVal);
        try {
            OKHttpHelper.post(ApiConstant.Person_Up_Mobile, param, new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String s) {
                    Log.e("changeMobile", s);
                    CommonBean fromJson = new Gson().fromJson(s, CommonBean.class);
                    if (fromJson.getCode() != 0) {
                        Toast.makeText(ChangeMobileActivity.this, String.format("操作失败 %s!", fromJson.getMessage()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 之后本地要手动刷新下数据
                        UserInfo userInfo = userViewModel.getUserInfo(String.valueOf(userData.getUid()), true);
                        userViewModel.onUserInfoUpdate(Collections.singletonList(userInfo));
                        showChangeMobileOkTip();
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    Toast.makeText(ChangeMobileActivity.this, String.format("操作失败 %s!", msg), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showChangeMobileOkTip() {
        QMUIDialog dialog = new QMUIDialog(this);
        dialog.setContentView(R.layout.dialog_custom_tip);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText("已修改成功");
        View qmLlCancel = dialog.findViewById(R.id.qm_ll_cancel);
        // With the cancel row hidden, the confirm button is the dialog's only button; it dismisses
        // the dialog and then finishes the activity.
        qmLlCancel.setVisibility(View.GONE);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    // 获取短信验证码
    void requestAuthCode() {
        // userData is null until the observer has fired; until then a tap sends nothing.
        if (userData == null) return;
        // The countdown starts before the request, so it runs even if sending then fails.
        countDownTimerUtils.start();
        Map<String, String> body = new HashMap<>();
        // The code goes to the current number on record, not the new one typed in.
        body.put("mobile", userData.getPhone());
        OKHttpHelper.post(ApiConstant.Person_Send_Code, body, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult obj) {
                // Only code 0 counts as sent; any other code shows the server's message.
                if (obj.getCode() == 0) {
                    Toast.makeText(ChangeMobileActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChangeMobileActivity.this, "发送验证码失败: " + obj.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(ChangeMobileActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimerUtils is set in initView, so the check only matters if onCreate ended
        // before that point.
        if (countDownTimerUtils != null) countDownTimerUtils.onFinish();
    }
}
