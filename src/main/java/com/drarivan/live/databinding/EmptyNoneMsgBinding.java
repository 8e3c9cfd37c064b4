/*
 * Inflates or wraps the empty_none_msg layout, whose only exposed view is its LinearLayout root.
 * bind does no child lookups, so it fails only on a null view or on a root that is not a
 * LinearLayout.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarivan.live.R;

public final class EmptyNoneMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyNoneMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Attaching is manual and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_none_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoneMsgBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only thing that rejects a null
    // view before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new EmptyNoneMsgBinding((LinearLayout) rootView);
  }
}
