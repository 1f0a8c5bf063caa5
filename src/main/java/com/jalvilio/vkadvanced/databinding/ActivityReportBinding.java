/*
 * Holds typed references to the views of the activity_report layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up eleven required child ids in a fixed order. It returns a binding only when every id is
 * found; otherwise it throws, naming the first id that was absent. All references are final and
 * set once in the private constructor, so one binding always reflects one inflated tree.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot. It is typed
     * LinearLayout because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout endTimeLl;

    @NonNull
    public final TextView itemReportFinishMoney;

    @NonNull
    public final TextView itemReportName;

    @NonNull
    public final TextView itemReportSaleMoney;

    @NonNull
    public final TextView itemReportTaskCount;

    @NonNull
    public final ImageView reportHomeIv;

    @NonNull
    public final RecyclerView reportRecycleview;

    @NonNull
    public final Spinner reportSpinner;

    @NonNull
    public final TextView reportTimeTv;

    @NonNull
    public final LinearLayout reprotLl;

    @NonNull
    public final Button searchBtn;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * is non-null.
     */
    private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout endTimeLl,
        @NonNull TextView itemReportFinishMoney, @NonNull TextView itemReportName,
        @NonNull TextView itemReportSaleMoney, @NonNull TextView itemReportTaskCount,
        @NonNull ImageView reportHomeIv, @NonNull RecyclerView reportRecycleview,
        @NonNull Spinner reportSpinner, @NonNull TextView reportTimeTv,
        @NonNull LinearLayout reprotLl, @NonNull Button searchBtn) {
        this.rootView = rootView;
        this.endTimeLl = endTimeLl;
        this.itemReportFinishMoney = itemReportFinishMoney;
        this.itemReportName = itemReportName;
        this.itemReportSaleMoney = itemReportSaleMoney;
        this.itemReportTaskCount = itemReportTaskCount;
        this.reportHomeIv = reportHomeIv;
        this.reportRecycleview = reportRecycleview;
        this.reportSpinner = reportSpinner;
        this.reportTimeTv = reportTimeTv;
        this.reprotLl = reprotLl;
        this.searchBtn = searchBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params. It
        // also makes inflate return the layout's own root rather than the parent, which is the
        // view bind must receive. Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        // Each step sets id before calling findViewById, so at a break id holds exactly the id
        // that failed. For example, if both end_time_ll and search_btn were absent, end_time_ll
        // would be reported because it is checked first.
        missingId: {
            id = R.id.end_time_ll;
            // findViewById searches rootView itself and all its descendants, so each view may sit
            // at any depth of the layout.
            LinearLayout endTimeLl = rootView.findViewById(id);
            if (endTimeLl == null) {
                break missingId;
            }

            id = R.id.item_report_finishMoney;
            TextView itemReportFinishMoney = rootView.findViewById(id);
            if (itemReportFinishMoney == null) {
                break missingId;
            }

            id = R.id.item_report_name;
            TextView itemReportName = rootView.findViewById(id);
            if (itemReportName == null) {
                break missingId;
            }

            id = R.id.item_report_saleMoney;
            TextView itemReportSaleMoney = rootView.findViewById(id);
            if (itemReportSaleMoney == null) {
                break missingId;
            }

            id = R.id.item_report_taskCount;
            TextView itemReportTaskCount = rootView.findViewById(id);
            if (itemReportTaskCount == null) {
                break missingId;
            }

            id = R.id.report_home_iv;
            ImageView reportHomeIv = rootView.findViewById(id);
            if (reportHomeIv == null) {
                break missingId;
            }

            id = R.id.report_recycleview;
            RecyclerView reportRecycleview = rootView.findViewById(id);
            if (reportRecycleview == null) {
                break missingId;
            }

            id = R.id.report_spinner;
            Spinner reportSpinner = rootView.findViewById(id);
            if (reportSpinner == null) {
                break missingId;
            }

            id = R.id.report_time_tv;
            TextView reportTimeTv = rootView.findViewById(id);
            if (reportTimeTv == null) {
                break missingId;
            }

            id = R.id.reprot_ll;
            LinearLayout reprotLl = rootView.findViewById(id);
            if (reprotLl == null) {
                break missingId;
            }

            id = R.id.search_btn;
            Button searchBtn = rootView.findViewById(id);
            if (searchBtn == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout. A root of another type fails
            // here with ClassCastException instead of the missing-view exception.
            return new ActivityReportBinding((LinearLayout) rootView, endTimeLl,
                    itemReportFinishMoney, itemReportName, itemReportSaleMoney, itemReportTaskCount,
                    reportHomeIv, reportRecycleview, reportSpinner, reportTimeTv, reprotLl,
                    searchBtn);
        }
        // The full resource name, such as "com.jalvilio.vkadvanced:id/search_btn", names the id that
        // ended the block.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break, so id always names a lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
