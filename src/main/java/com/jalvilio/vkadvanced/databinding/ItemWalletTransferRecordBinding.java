/*
 * Holds four TextViews and an inner LinearLayout from the R.layout.item_wallet_transfer_record
 * layout, plus its LinearLayout root. inflate leads to bind, which looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find. The inner layout
 * uses the id payrecord_info_ll, the same id name the item_wallet_payrecord binding looks up.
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

public final class ItemWalletTransferRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTfAddtimeTv;

  @NonNull
  public final TextView itemTfMoneyTv;

  @NonNull
  public final TextView itemTfRemarkTv;

  @NonNull
  public final TextView itemTfStateTv;

  @NonNull
  public final LinearLayout payrecordInfoLl;

  private ItemWalletTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTfAddtimeTv, @NonNull TextView itemTfMoneyTv,
      @NonNull TextView itemTfRemarkTv, @NonNull TextView itemTfStateTv,
      @NonNull LinearLayout payrecordInfoLl) {
    this.rootView = rootView;
    this.itemTfAddtimeTv = itemTfAddtimeTv;
    this.itemTfMoneyTv = itemTfMoneyTv;
    this.itemTfRemarkTv = itemTfRemarkTv;
    this.itemTfStateTv = itemTfStateTv;
    this.payrecordInfoLl = payrecordInfoLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens through addView and
   * needs a non-null parent.
   */
  @NonNull
  public static ItemWalletTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; all five lookups run before the cast in the return.
   */
  @NonNull
  public static ItemWalletTransferRecordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.item_tf_addtime_tv;
      TextView itemTfAddtimeTv = rootView.findViewById(id);
      if (itemTfAddtimeTv == null) {
        break missingId;
      }

      id = R.id.item_tf_money_tv;
      TextView itemTfMoneyTv = rootView.findViewById(id);
      if (itemTfMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_tf_remark_tv;
      TextView itemTfRemarkTv = rootView.findViewById(id);
      if (itemTfRemarkTv == null) {
        break missingId;
      }

      id = R.id.item_tf_state_tv;
      TextView itemTfStateTv = rootView.findViewById(id);
      if (itemTfStateTv == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all five children were found.
      id = R.id.payrecord_info_ll;
      LinearLayout payrecordInfoLl = rootView.findViewById(id);
      if (payrecordInfoLl == null) {
        break missingId;
      }

      return new ItemWalletTransferRecordBinding((LinearLayout) rootView, itemTfAddtimeTv,
          itemTfMoneyTv, itemTfRemarkTv, itemTfStateTv, payrecordInfoLl);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
