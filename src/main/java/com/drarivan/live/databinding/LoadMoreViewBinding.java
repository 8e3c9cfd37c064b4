/*
 * Binds the load_more_view layout, which is inflated straight into a container the caller
 * supplies. inflate inflates the layout into parent and then binds parent itself. As a result,
 * getRoot returns that container rather than a view created here, and there is no overload without
 * a parent.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;

public final class LoadMoreViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar pbLoadMoreProgress;

    @NonNull
    public final TextView tvLoadMoreTip;

    private LoadMoreViewBinding(@NonNull View rootView, @NonNull ProgressBar pbLoadMoreProgress,
            @NonNull TextView tvLoadMoreTip) {
        this.rootView = rootView;
        this.pbLoadMoreProgress = pbLoadMoreProgress;
        this.tvLoadMoreTip = tvLoadMoreTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit guard, so a null parent fails with a message naming it before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, so there is no
        // separate addView step.
        inflater.inflate(R.layout.load_more_view, parent);
        // Binding parent rather than the inflated view lets the lookups search everything the
        // container holds, including the views just added.
        return bind(parent);
    }

    @NonNull
    public static LoadMoreViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.pb_load_more_progress;
            ProgressBar pbLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMoreProgress == null) {
                break missingId;
            }

            id = R.id.tv_load_more_tip;
            TextView tvLoadMoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMoreTip == null) {
                break missingId;
            }

            // rootView is stored without a cast, which is why getRoot is typed as plain View.
            return new LoadMoreViewBinding(rootView, pbLoadMoreProgress, tvLoadMoreTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
