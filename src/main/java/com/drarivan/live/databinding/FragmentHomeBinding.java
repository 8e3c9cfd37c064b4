/*
 * Holds typed references to the root and seven child views of the fragment_home layout. inflate
 * builds the tree, attaches it to a parent only on request and passes the root to bind. bind finds
 * each child by ID and hands them to the private constructor. It either returns a binding with
 * every field set or throws a NullPointerException naming the first ID it could not find.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;
import com.stx.xhb.androidx.XBanner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout to fill this field. The layout's top element must
   * therefore be a LinearLayout, or the cast fails after all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsParent;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final LinearLayout llFuli;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsParent,
      @NonNull XBanner banner, @NonNull FrameLayout expressContainer,
      @NonNull FrameLayout feedContainer, @NonNull LinearLayout llFuli,
      @NonNull RecyclerView rv, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.adsParent = adsParent;
    this.banner = banner;
    this.expressContainer = expressContainer;
    this.feedContainer = feedContainer;
    this.llFuli = llFuli;
    this.rv = rv;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Here parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a null result. A break out of this block
    // therefore reaches the throw still holding the ID of the first missing view. Lookups run in
    // order, adsParent first.
    missingId: {
      id = R.id.adsParent;
      LinearLayout adsParent = ViewBindings.findChildViewById(rootView, id);
      if (adsParent == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.llFuli;
      LinearLayout llFuli = ViewBindings.findChildViewById(rootView, id);
      if (llFuli == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, adsParent, banner, expressContainer,
          feedContainer, llFuli, rv, textHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
