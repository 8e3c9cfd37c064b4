/*
 * Inflates or wraps the dialog_home_sign_ok layout and holds typed references to its LinearLayout
 * root and to five of its descendants. Both inflate overloads end in bind. bind looks up llPrize,
 * tv_intergral, tv_sure, tvTitle and tv_unit in that order, and it builds an instance only when
 * all five are found. Each reference is final and set once in the private constructor, so a
 * binding stays tied to the tree it was built from.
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

public final class DialogHomeSignOkBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and bind supplies it already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final TextView tvIntergral;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private DialogHomeSignOkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrize,
      @NonNull TextView tvIntergral, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llPrize = llPrize;
    this.tvIntergral = tvIntergral;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSignOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSignOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. The parent, when given, is
    // still used to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_home_sign_ok, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSignOkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llPrize;
      LinearLayout llPrize = ViewBindings.findChildViewById(rootView, id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.tv_intergral;
      TextView tvIntergral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergral == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every lookup, so a root of another type
      // throws ClassCastException even when all five children exist.
      return new DialogHomeSignOkBinding((LinearLayout) rootView, llPrize, tvIntergral, tvSure,
          tvTitle, tvUnit);
    }
    // id still holds the ID that failed, because each step assigns id before searching. For
    // example, if tv_sure is absent, the message names tv_sure, even if tvTitle and tv_unit are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
