/*
 * Binds the activity_change_mobile layout to seven named children, among them a
 * CodeVerificationView, a QMUIButton and an EditText. bind looks them up one at a time, in the
 * order the fields are declared, and throws on the first one absent. inflate creates the tree,
 * adds it to the parent if asked, and then hands it to bind.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.drarivan.live.R;
import com.drarivan.live.app.login.verifycode.CodeVerificationView;

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeVerificationView codeVerificationView;

  @NonNull
  public final EditText edNewMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIButton qmbtn;

  @NonNull
  public final TextView requestAuthCodeButton;

  @NonNull
  public final TextView tvOriginMobile;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind is its only caller. bind passes views it has already
   * checked are non-null, which the NonNull field annotations rely on.
   */
  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull CodeVerificationView codeVerificationView, @NonNull EditText edNewMobile,
      @NonNull ImageView ivBack, @NonNull QMUIButton qmbtn,
      @NonNull TextView requestAuthCodeButton, @NonNull TextView tvOriginMobile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeVerificationView = codeVerificationView;
    this.edNewMobile = edNewMobile;
    this.ivBack = ivBack;
    this.qmbtn = qmbtn;
    this.requestAuthCodeButton = requestAuthCodeButton;
    this.tvOriginMobile = tvOriginMobile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attachment happens through addView after
    // inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each lookup lets a break carry the missing view's id out of the
      // block. That id is the first gap in the order from codeVerificationView to tv_title.
      id = R.id.codeVerificationView;
      CodeVerificationView codeVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (codeVerificationView == null) {
        break missingId;
      }

      id = R.id.ed_new_mobile;
      EditText edNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (edNewMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qmbtn;
      // The generic lookup is cast on assignment, so a child with this id but a class other than
      // QMUIButton throws ClassCastException.
      QMUIButton qmbtn = ViewBindings.findChildViewById(rootView, id);
      if (qmbtn == null) {
        break missingId;
      }

      id = R.id.requestAuthCodeButton;
      TextView requestAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_origin_mobile;
      TextView tvOriginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginMobile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, codeVerificationView,
          edNewMobile, ivBack, qmbtn, requestAuthCodeButton, tvOriginMobile, tvTitle);
    }
    // Names the missing id through getResourceName, so the message shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
