/*
 * Wraps a LinearLayout-rooted layout holding one image view and two text views, resolved by id
 * into final typed fields. inflate creates the tree and passes its root to bind, which can also be
 * called on a view the caller already holds; a missing id makes bind throw with that id's name.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemAccountIv;

    @NonNull
    public final TextView itemAccountMoneyTv;

    @NonNull
    public final TextView itemAccountTypeTv;

    /**
     * Parameter order is image, money text, type text. The two TextView parameters sit side by
     * side, so swapping them at the call in bind would still compile.
     */
    private ItemAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAccountIv,
            @NonNull TextView itemAccountMoneyTv, @NonNull TextView itemAccountTypeTv) {
        this.rootView = rootView;
        this.itemAccountIv = itemAccountIv;
        this.itemAccountMoneyTv = itemAccountMoneyTv;
        this.itemAccountTypeTv = itemAccountTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches by hand when asked, so bind always receives the
     * inflated root; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks item_account_iv, item_account_money_tv and item_account_type_tv in that order. For
     * example, with the money text missing, id is left at item_account_money_tv and the type text
     * is never looked up.
     */
    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.item_account_iv;
            ImageView itemAccountIv = rootView.findViewById(id);
            if (itemAccountIv == null) {
                break missingId;
            }

            id = R.id.item_account_money_tv;
            TextView itemAccountMoneyTv = rootView.findViewById(id);
            if (itemAccountMoneyTv == null) {
                break missingId;
            }

            id = R.id.item_account_type_tv;
            TextView itemAccountTypeTv = rootView.findViewById(id);
            if (itemAccountTypeTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemAccountBinding((LinearLayout) rootView, itemAccountIv, itemAccountMoneyTv,
                    itemAccountTypeTv);
        }
        // Turns the id left by the failed step into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
