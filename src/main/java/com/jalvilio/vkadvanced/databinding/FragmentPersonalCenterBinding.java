/*
 * Wraps the personal-center layout so callers get typed, non-null references to its buttons, text
 * views, table rows, image views and inner LinearLayout. The two inflate overloads both end in
 * bind, and bind can also be called directly on a view tree the caller already holds. bind
 * resolves every required id in a fixed order and either builds the object with all references or
 * throws, naming the first id it could not find. Once built, the object holds only final fields,
 * so each reference stays tied to the one view tree it was bound from.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.view.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * assigned once.
 */
public final class FragmentPersonalCenterBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button centerAccountManageBtn;

    /**
     * Each ...Tr TableRow field has a matching ...Diver TextView field, and bind requires both, so
     * removing either one from the layout makes bind throw.
     */
    @NonNull
    public final TextView centerAttendRecordDiver;

    @NonNull
    public final TableRow centerAttendRecordTr;

    @NonNull
    public final TextView centerBluetoothDiver;

    @NonNull
    public final TableRow centerBluetoothTr;

    @NonNull
    public final TextView centerComWalletDiver;

    @NonNull
    public final TableRow centerComWalletTr;

    @NonNull
    public final TextView centerDataDiver;

    @NonNull
    public final TableRow centerDataTr;

    @NonNull
    public final Button centerExitBtn;

    /**
     * Typed as the app's CircleImageView, so the element with id center_head_iv must be that class
     * or a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView centerHeadIv;

    @NonNull
    public final ImageView centerHomeIv;

    /**
     * findViewById also matches the view it is called on, so this is a different object from
     * rootView only if the root itself does not carry the id center_ll.
     */
    @NonNull
    public final LinearLayout centerLl;

    @NonNull
    public final TextView centerMsgTv;

    @NonNull
    public final TextView centerMywalletDiver;

    @NonNull
    public final TableRow centerMywalletTr;

    @NonNull
    public final TextView centerNameTv;

    @NonNull
    public final TextView centerProcessManagementDiver;

    @NonNull
    public final TableRow centerProcessManagementTr;

    @NonNull
    public final Button centerPwdBtn;

    @NonNull
    public final TextView centerReportDiver;

    @NonNull
    public final TableRow centerReportTr;

    @NonNull
    public final TextView centerShoufeiDiver;

    @NonNull
    public final TableRow centerShoufeiTr;

    @NonNull
    public final TextView centerTelTv;

    @NonNull
    public final Button centerUpdateBtn;

    @NonNull
    public final TextView centerXiaoshouDiver;

    @NonNull
    public final TableRow centerXiaoshouTr;

    /**
     * Only bind calls this, after checking every argument for null. Many neighbouring parameters
     * share a type (TextView, TableRow), so the order here must match the argument order in bind
     * exactly; a swap would still compile and would silently mix up fields.
     */
    private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView,
            @NonNull Button centerAccountManageBtn, @NonNull TextView centerAttendRecordDiver,
            @NonNull TableRow centerAttendRecordTr, @NonNull TextView centerBluetoothDiver,
            @NonNull TableRow centerBluetoothTr, @NonNull TextView centerComWalletDiver,
            @NonNull TableRow centerComWalletTr, @NonNull TextView centerDataDiver,
            @NonNull TableRow centerDataTr, @NonNull Button centerExitBtn,
            @NonNull CircleImageView centerHeadIv, @NonNull ImageView centerHomeIv,
            @NonNull LinearLayout centerLl, @NonNull TextView centerMsgTv,
            @NonNull TextView centerMywalletDiver, @NonNull TableRow centerMywalletTr,
            @NonNull TextView centerNameTv, @NonNull TextView centerProcessManagementDiver,
            @NonNull TableRow centerProcessManagementTr, @NonNull Button centerPwdBtn,
            @NonNull TextView centerReportDiver, @NonNull TableRow centerReportTr,
            @NonNull TextView centerShoufeiDiver, @NonNull TableRow centerShoufeiTr,
            @NonNull TextView centerTelTv, @NonNull Button centerUpdateBtn,
            @NonNull TextView centerXiaoshouDiver, @NonNull TableRow centerXiaoshouTr) {
        this.rootView = rootView;
        this.centerAccountManageBtn = centerAccountManageBtn;
        this.centerAttendRecordDiver = centerAttendRecordDiver;
        this.centerAttendRecordTr = centerAttendRecordTr;
        this.centerBluetoothDiver = centerBluetoothDiver;
        this.centerBluetoothTr = centerBluetoothTr;
        this.centerComWalletDiver = centerComWalletDiver;
        this.centerComWalletTr = centerComWalletTr;
        this.centerDataDiver = centerDataDiver;
        this.centerDataTr = centerDataTr;
        this.centerExitBtn = centerExitBtn;
        this.centerHeadIv = centerHeadIv;
        this.centerHomeIv = centerHomeIv;
        this.centerLl = centerLl;
        this.centerMsgTv = centerMsgTv;
        this.centerMywalletDiver = centerMywalletDiver;
        this.centerMywalletTr = centerMywalletTr;
        this.centerNameTv = centerNameTv;
        this.centerProcessManagementDiver = centerProcessManagementDiver;
        this.centerProcessManagementTr = centerProcessManagementTr;
        this.centerPwdBtn = centerPwdBtn;
        this.centerReportDiver = centerReportDiver;
        this.centerReportTr = centerReportTr;
        this.centerShoufeiDiver = centerShoufeiDiver;
        this.centerShoufeiTr = centerShoufeiTr;
        this.centerTelTv = centerTelTv;
        this.centerUpdateBtn = centerUpdateBtn;
        this.centerXiaoshouDiver = centerXiaoshouDiver;
        this.centerXiaoshouTr = centerXiaoshouTr;
    }

    /**
     * Returns the same view object that bind received, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_ attributes are not turned into LayoutParams, and
     * the result is left detached.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is passed to LayoutInflater only so the root's layout_ attributes
     * become LayoutParams that fit it; attaching is done by hand below.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater.inflate returns the parent
        // rather than the inflated view when it attaches, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If an id is missing, the exception from bind surfaces here after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Calls findViewById under rootView for each required id, keeping the id being tried in id. If
     * every lookup succeeds, it casts rootView to LinearLayout and builds the binding; otherwise
     * control leaves the labeled block and an exception is thrown. rootView must itself be a
     * LinearLayout, or the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Each step sets id before calling findViewById, so after a break id still holds the id
        // that failed, and the code after the block relies on that.
        missingId: {
            // Only the first missing id is reported. If both center_accountManage_btn and
            // center_exit_btn are absent, the break happens here and the exit button is never
            // looked up.
            id = R.id.center_accountManage_btn;
            Button centerAccountManageBtn = rootView.findViewById(id);
            if (centerAccountManageBtn == null) {
                break missingId;
            }

            id = R.id.center_attend_record_diver;
            TextView centerAttendRecordDiver = rootView.findViewById(id);
            if (centerAttendRecordDiver == null) {
                break missingId;
            }

            id = R.id.center_attend_record_tr;
            TableRow centerAttendRecordTr = rootView.findViewById(id);
            if (centerAttendRecordTr == null) {
                break missingId;
            }

            id = R.id.center_bluetooth_diver;
            TextView centerBluetoothDiver = rootView.findViewById(id);
            if (centerBluetoothDiver == null) {
                break missingId;
            }

            id = R.id.center_bluetooth_tr;
            TableRow centerBluetoothTr = rootView.findViewById(id);
            if (centerBluetoothTr == null) {
                break missingId;
            }

            id = R.id.center_comWallet_diver;
            TextView centerComWalletDiver = rootView.findViewById(id);
            if (centerComWalletDiver == null) {
                break missingId;
            }

            id = R.id.center_comWallet_tr;
            TableRow centerComWalletTr = rootView.findViewById(id);
            if (centerComWalletTr == null) {
                break missingId;
            }

            id = R.id.center_data_diver;
            TextView centerDataDiver = rootView.findViewById(id);
            if (centerDataDiver == null) {
                break missingId;
            }

            id = R.id.center_data_tr;
            TableRow centerDataTr = rootView.findViewById(id);
            if (centerDataTr == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id is R.id.center_exit_btn at the break. The
            // message is then the fixed prefix followed by that id's full resource name in
            // package:type/entry form.
            id = R.id.center_exit_btn;
            Button centerExitBtn = rootView.findViewById(id);
            if (centerExitBtn == null) {
                break missingId;
            }

            id = R.id.center_head_iv;
            CircleImageView centerHeadIv = rootView.findViewById(id);
            if (centerHeadIv == null) {
                break missingId;
            }

            id = R.id.center_home_iv;
            ImageView centerHomeIv = rootView.findViewById(id);
            if (centerHomeIv == null) {
                break missingId;
            }

            id = R.id.center_ll;
            LinearLayout centerLl = rootView.findViewById(id);
            if (centerLl == null) {
                break missingId;
            }

            id = R.id.center_msg_tv;
            TextView centerMsgTv = rootView.findViewById(id);
            if (centerMsgTv == null) {
                break missingId;
            }

            id = R.id.center_mywallet_diver;
            TextView centerMywalletDiver = rootView.findViewById(id);
            if (centerMywalletDiver == null) {
                break missingId;
            }

            id = R.id.center_mywallet_tr;
            TableRow centerMywalletTr = rootView.findViewById(id);
            if (centerMywalletTr == null) {
                break missingId;
            }

            id = R.id.center_name_tv;
            TextView centerNameTv = rootView.findViewById(id);
            if (centerNameTv == null) {
                break missingId;
            }

            id = R.id.center_process_management_diver;
            TextView centerProcessManagementDiver = rootView.findViewById(id);
            if (centerProcessManagementDiver == null) {
                break missingId;
            }

            id = R.id.center_process_management_tr;
            TableRow centerProcessManagementTr = rootView.findViewById(id);
            if (centerProcessManagementTr == null) {
                break missingId;
            }

            id = R.id.center_pwd_btn;
            Button centerPwdBtn = rootView.findViewById(id);
            if (centerPwdBtn == null) {
                break missingId;
            }

            id = R.id.center_report_diver;
            TextView centerReportDiver = rootView.findViewById(id);
            if (centerReportDiver == null) {
                break missingId;
            }

            id = R.id.center_report_tr;
            TableRow centerReportTr = rootView.findViewById(id);
            if (centerReportTr == null) {
                break missingId;
            }

            id = R.id.center_shoufei_diver;
            TextView centerShoufeiDiver = rootView.findViewById(id);
            if (centerShoufeiDiver == null) {
                break missingId;
            }

            id = R.id.center_shoufei_tr;
            TableRow centerShoufeiTr = rootView.findViewById(id);
            if (centerShoufeiTr == null) {
                break missingId;
            }

            id = R.id.center_tel_tv;
            TextView centerTelTv = rootView.findViewById(id);
            if (centerTelTv == null) {
                break missingId;
            }

            id = R.id.center_update_btn;
            Button centerUpdateBtn = rootView.findViewById(id);
            if (centerUpdateBtn == null) {
                break missingId;
            }

            id = R.id.center_xiaoshou_diver;
            TextView centerXiaoshouDiver = rootView.findViewById(id);
            if (centerXiaoshouDiver == null) {
                break missingId;
            }

            id = R.id.center_xiaoshou_tr;
            TableRow centerXiaoshouTr = rootView.findViewById(id);
            if (centerXiaoshouTr == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned non-null; the LinearLayout cast is the one
            // check here that is not done by id.
            return new FragmentPersonalCenterBinding((LinearLayout) rootView, centerAccountManageBtn,
                    centerAttendRecordDiver, centerAttendRecordTr, centerBluetoothDiver,
                    centerBluetoothTr, centerComWalletDiver, centerComWalletTr, centerDataDiver,
                    centerDataTr, centerExitBtn, centerHeadIv, centerHomeIv, centerLl, centerMsgTv,
                    centerMywalletDiver, centerMywalletTr, centerNameTv,
                    centerProcessManagementDiver, centerProcessManagementTr, centerPwdBtn,
                    centerReportDiver, centerReportTr, centerShoufeiDiver, centerShoufeiTr,
                    centerTelTv, centerUpdateBtn, centerXiaoshouDiver, centerXiaoshouTr);
        }
        // getResourceName turns the numeric id into its readable name. It throws
        // Resources.NotFoundException for an id these resources do not know, and that exception
        // would then replace the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding with a null field is never returned, which keeps the
        // @NonNull marks on the fields true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
