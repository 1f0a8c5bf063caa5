/*
 * Binds the dialog_wait2 layout, whose LinearLayout root contains a TextView and an ImageView.
 * Either inflate overload creates the views and passes the root to bind. bind finds both children,
 * checks neither is null, and wraps them with the root in an immutable holder. Callers then reach
 * the views through its public fields.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * The private constructor limits creation to bind, so both child fields are always set and never
 * reassigned.
 */
public final class DialogWait2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSltCntAll;

    @NonNull
    public final ImageView imageView1;

    private DialogWait2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSltCntAll,
            @NonNull ImageView imageView1) {
        this.rootView = rootView;
        this.btnSltCntAll = btnSltCntAll;
        this.imageView1 = imageView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWait2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWait2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself. Attaching it below
        // keeps bind working on that root instead of on parent.
        View root = inflater.inflate(R.layout.dialog_wait2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWait2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.btnSltCntAll;
            // btnSltCntAll is checked first, so it is the one reported when both views are absent.
            TextView btnSltCntAll = rootView.findViewById(id);
            if (btnSltCntAll == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            // The root is cast, so a layout whose root is not a LinearLayout throws
            // ClassCastException here.
            return new DialogWait2Binding((LinearLayout) rootView, btnSltCntAll, imageView1);
        }
        // The message carries the resource's full name. A missing imageView1 leaves id at
        // R.id.imageView1, so the text ends in id/imageView1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
