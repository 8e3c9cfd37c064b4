/*
 * Inflates or wraps the feed_native_listview_item layout, whose RelativeLayout root is also
 * exposed as nativeOuterView. bind performs no lookups: it rejects a null view, casts the root,
 * and stores the same object in both fields.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarivan.live.R;

public final class FeedNativeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout nativeOuterView;

  private FeedNativeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeOuterView) {
    this.rootView = rootView;
    this.nativeOuterView = nativeOuterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. With attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feed_native_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeListviewItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so this explicit check is what rejects a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    RelativeLayout nativeOuterView = (RelativeLayout) rootView;

    return new FeedNativeListviewItemBinding((RelativeLayout) rootView, nativeOuterView);
  }
}
