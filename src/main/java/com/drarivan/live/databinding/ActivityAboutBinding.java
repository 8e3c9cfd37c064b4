/*
 * Binds the activity_about layout. bind finds three OptionItemViews and one TextView under the
 * root in a fixed order and wraps them with the root in one holder of final fields. The inflate
 * overloads create the tree first and then call bind.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.drarivan.live.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView agreementOptionItemView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final OptionItemView introOptionItemView;

  @NonNull
  public final OptionItemView privacyOptionItemView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView agreementOptionItemView, @NonNull TextView infoTextView,
      @NonNull OptionItemView introOptionItemView, @NonNull OptionItemView privacyOptionItemView) {
    this.rootView = rootView;
    this.agreementOptionItemView = agreementOptionItemView;
    this.infoTextView = infoTextView;
    this.introOptionItemView = introOptionItemView;
    this.privacyOptionItemView = privacyOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends only layout parameters to the inflated root. Adding it to the
    // parent is a separate step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both agreementOptionItemView and
      // infoTextView are absent, the exception names only agreementOptionItemView.
      id = R.id.agreementOptionItemView;
      OptionItemView agreementOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (agreementOptionItemView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.introOptionItemView;
      OptionItemView introOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (introOptionItemView == null) {
        break missingId;
      }

      id = R.id.privacyOptionItemView;
      OptionItemView privacyOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionItemView == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, agreementOptionItemView, infoTextView,
          introOptionItemView, privacyOptionItemView);
    }
    // Reached only through a break. getResourceName turns the id left in id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
