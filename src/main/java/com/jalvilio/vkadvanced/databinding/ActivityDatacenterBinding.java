/*
 * Binds the activity_datacenter layout: a LinearLayout root and sixteen descendants. These are
 * eight Buttons, two TextViews, three LinearLayouts, one ImageView, and a MPAndroidChart LineChart
 * and PieChart. An inflate overload builds the tree, then bind finds every view by id and stops at
 * the first absent one. Only a complete set reaches the private constructor, and the instance is
 * immutable after construction.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.jalvilio.vkadvanced.R;

public final class ActivityDatacenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from ids by dropping each underscore and capitalising the letter after it,
   * while keeping the first letter's case. So AreaTask_btn becomes AreaTaskBtn and begin_time_ll
   * becomes beginTimeLl.
   */
  @NonNull
  public final Button AreaTaskBtn;

  @NonNull
  public final Button FinishTrendBtn;

  @NonNull
  public final Button InfoFromTrendBtn;

  @NonNull
  public final Button ProductClassifyBtn;

  @NonNull
  public final Button SatisfyTrendBtn;

  @NonNull
  public final Button ServiceTypeBtn;

  @NonNull
  public final Button TaskTrendBtn;

  @NonNull
  public final LinearLayout beginTimeLl;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final ImageView datacenterHomeIv;

  /**
   * Typed as the library's LineChart and PieChart classes, so callers can set chart data without
   * casting.
   */
  @NonNull
  public final LineChart datacenterLinechart;

  @NonNull
  public final PieChart datacenterPiechart;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout moneytrendLl;

  @NonNull
  public final Button searchBtn;

  /**
   * Takes seventeen views in the same order as the fields. bind is the only caller, so the
   * non-null annotations hold for every instance.
   */
  private ActivityDatacenterBinding(@NonNull LinearLayout rootView, @NonNull Button AreaTaskBtn,
      @NonNull Button FinishTrendBtn, @NonNull Button InfoFromTrendBtn,
      @NonNull Button ProductClassifyBtn, @NonNull Button SatisfyTrendBtn,
      @NonNull Button ServiceTypeBtn, @NonNull Button TaskTrendBtn,
      @NonNull LinearLayout beginTimeLl, @NonNull TextView beginTimeTv,
      @NonNull ImageView datacenterHomeIv, @NonNull LineChart datacenterLinechart,
      @NonNull PieChart datacenterPiechart, @NonNull LinearLayout endTimeLl,
      @NonNull TextView endTimeTv, @NonNull LinearLayout moneytrendLl, @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.AreaTaskBtn = AreaTaskBtn;
    this.FinishTrendBtn = FinishTrendBtn;
    this.InfoFromTrendBtn = InfoFromTrendBtn;
    this.ProductClassifyBtn = ProductClassifyBtn;
    this.SatisfyTrendBtn = SatisfyTrendBtn;
    this.ServiceTypeBtn = ServiceTypeBtn;
    this.TaskTrendBtn = TaskTrendBtn;
    this.beginTimeLl = beginTimeLl;
    this.beginTimeTv = beginTimeTv;
    this.datacenterHomeIv = datacenterHomeIv;
    this.datacenterLinechart = datacenterLinechart;
    this.datacenterPiechart = datacenterPiechart;
    this.endTimeLl = endTimeLl;
    this.endTimeTv = endTimeTv;
    this.moneytrendLl = moneytrendLl;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatacenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatacenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datacenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatacenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    // CHECKSTYLE:OFF
    int id;
missingId: {
      // Lookups run by id in character-code order, so the seven ids starting with an uppercase
      // letter are checked before begin_time_ll and the rest. A layout missing both TaskTrend_btn
      // and search_btn reports TaskTrend_btn.
      id = R.id.AreaTask_btn;
      Button AreaTaskBtn = rootView.findViewById(id);
      if (AreaTaskBtn == null) {
        break missingId;
      }

      id = R.id.FinishTrend_btn;
      Button FinishTrendBtn = rootView.findViewById(id);
      if (FinishTrendBtn == null) {
        break missingId;
      }

      id = R.id.InfoFromTrend_btn;
      Button InfoFromTrendBtn = rootView.findViewById(id);
      if (InfoFromTrendBtn == null) {
        break missingId;
      }

      id = R.id.ProductClassify_btn;
      Button ProductClassifyBtn = rootView.findViewById(id);
      if (ProductClassifyBtn == null) {
        break missingId;
      }

      id = R.id.SatisfyTrend_btn;
      Button SatisfyTrendBtn = rootView.findViewById(id);
      if (SatisfyTrendBtn == null) {
        break missingId;
      }

      id = R.id.ServiceType_btn;
      Button ServiceTypeBtn = rootView.findViewById(id);
      if (ServiceTypeBtn == null) {
        break missingId;
      }

      id = R.id.TaskTrend_btn;
      Button TaskTrendBtn = rootView.findViewById(id);
      if (TaskTrendBtn == null) {
        break missingId;
      }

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

      id = R.id.datacenter_home_iv;
      ImageView datacenterHomeIv = rootView.findViewById(id);
      if (datacenterHomeIv == null) {
        break missingId;
      }

      id = R.id.datacenter_linechart;
      // The found view is assigned straight to LineChart. A view with this id but another class
      // throws ClassCastException here rather than yielding null.
      LineChart datacenterLinechart = rootView.findViewById(id);
      if (datacenterLinechart == null) {
        break missingId;
      }

      id = R.id.datacenter_piechart;
      PieChart datacenterPiechart = rootView.findViewById(id);
      if (datacenterPiechart == null) {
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

      // Reached only when all sixteen lookups succeed; the cast requires a LinearLayout root.
      return new ActivityDatacenterBinding((LinearLayout) rootView, AreaTaskBtn, FinishTrendBtn,
          InfoFromTrendBtn, ProductClassifyBtn, SatisfyTrendBtn, ServiceTypeBtn, TaskTrendBtn,
          beginTimeLl, beginTimeTv, datacenterHomeIv, datacenterLinechart, datacenterPiechart,
          endTimeLl, endTimeTv, moneytrendLl, searchBtn);
    }
    // CHECKSTYLE:ON
    String missingId = rootView.getResources().getResourceName(id);
    // id holds only the failed lookup, so the message names one view even if later ids are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
