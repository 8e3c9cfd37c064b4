/*
 * Binds the item_ti_xian_detail_view layout, a LinearLayout holding a QMUIEmptyView and a
 * RecyclerView, to typed fields. inflate creates the tree and passes its root to bind. bind finds
 * both children by id and constructs the binding; if either is absent it throws instead of
 * returning a partial binding.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.drarivan.live.R;

public final class ItemTiXianDetailViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIEmptyView qmEmptyView;

    @NonNull
    public final RecyclerView rv;

    private ItemTiXianDetailViewBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIEmptyView qmEmptyView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.qmEmptyView = qmEmptyView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTiXianDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the view is created detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTiXianDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true. The explicit addView below does the
        // attaching, so bind still gets the layout root.
        View root = inflater.inflate(R.layout.item_ti_xian_detail_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTiXianDetailViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // qmEmptyView is checked before rv, so when both are missing the exception names
            // qmEmptyView.
            id = R.id.qmEmptyView;
            QMUIEmptyView qmEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (qmEmptyView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ItemTiXianDetailViewBinding((LinearLayout) rootView, qmEmptyView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
