/*
 * Inflates or wraps the feed_main layout. It holds a RelativeLayout root, a RefreshAndLoadMoreView
 * from the app's ad tools package, and a Button. inflate passes the new root to bind. bind
 * requires refresh_container and switch_theme to be present and typed as declared, and otherwise
 * throws.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;
import com.drarivan.live.app.ad.baidu.tools.RefreshAndLoadMoreView;

public final class FeedMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view's type comes from the app's own ad tools package, so the layout must declare
   * refresh_container as that class.
   */
  @NonNull
  public final RefreshAndLoadMoreView refreshContainer;

  @NonNull
  public final Button switchTheme;

  private FeedMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshAndLoadMoreView refreshContainer, @NonNull Button switchTheme) {
    this.rootView = rootView;
    this.refreshContainer = refreshContainer;
    this.switchTheme = switchTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below runs only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feed_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // refresh_container is searched first. If both views are absent, it is the one named in the
      // exception.
      id = R.id.refresh_container;
      RefreshAndLoadMoreView refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.switch_theme;
      // A view with ID switch_theme that is not a Button throws ClassCastException here instead of
      // being reported as missing.
      Button switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new FeedMainBinding((RelativeLayout) rootView, refreshContainer, switchTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
