/*
 * Wraps the view tree of the activity_feedback layout in one object whose final fields give typed
 * access to each required child view. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or they call bind directly on a view tree they already have.
 * bind looks up every child by ID in a fixed order and stops at the first one missing, turning its
 * ID into a resource name for the NullPointerException it throws, so a returned instance has no
 * null field. The title block is wrapped in its own LayoutTitleBinding instead of being kept as a
 * plain view.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout because bind casts the given view to that type, so a layout
     * with another root class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout aboutUsRl;

    @NonNull
    public final ImageView aboutusMore;

    @NonNull
    public final ImageView checkVersionMore;

    @NonNull
    public final RelativeLayout checkVersionRl;

    @NonNull
    public final RelativeLayout clearCacheRl;

    @NonNull
    public final ImageView clearcacheMore;

    @NonNull
    public final RelativeLayout facebackRelayout;

    @NonNull
    public final LinearLayout logo;

    @NonNull
    public final ImageView luangageMore;

    @NonNull
    public final TextView luangageName;

    @NonNull
    public final RelativeLayout luangageRelayout;

    @NonNull
    public final TextView luangageTv;

    @NonNull
    public final LinearLayout privateLl;

    /**
     * A nested binding over the view with ID title, so that block's inner views are reached
     * through this object's fields, not through this class.
     */
    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final TextView txtBeian;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtPrivacyagreement;

    @NonNull
    public final TextView txtVersion;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null.
     */
    private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aboutUsRl, @NonNull ImageView aboutusMore, @NonNull ImageView checkVersionMore, @NonNull RelativeLayout checkVersionRl, @NonNull RelativeLayout clearCacheRl, @NonNull ImageView clearcacheMore, @NonNull RelativeLayout facebackRelayout, @NonNull LinearLayout logo, @NonNull ImageView luangageMore, @NonNull TextView luangageName, @NonNull RelativeLayout luangageRelayout, @NonNull TextView luangageTv, @NonNull LinearLayout privateLl, @NonNull LayoutTitleBinding title, @NonNull TextView txtBeian, @NonNull TextView txtEmail, @NonNull TextView txtPrivacyagreement, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.aboutUsRl = aboutUsRl;
        this.aboutusMore = aboutusMore;
        this.checkVersionMore = checkVersionMore;
        this.checkVersionRl = checkVersionRl;
        this.clearCacheRl = clearCacheRl;
        this.clearcacheMore = clearcacheMore;
        this.facebackRelayout = facebackRelayout;
        this.logo = logo;
        this.luangageMore = luangageMore;
        this.luangageName = luangageName;
        this.luangageRelayout = luangageRelayout;
        this.luangageTv = luangageTv;
        this.privateLl = privateLl;
        this.title = title;
        this.txtBeian = txtBeian;
        this.txtEmail = txtEmail;
        this.txtPrivacyagreement = txtPrivacyagreement;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; use the
     * three-argument form when the view will go into a ViewGroup.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // is the view bind needs; parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException; the one-argument inflate always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup that finds nothing breaks out of this block with id still set to the failing
        // ID, so the code after the block runs only on failure. For example, if luangage_name is
        // absent, nine lookups succeed, the tenth breaks, and the message names luangage_name.
        missingId: {
            id = R.id.aboutUs_rl;
            // findChildViewById searches the root's descendants but not the root itself, and its
            // result is assigned to the declared type unchecked, so a view of another class under
            // this ID throws ClassCastException here.
            RelativeLayout aboutUsRl = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsRl == null) {
                break missingId;
            }

            id = R.id.aboutus_more;
            ImageView aboutusMore = ViewBindings.findChildViewById(rootView, id);
            if (aboutusMore == null) {
                break missingId;
            }

            id = R.id.checkVersion_more;
            ImageView checkVersionMore = ViewBindings.findChildViewById(rootView, id);
            if (checkVersionMore == null) {
                break missingId;
            }

            id = R.id.checkVersion_rl;
            RelativeLayout checkVersionRl = ViewBindings.findChildViewById(rootView, id);
            if (checkVersionRl == null) {
                break missingId;
            }

            id = R.id.clearCache_rl;
            RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheRl == null) {
                break missingId;
            }

            id = R.id.clearcache_more;
            ImageView clearcacheMore = ViewBindings.findChildViewById(rootView, id);
            if (clearcacheMore == null) {
                break missingId;
            }

            id = R.id.faceback_relayout;
            RelativeLayout facebackRelayout = ViewBindings.findChildViewById(rootView, id);
            if (facebackRelayout == null) {
                break missingId;
            }

            id = R.id.logo;
            LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.luangage_more;
            ImageView luangageMore = ViewBindings.findChildViewById(rootView, id);
            if (luangageMore == null) {
                break missingId;
            }

            id = R.id.luangage_name;
            TextView luangageName = ViewBindings.findChildViewById(rootView, id);
            if (luangageName == null) {
                break missingId;
            }

            id = R.id.luangage_relayout;
            RelativeLayout luangageRelayout = ViewBindings.findChildViewById(rootView, id);
            if (luangageRelayout == null) {
                break missingId;
            }

            id = R.id.luangage_tv;
            TextView luangageTv = ViewBindings.findChildViewById(rootView, id);
            if (luangageTv == null) {
                break missingId;
            }

            id = R.id.private_ll;
            LinearLayout privateLl = ViewBindings.findChildViewById(rootView, id);
            if (privateLl == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from LayoutTitleBinding.bind
            // propagates as is and the IDs below are not checked.
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            id = R.id.txt_beian;
            TextView txtBeian = ViewBindings.findChildViewById(rootView, id);
            if (txtBeian == null) {
                break missingId;
            }

            id = R.id.txt_email;
            TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_privacyagreement;
            TextView txtPrivacyagreement = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacyagreement == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // The root cast is not checked until here, so a wrong root type surfaces only after
            // every ID has been found.
            return new ActivityFeedbackBinding((RelativeLayout) rootView, aboutUsRl, aboutusMore,
                    checkVersionMore, checkVersionRl, clearCacheRl, clearcacheMore, facebackRelayout,
                    logo, luangageMore, luangageName, luangageRelayout, luangageTv, privateLl,
                    binding_title, txtBeian, txtEmail, txtPrivacyagreement, txtVersion);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
