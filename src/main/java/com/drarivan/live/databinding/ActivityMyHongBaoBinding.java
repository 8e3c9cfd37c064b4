/*
 * Ties the activity_my_hong_bao layout to fourteen typed child fields plus its LinearLayout root.
 * Inflate creates the tree and bind looks up each child by ID in the order the fields are
 * declared, throwing on the first one that is missing. Because every field is required, any change
 * to the layout that drops or renames one of these IDs makes bind fail at runtime, not at compile
 * time. The same constructor receives the children in the same order, so adding a child means
 * adding a lookup, a parameter and an assignment together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;

/**
 * Binding for activity_my_hong_bao: the red envelope screen: the user, the amounts, the detail
 * entries and the WeChat and Alipay withdrawal sections.
 */
public final class ActivityMyHongBaoBinding implements ViewBinding {
  /**
   * Always the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The five LinearLayouts are held as plain layouts; what tapping them does is set up by the
   * screen, not here.
   */
  @NonNull
  public final LinearLayout llHbDetail;

  @NonNull
  public final LinearLayout llMyDown;

  @NonNull
  public final LinearLayout llTixianDetail;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  /**
   * Typed as QMUIRadiusImageView2, so the layout element under qmiv_header must be that class or a
   * subclass.
   */
  @NonNull
  public final QMUIRadiusImageView2 qmivHeader;

  /**
   * Two separate lists, one inside each withdrawal section; each needs its own adapter from the
   * screen.
   */
  @NonNull
  public final RecyclerView rvWx;

  @NonNull
  public final RecyclerView rvZfb;

  /**
   * Four of the five text views are under tv_* IDs tied to amounts and names; they hold only what
   * the screen writes into them.
   */
  @NonNull
  public final TextView tvAllGetHb;

  @NonNull
  public final TextView tvComname;

  @NonNull
  public final TextView tvHadGetHb;

  @NonNull
  public final TextView tvHongbao;

  @NonNull
  public final TextView tvNickname;

  private ActivityMyHongBaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHbDetail, @NonNull LinearLayout llMyDown,
      @NonNull LinearLayout llTixianDetail, @NonNull LinearLayout llWx, @NonNull LinearLayout llZfb,
      @NonNull QMUIRadiusImageView2 qmivHeader, @NonNull RecyclerView rvWx,
      @NonNull RecyclerView rvZfb, @NonNull TextView tvAllGetHb, @NonNull TextView tvComname,
      @NonNull TextView tvHadGetHb, @NonNull TextView tvHongbao, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHbDetail = llHbDetail;
    this.llMyDown = llMyDown;
    this.llTixianDetail = llTixianDetail;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.qmivHeader = qmivHeader;
    this.rvWx = rvWx;
    this.rvZfb = rvZfb;
    this.tvAllGetHb = tvAllGetHb;
    this.tvComname = tvComname;
    this.tvHadGetHb = tvHadGetHb;
    this.tvHongbao = tvHongbao;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a root that is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the value handed to bind is the
    // layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_hong_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHongBaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names exactly that
    // child.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_hb_detail;
      LinearLayout llHbDetail = ViewBindings.findChildViewById(rootView, id);
      if (llHbDetail == null) {
        break missingId;
      }

      id = R.id.ll_my_down;
      LinearLayout llMyDown = ViewBindings.findChildViewById(rootView, id);
      if (llMyDown == null) {
        break missingId;
      }

      id = R.id.ll_tixian_detail;
      LinearLayout llTixianDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTixianDetail == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
        break missingId;
      }

      // Lookups go by ID only; if the element under this ID is not a QMUIRadiusImageView2, the
      // assignment fails with a ClassCastException rather than the missing-view error below.
      id = R.id.qmiv_header;
      QMUIRadiusImageView2 qmivHeader = ViewBindings.findChildViewById(rootView, id);
      if (qmivHeader == null) {
        break missingId;
      }

      id = R.id.rv_wx;
      RecyclerView rvWx = ViewBindings.findChildViewById(rootView, id);
      if (rvWx == null) {
        break missingId;
      }

      id = R.id.rv_zfb;
      RecyclerView rvZfb = ViewBindings.findChildViewById(rootView, id);
      if (rvZfb == null) {
        break missingId;
      }

      id = R.id.tv_all_get_hb;
      TextView tvAllGetHb = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGetHb == null) {
        break missingId;
      }

      id = R.id.tv_comname;
      TextView tvComname = ViewBindings.findChildViewById(rootView, id);
      if (tvComname == null) {
        break missingId;
      }

      id = R.id.tv_had_get_hb;
      TextView tvHadGetHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHadGetHb == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The fourteen arguments follow the constructor's parameter order; swapping two children of
      // the same type, such as rvWx and rvZfb, would compile but bind the wrong views.
      return new ActivityMyHongBaoBinding((LinearLayout) rootView, ivBack, llHbDetail, llMyDown,
          llTixianDetail, llWx, llZfb, qmivHeader, rvWx, rvZfb, tvAllGetHb, tvComname, tvHadGetHb,
          tvHongbao, tvNickname);
    }
    // For example, if every view up to tv_hongbao is found but tv_nickname is not, id is
    // R.id.tv_nickname and getResourceName gives its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
