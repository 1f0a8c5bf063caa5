/*
 * Binds the dialog_wait3 layout, a LinearLayout root with a TextView and an ImageView inside.
 * Inflating always ends in bind, which looks up both children by id in order and stops at the
 * first absent one. It throws with that view's resource name, so a returned binding always has
 * non-null fields.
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
 * Binds the same two ids as DialogWait2Binding, but reads them from the dialog_wait3 layout.
 */
public final class DialogWait3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so whatever view carries this id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView btnSltCntAll;

    @NonNull
    public final ImageView imageView1;

    private DialogWait3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSltCntAll,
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
    public static DialogWait3Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the returned root is detached and has no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWait3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing, because false is passed. A non-null parent only shapes
        // the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_wait3, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWait3Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.btnSltCntAll;
            TextView btnSltCntAll = rootView.findViewById(id);
            if (btnSltCntAll == null) {
                break missingId;
            }

            id = R.id.imageView1;
            // If btnSltCntAll was found but this lookup fails, id is already R.id.imageView1 when
            // the block is left.
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
            return new DialogWait3Binding((LinearLayout) rootView, btnSltCntAll, imageView1);
        }
        // Turns the remembered id into a readable package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
