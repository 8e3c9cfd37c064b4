/*
 * Ties the activity_privilege layout to typed fields. Inflate builds the views and bind finds the
 * back button, the content LinearLayout, the QMUIWebView, the content text and the title text by
 * ID, in that order. Both the web view and the text view are required, so the layout must always
 * contain both, even where a screen uses only one. A missing child ends bind with a
 * NullPointerException carrying its resource name, and the root must be a LinearLayout for the
 * cast.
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

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.drarivan.live.R;

/**
 * Binding for activity_privilege: the titled page shared by the web view screen and the
 * protocol/privacy text screens.
 */
public final class ActivityPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held under the name of its layout ID ll_conent; renaming the ID in the layout means renaming
   * the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout llConent;

  /**
   * Required like the others, so a page that shows only text still inflates and holds this web
   * view.
   */
  @NonNull
  public final QMUIWebView qmWv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llConent, @NonNull QMUIWebView qmWv, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llConent = llConent;
    this.qmWv = qmWv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the root itself reaches bind. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each check that fails breaks out with id set to that child's ID, skipping the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_conent;
      LinearLayout llConent = ViewBindings.findChildViewById(rootView, id);
      if (llConent == null) {
        break missingId;
      }

      id = R.id.qm_wv;
      QMUIWebView qmWv = ViewBindings.findChildViewById(rootView, id);
      if (qmWv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups found their view, matching the constructor's parameter
      // order.
      return new ActivityPrivilegeBinding((LinearLayout) rootView, ivBack, llConent, qmWv,
          tvContent, tvTitle);
    }
    // If, say, tv_content is absent while the first three are present, id is R.id.tv_content, and
    // its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
