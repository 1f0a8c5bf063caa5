/*
 * Holds the seven TextViews and the inner LinearLayout of the R.layout.item_wallet_payrecord
 * layout, together with its LinearLayout root. Calls flow from either inflate overload into bind,
 * which finds each child by id in a fixed order and passes them all to the private constructor. If
 * a child is not found, bind throws, naming the first id it could not find. The fields are final
 * and public, so a caller reads them directly for as long as it holds the binding.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemWalletPayrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrActionTv;

  @NonNull
  public final TextView itemPrBdhmoneyTv;

  @NonNull
  public final TextView itemPrBdmoneyTv;

  @NonNull
  public final TextView itemPrBillmoneyTv;

  @NonNull
  public final TextView itemPrDateTv;

  @NonNull
  public final TextView itemPrHandlerTv;

  @NonNull
  public final TextView itemPrSxmoneyTv;

  @NonNull
  public final LinearLayout payrecordInfoLl;

  /**
   * Private, so bind is the only path to an instance.
   */
  private ItemWalletPayrecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrActionTv, @NonNull TextView itemPrBdhmoneyTv,
      @NonNull TextView itemPrBdmoneyTv, @NonNull TextView itemPrBillmoneyTv,
      @NonNull TextView itemPrDateTv, @NonNull TextView itemPrHandlerTv,
      @NonNull TextView itemPrSxmoneyTv, @NonNull LinearLayout payrecordInfoLl) {
    this.rootView = rootView;
    this.itemPrActionTv = itemPrActionTv;
    this.itemPrBdhmoneyTv = itemPrBdhmoneyTv;
    this.itemPrBdmoneyTv = itemPrBdmoneyTv;
    this.itemPrBillmoneyTv = itemPrBillmoneyTv;
    this.itemPrDateTv = itemPrDateTv;
    this.itemPrHandlerTv = itemPrHandlerTv;
    this.itemPrSxmoneyTv = itemPrSxmoneyTv;
    this.payrecordInfoLl = payrecordInfoLl;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ItemWalletPayrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Passing attachToParent as true with a null parent
   * fails at parent.addView.
   */
  @NonNull
  public static ItemWalletPayrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_payrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout in the return runs after all eight lookups, so a wrong root type
   * shows up as ClassCastException only once every child has been found.
   */
  @NonNull
  public static ItemWalletPayrecordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Order matters for the error: if item_pr_action_tv and item_pr_date_tv were both absent,
      // the message would name item_pr_action_tv.
      id = R.id.item_pr_action_tv;
      TextView itemPrActionTv = rootView.findViewById(id);
      if (itemPrActionTv == null) {
        break missingId;
      }

      id = R.id.item_pr_bdhmoney_tv;
      TextView itemPrBdhmoneyTv = rootView.findViewById(id);
      if (itemPrBdhmoneyTv == null) {
        break missingId;
      }

      id = R.id.item_pr_bdmoney_tv;
      TextView itemPrBdmoneyTv = rootView.findViewById(id);
      if (itemPrBdmoneyTv == null) {
        break missingId;
      }

      id = R.id.item_pr_billmoney_tv;
      TextView itemPrBillmoneyTv = rootView.findViewById(id);
      if (itemPrBillmoneyTv == null) {
        break missingId;
      }

      id = R.id.item_pr_date_tv;
      TextView itemPrDateTv = rootView.findViewById(id);
      if (itemPrDateTv == null) {
        break missingId;
      }

      id = R.id.item_pr_handler_tv;
      TextView itemPrHandlerTv = rootView.findViewById(id);
      if (itemPrHandlerTv == null) {
        break missingId;
      }

      id = R.id.item_pr_sxmoney_tv;
      TextView itemPrSxmoneyTv = rootView.findViewById(id);
      if (itemPrSxmoneyTv == null) {
        break missingId;
      }

      id = R.id.payrecord_info_ll;
      LinearLayout payrecordInfoLl = rootView.findViewById(id);
      if (payrecordInfoLl == null) {
        break missingId;
      }

      return new ItemWalletPayrecordBinding((LinearLayout) rootView, itemPrActionTv,
          itemPrBdhmoneyTv, itemPrBdmoneyTv, itemPrBillmoneyTv, itemPrDateTv, itemPrHandlerTv,
          itemPrSxmoneyTv, payrecordInfoLl);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
