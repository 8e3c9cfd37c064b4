/*
 * Shows a user's profile by hosting UserInfoFragment, built from the "userInfo" parcelable and
 * optional "groupId" string in the launching intent. The screen uses a translucent status bar in
 * light mode, and a back icon closes it.
 */
package com.drarivan.live.app.main;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.user.UserInfoFragment;
import cn.wildfirechat.model.UserInfo;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.drarivan.live.R;
import com.drarivan.live.databinding.ActivityUserInfo2Binding;

public class UserInfo2Activity extends AppCompatActivity {
    ImageView ivBack;
    FrameLayout containerFrameLayout;
    private UserInfo userInfo;
    private ActivityUserInfo2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initview must run before initEvent, which attaches the click listener to the ivBack it
        // assigns.
        initview();
        initData();
        initEvent();
    }

    private void initData() {
        userInfo = getIntent().getParcelableExtra("userInfo");
        String groupId = getIntent().getStringExtra("groupId");
        if (userInfo == null) {
            // Without user data the screen closes; finish() does not end onCreate, so initEvent
            // still runs but no fragment is added.
            finish();
        }else {
            // replace swaps out any fragment already in the container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerFrameLayout, UserInfoFragment.newInstance(userInfo, groupId))
                    .commit();
        }
    }

    private void initview() {
        ivBack = binding.ivBack;
        containerFrameLayout = binding.containerFrameLayout;
    }

    private void initEvent() {
        ivBack.setOnClickListener(view -> {finish();});
    }
}
