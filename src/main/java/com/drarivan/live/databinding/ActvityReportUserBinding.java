/*
 * Holds the inflated actvity_report_user tree and its six required child views, including two
 * RecyclerViews for types and images. The inflate overloads inflate the layout and pass the root
 * to bind, which looks up ed_conent, iv_back, qmll_submit, rv_check_box, rvImg and tv_num in that
 * order, casts the root to LinearLayout and calls the private constructor. The first ID not found
 * makes bind throw a NullPointerException naming it, so every field of a returned binding is set.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.drarivan.live.R;

/**
 * Binding for actvity_report_user: the report screen: report types, text with its counter,
 * images and the submit button.
 */
public final class ActvityReportUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edConent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUILinearLayout qmllSubmit;

  @NonNull
  public final RecyclerView rvCheckBox;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvNum;

  private ActvityReportUserBinding(@NonNull LinearLayout rootView, @NonNull EditText edConent,
      @NonNull ImageView ivBack, @NonNull QMUILinearLayout qmllSubmit,
      @NonNull RecyclerView rvCheckBox, @NonNull RecyclerView rvImg, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edConent = edConent;
    this.ivBack = ivBack;
    this.qmllSubmit = qmllSubmit;
    this.rvCheckBox = rvCheckBox;
    this.rvImg = rvImg;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.actvity_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityReportUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ed_conent;
      EditText edConent = ViewBindings.findChildViewById(rootView, id);
      if (edConent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qmll_submit;
      // The result is cast to QMUILinearLayout on assignment; a view of another class under
      // qmll_submit would throw ClassCastException here.
      QMUILinearLayout qmllSubmit = ViewBindings.findChildViewById(rootView, id);
      if (qmllSubmit == null) {
        break missingId;
      }

      id = R.id.rv_check_box;
      RecyclerView rvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckBox == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout.
      return new ActvityReportUserBinding((LinearLayout) rootView, edConent, ivBack, qmllSubmit,
          rvCheckBox, rvImg, tvNum);
    }
    // id still holds the failed ID; with rvImg absent the first four views were found and the
    // message names rvImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
