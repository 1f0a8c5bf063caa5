/*
 * Binds the dialog_unconbt_hint layout to typed fields: a root LinearLayout plus the cancel and
 * sure buttons found under it. Both inflate overloads end in bind, so every instance has passed
 * the same lookups and none of its fields is null. Callers reach the buttons through the public
 * final fields and show the layout through getRoot.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Holds each view once, at construction. The private constructor means bind is the only way to get
 * an instance.
 */
public final class DialogUnconbtHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button sureBtn;

    private DialogUnconbtHintBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
            @NonNull Button sureBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnconbtHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnconbtHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // a non-null parent still supplies layout parameters. Attaching is then done by hand, so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.dialog_unconbt_hint, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnconbtHintBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            // findViewById searches rootView and all of its descendants, so the button may sit at
            // any depth of the layout.
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            Button sureBtn = rootView.findViewById(id);
            if (sureBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogUnconbtHintBinding((LinearLayout) rootView, cancelBtn, sureBtn);
        }
        // getResourceName gives the full package:type/entry name. If cancel_btn is found but
        // sure_btn is not, id still holds R.id.sure_btn and the message ends in id/sure_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
