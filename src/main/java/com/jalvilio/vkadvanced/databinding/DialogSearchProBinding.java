/*
 * Wraps the views of the dialog_search_pro layout in typed fields so callers need no repeated
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind finds the six required child views by ID and only then calls the private constructor,
 * so a binding never holds a null view. A missing view stops bind with a NullPointerException
 * naming the resource, and a root that is not a LinearLayout fails the cast. getRoot returns the
 * root the caller should place or show.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogSearchProBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView searchMipcaIv;

    @NonNull
    public final EditText searchPartsEt;

    @NonNull
    public final ListView searchPartsLv;

    @NonNull
    public final RelativeLayout searchPartsRl;

    @NonNull
    public final ImageView searchPartsTv;

    @NonNull
    public final RelativeLayout searchRl;

    /**
     * Private, so bind is the only way to build one, and it calls this only after all six views
     * were found.
     */
    private DialogSearchProBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchMipcaIv,
            @NonNull EditText searchPartsEt, @NonNull ListView searchPartsLv,
            @NonNull RelativeLayout searchPartsRl, @NonNull ImageView searchPartsTv,
            @NonNull RelativeLayout searchRl) {
        this.rootView = rootView;
        this.searchMipcaIv = searchMipcaIv;
        this.searchPartsEt = searchPartsEt;
        this.searchPartsLv = searchPartsLv;
        this.searchPartsRl = searchPartsRl;
        this.searchPartsTv = searchPartsTv;
        this.searchRl = searchRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchProBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout
        // parameters, and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching is done by hand below, while a given parent
        // still lets the inflater build layout parameters for the root. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_search_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchProBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.search_mipca_iv;
            ImageView searchMipcaIv = rootView.findViewById(id);
            if (searchMipcaIv == null) {
                break missingId;
            }

            id = R.id.search_parts_et;
            EditText searchPartsEt = rootView.findViewById(id);
            if (searchPartsEt == null) {
                break missingId;
            }

            id = R.id.search_parts_lv;
            ListView searchPartsLv = rootView.findViewById(id);
            if (searchPartsLv == null) {
                break missingId;
            }

            id = R.id.search_parts_rl;
            RelativeLayout searchPartsRl = rootView.findViewById(id);
            if (searchPartsRl == null) {
                break missingId;
            }

            id = R.id.search_parts_tv;
            ImageView searchPartsTv = rootView.findViewById(id);
            if (searchPartsTv == null) {
                break missingId;
            }

            id = R.id.search_rl;
            RelativeLayout searchRl = rootView.findViewById(id);
            if (searchRl == null) {
                break missingId;
            }

            return new DialogSearchProBinding((LinearLayout) rootView, searchMipcaIv, searchPartsEt,
                    searchPartsLv, searchPartsRl, searchPartsTv, searchRl);
        }
        // id still holds the lookup that failed, so for a missing search_parts_lv the message ends
        // with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
