/*
 * Binds the main_fragment_discovery layout, a LinearLayout root holding six OptionItemView rows,
 * to typed public fields. inflate builds the tree and passes its root to bind. bind looks up the
 * six rows by id in field order and constructs the binding only when all are present. A missing
 * row ends bind with a NullPointerException naming that row's id, so callers never see a binding
 * with a null field.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.drarivan.live.R;

public final class MainFragmentDiscoveryBinding implements ViewBinding {
    /**
     * Layout root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All six rows share the type OptionItemView, so only their ids tell them apart. Swapping two
     * ids in the layout would swap these fields without any error.
     */
    @NonNull
    public final OptionItemView channelOptionItemView;

    @NonNull
    public final OptionItemView chatRoomOptionItemView;

    @NonNull
    public final OptionItemView conferenceOptionItemView;

    @NonNull
    public final OptionItemView cookbookOptionItemView;

    @NonNull
    public final OptionItemView momentOptionItemView;

    @NonNull
    public final OptionItemView robotOptionItemView;

    /**
     * Private: reached only from bind, after all six lookups have succeeded.
     */
    private MainFragmentDiscoveryBinding(@NonNull LinearLayout rootView,
            @NonNull OptionItemView channelOptionItemView,
            @NonNull OptionItemView chatRoomOptionItemView,
            @NonNull OptionItemView conferenceOptionItemView,
            @NonNull OptionItemView cookbookOptionItemView,
            @NonNull OptionItemView momentOptionItemView,
            @NonNull OptionItemView robotOptionItemView) {
        this.rootView = rootView;
        this.channelOptionItemView = channelOptionItemView;
        this.chatRoomOptionItemView = chatRoomOptionItemView;
        this.conferenceOptionItemView = conferenceOptionItemView;
        this.cookbookOptionItemView = cookbookOptionItemView;
        this.momentOptionItemView = momentOptionItemView;
        this.robotOptionItemView = robotOptionItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the view is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives the layout root; attaching, if
        // requested, is done by the branch below.
        View root = inflater.inflate(R.layout.main_fragment_discovery, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentDiscoveryBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // If chatRoomOptionItemView and robotOptionItemView are both absent, bind breaks at
            // chatRoomOptionItemView, the second lookup, and the message names only that id.
            id = R.id.channelOptionItemView;
            OptionItemView channelOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (channelOptionItemView == null) {
                break missingId;
            }

            id = R.id.chatRoomOptionItemView;
            OptionItemView chatRoomOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (chatRoomOptionItemView == null) {
                break missingId;
            }

            id = R.id.conferenceOptionItemView;
            OptionItemView conferenceOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (conferenceOptionItemView == null) {
                break missingId;
            }

            id = R.id.cookbookOptionItemView;
            OptionItemView cookbookOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (cookbookOptionItemView == null) {
                break missingId;
            }

            id = R.id.momentOptionItemView;
            OptionItemView momentOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (momentOptionItemView == null) {
                break missingId;
            }

            id = R.id.robotOptionItemView;
            OptionItemView robotOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (robotOptionItemView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MainFragmentDiscoveryBinding((LinearLayout) rootView, channelOptionItemView,
                    chatRoomOptionItemView, conferenceOptionItemView, cookbookOptionItemView,
                    momentOptionItemView, robotOptionItemView);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
