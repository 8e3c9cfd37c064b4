/*
 * Binds the login_activity_password layout: a LinearLayout root holding a phone-number field, a
 * password field, a login button and two text views. inflate builds the tree and passes its root
 * to bind. bind resolves all five children by id in field order, then casts the root and
 * constructs the binding. Any missing child aborts bind with a NullPointerException that names the
 * first id not found, so a binding never holds a null field.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;

public final class LoginActivityPasswordBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; kept private, so callers reach child views only through the
     * public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authCodeLoginTextView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final EditText phoneNumberEditText;

    @NonNull
    public final TextView registerTextView;

    /**
     * Private: bind is the only caller, and it calls this only after every view has been found.
     */
    private LoginActivityPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authCodeLoginTextView,
            @NonNull Button loginButton, @NonNull EditText passwordEditText,
            @NonNull EditText phoneNumberEditText, @NonNull TextView registerTextView) {
        this.rootView = rootView;
        this.authCodeLoginTextView = authCodeLoginTextView;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.registerTextView = registerTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so parent, when given, supplies layout params only.
        // Attaching is left to the addView call below, and bind receives the inflated root.
        View root = inflater.inflate(R.layout.login_activity_password, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityPasswordBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is overwritten at each step, so after a break it holds the id that failed. For
            // example, if loginButton is present and passwordEditText is missing, the message
            // names passwordEditText.
            id = R.id.authCodeLoginTextView;
            TextView authCodeLoginTextView = ViewBindings.findChildViewById(rootView, id);
            if (authCodeLoginTextView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.phoneNumberEditText;
            EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.registerTextView;
            TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
            if (registerTextView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout root is not a LinearLayout.
            return new LoginActivityPasswordBinding((LinearLayout) rootView, authCodeLoginTextView,
                    loginButton, passwordEditText, phoneNumberEditText, registerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
