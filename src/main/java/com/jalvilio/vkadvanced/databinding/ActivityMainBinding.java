/*
 * Wraps the activity_main layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required view, wraps the bottom_view subtree in its own BottomMainBinding, and stops with
 * an exception that names the missing resource.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomMainBinding bottomView;

    @NonNull
    public final FrameLayout frame;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomMainBinding bottomView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.frame = frame;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing parent with false lets the inflater take layout params from the parent while the
        // addView below decides attachment. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the last id tried, so after a failed lookup the break reaches the throw
        // carrying the missing view's id.
        missingId:
        {
            id = R.id.bottom_view;
            View bottomView = rootView.findViewById(id);
            if (bottomView != null) {
                // The nested bind runs before frame is looked up, so a missing frame is reported
                // only after bottom_view was bound.
                BottomMainBinding bindBottomView = BottomMainBinding.bind(bottomView);
                id = R.id.frame;
                FrameLayout frame = rootView.findViewById(id);
                if (frame != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new ActivityMainBinding((LinearLayout) rootView, bindBottomView, frame);
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
