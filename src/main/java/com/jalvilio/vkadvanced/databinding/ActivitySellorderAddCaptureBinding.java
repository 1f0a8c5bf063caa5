/*
 * Binds the activity_sellorder_add_capture layout: a FrameLayout root holding the Button flashBtn,
 * a ZXingView from the bingoogolapple qrcode library, and an included section held as its own
 * ActivityTitle1Binding. inflate builds the tree and passes it to bind. bind checks flash_btn,
 * include1 and zxingview in that order and throws, naming the first one absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bingoogolapple.qrcode.zxing.ZXingView;
import com.jalvilio.vkadvanced.R;

public final class ActivitySellorderAddCaptureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button flashBtn;

    /**
     * The included section is exposed as a binding rather than a View, so its children are reached
     * through include1.
     */
    @NonNull
    public final ActivityTitle1Binding include1;

    @NonNull
    public final ZXingView zxingview;

    private ActivitySellorderAddCaptureBinding(@NonNull FrameLayout rootView,
        @NonNull Button flashBtn, @NonNull ActivityTitle1Binding include1,
        @NonNull ZXingView zxingview) {
        this.rootView = rootView;
        this.flashBtn = flashBtn;
        this.include1 = include1;
        this.zxingview = zxingview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySellorderAddCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySellorderAddCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not parent, which bind needs;
        // a non-null parent is required only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sellorder_add_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySellorderAddCaptureBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        missingId: {
            id = R.id.flash_btn;
            Button flashBtn = rootView.findViewById(id);
            if (flashBtn == null) {
                break missingId;
            }

            // include1 is checked for presence before the nested bind, so a missing include is
            // reported under its own id here.
            id = R.id.include1;
            View include1 = rootView.findViewById(id);
            if (include1 == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind leaves this method directly, not through
            // the missingId break, and zxingview is then never looked up.
            ActivityTitle1Binding binding_include1 = ActivityTitle1Binding.bind(include1);

            id = R.id.zxingview;
            ZXingView zxingview = rootView.findViewById(id);
            if (zxingview == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ActivitySellorderAddCaptureBinding((FrameLayout) rootView, flashBtn,
                    binding_include1, zxingview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
