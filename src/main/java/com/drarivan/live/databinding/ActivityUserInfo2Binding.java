/*
 * Holds the inflated activity_user_info2 tree with its fragment container and back button. The
 * inflate overloads inflate the layout and pass the root to bind, which finds containerFrameLayout
 * and then iv_back, casts the root to LinearLayout and builds the binding; a missing ID ends bind
 * with a NullPointerException naming it.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;

/**
 * Binding for activity_user_info2: the user info screen; containerFrameLayout holds the user
 * info fragment.
 */
public final class ActivityUserInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private: only bind creates instances, after both views are found.
   */
  private ActivityUserInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info2, parent, false);
    // parent is only touched when attachToParent is true, and must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfo2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityUserInfo2Binding((LinearLayout) rootView, containerFrameLayout, ivBack);
    }
    // id holds the last ID tried; if containerFrameLayout is absent, iv_back is never looked up
    // and the message names containerFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
