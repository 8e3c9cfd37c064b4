/*
 * Holds typed references to the root ScrollView and thirteen child views of the fragment_mine
 * layout, including two QMUIRadiusImageView2 views, six LinearLayout rows and four TextView
 * fields. inflate creates the tree and hands its root to bind, which resolves the children by ID
 * in a fixed order and builds the binding only when all are present. The root here is a
 * ScrollView, and getRoot returns that type.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView to fill this field, so the layout's top element must
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivHeaderBg;

  @NonNull
  public final ImageView ivSIcon;

  @NonNull
  public final LinearLayout llDaySign;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyHongbao;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final LinearLayout llPlatContent;

  @NonNull
  public final LinearLayout llPrivilegeContent;

  @NonNull
  public final QMUIRadiusImageView2 qmivHeader;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind after every child has passed its null check. The
   * constructor stores them unchanged.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView,
      @NonNull QMUIRadiusImageView2 ivHeaderBg, @NonNull ImageView ivSIcon,
      @NonNull LinearLayout llDaySign, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llMyHongbao, @NonNull LinearLayout llMyIntegral,
      @NonNull LinearLayout llPlatContent, @NonNull LinearLayout llPrivilegeContent,
      @NonNull QMUIRadiusImageView2 qmivHeader, @NonNull TextView tvEdit,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSIcon = ivSIcon;
    this.llDaySign = llDaySign;
    this.llLogout = llLogout;
    this.llMyHongbao = llMyHongbao;
    this.llMyIntegral = llMyIntegral;
    this.llPlatContent = llPlatContent;
    this.llPrivilegeContent = llPrivilegeContent;
    this.qmivHeader = qmivHeader;
    this.tvEdit = tvEdit;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView root itself instead of the parent. When
    // attaching is asked for, the addView below does it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a null result breaks out of the block with that ID
    // still set. Tracing one case: if the first twelve views exist but tv_year does not, id equals
    // R.id.tv_year at the throw and the message ends with its resource name.
    missingId: {
      id = R.id.iv_header_bg;
      QMUIRadiusImageView2 ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_s_icon;
      ImageView ivSIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSIcon == null) {
        break missingId;
      }

      id = R.id.ll_day_sign;
      LinearLayout llDaySign = ViewBindings.findChildViewById(rootView, id);
      if (llDaySign == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_my_hongbao;
      LinearLayout llMyHongbao = ViewBindings.findChildViewById(rootView, id);
      if (llMyHongbao == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayout llMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.ll_plat_content;
      LinearLayout llPlatContent = ViewBindings.findChildViewById(rootView, id);
      if (llPlatContent == null) {
        break missingId;
      }

      id = R.id.ll_privilege_content;
      LinearLayout llPrivilegeContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeContent == null) {
        break missingId;
      }

      id = R.id.qmiv_header;
      QMUIRadiusImageView2 qmivHeader = ViewBindings.findChildViewById(rootView, id);
      if (qmivHeader == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned non-null views; only then is the root
      // cast to ScrollView.
      return new FragmentMineBinding((ScrollView) rootView, ivHeaderBg, ivSIcon, llDaySign,
          llLogout, llMyHongbao, llMyIntegral, llPlatContent, llPrivilegeContent, qmivHeader,
          tvEdit, tvNickname, tvPhone, tvYear);
    }
    // Converts the numeric ID to its package:type/entry name for the message. An ID with no
    // resource throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
