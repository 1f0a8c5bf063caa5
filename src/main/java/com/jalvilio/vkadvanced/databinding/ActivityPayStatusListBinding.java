/*
 * Finds the nine views of the activity_pay_status_list layout once and keeps them as typed,
 * non-null fields, so callers reach each widget without searching by id again. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each view by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. A missing view ends the
 * search with a NullPointerException naming the first absent id, so an instance is never built
 * with some fields unset.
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

public final class ActivityPayStatusListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, and bind has already checked
   * that it is not null.
   */
  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Button paystatusAdd;

  @NonNull
  public final SwipeMenuListView paystatusLv;

  @NonNull
  public final LinearLayout paystatusMenu;

  @NonNull
  public final TextView paystatusNullTv;

  @NonNull
  public final Spinner paystatusSpinner;

  @NonNull
  public final Button paystatusSure;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActivityPayStatusListBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull Button paystatusAdd, @NonNull SwipeMenuListView paystatusLv,
      @NonNull LinearLayout paystatusMenu, @NonNull TextView paystatusNullTv,
      @NonNull Spinner paystatusSpinner, @NonNull Button paystatusSure,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.paystatusAdd = paystatusAdd;
    this.paystatusLv = paystatusLv;
    this.paystatusMenu = paystatusMenu;
    this.paystatusNullTv = paystatusNullTv;
    this.paystatusSpinner = paystatusSpinner;
    this.paystatusSure = paystatusSure;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to make layout params for the root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_status_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStatusListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.home_iv;
      // findViewById searches rootView and all its descendants; a view with this id that is not an
      // ImageView fails the cast with ClassCastException instead of reaching the null check.
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.paystatus_add;
      Button paystatusAdd = (Button) rootView.findViewById(id);
      if (paystatusAdd == null) {
        break missingId;
      }

      id = R.id.paystatus_lv;
      SwipeMenuListView paystatusLv = (SwipeMenuListView) rootView.findViewById(id);
      if (paystatusLv == null) {
        break missingId;
      }

      id = R.id.paystatus_menu;
      LinearLayout paystatusMenu = (LinearLayout) rootView.findViewById(id);
      if (paystatusMenu == null) {
        break missingId;
      }

      id = R.id.paystatus_null_tv;
      TextView paystatusNullTv = (TextView) rootView.findViewById(id);
      if (paystatusNullTv == null) {
        break missingId;
      }

      id = R.id.paystatus_spinner;
      Spinner paystatusSpinner = (Spinner) rootView.findViewById(id);
      if (paystatusSpinner == null) {
        break missingId;
      }

      id = R.id.paystatus_sure;
      Button paystatusSure = (Button) rootView.findViewById(id);
      if (paystatusSure == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; any other type throws ClassCastException
      // here, even after all nine lookups succeed.
      return new ActivityPayStatusListBinding((LinearLayout) rootView, homeIv, paystatusAdd,
          paystatusLv, paystatusMenu, paystatusNullTv, paystatusSpinner, paystatusSure, titleLl,
          titleTv);
    }
    // Turns the last id tried into its full resource name for the message; for example, if
    // paystatus_add is absent, the block exits on that id and the message names it, not any later
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
