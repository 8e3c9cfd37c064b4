/*
 * Builds a profile card fragment: newInstance stores the user and a group id in the arguments
 * bundle, and onCreateView reads the user back to fill the portrait, name and mobile views.
 */
package cn.brimetec.chat.kit.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarivan.live.R;

import cn.wildfirechat.model.UserInfo;

/**
 * Shows one user's portrait, name and mobile, as given to newInstance.
 */
public class UserInfoFragment extends Fragment {

    public static UserInfoFragment newInstance(UserInfo userInfo, String groupId) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);
        args.putString("groupId", groupId);
        // Arguments survive the system recreating the fragment, unlike values passed through a
        // constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        // Reads back the parcel stored by newInstance; a fragment created without newInstance has
        // no arguments, and requireArguments then throws.
        UserInfo userInfo = requireArguments().getParcelable("userInfo");
        ImageView portraitImageView = view.findViewById(R.id.portraitImageView);
        TextView nameTextView = view.findViewById(R.id.nameTextView);
        TextView mobileTextView = view.findViewById(R.id.mobileTextView);

        // Glide ties the image load to this fragment's lifecycle, so the load stops when the
        // fragment goes away.
        Glide.with(this).load(userInfo.portrait).into(portraitImageView);
        nameTextView.setText(userInfo.displayName);
        mobileTextView.setText(userInfo.mobile);
        return view;
    }
}
