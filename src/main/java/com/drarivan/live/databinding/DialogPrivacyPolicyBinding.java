/*
 * Inflates or wraps the dialog_privacy_policy layout and holds typed references to its
 * RelativeLayout root and four descendants. Two of the descendants are QMUIRoundButton views from
 * the QMUI library, and one is a QMUILinearLayout. Callers can use the no-parent inflate, the
 * parent-aware inflate, or bind on an existing view. Every path ends in bind, which either returns
 * a fully populated binding or throws.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.drarivan.live.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Unlike most of the bindings here, the root is a RelativeLayout. getRoot's return type reflects
   * this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUILinearLayout rlDialog;

  @NonNull
  public final QMUIRoundButton tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final QMUIRoundButton tvExit;

  private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILinearLayout rlDialog, @NonNull QMUIRoundButton tvAgree,
      @NonNull TextView tvContent, @NonNull QMUIRoundButton tvExit) {
    this.rootView = rootView;
    this.rlDialog = rlDialog;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind always receives this inflated root. Attaching to
    // parent is done afterwards only if requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById is generic, and its result type comes from the variable it is assigned
      // to. A view that has this ID but is not a QMUILinearLayout fails with ClassCastException
      // rather than counting as missing.
      id = R.id.rl_dialog;
      QMUILinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      // The same typed-assignment rule applies: tv_agree must be a QMUIRoundButton, not just any
      // TextView.
      QMUIRoundButton tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      QMUIRoundButton tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, rlDialog, tvAgree, tvContent,
          tvExit);
    }
    // The message names whichever of rl_dialog, tv_agree, tv_content or tv_exit was looked up last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
