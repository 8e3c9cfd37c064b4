/*
 * Holds typed references to the root LinearLayout and three child views of the item_friend_concat
 * layout: two TextView views and a QMUIRadiusImageView2. inflate builds the tree, and bind
 * resolves the children by ID. bind returns a binding only when each child is found and otherwise
 * throws a NullPointerException with the missing ID's name.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;

public final class ItemFriendConcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final QMUIRadiusImageView2 qmivHeader;

  @NonNull
  public final TextView tvNickname;

  private ItemFriendConcatBinding(@NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull QMUIRadiusImageView2 qmivHeader, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.qmivHeader = qmivHeader;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendConcatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent lends layout params and nothing is attached, so the caller
    // adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendConcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_concat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendConcatBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order descTextView, qmiv_header, tv_nickname, and id keeps the ID
    // last tried. A layout lacking only qmiv_header makes the exception name qmiv_header, and
    // tv_nickname is never searched.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.qmiv_header;
      QMUIRadiusImageView2 qmivHeader = ViewBindings.findChildViewById(rootView, id);
      if (qmivHeader == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemFriendConcatBinding((LinearLayout) rootView, descTextView, qmivHeader,
          tvNickname);
    }
    // getResourceName gives the package:type/entry name. An ID with no resource throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
