/*
 * Binds the dialog_wait_remark layout: a LinearLayout root holding a cancel button, a remark
 * EditText, a title TextView and a sure button. inflate creates the view tree and always routes it
 * through bind. bind looks up the four children in a fixed sequence, wraps them with the root, or
 * throws naming the first one it could not find. Callers work only with the returned fields, which
 * are final and never null.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Every instance comes from bind, so each view is checked once at binding time and not again
 * later.
 */
public final class DialogWaitRemarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    /**
     * Holds the EditText found under dialog_wait_remark_et, the dialog's typed input.
     */
    @NonNull
    public final EditText dialogWaitRemarkEt;

    /**
     * The title TextView found under dialog_wait_title_tv.
     */
    @NonNull
    public final TextView dialogWaitTitleTv;

    @NonNull
    public final Button sureBtn;

    private DialogWaitRemarkBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
            @NonNull EditText dialogWaitRemarkEt, @NonNull TextView dialogWaitTitleTv,
            @NonNull Button sureBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.dialogWaitRemarkEt = dialogWaitRemarkEt;
        this.dialogWaitTitleTv = dialogWaitTitleTv;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout root, which is what bind needs.
        // parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.dialog_wait_remark, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; otherwise NullPointerException is
            // thrown before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitRemarkBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            // The four lookups run in the order cancel_btn, dialog_wait_remark_et,
            // dialog_wait_title_tv, sure_btn. The first one to come back null decides the message.
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_wait_remark_et;
            EditText dialogWaitRemarkEt = rootView.findViewById(id);
            if (dialogWaitRemarkEt == null) {
                break missingId;
            }

            id = R.id.dialog_wait_title_tv;
            // For example, if the title view is absent, the block is left here with id set to
            // R.id.dialog_wait_title_tv, and sure_btn is never searched.
            TextView dialogWaitTitleTv = rootView.findViewById(id);
            if (dialogWaitTitleTv == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            Button sureBtn = rootView.findViewById(id);
            if (sureBtn == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new DialogWaitRemarkBinding((LinearLayout) rootView, cancelBtn, dialogWaitRemarkEt,
                    dialogWaitTitleTv, sureBtn);
        }
        // Only reached by a break. getResourceName gives the full resource name, so the exception
        // text ends in id/ plus the missing view's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
