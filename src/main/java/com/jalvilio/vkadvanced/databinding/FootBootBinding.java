/*
 * Binds the foot_boot layout: a LinearLayout root holding a TextView and a ProgressBar. inflate
 * builds the views and passes the root to bind. bind checks that both children exist before
 * wrapping them, and throws with the first missing view's resource name otherwise.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * The private constructor leaves bind as the only source of instances, so both child fields are
 * non-null.
 */
public final class FootBootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mLoad;

    /**
     * Typed as ProgressBar, so the view under the progressBar id must be a ProgressBar or a
     * subclass.
     */
    @NonNull
    public final ProgressBar progressBar;

    private FootBootBinding(@NonNull LinearLayout rootView, @NonNull TextView mLoad,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.mLoad = mLoad;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootBootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootBootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the foot_boot root instead of parent. A given parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.foot_boot, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootBootBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.mLoad;
            // mLoad is checked before progressBar, so it is reported when both are missing.
            TextView mLoad = rootView.findViewById(id);
            if (mLoad == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FootBootBinding((LinearLayout) rootView, mLoad, progressBar);
        }
        // With only progressBar missing, id holds R.id.progressBar and the message ends in
        // id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
