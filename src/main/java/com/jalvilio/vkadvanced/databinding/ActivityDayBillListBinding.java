/*
 * Holds typed references to the eight required views of the activity_day_bill_list layout. These
 * include a SwipeMenuListView from the app's swipemenulistview package, next to standard Spinner,
 * Button and TextView widgets. inflate builds R.layout.activity_day_bill_list and passes the root
 * to bind. bind looks up the eight IDs in order and throws for the first absent one, so every
 * binding it builds has all fields non-null.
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

public final class ActivityDayBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button daybillAdd;

  /**
   * Declared with the app's own SwipeMenuListView type, so the view under daybill_lv must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final SwipeMenuListView daybillLv;

  @NonNull
  public final LinearLayout daybillMenu;

  @NonNull
  public final TextView daybillNullTv;

  @NonNull
  public final Spinner daybillSpinner;

  @NonNull
  public final Button daybillSure;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private; bind is the only caller and passes views that have already passed their null checks.
   */
  private ActivityDayBillListBinding(@NonNull LinearLayout rootView, @NonNull Button daybillAdd,
      @NonNull SwipeMenuListView daybillLv, @NonNull LinearLayout daybillMenu,
      @NonNull TextView daybillNullTv, @NonNull Spinner daybillSpinner, @NonNull Button daybillSure,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.daybillAdd = daybillAdd;
    this.daybillLv = daybillLv;
    this.daybillMenu = daybillMenu;
    this.daybillNullTv = daybillNullTv;
    this.daybillSpinner = daybillSpinner;
    this.daybillSure = daybillSure;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityDayBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_day_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayBillListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the ID
    // being searched.
    missingId: {
      id = R.id.daybill_add;
      Button daybillAdd = rootView.findViewById(id);
      if (daybillAdd == null) {
        break missingId;
      }

      id = R.id.daybill_lv;
      // If a view with ID daybill_lv exists but is not a SwipeMenuListView, this assignment throws
      // ClassCastException instead of reporting a missing view.
      SwipeMenuListView daybillLv = rootView.findViewById(id);
      if (daybillLv == null) {
        break missingId;
      }

      id = R.id.daybill_menu;
      LinearLayout daybillMenu = rootView.findViewById(id);
      if (daybillMenu == null) {
        break missingId;
      }

      id = R.id.daybill_null_tv;
      TextView daybillNullTv = rootView.findViewById(id);
      if (daybillNullTv == null) {
        break missingId;
      }

      id = R.id.daybill_spinner;
      Spinner daybillSpinner = rootView.findViewById(id);
      if (daybillSpinner == null) {
        break missingId;
      }

      id = R.id.daybill_sure;
      Button daybillSure = rootView.findViewById(id);
      if (daybillSure == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must itself be a LinearLayout or
      // this cast throws.
      return new ActivityDayBillListBinding((LinearLayout) rootView, daybillAdd, daybillLv,
          daybillMenu, daybillNullTv, daybillSpinner, daybillSure, homeIv, titleLl);
    }
    // Example: with daybill_spinner absent, the four lookups before it succeed and getResourceName
    // supplies daybill_spinner's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
