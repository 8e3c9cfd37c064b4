/*
 * Binds the login_activity_sms layout, whose root is a ScrollView, to seven child views, including
 * a CodeVerificationView, a QMUIButton, a CheckBox and an ImageView. inflate produces the tree and
 * hands its root to bind. bind resolves the children by id one after another and stops at the
 * first missing one. Only when all seven are found does it cast the root to ScrollView and call
 * the private constructor; getRoot returns that ScrollView.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.drarivan.live.R;
import com.drarivan.live.app.login.verifycode.CodeVerificationView;

public final class LoginActivitySmsBinding implements ViewBinding {
    /**
     * Root typed as ScrollView; bind casts to this type, so the layout root must be a ScrollView
     * or a subclass of it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox cbPrivilegy;

    @NonNull
    public final CodeVerificationView codeVerificationView;

    @NonNull
    public final QMUIButton loginButton;

    @NonNull
    public final EditText phoneNumberEditText;

    @NonNull
    public final TextView requestAuthCodeButton;

    /**
     * bind assigns the view found under R.id.textView to this ImageView type, so that view must be
     * an ImageView or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView textView;

    @NonNull
    public final TextView tvPrivicy;

    private LoginActivitySmsBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbPrivilegy,
            @NonNull CodeVerificationView codeVerificationView, @NonNull QMUIButton loginButton,
            @NonNull EditText phoneNumberEditText, @NonNull TextView requestAuthCodeButton,
            @NonNull ImageView textView, @NonNull TextView tvPrivicy) {
        this.rootView = rootView;
        this.cbPrivilegy = cbPrivilegy;
        this.codeVerificationView = codeVerificationView;
        this.loginButton = loginButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.requestAuthCodeButton = requestAuthCodeButton;
        this.textView = textView;
        this.tvPrivicy = tvPrivicy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the value returned is the layout root even when
        // parent is given; attaching happens in the branch below.
        View root = inflater.inflate(R.layout.login_activity_sms, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySmsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookup order follows the field order. For example, if cb_privilegy is present and
            // codeVerificationView is absent, the message names codeVerificationView and the later
            // ids are never checked.
            id = R.id.cb_privilegy;
            CheckBox cbPrivilegy = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivilegy == null) {
                break missingId;
            }

            id = R.id.codeVerificationView;
            CodeVerificationView codeVerificationView = ViewBindings.findChildViewById(rootView, id);
            if (codeVerificationView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            QMUIButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.phoneNumberEditText;
            EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.requestAuthCodeButton;
            TextView requestAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (requestAuthCodeButton == null) {
                break missingId;
            }

            id = R.id.textView;
            ImageView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvPrivicy;
            TextView tvPrivicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivicy == null) {
                break missingId;
            }

            return new LoginActivitySmsBinding((ScrollView) rootView, cbPrivilegy, codeVerificationView,
                    loginButton, phoneNumberEditText, requestAuthCodeButton, textView, tvPrivicy);
        }
        // getResourceName turns the numeric id into a package:type/name string for the message; it
        // is computed only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
