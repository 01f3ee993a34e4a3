/*
 * Wraps the activity_main layout, a LinearLayout root holding one required ListView with ID
 * apply_mlistview. inflate builds the tree and passes it to bind, which looks the list up and
 * throws a NullPointerException naming the resource if it is absent, so an instance always has
 * both fields set.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView applyMlistview;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ListView applyMlistview) {
        this.rootView = rootView;
        this.applyMlistview = applyMlistview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; addView runs only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.apply_mlistview;
            ListView applyMlistview = ViewBindings.findChildViewById(rootView, id);
            if (applyMlistview == null) {
                break missingId;
            }

            // Succeeds only when the root is a LinearLayout; otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new ActivityMainBinding((LinearLayout) rootView, applyMlistview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
