/*
 * Keeps direct references to the required child views of the inflated activity_splash tree, so
 * callers reach them without their own lookups. Both inflate overloads inflate the layout and hand
 * its root to bind, which finds each child, casts the root to RelativeLayout and calls the private
 * constructor. A layout lacking any of the three IDs fails in bind with a NullPointerException
 * that names the missing ID.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;

/**
 * Binding for activity_splash: the splash screen: the ad containers (splashContainer, adsParent)
 * and the rlMark layer shown behind the privacy dialog.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated tree; reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsParent;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsParent,
      @NonNull RelativeLayout rlMark, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.adsParent = adsParent;
    this.rlMark = rlMark;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may build layout params from parent, but attaching happens below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adsParent;
      RelativeLayout adsParent = ViewBindings.findChildViewById(rootView, id);
      if (adsParent == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, adsParent, rlMark,
          splashContainer);
    }
    // id still holds the failed lookup's ID; if rl_mark is missing, the message ends with a name
    // of the form package:id/rl_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
