/*
 * Binds the activity_input_task layout to references under a LinearLayout root: two Buttons, three
 * EditTexts, a TextView, an ImageView, a RadioGroup and two RadioButtons. The inflate overloads
 * create the tree and pass its top view to bind. bind resolves the ten ids in a fixed order and
 * builds the object only after all are found. The RadioGroup and both RadioButtons are separate
 * fields, so callers can query the group or each button directly.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityInputTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button inputCancel;

    @NonNull
    public final EditText inputExpressIdEt;

    @NonNull
    public final TextView inputExpressIdText;

    @NonNull
    public final ImageView inputHomeIv;

    @NonNull
    public final EditText inputMarkEt;

    /**
     * inputNo and inputYes are found by their own ids. bind checks only that they exist somewhere
     * under rootView, not that they sit inside inputState.
     */
    @NonNull
    public final RadioButton inputNo;

    @NonNull
    public final EditText inputSettleIdEt;

    /**
     * If both radio buttons are children of this group, its getCheckedRadioButtonId returns
     * R.id.input_yes, R.id.input_no, or -1 when neither is checked.
     */
    @NonNull
    public final RadioGroup inputState;

    @NonNull
    public final Button inputSubmit;

    @NonNull
    public final RadioButton inputYes;

    /**
     * Private and called only from bind, so no field can be null in a built instance.
     */
    private ActivityInputTaskBinding(@NonNull LinearLayout rootView, @NonNull Button inputCancel,
            @NonNull EditText inputExpressIdEt, @NonNull TextView inputExpressIdText,
            @NonNull ImageView inputHomeIv, @NonNull EditText inputMarkEt,
            @NonNull RadioButton inputNo, @NonNull EditText inputSettleIdEt,
            @NonNull RadioGroup inputState, @NonNull Button inputSubmit,
            @NonNull RadioButton inputYes) {
        this.rootView = rootView;
        this.inputCancel = inputCancel;
        this.inputExpressIdEt = inputExpressIdEt;
        this.inputExpressIdText = inputExpressIdText;
        this.inputHomeIv = inputHomeIv;
        this.inputMarkEt = inputMarkEt;
        this.inputNo = inputNo;
        this.inputSettleIdEt = inputSettleIdEt;
        this.inputState = inputState;
        this.inputSubmit = inputSubmit;
        this.inputYes = inputYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes root the layout's own LinearLayout. When
        // attachToParent is true, it is then added to parent, which must not be null in that case.
        View root = inflater.inflate(R.layout.activity_input_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputTaskBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // The lookups run in field-name order. If input_state and input_yes are both absent,
            // the block breaks at input_state and only that id is reported.
            id = R.id.input_cancel;
            Button inputCancel = rootView.findViewById(id);
            if (inputCancel == null) {
                break missingId;
            }

            id = R.id.input_express_id_et;
            EditText inputExpressIdEt = rootView.findViewById(id);
            if (inputExpressIdEt == null) {
                break missingId;
            }

            id = R.id.input_express_id_text;
            TextView inputExpressIdText = rootView.findViewById(id);
            if (inputExpressIdText == null) {
                break missingId;
            }

            id = R.id.input_home_iv;
            ImageView inputHomeIv = rootView.findViewById(id);
            if (inputHomeIv == null) {
                break missingId;
            }

            id = R.id.input_mark_et;
            EditText inputMarkEt = rootView.findViewById(id);
            if (inputMarkEt == null) {
                break missingId;
            }

            id = R.id.input_no;
            RadioButton inputNo = rootView.findViewById(id);
            if (inputNo == null) {
                break missingId;
            }

            id = R.id.input_settle_id_et;
            EditText inputSettleIdEt = rootView.findViewById(id);
            if (inputSettleIdEt == null) {
                break missingId;
            }

            id = R.id.input_state;
            RadioGroup inputState = rootView.findViewById(id);
            if (inputState == null) {
                break missingId;
            }

            id = R.id.input_submit;
            Button inputSubmit = rootView.findViewById(id);
            if (inputSubmit == null) {
                break missingId;
            }

            id = R.id.input_yes;
            RadioButton inputYes = rootView.findViewById(id);
            if (inputYes == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is given a view that is not a LinearLayout, even
            // after all ten children were found.
            return new ActivityInputTaskBinding((LinearLayout) rootView, inputCancel,
                    inputExpressIdEt, inputExpressIdText, inputHomeIv, inputMarkEt, inputNo,
                    inputSettleIdEt, inputState, inputSubmit, inputYes);
        }
        // The name comes from getResourceName in package:type/entry form. An id not defined in the
        // app's resources would make that call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
