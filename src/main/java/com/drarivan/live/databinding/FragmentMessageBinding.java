/*
 * Holds typed references to the root LinearLayout and twelve child views of the fragment_message
 * layout, among them a RecyclerView, two QMUIRelativeLayout views and two RoundTextView views. The
 * inflate overloads create the tree and defer to bind, which resolves every child by ID in a fixed
 * order before calling the private constructor. Any missing child aborts the whole binding with a
 * NullPointerException that carries the resource name of that ID.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.drarivan.live.R;
import com.drarivan.live.app.view.widget.RoundTextView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llPhoneBook;

  @NonNull
  public final LinearLayout llSystemNotify;

  @NonNull
  public final ImageView messageEmpty;

  @NonNull
  public final TextView messageEmptyText;

  @NonNull
  public final QMUIRelativeLayout qmrlNotify;

  @NonNull
  public final QMUIRelativeLayout qmrlPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlbook;

  @NonNull
  public final RelativeLayout rvSystemNotify;

  @NonNull
  public final RoundTextView tvRed;

  @NonNull
  public final RoundTextView tvSystemRed;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFoot,
      @NonNull LinearLayout llPhoneBook, @NonNull LinearLayout llSystemNotify,
      @NonNull ImageView messageEmpty, @NonNull TextView messageEmptyText,
      @NonNull QMUIRelativeLayout qmrlNotify, @NonNull QMUIRelativeLayout qmrlPhone,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlbook,
      @NonNull RelativeLayout rvSystemNotify, @NonNull RoundTextView tvRed,
      @NonNull RoundTextView tvSystemRed) {
    this.rootView = rootView;
    this.llFoot = llFoot;
    this.llPhoneBook = llPhoneBook;
    this.llSystemNotify = llSystemNotify;
    this.messageEmpty = messageEmpty;
    this.messageEmptyText = messageEmptyText;
    this.qmrlNotify = qmrlNotify;
    this.qmrlPhone = qmrlPhone;
    this.recyclerView = recyclerView;
    this.rlbook = rlbook;
    this.rvSystemNotify = rvSystemNotify;
    this.tvRed = tvRed;
    this.tvSystemRed = tvSystemRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view. With a null parent and false, the root gets no layout params
    // from a container and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root. When parent is non-null it
    // only lends layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Passing attachToParent as true with a null parent fails here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, every failed lookup breaks to the code after it while id still holds
    // the ID just tried. For example, if the first six views are found but qmrlPhone is not, id is
    // R.id.qmrlPhone when the throw is reached, and the message names that ID.
    missingId: {
      id = R.id.llFoot;
      LinearLayout llFoot = ViewBindings.findChildViewById(rootView, id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.ll_phone_book;
      LinearLayout llPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneBook == null) {
        break missingId;
      }

      id = R.id.ll_system_notify;
      LinearLayout llSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (llSystemNotify == null) {
        break missingId;
      }

      id = R.id.message_empty;
      ImageView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      id = R.id.message_empty_text;
      TextView messageEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyText == null) {
        break missingId;
      }

      id = R.id.qmrlNotify;
      QMUIRelativeLayout qmrlNotify = ViewBindings.findChildViewById(rootView, id);
      if (qmrlNotify == null) {
        break missingId;
      }

      id = R.id.qmrlPhone;
      QMUIRelativeLayout qmrlPhone = ViewBindings.findChildViewById(rootView, id);
      if (qmrlPhone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlbook;
      RelativeLayout rlbook = ViewBindings.findChildViewById(rootView, id);
      if (rlbook == null) {
        break missingId;
      }

      id = R.id.rvSystemNotify;
      RelativeLayout rvSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemNotify == null) {
        break missingId;
      }

      id = R.id.tv_red;
      RoundTextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_system_red;
      RoundTextView tvSystemRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRed == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast to LinearLayout then needs the
      // layout's top element to be a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, llFoot, llPhoneBook,
          llSystemNotify, messageEmpty, messageEmptyText, qmrlNotify, qmrlPhone, recyclerView,
          rlbook, rvSystemNotify, tvRed, tvSystemRed);
    }
    // getResourceName returns the full package:type/entry form of the ID. If the ID has no
    // resource it throws Resources.NotFoundException, which takes the place of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
