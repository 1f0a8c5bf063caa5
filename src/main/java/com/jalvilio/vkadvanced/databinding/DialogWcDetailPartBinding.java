/*
 * Binds the dialog_wc_detail_part layout. Its LinearLayout root holds add and reduce buttons, a
 * count EditText, two TextViews, a remark EditText and a submit button. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up all seven children in a fixed order
 * and builds the binding only when every lookup succeeds. Otherwise it throws with the resource
 * name of the first view that was missing. DialogWcDetailProBinding resolves exactly the same ids
 * from a different layout, so both layouts must define all seven.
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

/**
 * Constructed only by bind, so all eight references are fixed at binding time and none is null.
 */
public final class DialogWcDetailPartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnReduce;

    /**
     * The count input, found under wc_part_count_et.
     */
    @NonNull
    public final EditText wcPartCountEt;

    /**
     * A TextView found under wc_part_mostCount.
     */
    @NonNull
    public final TextView wcPartMostCount;

    @NonNull
    public final TextView wcPartName;

    /**
     * The remark input, found under wc_part_remark_et. It is a separate EditText from the count
     * field.
     */
    @NonNull
    public final EditText wcPartRemarkEt;

    /**
     * The submit button under the id wc_part_sumbitBtn; the field keeps that spelling.
     */
    @NonNull
    public final Button wcPartSumbitBtn;

    private DialogWcDetailPartBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnReduce, @NonNull EditText wcPartCountEt,
            @NonNull TextView wcPartMostCount, @NonNull TextView wcPartName,
            @NonNull EditText wcPartRemarkEt, @NonNull Button wcPartSumbitBtn) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnReduce = btnReduce;
        this.wcPartCountEt = wcPartCountEt;
        this.wcPartMostCount = wcPartMostCount;
        this.wcPartName = wcPartName;
        this.wcPartRemarkEt = wcPartRemarkEt;
        this.wcPartSumbitBtn = wcPartSumbitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWcDetailPartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWcDetailPartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root, the view bind
        // expects. parent still sets the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_wc_detail_part, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWcDetailPartBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.btnAdd;
            // Order matters only for the message: btnAdd is checked first, then btnReduce, then
            // the wc_part ids. When several views are missing, the earliest one is the one named.
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnReduce;
            Button btnReduce = rootView.findViewById(id);
            if (btnReduce == null) {
                break missingId;
            }

            id = R.id.wc_part_count_et;
            EditText wcPartCountEt = rootView.findViewById(id);
            if (wcPartCountEt == null) {
                break missingId;
            }

            id = R.id.wc_part_mostCount;
            // If btnAdd, btnReduce and wc_part_count_et are found but this one is not, the block
            // is left with id equal to R.id.wc_part_mostCount.
            TextView wcPartMostCount = rootView.findViewById(id);
            if (wcPartMostCount == null) {
                break missingId;
            }

            id = R.id.wc_part_name;
            TextView wcPartName = rootView.findViewById(id);
            if (wcPartName == null) {
                break missingId;
            }

            id = R.id.wc_part_remark_et;
            EditText wcPartRemarkEt = rootView.findViewById(id);
            if (wcPartRemarkEt == null) {
                break missingId;
            }

            id = R.id.wc_part_sumbitBtn;
            // The last check. Reaching it means the first six views were all found.
            Button wcPartSumbitBtn = rootView.findViewById(id);
            if (wcPartSumbitBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
            return new DialogWcDetailPartBinding((LinearLayout) rootView, btnAdd, btnReduce,
                    wcPartCountEt, wcPartMostCount, wcPartName, wcPartRemarkEt, wcPartSumbitBtn);
        }
        // Converts the id left by the failed lookup into package:type/entry form. A missing
        // wc_part_name gives a message ending in id/wc_part_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
