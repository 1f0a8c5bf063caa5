/*
 * Gives typed access to the two buttons of the dialog_sellorder_add_capture layout. inflate builds
 * the view tree and passes its root to bind. bind finds cancel_btn and then sure_btn and only then
 * constructs the binding, so neither field is ever null. If either is absent, bind throws a
 * NullPointerException naming it.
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

public final class DialogSellorderAddCaptureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button sureBtn;

    private DialogSellorderAddCaptureBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelBtn, @NonNull Button sureBtn) {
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
    public static DialogSellorderAddCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters and
        // the result is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSellorderAddCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching is done by hand afterwards, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sellorder_add_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSellorderAddCaptureBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            Button sureBtn = rootView.findViewById(id);
            if (sureBtn == null) {
                break missingId;
            }

            return new DialogSellorderAddCaptureBinding((LinearLayout) rootView, cancelBtn, sureBtn);
        }
        // If sure_btn is absent, id still holds R.id.sure_btn, so its resource name is the one
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
