/*
 * Binds the twenty-one required child views of the dialog_self_layout layout to public final
 * fields of one object. inflate builds the tree from the layout and passes the root to bind. bind
 * walks the IDs in a fixed order and throws at the first one that is absent; otherwise it passes
 * every view to the private constructor. Each lookup is assigned to a variable of the field's
 * type, so a view whose class in the XML doesn't fit that type fails with ClassCastException at
 * that assignment. getRoot exposes the LinearLayout root.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogSelfLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so the XML element may be a TextView or any subclass of it, Button included.
     */
    @NonNull
    public final TextView taskCustomerCancelBt;

    @NonNull
    public final TextView taskCustomerCommitBt;

    /**
     * Typed Button, a subclass of TextView; the XML must declare a Button or one of its
     * subclasses, or the assignment in bind fails.
     */
    @NonNull
    public final Button taskCustomerComphoneBt;

    @NonNull
    public final TextView taskCustomerComphoneTitle;

    @NonNull
    public final TextView taskCustomerComphoneValue;

    @NonNull
    public final TextView taskCustomerDateTitle;

    /**
     * The date and the two time values are Buttons while their titles are TextViews; changing
     * these types in the layout means changing both the field and its lookup in bind.
     */
    @NonNull
    public final Button taskCustomerDateValue;

    @NonNull
    public final Button taskCustomerLoadfileBt;

    @NonNull
    public final Button taskCustomerPhone1Bt;

    @NonNull
    public final TextView taskCustomerPhone1Title;

    @NonNull
    public final TextView taskCustomerPhone1Value;

    @NonNull
    public final Button taskCustomerPhone2Bt;

    @NonNull
    public final TextView taskCustomerPhone2Title;

    @NonNull
    public final TextView taskCustomerPhone2Value;

    @NonNull
    public final Button taskCustomerTime1Value;

    @NonNull
    public final TextView taskCustomerTime2Title;

    @NonNull
    public final Button taskCustomerTime2Value;

    @NonNull
    public final TextView taskDetailedBuyname;

    /**
     * The three dial rows are LinearLayout containers rather than single widgets, so the caller
     * gets each row as a ViewGroup together with its children.
     */
    @NonNull
    public final LinearLayout taskDialPhone1;

    @NonNull
    public final LinearLayout taskDialPhone2;

    @NonNull
    public final LinearLayout taskDialPhone3;

    /**
     * Takes every view already found by bind and does no checking of its own, so the non-null
     * guarantee rests entirely on bind.
     */
    private DialogSelfLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView taskCustomerCancelBt, @NonNull TextView taskCustomerCommitBt,
            @NonNull Button taskCustomerComphoneBt, @NonNull TextView taskCustomerComphoneTitle,
            @NonNull TextView taskCustomerComphoneValue, @NonNull TextView taskCustomerDateTitle,
            @NonNull Button taskCustomerDateValue, @NonNull Button taskCustomerLoadfileBt,
            @NonNull Button taskCustomerPhone1Bt, @NonNull TextView taskCustomerPhone1Title,
            @NonNull TextView taskCustomerPhone1Value, @NonNull Button taskCustomerPhone2Bt,
            @NonNull TextView taskCustomerPhone2Title, @NonNull TextView taskCustomerPhone2Value,
            @NonNull Button taskCustomerTime1Value, @NonNull TextView taskCustomerTime2Title,
            @NonNull Button taskCustomerTime2Value, @NonNull TextView taskDetailedBuyname,
            @NonNull LinearLayout taskDialPhone1, @NonNull LinearLayout taskDialPhone2,
            @NonNull LinearLayout taskDialPhone3) {
        // Fields are final, so a binding always refers to the views of the tree it was bound to; a
        // new tree needs a new binding from bind.
        this.rootView = rootView;
        this.taskCustomerCancelBt = taskCustomerCancelBt;
        this.taskCustomerCommitBt = taskCustomerCommitBt;
        this.taskCustomerComphoneBt = taskCustomerComphoneBt;
        this.taskCustomerComphoneTitle = taskCustomerComphoneTitle;
        this.taskCustomerComphoneValue = taskCustomerComphoneValue;
        this.taskCustomerDateTitle = taskCustomerDateTitle;
        this.taskCustomerDateValue = taskCustomerDateValue;
        this.taskCustomerLoadfileBt = taskCustomerLoadfileBt;
        this.taskCustomerPhone1Bt = taskCustomerPhone1Bt;
        this.taskCustomerPhone1Title = taskCustomerPhone1Title;
        this.taskCustomerPhone1Value = taskCustomerPhone1Value;
        this.taskCustomerPhone2Bt = taskCustomerPhone2Bt;
        this.taskCustomerPhone2Title = taskCustomerPhone2Title;
        this.taskCustomerPhone2Value = taskCustomerPhone2Value;
        this.taskCustomerTime1Value = taskCustomerTime1Value;
        this.taskCustomerTime2Title = taskCustomerTime2Title;
        this.taskCustomerTime2Value = taskCustomerTime2Value;
        this.taskDetailedBuyname = taskDetailedBuyname;
        this.taskDialPhone1 = taskDialPhone1;
        this.taskDialPhone2 = taskDialPhone2;
        this.taskDialPhone3 = taskDialPhone3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout
        // parameters, and the caller must add getRoot to a container or window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching happens by hand below, so a non-null parent
        // is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_self_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root already sits inside
        // the parent.
        return bind(root);
    }

    @NonNull
    public static DialogSelfLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Lookups follow the constructor's argument order, and id is rewritten before each
            // one. If task_customer_date_value is absent while all earlier views are present, it
            // is the one named in the error.
            id = R.id.task_customer_cancel_bt;
            TextView taskCustomerCancelBt = rootView.findViewById(id);
            if (taskCustomerCancelBt == null) {
                break missingId;
            }

            id = R.id.task_customer_commit_bt;
            TextView taskCustomerCommitBt = rootView.findViewById(id);
            if (taskCustomerCommitBt == null) {
                break missingId;
            }

            id = R.id.task_customer_comphone_bt;
            Button taskCustomerComphoneBt = rootView.findViewById(id);
            if (taskCustomerComphoneBt == null) {
                break missingId;
            }

            id = R.id.task_customer_comphone_title;
            TextView taskCustomerComphoneTitle = rootView.findViewById(id);
            if (taskCustomerComphoneTitle == null) {
                break missingId;
            }

            id = R.id.task_customer_comphone_value;
            TextView taskCustomerComphoneValue = rootView.findViewById(id);
            if (taskCustomerComphoneValue == null) {
                break missingId;
            }

            id = R.id.task_customer_date_title;
            TextView taskCustomerDateTitle = rootView.findViewById(id);
            if (taskCustomerDateTitle == null) {
                break missingId;
            }

            id = R.id.task_customer_date_value;
            Button taskCustomerDateValue = rootView.findViewById(id);
            if (taskCustomerDateValue == null) {
                break missingId;
            }

            id = R.id.task_customer_loadfile_bt;
            Button taskCustomerLoadfileBt = rootView.findViewById(id);
            if (taskCustomerLoadfileBt == null) {
                break missingId;
            }

            id = R.id.task_customer_phone1_bt;
            Button taskCustomerPhone1Bt = rootView.findViewById(id);
            if (taskCustomerPhone1Bt == null) {
                break missingId;
            }

            id = R.id.task_customer_phone1_title;
            TextView taskCustomerPhone1Title = rootView.findViewById(id);
            if (taskCustomerPhone1Title == null) {
                break missingId;
            }

            id = R.id.task_customer_phone1_value;
            TextView taskCustomerPhone1Value = rootView.findViewById(id);
            if (taskCustomerPhone1Value == null) {
                break missingId;
            }

            id = R.id.task_customer_phone2_bt;
            Button taskCustomerPhone2Bt = rootView.findViewById(id);
            if (taskCustomerPhone2Bt == null) {
                break missingId;
            }

            id = R.id.task_customer_phone2_title;
            TextView taskCustomerPhone2Title = rootView.findViewById(id);
            if (taskCustomerPhone2Title == null) {
                break missingId;
            }

            id = R.id.task_customer_phone2_value;
            TextView taskCustomerPhone2Value = rootView.findViewById(id);
            if (taskCustomerPhone2Value == null) {
                break missingId;
            }

            id = R.id.task_customer_time1_value;
            Button taskCustomerTime1Value = rootView.findViewById(id);
            if (taskCustomerTime1Value == null) {
                break missingId;
            }

            id = R.id.task_customer_time2_title;
            TextView taskCustomerTime2Title = rootView.findViewById(id);
            if (taskCustomerTime2Title == null) {
                break missingId;
            }

            id = R.id.task_customer_time2_value;
            Button taskCustomerTime2Value = rootView.findViewById(id);
            if (taskCustomerTime2Value == null) {
                break missingId;
            }

            id = R.id.task_detailed_buyname;
            TextView taskDetailedBuyname = rootView.findViewById(id);
            if (taskDetailedBuyname == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants, so the dial rows may be
            // nested at any depth and other views may sit inside them.
            id = R.id.task_dial_phone1;
            LinearLayout taskDialPhone1 = rootView.findViewById(id);
            if (taskDialPhone1 == null) {
                break missingId;
            }

            id = R.id.task_dial_phone2;
            LinearLayout taskDialPhone2 = rootView.findViewById(id);
            if (taskDialPhone2 == null) {
                break missingId;
            }

            id = R.id.task_dial_phone3;
            LinearLayout taskDialPhone3 = rootView.findViewById(id);
            if (taskDialPhone3 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null. The cast assumes the
            // layout's root element is a LinearLayout and throws ClassCastException otherwise.
            return new DialogSelfLayoutBinding((LinearLayout) rootView, taskCustomerCancelBt,
                    taskCustomerCommitBt, taskCustomerComphoneBt, taskCustomerComphoneTitle,
                    taskCustomerComphoneValue, taskCustomerDateTitle, taskCustomerDateValue,
                    taskCustomerLoadfileBt, taskCustomerPhone1Bt, taskCustomerPhone1Title,
                    taskCustomerPhone1Value, taskCustomerPhone2Bt, taskCustomerPhone2Title,
                    taskCustomerPhone2Value, taskCustomerTime1Value, taskCustomerTime2Title,
                    taskCustomerTime2Value, taskDetailedBuyname, taskDialPhone1, taskDialPhone2,
                    taskDialPhone3);
        }
        // getResourceName turns the stored integer id back into its package:type/entry name for
        // the message; for a missing task_dial_phone3 it ends in id/task_dial_phone3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
