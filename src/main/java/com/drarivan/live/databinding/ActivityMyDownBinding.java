/*
 * Ties the activity_my_down layout to typed fields. Inflate builds the views and bind picks out
 * the back button, the ViewPager2 and the QMUITabSegment2 by ID, in that order. If any is absent,
 * bind throws NullPointerException with that ID's resource name. The root must be a LinearLayout
 * for the cast in bind.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.drarivan.live.R;

/**
 * Binding for activity_my_down: the members screen; rv is the ViewPager2 of the two level pages
 * under tabSegment.
 */
public final class ActivityMyDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 rv;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  private ActivityMyDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ViewPager2 rv, @NonNull QMUITabSegment2 tabSegment) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tabSegment = tabSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView afterwards means bind works on the new
    // root, not on parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      // Although the ID is rv, this child is looked up and typed as ViewPager2, so the layout must
      // declare a ViewPager2 under that ID.
      ViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      QMUITabSegment2 tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityMyDownBinding((LinearLayout) rootView, ivBack, rv, tabSegment);
    }
    // id is the ID of the first failed lookup; if iv_back and rv exist but tab_segment does not,
    // the message names tab_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
