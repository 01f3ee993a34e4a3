/*
 * Wraps the activity_operation layout, a LinearLayout root holding two TextViews, a FrameLayout
 * and an AndroidX Toolbar, each found by ID. inflate produces the tree and calls bind, which
 * checks btn_confirm, btn_setMaxMtu, fragment and toolbar in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ActivityOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnSetMaxMtu;

    /**
     * Only stored here; this class adds nothing into the FrameLayout.
     */
    @NonNull
    public final FrameLayout fragment;

    /**
     * Typed as the AndroidX Toolbar, so the layout must use that class or a subclass under this
     * ID, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView btnSetMaxMtu, @NonNull FrameLayout fragment,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnSetMaxMtu = btnSetMaxMtu;
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, not parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.activity_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A missing view breaks out with id holding its resource ID; for example, with no toolbar
        // in the layout the first three lookups pass and the message names toolbar.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_setMaxMtu;
            TextView btnSetMaxMtu = ViewBindings.findChildViewById(rootView, id);
            if (btnSetMaxMtu == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityOperationBinding((LinearLayout) rootView, btnConfirm, btnSetMaxMtu,
                    fragment, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
