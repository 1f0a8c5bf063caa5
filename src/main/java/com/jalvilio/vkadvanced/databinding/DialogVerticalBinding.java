/*
 * Binds the dialog_vertical layout: a root LinearLayout holding a cancel button, an EditText and a
 * sure button. inflate builds the view tree and hands its root to bind, which looks up the three
 * children in a fixed order and fails fast on the first that is absent. The finished binding gives
 * callers direct, non-null access to each view through final fields.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Instances only come from bind, because the constructor is private, so all four references are
 * known to be present.
 */
public final class DialogVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    /**
     * Callers read or set the dialog's entered text through this field.
     */
    @NonNull
    public final EditText dialogVerticalEt;

    @NonNull
    public final Button sureBtn;

    private DialogVerticalBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
            @NonNull EditText dialogVerticalEt, @NonNull Button sureBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.dialogVerticalEt = dialogVerticalEt;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // The shortcut form leaves the layout root unattached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root that bind
        // expects. A non-null parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.dialog_vertical, parent, false);
        if (attachToParent) {
            // This step needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerticalBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            // Lookups run top to bottom, so if both cancel_btn and sure_btn are missing, only
            // cancel_btn is named in the exception.
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_vertical_et;
            EditText dialogVerticalEt = rootView.findViewById(id);
            if (dialogVerticalEt == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            Button sureBtn = rootView.findViewById(id);
            if (sureBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogVerticalBinding((LinearLayout) rootView, cancelBtn, dialogVerticalEt,
                    sureBtn);
        }
        // Reached only through a break, with id naming the missing view. For example, a missing
        // dialog_vertical_et gives a message ending in id/dialog_vertical_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
