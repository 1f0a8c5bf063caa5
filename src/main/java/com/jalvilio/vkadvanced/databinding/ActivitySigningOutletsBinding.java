/*
 * Binds the activity_signing_outlets layout: a ConstraintLayout root holding a Button, a
 * RecyclerView, a SmartRefreshLayout from the scwang refresh library and an androidx Toolbar.
 * inflate builds the tree and passes it to bind. bind checks btn_save, recycler_view,
 * refresh_layout and toolbar in that order. It throws, naming the first one absent, or else
 * returns a binding holding all four.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvilio.vkadvanced.R;

public final class ActivitySigningOutletsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view at refresh_layout must be a SmartRefreshLayout or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar at
     * this id would fail the cast on assignment.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that instances come only from bind, after each argument was found non-null.
     */
    private ActivitySigningOutletsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySigningOutletsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySigningOutletsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, which bind
        // needs, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_signing_outlets, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySigningOutletsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        // When several ids are missing, the first in the order btn_save, recycler_view,
        // refresh_layout, toolbar is reported.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySigningOutletsBinding((ConstraintLayout) rootView, btnSave,
                    recyclerView, refreshLayout, toolbar);
        }
        // getResourceName gives the package:type/entry form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
