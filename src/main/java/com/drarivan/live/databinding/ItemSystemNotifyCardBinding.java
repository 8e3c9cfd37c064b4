/*
 * Binds the item_system_notify_card layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up seven child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Every field is final and set once, so a binding keeps
 * the views of the tree it was built from, and callers reach the top view through getRoot.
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

public final class ItemSystemNotifyCardBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 ivImg;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeCtime;

    @NonNull
    public final TextView noticeTitle;

    @NonNull
    public final QMUIRadiusImageView2 qmivHeader;

    @NonNull
    public final QMUIRadiusImageView2 qmivRed;

    @NonNull
    public final TextView tvDisplayName;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemSystemNotifyCardBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView2 ivImg,
            @NonNull TextView noticeContent, @NonNull TextView noticeCtime, @NonNull TextView noticeTitle,
            @NonNull QMUIRadiusImageView2 qmivHeader, @NonNull QMUIRadiusImageView2 qmivRed,
            @NonNull TextView tvDisplayName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.noticeContent = noticeContent;
        this.noticeCtime = noticeCtime;
        this.noticeTitle = noticeTitle;
        this.qmivHeader = qmivHeader;
        this.qmivRed = qmivRed;
        this.tvDisplayName = tvDisplayName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemNotifyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemNotifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so parent only supplies layout params
        // here. Attaching is done by addView below, and bind receives the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.item_system_notify_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemNotifyCardBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Views are looked up in this fixed order. If both iv_img and notice_title were
            // absent, the error would name iv_img, because it is checked first.
            id = R.id.iv_img;
            QMUIRadiusImageView2 ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.notice_content;
            TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_ctime;
            TextView noticeCtime = ViewBindings.findChildViewById(rootView, id);
            if (noticeCtime == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            id = R.id.qmiv_header;
            QMUIRadiusImageView2 qmivHeader = ViewBindings.findChildViewById(rootView, id);
            if (qmivHeader == null) {
                break missingId;
            }

            id = R.id.qmivRed;
            QMUIRadiusImageView2 qmivRed = ViewBindings.findChildViewById(rootView, id);
            if (qmivRed == null) {
                break missingId;
            }

            id = R.id.tv_display_name;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemSystemNotifyCardBinding((LinearLayout) rootView, ivImg, noticeContent, noticeCtime,
                    noticeTitle, qmivHeader, qmivRed, tvDisplayName);
        }
        // Turns the int id into its resource name, so the exception message identifies the absent
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
