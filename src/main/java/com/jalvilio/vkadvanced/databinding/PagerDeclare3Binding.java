/*
 * Wraps one inflated copy of the pager_declare3 layout and keeps a direct reference to each of its
 * required child views, so callers can reach them without repeated lookups. Control enters through
 * either inflate overload, which inflates the layout and hands the root to bind; bind can also be
 * called alone on a view tree that already exists. bind finds every required view by its id, in a
 * fixed order, and only builds the object when all of them are present. If any lookup fails, it
 * throws a NullPointerException naming the first id that was not found. The resulting fields are
 * final, so the instance always reflects the tree it was bound to.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Instances exist only through bind, so a non-null instance means every one of the 32 child
 * lookups succeeded and the root was a LinearLayout.
 */
public final class PagerDeclare3Binding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts it to LinearLayout, so it is always
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Most fields come in groups of three that share a name stem: a Text TextView, a TableRow, and
     * a Tv TextView. There are ten such groups, and each group's three ids are looked up together
     * in bind.
     */
    @NonNull
    public final TextView declare3BrokenText;

    @NonNull
    public final TableRow declare3BrokenTr;

    @NonNull
    public final TextView declare3BrokenTv;

    @NonNull
    public final TextView declare3FujianText;

    @NonNull
    public final TableRow declare3FujianTr;

    @NonNull
    public final TextView declare3FujianTv;

    @NonNull
    public final TextView declare3MachineOutlookText;

    @NonNull
    public final TableRow declare3MachineOutlookTr;

    @NonNull
    public final TextView declare3MachineOutlookTv;

    @NonNull
    public final TextView declare3MsgText;

    @NonNull
    public final TableRow declare3MsgTr;

    @NonNull
    public final TextView declare3MsgTv;

    /**
     * declare3PhotoGrid is the only GridView in the binding; it belongs to the Photo group but is
     * looked up before that group's three views.
     */
    @NonNull
    public final GridView declare3PhotoGrid;

    @NonNull
    public final TextView declare3PhotoText;

    @NonNull
    public final TableRow declare3PhotoTr;

    @NonNull
    public final TextView declare3PhotoTv;

    @NonNull
    public final TextView declare3ProtectText;

    @NonNull
    public final TableRow declare3ProtectTr;

    @NonNull
    public final TextView declare3ProtectTv;

    @NonNull
    public final TextView declare3ServiceText;

    @NonNull
    public final TableRow declare3ServiceTr;

    @NonNull
    public final TextView declare3ServiceTv;

    @NonNull
    public final TextView declare3StorageText;

    @NonNull
    public final TableRow declare3StorageTr;

    @NonNull
    public final TextView declare3StorageTv;

    @NonNull
    public final TextView declare3TimeText;

    @NonNull
    public final TableRow declare3TimeTr;

    @NonNull
    public final TextView declare3TimeTv;

    @NonNull
    public final TextView declare3WaitersText;

    @NonNull
    public final TableRow declare3WaitersTr;

    @NonNull
    public final TextView declare3WaitersTv;

    /**
     * This is the only field outside the declare3 naming scheme, and its id is the last one bind
     * checks.
     */
    @NonNull
    public final TableLayout serviceTl;

    /**
     * Private, so bind is the only caller; it performs no null checks of its own and relies on
     * bind having already confirmed that every argument was found.
     */
    private PagerDeclare3Binding(@NonNull LinearLayout rootView,
            @NonNull TextView declare3BrokenText, @NonNull TableRow declare3BrokenTr,
            @NonNull TextView declare3BrokenTv, @NonNull TextView declare3FujianText,
            @NonNull TableRow declare3FujianTr, @NonNull TextView declare3FujianTv,
            @NonNull TextView declare3MachineOutlookText,
            @NonNull TableRow declare3MachineOutlookTr,
            @NonNull TextView declare3MachineOutlookTv, @NonNull TextView declare3MsgText,
            @NonNull TableRow declare3MsgTr, @NonNull TextView declare3MsgTv,
            @NonNull GridView declare3PhotoGrid, @NonNull TextView declare3PhotoText,
            @NonNull TableRow declare3PhotoTr, @NonNull TextView declare3PhotoTv,
            @NonNull TextView declare3ProtectText, @NonNull TableRow declare3ProtectTr,
            @NonNull TextView declare3ProtectTv, @NonNull TextView declare3ServiceText,
            @NonNull TableRow declare3ServiceTr, @NonNull TextView declare3ServiceTv,
            @NonNull TextView declare3StorageText, @NonNull TableRow declare3StorageTr,
            @NonNull TextView declare3StorageTv, @NonNull TextView declare3TimeText,
            @NonNull TableRow declare3TimeTr, @NonNull TextView declare3TimeTv,
            @NonNull TextView declare3WaitersText, @NonNull TableRow declare3WaitersTr,
            @NonNull TextView declare3WaitersTv, @NonNull TableLayout serviceTl) {
        this.rootView = rootView;
        this.declare3BrokenText = declare3BrokenText;
        this.declare3BrokenTr = declare3BrokenTr;
        this.declare3BrokenTv = declare3BrokenTv;
        this.declare3FujianText = declare3FujianText;
        this.declare3FujianTr = declare3FujianTr;
        this.declare3FujianTv = declare3FujianTv;
        this.declare3MachineOutlookText = declare3MachineOutlookText;
        this.declare3MachineOutlookTr = declare3MachineOutlookTr;
        this.declare3MachineOutlookTv = declare3MachineOutlookTv;
        this.declare3MsgText = declare3MsgText;
        this.declare3MsgTr = declare3MsgTr;
        this.declare3MsgTv = declare3MsgTv;
        this.declare3PhotoGrid = declare3PhotoGrid;
        this.declare3PhotoText = declare3PhotoText;
        this.declare3PhotoTr = declare3PhotoTr;
        this.declare3PhotoTv = declare3PhotoTv;
        this.declare3ProtectText = declare3ProtectText;
        this.declare3ProtectTr = declare3ProtectTr;
        this.declare3ProtectTv = declare3ProtectTv;
        this.declare3ServiceText = declare3ServiceText;
        this.declare3ServiceTr = declare3ServiceTr;
        this.declare3ServiceTv = declare3ServiceTv;
        this.declare3StorageText = declare3StorageText;
        this.declare3StorageTr = declare3StorageTr;
        this.declare3StorageTv = declare3StorageTv;
        this.declare3TimeText = declare3TimeText;
        this.declare3TimeTr = declare3TimeTr;
        this.declare3TimeTv = declare3TimeTv;
        this.declare3WaitersText = declare3WaitersText;
        this.declare3WaitersTr = declare3WaitersTr;
        this.declare3WaitersTv = declare3WaitersTv;
        this.serviceTl = serviceTl;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout type, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: passes a null parent and false, so the root is neither
     * attached nor given layout params from any parent.
     */
    @NonNull
    public static PagerDeclare3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when it is false, parent may be null.
     */
    @NonNull
    public static PagerDeclare3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when attaching. Passing
        // parent still lets LayoutInflater build layout params suited to that parent. The root is
        // then added by hand below, which keeps root equal to the inflated layout's own top view
        // rather than to parent.
        View root = inflater.inflate(R.layout.pager_declare3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated and manually supplied trees take the same route through bind, so missing-view
        // errors behave identically for both.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and that contains all 32 ids;
     * findViewById searches the root and its descendants.
     */
    @NonNull
    public static PagerDeclare3Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id that
        // failed.
        int id;
        // Every failed lookup breaks out of this block and jumps to the error path after it; only
        // a complete run reaches the return inside.
        missingId: {
            // Lookups run in a fixed order, and the first missing id stops the process. For
            // example, if declare3_fujian_tr is absent, the three Broken views and
            // declare3_fujian_text are found, id is left at R.id.declare3_fujian_tr, and the
            // thrown message names that resource.
            id = R.id.declare3_broken_text;
            TextView declare3BrokenText = rootView.findViewById(id);
            if (declare3BrokenText == null) {
                break missingId;
            }

            id = R.id.declare3_broken_tr;
            TableRow declare3BrokenTr = rootView.findViewById(id);
            if (declare3BrokenTr == null) {
                break missingId;
            }

            id = R.id.declare3_broken_tv;
            TextView declare3BrokenTv = rootView.findViewById(id);
            if (declare3BrokenTv == null) {
                break missingId;
            }

            id = R.id.declare3_fujian_text;
            TextView declare3FujianText = rootView.findViewById(id);
            if (declare3FujianText == null) {
                break missingId;
            }

            id = R.id.declare3_fujian_tr;
            TableRow declare3FujianTr = rootView.findViewById(id);
            if (declare3FujianTr == null) {
                break missingId;
            }

            id = R.id.declare3_fujian_tv;
            TextView declare3FujianTv = rootView.findViewById(id);
            if (declare3FujianTv == null) {
                break missingId;
            }

            id = R.id.declare3_machine_outlook_text;
            TextView declare3MachineOutlookText = rootView.findViewById(id);
            if (declare3MachineOutlookText == null) {
                break missingId;
            }

            id = R.id.declare3_machine_outlook_tr;
            TableRow declare3MachineOutlookTr = rootView.findViewById(id);
            if (declare3MachineOutlookTr == null) {
                break missingId;
            }

            id = R.id.declare3_machine_outlook_tv;
            TextView declare3MachineOutlookTv = rootView.findViewById(id);
            if (declare3MachineOutlookTv == null) {
                break missingId;
            }

            id = R.id.declare3_msg_text;
            TextView declare3MsgText = rootView.findViewById(id);
            if (declare3MsgText == null) {
                break missingId;
            }

            id = R.id.declare3_msg_tr;
            TableRow declare3MsgTr = rootView.findViewById(id);
            if (declare3MsgTr == null) {
                break missingId;
            }

            id = R.id.declare3_msg_tv;
            TextView declare3MsgTv = rootView.findViewById(id);
            if (declare3MsgTv == null) {
                break missingId;
            }

            // findViewById is generic, so if this id exists but belongs to a view that is not a
            // GridView, the assignment throws ClassCastException instead of reaching the
            // missing-id path. The same holds for each typed lookup.
            id = R.id.declare3_photo_grid;
            GridView declare3PhotoGrid = rootView.findViewById(id);
            if (declare3PhotoGrid == null) {
                break missingId;
            }

            id = R.id.declare3_photo_text;
            TextView declare3PhotoText = rootView.findViewById(id);
            if (declare3PhotoText == null) {
                break missingId;
            }

            id = R.id.declare3_photo_tr;
            TableRow declare3PhotoTr = rootView.findViewById(id);
            if (declare3PhotoTr == null) {
                break missingId;
            }

            id = R.id.declare3_photo_tv;
            TextView declare3PhotoTv = rootView.findViewById(id);
            if (declare3PhotoTv == null) {
                break missingId;
            }

            id = R.id.declare3_protect_text;
            TextView declare3ProtectText = rootView.findViewById(id);
            if (declare3ProtectText == null) {
                break missingId;
            }

            id = R.id.declare3_protect_tr;
            TableRow declare3ProtectTr = rootView.findViewById(id);
            if (declare3ProtectTr == null) {
                break missingId;
            }

            id = R.id.declare3_protect_tv;
            TextView declare3ProtectTv = rootView.findViewById(id);
            if (declare3ProtectTv == null) {
                break missingId;
            }

            id = R.id.declare3_service_text;
            TextView declare3ServiceText = rootView.findViewById(id);
            if (declare3ServiceText == null) {
                break missingId;
            }

            id = R.id.declare3_service_tr;
            TableRow declare3ServiceTr = rootView.findViewById(id);
            if (declare3ServiceTr == null) {
                break missingId;
            }

            id = R.id.declare3_service_tv;
            TextView declare3ServiceTv = rootView.findViewById(id);
            if (declare3ServiceTv == null) {
                break missingId;
            }

            id = R.id.declare3_storage_text;
            TextView declare3StorageText = rootView.findViewById(id);
            if (declare3StorageText == null) {
                break missingId;
            }

            id = R.id.declare3_storage_tr;
            TableRow declare3StorageTr = rootView.findViewById(id);
            if (declare3StorageTr == null) {
                break missingId;
            }

            id = R.id.declare3_storage_tv;
            TextView declare3StorageTv = rootView.findViewById(id);
            if (declare3StorageTv == null) {
                break missingId;
            }

            id = R.id.declare3_time_text;
            TextView declare3TimeText = rootView.findViewById(id);
            if (declare3TimeText == null) {
                break missingId;
            }

            id = R.id.declare3_time_tr;
            TableRow declare3TimeTr = rootView.findViewById(id);
            if (declare3TimeTr == null) {
                break missingId;
            }

            id = R.id.declare3_time_tv;
            TextView declare3TimeTv = rootView.findViewById(id);
            if (declare3TimeTv == null) {
                break missingId;
            }

            id = R.id.declare3_waiters_text;
            TextView declare3WaitersText = rootView.findViewById(id);
            if (declare3WaitersText == null) {
                break missingId;
            }

            id = R.id.declare3_waiters_tr;
            TableRow declare3WaitersTr = rootView.findViewById(id);
            if (declare3WaitersTr == null) {
                break missingId;
            }

            id = R.id.declare3_waiters_tv;
            TextView declare3WaitersTv = rootView.findViewById(id);
            if (declare3WaitersTv == null) {
                break missingId;
            }

            // This is the last check; passing it means all 32 lookups succeeded.
            id = R.id.service_tl;
            TableLayout serviceTl = rootView.findViewById(id);
            if (serviceTl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            // Since it runs only after all lookups, a wrong root type with missing children still
            // reports the missing id first.
            return new PagerDeclare3Binding((LinearLayout) rootView, declare3BrokenText,
                    declare3BrokenTr, declare3BrokenTv, declare3FujianText, declare3FujianTr,
                    declare3FujianTv, declare3MachineOutlookText, declare3MachineOutlookTr,
                    declare3MachineOutlookTv, declare3MsgText, declare3MsgTr, declare3MsgTv,
                    declare3PhotoGrid, declare3PhotoText, declare3PhotoTr, declare3PhotoTv,
                    declare3ProtectText, declare3ProtectTr, declare3ProtectTv, declare3ServiceText,
                    declare3ServiceTr, declare3ServiceTv, declare3StorageText, declare3StorageTr,
                    declare3StorageTv, declare3TimeText, declare3TimeTr, declare3TimeTv,
                    declare3WaitersText, declare3WaitersTr, declare3WaitersTv, serviceTl);
        }
        // Reached only through a break. It turns the numeric id left over from the failed lookup
        // into its readable resource name, so the message identifies the view by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used for a missing view. Callers that catch it to detect an
        // incompatible layout get the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
