/*
 * Holds the inflated activity_user_code_show tree and its eight required child views: back button,
 * code image, save button, card layout, avatar and three text views. The inflate overloads inflate
 * the layout and pass the root to bind, which looks each child up in field order, casts the root
 * to LinearLayout and calls the private constructor. Lookups stop at the first ID that is absent,
 * which bind throws as a NullPointerException naming it; a returned binding therefore has every
 * field set.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;

/**
 * Binding for activity_user_code_show: the QR card screen; qmllUserCode is the card that is
 * saved as an image.
 */
public final class ActivityUserCodeShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final QMUIButton qmbtSave;

  @NonNull
  public final QMUILinearLayout qmllUserCode;

  @NonNull
  public final QMUIRadiusImageView2 qmuiHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityUserCodeShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCode, @NonNull QMUIButton qmbtSave,
      @NonNull QMUILinearLayout qmllUserCode, @NonNull QMUIRadiusImageView2 qmuiHeader,
      @NonNull TextView tvDesc, @NonNull TextView tvNickname, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.qmbtSave = qmbtSave;
    this.qmllUserCode = qmllUserCode;
    this.qmuiHeader = qmuiHeader;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below keeps layout params from parent
    // without letting the inflater attach it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_code_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCodeShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.qmbt_save;
      // The lookup's result is cast to the declared QMUI type on assignment, so a view of another
      // class under this ID throws ClassCastException.
      QMUIButton qmbtSave = ViewBindings.findChildViewById(rootView, id);
      if (qmbtSave == null) {
        break missingId;
      }

      id = R.id.qmll_user_code;
      QMUILinearLayout qmllUserCode = ViewBindings.findChildViewById(rootView, id);
      if (qmllUserCode == null) {
        break missingId;
      }

      id = R.id.qmui_header;
      QMUIRadiusImageView2 qmuiHeader = ViewBindings.findChildViewById(rootView, id);
      if (qmuiHeader == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUserCodeShowBinding((LinearLayout) rootView, ivBack, ivCode, qmbtSave,
          qmllUserCode, qmuiHeader, tvDesc, tvNickname, tvPhone);
    }
    // id names the failed lookup; if tv_desc is absent, the earlier five views were found and the
    // message ends with package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
