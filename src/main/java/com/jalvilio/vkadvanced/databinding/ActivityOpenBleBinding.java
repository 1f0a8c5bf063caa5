/*
 * Binds the activity_open_ble layout, a LinearLayout root with three required TextViews, so
 * callers use fields instead of lookups. Both inflate overloads build the tree and call bind. bind
 * checks textView2, tv_cancel and tv_open in that order and throws naming the first one absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityOpenBleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOpen;

    /**
     * Private, so instances exist only after bind found all three views.
     */
    private ActivityOpenBleBinding(@NonNull LinearLayout rootView, @NonNull TextView textView2, @NonNull TextView tvCancel, @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.textView2 = textView2;
        this.tvCancel = tvCancel;
        this.tvOpen = tvOpen;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOpenBleBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent, so no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent only supplies layout params. It must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_open_ble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenBleBinding bind(@NonNull View rootView) {

        int id;
        // id tracks the lookup in progress, so the throw below reports exactly the view that was
        // missing.
        missingId:
        {
            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = rootView.findViewById(id);
                if (tvCancel != null) {
                    id = R.id.tv_open;
                    TextView tvOpen = rootView.findViewById(id);
                    if (tvOpen != null) {
                        // The cast requires the layout root to be a LinearLayout.
                        return new ActivityOpenBleBinding((LinearLayout) rootView, textView2, tvCancel, tvOpen);
                    }
                }
            }
            break missingId;
        }
        // Example: if textView2 exists but tv_cancel does not, id is R.id.tv_cancel here and its
        // resource name ends the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
