/*
 * Wraps a layout holding a home icon, an inner LinearLayout, a text view, a progress bar and a
 * WebView, giving a typed reference to each. The inflate overloads build the tree and pass its
 * root to bind, which checks five ids in order and either returns a binding or throws naming the
 * first missing id. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class HomeChargingstandardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chargeHomeIv;

    @NonNull
    public final LinearLayout chargeLl;

    @NonNull
    public final TextView chargingTv;

    /**
     * The ProgressBar and WebView are only held as references; nothing in this class loads content
     * or updates progress.
     */
    @NonNull
    public final ProgressBar chargingstandardProgress;

    @NonNull
    public final WebView chargingstandardView;

    private HomeChargingstandardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chargeHomeIv, @NonNull LinearLayout chargeLl,
            @NonNull TextView chargingTv, @NonNull ProgressBar chargingstandardProgress,
            @NonNull WebView chargingstandardView) {
        this.rootView = rootView;
        this.chargeHomeIv = chargeHomeIv;
        this.chargeLl = chargeLl;
        this.chargingTv = chargingTv;
        this.chargingstandardProgress = chargingstandardProgress;
        this.chargingstandardView = chargingstandardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeChargingstandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides LayoutParams. When attachToParent is true, the root is added to parent
     * by hand, so parent must be non-null.
     */
    @NonNull
    public static HomeChargingstandardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_chargingstandard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go charge_home_iv, charge_ll, charging_tv, chargingstandard_progress,
     * chargingstandard_view. For example, if only the WebView id is absent, four lookups succeed
     * and the exception names chargingstandard_view.
     */
    @NonNull
    public static HomeChargingstandardBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.charge_home_iv;
            ImageView chargeHomeIv = rootView.findViewById(id);
            if (chargeHomeIv == null) {
                break missingId;
            }

            id = R.id.charge_ll;
            LinearLayout chargeLl = rootView.findViewById(id);
            if (chargeLl == null) {
                break missingId;
            }

            id = R.id.charging_tv;
            TextView chargingTv = rootView.findViewById(id);
            if (chargingTv == null) {
                break missingId;
            }

            id = R.id.chargingstandard_progress;
            ProgressBar chargingstandardProgress = rootView.findViewById(id);
            if (chargingstandardProgress == null) {
                break missingId;
            }

            id = R.id.chargingstandard_view;
            WebView chargingstandardView = rootView.findViewById(id);
            if (chargingstandardView == null) {
                break missingId;
            }

            // Results are passed by position, and the constructor parameters follow the same order
            // as the lookups.
            return new HomeChargingstandardBinding((LinearLayout) rootView, chargeHomeIv, chargeLl,
                    chargingTv, chargingstandardProgress, chargingstandardView);
        }
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know, instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
