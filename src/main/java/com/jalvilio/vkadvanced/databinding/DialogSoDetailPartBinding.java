/*
 * Holds typed references to the eight required views of the dialog_so_detail_part layout. inflate
 * turns the layout into a view tree and gives its root to bind. bind checks each ID in the order
 * of the constructor's parameters and builds the object only when every one is found, so no field
 * is ever null. The first absent ID ends bind with a NullPointerException carrying its resource
 * name. The IDs mix underscores and camel case, such as btnAdd and so_part_mostCount, and each
 * R.id name must match the XML exactly.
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

public final class DialogSoDetailPartBinding implements ViewBinding {
    /**
     * Root LinearLayout of the inflated tree, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnReduce;

    @NonNull
    public final EditText soPartCountEt;

    @NonNull
    public final TextView soPartMostCount;

    @NonNull
    public final TextView soPartName;

    @NonNull
    public final EditText soPartPrinceSellEt;

    @NonNull
    public final EditText soPartRemarkEt;

    @NonNull
    public final Button soPartSumbitBtn;

    /**
     * Private, so bind is the only way in, and every argument has already been checked non-null.
     */
    private DialogSoDetailPartBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnReduce, @NonNull EditText soPartCountEt,
            @NonNull TextView soPartMostCount, @NonNull TextView soPartName,
            @NonNull EditText soPartPrinceSellEt, @NonNull EditText soPartRemarkEt,
            @NonNull Button soPartSumbitBtn) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnReduce = btnReduce;
        this.soPartCountEt = soPartCountEt;
        this.soPartMostCount = soPartMostCount;
        this.soPartName = soPartName;
        this.soPartPrinceSellEt = soPartPrinceSellEt;
        this.soPartRemarkEt = soPartRemarkEt;
        this.soPartSumbitBtn = soPartSumbitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoDetailPartBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied and the view is not
        // attached; the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoDetailPartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_so_detail_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSoDetailPartBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnReduce;
            Button btnReduce = rootView.findViewById(id);
            if (btnReduce == null) {
                break missingId;
            }

            id = R.id.so_part_count_et;
            EditText soPartCountEt = rootView.findViewById(id);
            if (soPartCountEt == null) {
                break missingId;
            }

            // Field names drop the underscores and capitalize the letter that follows, so
            // so_part_mostCount becomes soPartMostCount and so_part_princeSell_et becomes
            // soPartPrinceSellEt.
            id = R.id.so_part_mostCount;
            TextView soPartMostCount = rootView.findViewById(id);
            if (soPartMostCount == null) {
                break missingId;
            }

            id = R.id.so_part_name;
            TextView soPartName = rootView.findViewById(id);
            if (soPartName == null) {
                break missingId;
            }

            id = R.id.so_part_princeSell_et;
            EditText soPartPrinceSellEt = rootView.findViewById(id);
            if (soPartPrinceSellEt == null) {
                break missingId;
            }

            id = R.id.so_part_remark_et;
            EditText soPartRemarkEt = rootView.findViewById(id);
            if (soPartRemarkEt == null) {
                break missingId;
            }

            id = R.id.so_part_sumbitBtn;
            Button soPartSumbitBtn = rootView.findViewById(id);
            if (soPartSumbitBtn == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout's root
            // element to be a LinearLayout.
            return new DialogSoDetailPartBinding((LinearLayout) rootView, btnAdd, btnReduce,
                    soPartCountEt, soPartMostCount, soPartName, soPartPrinceSellEt, soPartRemarkEt,
                    soPartSumbitBtn);
        }
        // id holds the last ID tried. For example, if the first six were found and
        // so_part_remark_et was not, that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
