/*
 * Binds the activity_selltrend layout: a LinearLayout root holding two LinearLayout and TextView
 * pairs named begin and end, plus an ImageView, a LinearLayout, a Button and a BarChart from
 * MPAndroidChart. inflate builds the tree and passes it to bind. bind finds eight required ids in
 * field order. It either builds the binding with one call to the private constructor or throws,
 * naming the first id not found. The fields are public final and are never reassigned.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.jalvilio.vkadvanced.R;

public final class ActivitySelltrendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout beginTimeLl;

    @NonNull
    public final TextView beginTimeTv;

    @NonNull
    public final LinearLayout endTimeLl;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView moneytrendHomeIv;

    @NonNull
    public final LinearLayout moneytrendLl;

    @NonNull
    public final Button searchBtn;

    /**
     * Because findViewById is generic, its result is cast on assignment. The view at
     * selltrend_chart must therefore be a BarChart or a subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final BarChart selltrendChart;

    /**
     * Private so that instances come only from bind, after every argument was checked non-null.
     */
    private ActivitySelltrendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beginTimeLl,
        @NonNull TextView beginTimeTv, @NonNull LinearLayout endTimeLl,
        @NonNull TextView endTimeTv, @NonNull ImageView moneytrendHomeIv,
        @NonNull LinearLayout moneytrendLl, @NonNull Button searchBtn,
        @NonNull BarChart selltrendChart) {
        this.rootView = rootView;
        this.beginTimeLl = beginTimeLl;
        this.beginTimeTv = beginTimeTv;
        this.endTimeLl = endTimeLl;
        this.endTimeTv = endTimeTv;
        this.moneytrendHomeIv = moneytrendHomeIv;
        this.moneytrendLl = moneytrendLl;
        this.searchBtn = searchBtn;
        this.selltrendChart = selltrendChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelltrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelltrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while inflate
        // still returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_selltrend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelltrendBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        // Lookups run in the order begin, end, moneytrend, search, chart, so when several views
        // are missing, the earliest in this sequence is the one reported.
        missingId: {
            id = R.id.begin_time_ll;
            LinearLayout beginTimeLl = rootView.findViewById(id);
            if (beginTimeLl == null) {
                break missingId;
            }

            id = R.id.begin_time_tv;
            TextView beginTimeTv = rootView.findViewById(id);
            if (beginTimeTv == null) {
                break missingId;
            }

            id = R.id.end_time_ll;
            LinearLayout endTimeLl = rootView.findViewById(id);
            if (endTimeLl == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = rootView.findViewById(id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.moneytrend_home_iv;
            ImageView moneytrendHomeIv = rootView.findViewById(id);
            if (moneytrendHomeIv == null) {
                break missingId;
            }

            id = R.id.moneytrend_ll;
            LinearLayout moneytrendLl = rootView.findViewById(id);
            if (moneytrendLl == null) {
                break missingId;
            }

            id = R.id.search_btn;
            Button searchBtn = rootView.findViewById(id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.selltrend_chart;
            BarChart selltrendChart = rootView.findViewById(id);
            if (selltrendChart == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySelltrendBinding((LinearLayout) rootView, beginTimeLl, beginTimeTv,
                    endTimeLl, endTimeTv, moneytrendHomeIv, moneytrendLl, searchBtn, selltrendChart
            );
        }
        // getResourceName turns the int id back into its package:type/entry form for the message.
        // It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
