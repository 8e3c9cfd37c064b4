/*
 * Holds typed references to the root LinearLayout and five child views of the item_friend_apply
 * layout. inflate creates the tree and passes its root to bind. bind looks up the two
 * QMUIRoundButton views, two TextView views and one QMUIRadiusImageView2 by ID, and builds the
 * binding only when all five exist. Otherwise it throws a NullPointerException naming the missing
 * ID.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.drarivan.live.R;

public final class ItemFriendApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton acceptButton;

  /**
   * Typed as QMUIRoundButton, so the view with this ID must be that class or a subclass. Any other
   * type fails with a ClassCastException in bind.
   */
  @NonNull
  public final QMUIRoundButton acceptStatusTextView;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final QMUIRadiusImageView2 qmivHeader;

  private ItemFriendApplyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton acceptButton, @NonNull QMUIRoundButton acceptStatusTextView,
      @NonNull TextView introTextView, @NonNull TextView nameTextView,
      @NonNull QMUIRadiusImageView2 qmivHeader) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptStatusTextView = acceptStatusTextView;
    this.introTextView = introTextView;
    this.nameTextView = nameTextView;
    this.qmivHeader = qmivHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_apply, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves the ID of the first missing view.
    // If acceptButton and acceptStatusTextView are found but introTextView is not, the throw
    // reports introTextView and the last two views are never searched.
    missingId: {
      id = R.id.acceptButton;
      QMUIRoundButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptStatusTextView;
      QMUIRoundButton acceptStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptStatusTextView == null) {
        break missingId;
      }

      id = R.id.introTextView;
      TextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.qmiv_header;
      QMUIRadiusImageView2 qmivHeader = ViewBindings.findChildViewById(rootView, id);
      if (qmivHeader == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must also be a LinearLayout for this
      // cast to succeed.
      return new ItemFriendApplyBinding((LinearLayout) rootView, acceptButton, acceptStatusTextView,
          introTextView, nameTextView, qmivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
