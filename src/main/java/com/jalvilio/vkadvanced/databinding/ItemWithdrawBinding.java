/*
 * Inflates the item_withdraw layout, or adopts one already inflated, and keeps typed references to
 * its four text views and two LinearLayouts under a RelativeLayout root. Both inflate overloads
 * end in bind, which looks each child up by ID, throws a NullPointerException naming the first ID
 * it cannot find, and otherwise builds the instance through the private constructor, so every
 * field of a built instance is non-null.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemWdAddTimeTv;

  @NonNull
  public final TextView itemWdMoneyTv;

  @NonNull
  public final TextView itemWdPostcriptionTv;

  @NonNull
  public final TextView itemWdStateStrTv;

  @NonNull
  public final LinearLayout withdrawCashLl;

  @NonNull
  public final LinearLayout withdrawInfoLl;

  private ItemWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemWdAddTimeTv, @NonNull TextView itemWdMoneyTv,
      @NonNull TextView itemWdPostcriptionTv, @NonNull TextView itemWdStateStrTv,
      @NonNull LinearLayout withdrawCashLl, @NonNull LinearLayout withdrawInfoLl) {
    this.rootView = rootView;
    this.itemWdAddTimeTv = itemWdAddTimeTv;
    this.itemWdMoneyTv = itemWdMoneyTv;
    this.itemWdPostcriptionTv = itemWdPostcriptionTv;
    this.itemWdStateStrTv = itemWdStateStrTv;
    this.withdrawCashLl = withdrawCashLl;
    this.withdrawInfoLl = withdrawInfoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent, and parent, if
    // given, still supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs are tried in this order, so if item_wd_money_tv and withdraw_info_ll are both absent,
      // the message names item_wd_money_tv.
      id = R.id.item_wd_addTime_tv;
      TextView itemWdAddTimeTv = rootView.findViewById(id);
      if (itemWdAddTimeTv == null) {
        break missingId;
      }

      id = R.id.item_wd_money_tv;
      TextView itemWdMoneyTv = rootView.findViewById(id);
      if (itemWdMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_wd_postcription_tv;
      TextView itemWdPostcriptionTv = rootView.findViewById(id);
      if (itemWdPostcriptionTv == null) {
        break missingId;
      }

      id = R.id.item_wd_stateStr_tv;
      TextView itemWdStateStrTv = rootView.findViewById(id);
      if (itemWdStateStrTv == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_ll;
      // Assigning to LinearLayout checks the type, so a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      LinearLayout withdrawCashLl = rootView.findViewById(id);
      if (withdrawCashLl == null) {
        break missingId;
      }

      id = R.id.withdraw_info_ll;
      LinearLayout withdrawInfoLl = rootView.findViewById(id);
      if (withdrawInfoLl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after every
      // lookup has already passed.
      return new ItemWithdrawBinding((RelativeLayout) rootView, itemWdAddTimeTv, itemWdMoneyTv,
          itemWdPostcriptionTv, itemWdStateStrTv, withdrawCashLl, withdrawInfoLl);
    }
    // Reached only when a break fired, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
