/*
 * Holds typed references to the views of the main_fragment_me layout, so calling code reaches the
 * portrait, the name and account text, the inner linear layout and seven option rows without doing
 * its own id lookups. Both inflate overloads end in bind, and bind can also be given a root that
 * was inflated elsewhere. bind resolves all eleven child ids in a fixed order and builds the
 * object only when every one was found, so no field of a constructed binding is null. The root
 * view is cast to LinearLayout, and getRoot hands back that same view.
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

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.drarivan.live.R;

public final class MainFragmentMeBinding implements ViewBinding {
  /**
   * Private because getRoot is the only way to reach it, and getRoot returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView accountOptionItemView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final OptionItemView conversationOptionItemView;

  @NonNull
  public final OptionItemView favOptionItemView;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  @NonNull
  public final LinearLayout meLinearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final OptionItemView notificationOptionItemView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final OptionItemView settingOptionItemView;

  @NonNull
  public final OptionItemView themeOptionItemView;

  /**
   * Private so every instance passes through bind, which has already checked each argument against
   * null; the parameter order must match the call at the end of bind.
   */
  private MainFragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView accountOptionItemView, @NonNull TextView accountTextView,
      @NonNull OptionItemView conversationOptionItemView, @NonNull OptionItemView favOptionItemView,
      @NonNull OptionItemView fileRecordOptionItemView, @NonNull LinearLayout meLinearLayout,
      @NonNull TextView nameTextView, @NonNull OptionItemView notificationOptionItemView,
      @NonNull ImageView portraitImageView, @NonNull OptionItemView settingOptionItemView,
      @NonNull OptionItemView themeOptionItemView) {
    this.rootView = rootView;
    this.accountOptionItemView = accountOptionItemView;
    this.accountTextView = accountTextView;
    this.conversationOptionItemView = conversationOptionItemView;
    this.favOptionItemView = favOptionItemView;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.meLinearLayout = meLinearLayout;
    this.nameTextView = nameTextView;
    this.notificationOptionItemView = notificationOptionItemView;
    this.portraitImageView = portraitImageView;
    this.settingOptionItemView = settingOptionItemView;
    this.themeOptionItemView = themeOptionItemView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type and returns the exact
   * view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root has no parent and no layout
   * params taken from a container.
   */
  @NonNull
  public static MainFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: a non-null parent only supplies layout params here,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.main_fragment_me, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first id that was not found, and the lookups after it never run. For example, if
    // accountTextView is absent, id ends as R.id.accountTextView and the remaining nine views are
    // not searched.
    missingId: {
      id = R.id.accountOptionItemView;
      OptionItemView accountOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (accountOptionItemView == null) {
        break missingId;
      }

      id = R.id.accountTextView;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.conversationOptionItemView;
      OptionItemView conversationOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (conversationOptionItemView == null) {
        break missingId;
      }

      id = R.id.favOptionItemView;
      OptionItemView favOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (favOptionItemView == null) {
        break missingId;
      }

      id = R.id.fileRecordOptionItemView;
      OptionItemView fileRecordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecordOptionItemView == null) {
        break missingId;
      }

      id = R.id.meLinearLayout;
      LinearLayout meLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLinearLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notificationOptionItemView;
      OptionItemView notificationOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptionItemView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.settingOptionItemView;
      OptionItemView settingOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingOptionItemView == null) {
        break missingId;
      }

      id = R.id.themeOptionItemView;
      OptionItemView themeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (themeOptionItemView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MainFragmentMeBinding((LinearLayout) rootView, accountOptionItemView, accountTextView,
          conversationOptionItemView, favOptionItemView, fileRecordOptionItemView, meLinearLayout,
          nameTextView, notificationOptionItemView, portraitImageView, settingOptionItemView,
          themeOptionItemView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // view; in the example above it ends in id/accountTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
