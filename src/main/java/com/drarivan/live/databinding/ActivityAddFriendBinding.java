/*
 * Binds the activity_add_friend layout to a holder with nine children: four image views, an edit
 * text, two text views, a recycler view and a linear layout. bind checks each child in a fixed
 * order and throws on the first one absent. inflate builds the tree and hands it to bind, so a
 * binding is either complete or not created at all.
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

import com.drarivan.live.R;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFdj;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nine views as public final fields. Only bind calls this, after every lookup has
   * succeeded.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLinearLayout, @NonNull ImageView ivBack, @NonNull ImageView ivFdj,
      @NonNull ImageView ivScanCode, @NonNull RecyclerView rv, @NonNull ImageView searchCancel,
      @NonNull EditText tvPhone, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLinearLayout = emptyLinearLayout;
    this.ivBack = ivBack;
    this.ivFdj = ivFdj;
    this.ivScanCode = ivScanCode;
    this.rv = rv;
    this.searchCancel = searchCancel;
    this.tvPhone = tvPhone;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is a separate
    // addView step, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before every lookup, so after a break it names the first child not found.
      // Lookups start with emptyLinearLayout and end with tv_title.
      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fdj;
      ImageView ivFdj = ViewBindings.findChildViewById(rootView, id);
      if (ivFdj == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.rv;
      // Views are found by id anywhere below the root. The generic result is cast on assignment,
      // so a child with this id but another class throws ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityAddFriendBinding((LinearLayout) rootView, emptyLinearLayout, ivBack, ivFdj,
          ivScanCode, rv, searchCancel, tvPhone, tvSearch, tvTitle);
    }
    // Turns the saved id into its resource name, so the message shows which layout child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
