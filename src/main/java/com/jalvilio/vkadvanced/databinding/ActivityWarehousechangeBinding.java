/*
 * Binds the warehouse-change screen layout to typed references for eight required views: a home
 * image, two layout containers, two buttons, a spinner, a swipe-menu list and a text view. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each view by id in
 * a fixed order and builds the binding only when all eight are found; otherwise it throws an
 * exception naming the first absent id. Callers use getRoot() as the screen content and the public
 * fields to reach the children.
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
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

/**
 * Holds final references assigned once in the private constructor, so a binding never points at
 * views from two different inflations.
 */
public final class ActivityWarehousechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout parts2storageMenu;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final Button warehousechangeAdd;

  @NonNull
  public final Spinner warehousechangeAudit;

  @NonNull
  public final SwipeMenuListView warehousechangeLv;

  @NonNull
  public final TextView warehousechangeNullTv;

  @NonNull
  public final Button warehousechangeSure;

  /**
   * The constructor only stores its arguments. It runs after bind has checked that every one is
   * non-null.
   */
  private ActivityWarehousechangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIv, @NonNull LinearLayout parts2storageMenu,
      @NonNull LinearLayout titleLl, @NonNull Button warehousechangeAdd,
      @NonNull Spinner warehousechangeAudit, @NonNull SwipeMenuListView warehousechangeLv,
      @NonNull TextView warehousechangeNullTv, @NonNull Button warehousechangeSure) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.parts2storageMenu = parts2storageMenu;
    this.titleLl = titleLl;
    this.warehousechangeAdd = warehousechangeAdd;
    this.warehousechangeAudit = warehousechangeAudit;
    this.warehousechangeLv = warehousechangeLv;
    this.warehousechangeNullTv = warehousechangeNullTv;
    this.warehousechangeSure = warehousechangeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is meant for a root with no parent. The view is neither attached
    // nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. attachToParent true then
    // adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_warehousechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousechangeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Example: if warehousechange_add is missing, id equals R.id.warehousechange_add when the
    // break fires. The spinner, list, text and confirm-button lookups never run, and the message
    // names warehousechange_add.
    missingId: {
      id = R.id.home_iv;
      // findViewById is generic. A view that has this id but is not an ImageView throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      ImageView homeIv = rootView.findViewById(R.id.home_iv);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.parts2storage_menu;
      LinearLayout parts2storageMenu = rootView.findViewById(R.id.parts2storage_menu);
      if (parts2storageMenu == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.warehousechange_add;
      Button warehousechangeAdd = rootView.findViewById(R.id.warehousechange_add);
      if (warehousechangeAdd == null) {
        break missingId;
      }

      id = R.id.warehousechange_audit;
      Spinner warehousechangeAudit = rootView.findViewById(R.id.warehousechange_audit);
      if (warehousechangeAudit == null) {
        break missingId;
      }

      id = R.id.warehousechange_lv;
      SwipeMenuListView warehousechangeLv = rootView.findViewById(R.id.warehousechange_lv);
      if (warehousechangeLv == null) {
        break missingId;
      }

      id = R.id.warehousechange_null_tv;
      TextView warehousechangeNullTv = rootView.findViewById(R.id.warehousechange_null_tv);
      if (warehousechangeNullTv == null) {
        break missingId;
      }

      id = R.id.warehousechange_sure;
      Button warehousechangeSure = rootView.findViewById(R.id.warehousechange_sure);
      if (warehousechangeSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding works only for layouts whose top element
      // is one.
      return new ActivityWarehousechangeBinding((LinearLayout) rootView, homeIv,
          parts2storageMenu, titleLl, warehousechangeAdd, warehousechangeAudit, warehousechangeLv,
          warehousechangeNullTv, warehousechangeSure);
    }
    // getResourceName turns the int id into its full package:type/name form, so the exception text
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
