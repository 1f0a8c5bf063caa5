/*
 * Binds the dialog_waiter layout: a LinearLayout root that contains two nested LinearLayouts, a
 * submit button and a GridView. inflate creates the view tree and always passes its root to bind.
 * bind resolves each child by id in a fixed sequence and either returns a binding holding all of
 * them or throws naming the first missing one. The root and the nested layouts are distinct
 * fields, though all are LinearLayouts.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * The private constructor makes bind the only entry point, so every field is non-null once an
 * instance exists.
 */
public final class DialogWaiterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested LinearLayout found by id, separate from rootView.
     */
    @NonNull
    public final LinearLayout gridviewLl;

    @NonNull
    public final LinearLayout setApartLl;

    @NonNull
    public final Button waitersSubmitBtn;

    /**
     * The GridView under the id watiers_gv; the field keeps that spelling.
     */
    @NonNull
    public final GridView watiersGv;

    private DialogWaiterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gridviewLl,
            @NonNull LinearLayout setApartLl, @NonNull Button waitersSubmitBtn,
            @NonNull GridView watiersGv) {
        this.rootView = rootView;
        this.gridviewLl = gridviewLl;
        this.setApartLl = setApartLl;
        this.waitersSubmitBtn = waitersSubmitBtn;
        this.watiersGv = watiersGv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaiterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaiterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root rather than parent. That is required,
        // because bind casts its argument to LinearLayout and searches below it.
        View root = inflater.inflate(R.layout.dialog_waiter, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaiterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.gridview_ll;
            // Lookups go gridview_ll, setApart_ll, waiters_submit_btn, watiers_gv. If several are
            // missing, only the earliest in this order is reported.
            LinearLayout gridviewLl = rootView.findViewById(id);
            if (gridviewLl == null) {
                break missingId;
            }

            id = R.id.setApart_ll;
            LinearLayout setApartLl = rootView.findViewById(id);
            if (setApartLl == null) {
                break missingId;
            }

            id = R.id.waiters_submit_btn;
            Button waitersSubmitBtn = rootView.findViewById(id);
            if (waitersSubmitBtn == null) {
                break missingId;
            }

            id = R.id.watiers_gv;
            // Typed as GridView, so the view carrying this id must be a GridView or a subclass.
            GridView watiersGv = rootView.findViewById(id);
            if (watiersGv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new DialogWaiterBinding((LinearLayout) rootView, gridviewLl, setApartLl,
                    waitersSubmitBtn, watiersGv);
        }
        // With, for example, only watiers_gv absent, id holds R.id.watiers_gv and the message ends
        // in id/watiers_gv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
