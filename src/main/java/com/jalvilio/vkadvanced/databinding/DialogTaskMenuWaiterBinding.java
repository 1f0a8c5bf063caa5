/*
 * Binds the three required views of the dialog_task_menu_waiter layout: two LinearLayout
 * containers and one GridView. inflate turns the layout into a tree and hands the root to bind.
 * bind resolves each ID in turn and constructs the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogTaskMenuWaiterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout menuNowaiterLl;

    /**
     * GridView is an AdapterView, so it displays items only after the caller sets an adapter.
     */
    @NonNull
    public final GridView menuWaiterGv;

    @NonNull
    public final LinearLayout menuWaiterLl;

    private DialogTaskMenuWaiterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout menuNowaiterLl, @NonNull GridView menuWaiterGv,
            @NonNull LinearLayout menuWaiterLl) {
        this.rootView = rootView;
        this.menuNowaiterLl = menuNowaiterLl;
        this.menuWaiterGv = menuWaiterGv;
        this.menuWaiterLl = menuWaiterLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskMenuWaiterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskMenuWaiterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching happens below; with attachToParent true and a
        // null parent, the addView call fails.
        View root = inflater.inflate(R.layout.dialog_task_menu_waiter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskMenuWaiterBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.menu_nowaiter_ll;
            LinearLayout menuNowaiterLl = rootView.findViewById(id);
            if (menuNowaiterLl == null) {
                break missingId;
            }

            id = R.id.menu_waiter_gv;
            GridView menuWaiterGv = rootView.findViewById(id);
            if (menuWaiterGv == null) {
                break missingId;
            }

            id = R.id.menu_waiter_ll;
            LinearLayout menuWaiterLl = rootView.findViewById(id);
            if (menuWaiterLl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new DialogTaskMenuWaiterBinding((LinearLayout) rootView, menuNowaiterLl,
                    menuWaiterGv, menuWaiterLl);
        }
        // If menu_waiter_gv were absent, id would still hold R.id.menu_waiter_gv and the message
        // would end with id/menu_waiter_gv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
