/*
 * Holds the inflated dialog_ad_tip tree and its four required text views. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up tv_integral, tv_intergral_text,
 * tv_red_num and tv_sure in that order, casts the root to LinearLayout and builds the binding. A
 * missing ID ends the lookups and is thrown as a NullPointerException naming it.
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

import com.drarivan.live.R;

/**
 * Binding for dialog_ad_tip: the reward dialog; tvIntegral is the integral value and
 * tvIntergralText its label.
 */
public final class DialogAdTipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntergralText;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvSure;

  /**
   * Private: bind creates instances only after all four views are found.
   */
  private DialogAdTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntergralText, @NonNull TextView tvRedNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvIntergralText = tvIntergralText;
    this.tvRedNum = tvRedNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_tip, parent, false);
    // Needs a non-null parent; the inflater itself never attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_intergral_text;
      TextView tvIntergralText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergralText == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogAdTipBinding((LinearLayout) rootView, tvIntegral, tvIntergralText, tvRedNum,
          tvSure);
    }
    // id is the failed lookup's ID; with tv_red_num absent, for example, the message ends with
    // package:id/tv_red_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
