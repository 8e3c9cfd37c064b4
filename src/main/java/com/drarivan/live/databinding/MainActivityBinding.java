/*
 * Binds the main_activity layout: a LinearLayout root holding a BottomNavigationView, a content
 * LinearLayout, a ViewPagerFixed and a TextView. inflate creates the tree and passes its root to
 * bind. bind looks up the four children by id in a fixed order. Only if all are present does it
 * cast the root and build the binding; otherwise it throws a NullPointerException naming the first
 * missing id.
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

import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drarivan.live.R;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    /**
     * A LinearLayout separate from rootView, found by its own id among the root's descendants.
     */
    @NonNull
    public final LinearLayout contentLinearLayout;

    @NonNull
    public final ViewPagerFixed contentViewPager;

    @NonNull
    public final TextView startingTextView;

    private MainActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull LinearLayout contentLinearLayout, @NonNull ViewPagerFixed contentViewPager,
            @NonNull TextView startingTextView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.contentLinearLayout = contentLinearLayout;
        this.contentViewPager = contentViewPager;
        this.startingTextView = startingTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is created unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind always sees the layout's root; the branch
        // below attaches it when requested.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is reassigned before every lookup. For example, with bottomNavigationView found
            // and contentLinearLayout missing, the message names contentLinearLayout.
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.contentLinearLayout;
            LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLinearLayout == null) {
                break missingId;
            }

            id = R.id.contentViewPager;
            ViewPagerFixed contentViewPager = ViewBindings.findChildViewById(rootView, id);
            if (contentViewPager == null) {
                break missingId;
            }

            id = R.id.startingTextView;
            TextView startingTextView = ViewBindings.findChildViewById(rootView, id);
            if (startingTextView == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new MainActivityBinding((LinearLayout) rootView, bottomNavigationView,
                    contentLinearLayout, contentViewPager, startingTextView);
        }
        // The id is turned into its resource name only on this failure path, for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
