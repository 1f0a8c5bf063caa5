/*
 * Binds the two Spinner views and one Button of the dialog_time layout. inflate builds the tree
 * and passes the root to bind. bind looks up left_time, right_time and timeFinish in that order
 * and builds the binding only when all three exist. The first absent ID produces a
 * NullPointerException with its resource name.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Spinner shows choices only after the caller gives it an adapter.
     */
    @NonNull
    public final Spinner leftTime;

    @NonNull
    public final Spinner rightTime;

    @NonNull
    public final Button timeFinish;

    private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull Spinner leftTime,
            @NonNull Spinner rightTime, @NonNull Button timeFinish) {
        this.rootView = rootView;
        this.leftTime = leftTime;
        this.rightTime = rightTime;
        this.timeFinish = timeFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout_ attributes go unused and the caller
        // places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root afterwards when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.left_time;
            Spinner leftTime = rootView.findViewById(id);
            if (leftTime == null) {
                break missingId;
            }

            id = R.id.right_time;
            Spinner rightTime = rootView.findViewById(id);
            if (rightTime == null) {
                break missingId;
            }

            id = R.id.timeFinish;
            Button timeFinish = rootView.findViewById(id);
            if (timeFinish == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root element.
            return new DialogTimeBinding((LinearLayout) rootView, leftTime, rightTime, timeFinish);
        }
        // If timeFinish is missing, id holds R.id.timeFinish, so the message ends with
        // id/timeFinish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
