/*
 * Shows the signed-in user's profile from MineViewModel's LiveData and opens the user's screens
 * from the tab's entries. initData observes with the view lifecycle owner, so the observer ends
 * with the view, and a recreated view does not stack a second observer. onResume asks for a
 * refresh each time this tab becomes the resumed page.
 */
package com.drarivan.live.app.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drarivan.live.app.login.SMSLoginActivity;
import com.drarivan.live.app.main.activity.UserPrivacyActivity;
import com.drarivan.live.app.main.activity.UserProtocolActivity;
import com.drarivan.live.app.main.mine.changemobile.ChangeMobileActivity;
import com.drarivan.live.app.main.mine.myhongbao.MyHongBaoActivity;
import com.drarivan.live.app.main.mine.sign.DaySignActivity;
import com.drarivan.live.app.main.mine.usercode.UserCodeShowActivity;
import com.drarivan.live.app.utils.GlideUtils;
import com.drarivan.live.databinding.FragmentMineBinding;

/**
 * Mine tab: the user's portrait, nickname and phone, and the entries to the user's screens.
 */
public class MineFragment extends Fragment {

    FragmentMineBinding binding;
    MineViewModel mineViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // and its data.
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model only fetches when nothing is cached; asking again each time the tab is
        // shown brings changes made on other screens (e.g. a new mobile number).
        mineViewModel.refreshViewModel();
    }

    public void initData() {
        mineViewModel.getUser().observe(getViewLifecycleOwner(), result -> {
            // A null result leaves the shown nickname, phone and portrait as they were.
            if (result == null) return;
            binding.tvNickname.setText(result.getNickname());
            binding.tvPhone.setText(result.getPhone());
            // getContext() is available here because a LiveData observer fires only while the view
            // lifecycle is at least started.
            GlideUtils.with(getContext()).displayImage(result.getHeadImg(), binding.qmivHeader);
        });
    }

    public void initEvent() {
        // Each entry opens its screen with no extras. A number changed through tvEdit shows up on
        // return, because onResume refreshes the profile.
        binding.llDaySign.setOnClickListener(v -> startActivity(new Intent(getContext(), DaySignActivity.class)));
        binding.llMyHongbao.setOnClickListener(v -> startActivity(new Intent(getContext(), MyHongBaoActivity.class)));
        binding.ivSIcon.setOnClickListener(v -> startActivity(new Intent(getContext(), UserCodeShowActivity.class)));
        binding.tvEdit.setOnClickListener(v -> startActivity(new Intent(getContext(), ChangeMobileActivity.class)));
        binding.llPlatContent.setOnClickListener(v -> startActivity(new Intent(getContext(), UserProtocolActivity.class)));
        binding.llPrivilegeContent.setOnClickListener(v -> startActivity(new Intent(getContext(), UserPrivacyActivity.class)));
        binding.llLogout.setOnClickListener(v -> logout());
    }

    /**
     * Forgets the saved login and starts over at SMS login in a new task, so back does not return
     * to the signed-in screens.
     */
    private void logout() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already finds id and token gone.
        requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .remove("id")
                .remove("token")
                .apply();
        Intent intent = new Intent(getContext(), SMSLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task before the
        // login screen starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
