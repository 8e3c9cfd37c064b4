/*
 * Binds the account_activity layout. inflate creates the view tree, and bind looks up its single
 * required child, an OptionItemView. bind returns a holder for the root and that view, or throws
 * if the child is absent.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.drarivan.live.R;

public final class AccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView changePasswordOptionItemView;

  private AccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView changePasswordOptionItemView) {
    this.rootView = rootView;
    this.changePasswordOptionItemView = changePasswordOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching is done by addView afterwards, and only when asked.
    View root = inflater.inflate(R.layout.account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup lets a break carry the missing view's id out of the block. The
    // following lines turn it into a resource name for the exception message.
    missingId: {
      id = R.id.changePasswordOptionItemView;
      OptionItemView changePasswordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOptionItemView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout.
      return new AccountActivityBinding((LinearLayout) rootView, changePasswordOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
