/*
 * Gives typed access to the activity_moneytrend layout: two LinearLayout and TextView pairs, a
 * chart library BarChart, an image, another LinearLayout and a search button. The inflate
 * overloads create the tree and defer to bind. bind resolves the eight views in declaration order
 * and constructs the binding only when every one is present. Otherwise it throws with the resource
 * name of the first missing id.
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

public final class ActivityMoneytrendBinding implements ViewBinding {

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

    /**
     * The chart is found by id like any other view. The layout must declare a BarChart under
     * moneytrend_chart for the typed assignment in bind to succeed.
     */
    @NonNull
    public final BarChart moneytrendChart;

    @NonNull
    public final ImageView moneytrendHomeIv;

    @NonNull
    public final LinearLayout moneytrendLl;

    @NonNull
    public final Button searchBtn;

    /**
     * Private, so every instance comes from bind with all eight views already checked non-null.
     */
    private ActivityMoneytrendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beginTimeLl, @NonNull TextView beginTimeTv, @NonNull LinearLayout endTimeLl, @NonNull TextView endTimeTv, @NonNull BarChart moneytrendChart, @NonNull ImageView moneytrendHomeIv, @NonNull LinearLayout moneytrendLl, @NonNull Button searchBtn) {
        this.rootView = rootView;
        this.beginTimeLl = beginTimeLl;
        this.beginTimeTv = beginTimeTv;
        this.endTimeLl = endTimeLl;
        this.endTimeTv = endTimeTv;
        this.moneytrendChart = moneytrendChart;
        this.moneytrendHomeIv = moneytrendHomeIv;
        this.moneytrendLl = moneytrendLl;
        this.searchBtn = searchBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoneytrendBinding inflate(@NonNull LayoutInflater inflater) {

        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoneytrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // The parent is supplied only for layout params. attachToParent true with a null parent
        // would call addView on null.
        View root = inflater.inflate(R.layout.activity_moneytrend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoneytrendBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each lookup, so when the chain breaks it names the view that was
        // not found.
        missingId:
        {
            id = R.id.begin_time_ll;
            LinearLayout beginTimeLl = rootView.findViewById(id);
            if (beginTimeLl != null) {
                id = R.id.begin_time_tv;
                TextView beginTimeTv = rootView.findViewById(id);
                if (beginTimeTv != null) {
                    id = R.id.end_time_ll;
                    LinearLayout endTimeLl = rootView.findViewById(id);
                    if (endTimeLl != null) {
                        id = R.id.end_time_tv;
                        TextView endTimeTv = rootView.findViewById(id);
                        if (endTimeTv != null) {
                            id = R.id.moneytrend_chart;
                            // As with every lookup, the generic findViewById result is assigned
                            // directly, so a view of the wrong class under this id throws
                            // ClassCastException.
                            BarChart moneytrendChart = rootView.findViewById(id);
                            if (moneytrendChart != null) {
                                id = R.id.moneytrend_home_iv;
                                ImageView moneytrendHomeIv = rootView.findViewById(id);
                                if (moneytrendHomeIv != null) {
                                    id = R.id.moneytrend_ll;
                                    LinearLayout moneytrendLl = rootView.findViewById(id);
                                    if (moneytrendLl != null) {
                                        id = R.id.search_btn;
                                        Button searchBtn = rootView.findViewById(id);
                                        if (searchBtn != null) {
                                            // Reached only after all eight lookups succeed. The
                                            // cast requires a LinearLayout root.
                                            return new ActivityMoneytrendBinding((LinearLayout) rootView, beginTimeLl, beginTimeTv, endTimeLl, endTimeTv, moneytrendChart, moneytrendHomeIv, moneytrendLl, searchBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with begin_time_ll, begin_time_tv and end_time_ll found but end_time_tv absent,
        // id equals R.id.end_time_tv here. The message then ends with that id's package:type/entry
        // name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
