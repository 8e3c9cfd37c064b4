/*
 * Binds the views of the setting_activity layout to fields: five option rows and one text view.
 * Callers get an instance from inflate, which creates the view tree and then calls bind, or from
 * bind on an existing root. bind checks the six ids in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name, so every field of a built binding is set.
 * getRoot returns the root view that bind cast to LinearLayout.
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

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView aboutOptionItemView;

  @NonNull
  public final OptionItemView batteryOptionItemView;

  @NonNull
  public final OptionItemView diagnoseOptionItemView;

  /**
   * Unlike the fields around it, this one is a plain TextView, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView exitOptionItemView;

  @NonNull
  public final OptionItemView privacySettingOptionItemView;

  @NonNull
  public final OptionItemView uploadLogOptionItemView;

  /**
   * Private; bind is its only caller and passes only views it has already found.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView aboutOptionItemView, @NonNull OptionItemView batteryOptionItemView,
      @NonNull OptionItemView diagnoseOptionItemView, @NonNull TextView exitOptionItemView,
      @NonNull OptionItemView privacySettingOptionItemView,
      @NonNull OptionItemView uploadLogOptionItemView) {
    this.rootView = rootView;
    this.aboutOptionItemView = aboutOptionItemView;
    this.batteryOptionItemView = batteryOptionItemView;
    this.diagnoseOptionItemView = diagnoseOptionItemView;
    this.exitOptionItemView = exitOptionItemView;
    this.privacySettingOptionItemView = privacySettingOptionItemView;
    this.uploadLogOptionItemView = uploadLogOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent, if any, only supplies layout params
    // until the view is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a view is missing the break leaves id pointing
    // at it. With aboutOptionItemView and batteryOptionItemView present but diagnoseOptionItemView
    // absent, the block exits at the third step and the last three ids are never searched.
    missingId: {
      id = R.id.aboutOptionItemView;
      OptionItemView aboutOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (aboutOptionItemView == null) {
        break missingId;
      }

      id = R.id.batteryOptionItemView;
      OptionItemView batteryOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptionItemView == null) {
        break missingId;
      }

      id = R.id.diagnoseOptionItemView;
      OptionItemView diagnoseOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseOptionItemView == null) {
        break missingId;
      }

      id = R.id.exitOptionItemView;
      // The lookup is generic, so its result is cast to the local variable's type on assignment; a
      // view under this id whose class is not a TextView throws ClassCastException here instead of
      // breaking out.
      TextView exitOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (exitOptionItemView == null) {
        break missingId;
      }

      id = R.id.privacySettingOptionItemView;
      OptionItemView privacySettingOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingOptionItemView == null) {
        break missingId;
      }

      id = R.id.uploadLogOptionItemView;
      OptionItemView uploadLogOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogOptionItemView == null) {
        break missingId;
      }

      return new SettingActivityBinding((LinearLayout) rootView, aboutOptionItemView,
          batteryOptionItemView, diagnoseOptionItemView, exitOptionItemView,
          privacySettingOptionItemView, uploadLogOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
