/*
 * Holds typed references to the root LinearLayout and three child views of the item_black_user
 * layout: a QMUIButton, a QMUIRadiusImageView2 and a TextView. inflate builds the tree, and bind
 * resolves the children by ID, returning a binding only when all three are found.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;

public final class ItemBlackUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton qmBtn;

  @NonNull
  public final QMUIRadiusImageView2 rvImg;

  @NonNull
  public final TextView tvNickname;

  private ItemBlackUserBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton qmBtn,
      @NonNull QMUIRadiusImageView2 rvImg, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.qmBtn = qmBtn;
    this.rvImg = rvImg;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own LinearLayout. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_black_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order qmBtn, rvImg, tv_nickname, and id keeps the last one tried. So if
    // qmBtn and rvImg are found but tv_nickname is not, the exception names tv_nickname.
    missingId: {
      id = R.id.qmBtn;
      QMUIButton qmBtn = ViewBindings.findChildViewById(rootView, id);
      if (qmBtn == null) {
        break missingId;
      }

      id = R.id.rvImg;
      QMUIRadiusImageView2 rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemBlackUserBinding((LinearLayout) rootView, qmBtn, rvImg, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
