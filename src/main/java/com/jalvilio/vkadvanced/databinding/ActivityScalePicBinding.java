/*
 * Binds the activity_scale_pic layout, whose LinearLayout root must contain one required
 * ImageView, iv_scale_pic. The inflate overloads build the tree and hand it to bind. bind either
 * returns the binding or throws, naming the missing id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityScalePicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivScalePic;

    /**
     * Called only from bind, after ivScalePic was found non-null.
     */
    private ActivityScalePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScalePic) {
        this.rootView = rootView;
        this.ivScalePic = ivScalePic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScalePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScalePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the returned view the layout root instead of parent; attaching
        // happens separately, only when asked.
        View root = inflater.inflate(R.layout.activity_scale_pic, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScalePicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        missingId: {
            id = R.id.iv_scale_pic;
            ImageView ivScalePic = rootView.findViewById(id);
            if (ivScalePic == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityScalePicBinding((LinearLayout) rootView, ivScalePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
