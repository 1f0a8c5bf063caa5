/*
 * Binds the activity_frag_account layout to typed references for its LinearLayout root, a
 * ListView, a TextView, an ImageView and an inner LinearLayout. Both inflate overloads build the
 * tree and hand its top view to bind, and bind can also wrap a tree inflated elsewhere. bind finds
 * each of the four children by id and builds the object only when all are present, so every field
 * is non-null for the object's life.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityFragAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView accountList;

    @NonNull
    public final TextView accountTotalmoneyTv;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityFragAccountBinding(@NonNull LinearLayout rootView,
            @NonNull ListView accountList, @NonNull TextView accountTotalmoneyTv,
            @NonNull ImageView homeIv, @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.accountTotalmoneyTv = accountTotalmoneyTv;
        this.homeIv = homeIv;
        this.titleLl = titleLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own top view rather than the
        // parent, which bind needs. A given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_frag_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragAccountBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.account_list;
            ListView accountList = rootView.findViewById(id);
            if (accountList == null) {
                break missingId;
            }

            id = R.id.account_totalmoney_tv;
            TextView accountTotalmoneyTv = rootView.findViewById(id);
            if (accountTotalmoneyTv == null) {
                break missingId;
            }

            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not a LinearLayout, even
            // when all four children were found.
            return new ActivityFragAccountBinding((LinearLayout) rootView, accountList,
                    accountTotalmoneyTv, homeIv, titleLl);
        }
        // getResourceName gives the full package:type/entry name. For example, with both home_iv
        // and title_ll absent, the block breaks at home_iv, so only that id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
