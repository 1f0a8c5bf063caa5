/*
 * Gives typed, non-null references to the thirteen named child views of the
 * activity_wallet_my_transfer_record layout. It uses the same ids and widget types as the
 * money-stream binding, so each of those two layouts has to define all thirteen ids with matching
 * classes. Both inflate overloads funnel into bind. bind checks every id before the private
 * constructor runs, so a half-filled binding cannot exist, and a missing id surfaces as one
 * NullPointerException that names it.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class ActivityWalletMyTransferRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind and must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final EditText payrecordCodeEt;

  @NonNull
  public final RelativeLayout payrecordEnddateRl;

  @NonNull
  public final TextView payrecordEnddateTv;

  @NonNull
  public final EditText payrecordHandlerEt;

  /**
   * Bound as SwipeMenuListView, so the payrecord_lv element in this layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView payrecordLv;

  @NonNull
  public final TextView payrecordNullTv;

  @NonNull
  public final Button payrecordSearchBtn;

  @NonNull
  public final RelativeLayout payrecordStartdateRl;

  @NonNull
  public final TextView payrecordStartdateTv;

  @NonNull
  public final LinearLayout sousuoLl;

  @NonNull
  public final LinearLayout tiaojianLl;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Only bind calls this, after confirming each argument is non-null, which is what keeps the
   * public final fields safe to use without checks.
   */
  private ActivityWalletMyTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIv, @NonNull EditText payrecordCodeEt,
      @NonNull RelativeLayout payrecordEnddateRl, @NonNull TextView payrecordEnddateTv,
      @NonNull EditText payrecordHandlerEt, @NonNull SwipeMenuListView payrecordLv,
      @NonNull TextView payrecordNullTv, @NonNull Button payrecordSearchBtn,
      @NonNull RelativeLayout payrecordStartdateRl, @NonNull TextView payrecordStartdateTv,
      @NonNull LinearLayout sousuoLl, @NonNull LinearLayout tiaojianLl,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.payrecordCodeEt = payrecordCodeEt;
    this.payrecordEnddateRl = payrecordEnddateRl;
    this.payrecordEnddateTv = payrecordEnddateTv;
    this.payrecordHandlerEt = payrecordHandlerEt;
    this.payrecordLv = payrecordLv;
    this.payrecordNullTv = payrecordNullTv;
    this.payrecordSearchBtn = payrecordSearchBtn;
    this.payrecordStartdateRl = payrecordStartdateRl;
    this.payrecordStartdateTv = payrecordStartdateTv;
    this.sousuoLl = sousuoLl;
    this.tiaojianLl = tiaojianLl;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletMyTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletMyTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done without attaching; the parent, when given, only supplies layout
    // params, and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_wallet_my_transfer_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this line and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run against rootView's own subtree, so the same id appearing in other screens does not
   * interfere. A duplicated id inside this layout binds whichever view is found first in the tree.
   */
  @NonNull
  public static ActivityWalletMyTransferRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.home_iv;
      // Each lookup stores its id before the call, so a break from any check leaves id naming
      // exactly the view that was missing.
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.payrecord_code_et;
      EditText payrecordCodeEt = rootView.findViewById(id);
      if (payrecordCodeEt == null) {
        break missingId;
      }

      id = R.id.payrecord_enddate_rl;
      RelativeLayout payrecordEnddateRl = rootView.findViewById(id);
      if (payrecordEnddateRl == null) {
        break missingId;
      }

      id = R.id.payrecord_enddate_tv;
      TextView payrecordEnddateTv = rootView.findViewById(id);
      if (payrecordEnddateTv == null) {
        break missingId;
      }

      id = R.id.payrecord_handler_et;
      EditText payrecordHandlerEt = rootView.findViewById(id);
      if (payrecordHandlerEt == null) {
        break missingId;
      }

      id = R.id.payrecord_lv;
      SwipeMenuListView payrecordLv = rootView.findViewById(id);
      if (payrecordLv == null) {
        break missingId;
      }

      id = R.id.payrecord_null_tv;
      TextView payrecordNullTv = rootView.findViewById(id);
      if (payrecordNullTv == null) {
        break missingId;
      }

      id = R.id.payrecord_search_btn;
      Button payrecordSearchBtn = rootView.findViewById(id);
      if (payrecordSearchBtn == null) {
        break missingId;
      }

      id = R.id.payrecord_startdate_rl;
      RelativeLayout payrecordStartdateRl = rootView.findViewById(id);
      if (payrecordStartdateRl == null) {
        break missingId;
      }

      id = R.id.payrecord_startdate_tv;
      TextView payrecordStartdateTv = rootView.findViewById(id);
      if (payrecordStartdateTv == null) {
        break missingId;
      }

      id = R.id.sousuo_ll;
      LinearLayout sousuoLl = rootView.findViewById(id);
      if (sousuoLl == null) {
        break missingId;
      }

      id = R.id.tiaojian_ll;
      LinearLayout tiaojianLl = rootView.findViewById(id);
      if (tiaojianLl == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityWalletMyTransferRecordBinding((LinearLayout) rootView, homeIv,
          payrecordCodeEt, payrecordEnddateRl, payrecordEnddateTv, payrecordHandlerEt,
          payrecordLv, payrecordNullTv, payrecordSearchBtn, payrecordStartdateRl,
          payrecordStartdateTv, sousuoLl, tiaojianLl, titleLl);
    }
    // The name has the form package:id/entry, so a missing sousuo_ll is reported with a name
    // ending in ":id/sousuo_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
