/*
 * Wraps the item_stockwarn row so callers can reach its ten child views: two Buttons, six
 * TextViews and two LinearLayouts. Both inflate overloads create the tree and pass its root to
 * bind. bind looks each child up by id in a fixed order, then either builds the binding through
 * the private constructor or throws naming the first id it could not find. Every field is final
 * and set once, so a binding from bind or inflate holds non-null references into the one tree it
 * was built from.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemStockwarnBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemSwCheckBtn;

  @NonNull
  public final TextView itemSwPartsCodeTv;

  @NonNull
  public final TextView itemSwPartsCount;

  @NonNull
  public final TextView itemSwPartsDownTv;

  @NonNull
  public final TextView itemSwPartsLeaveTv;

  @NonNull
  public final TextView itemSwPartsNameTv;

  @NonNull
  public final TextView itemSwWarehouseTv;

  @NonNull
  public final Button itemWcFitBtn;

  @NonNull
  public final LinearLayout stocksearchHandleLl;

  @NonNull
  public final LinearLayout stocksearchInfoLl;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as these
   * parameters.
   */
  private ItemStockwarnBinding(@NonNull RelativeLayout rootView, @NonNull Button itemSwCheckBtn,
      @NonNull TextView itemSwPartsCodeTv, @NonNull TextView itemSwPartsCount,
      @NonNull TextView itemSwPartsDownTv, @NonNull TextView itemSwPartsLeaveTv,
      @NonNull TextView itemSwPartsNameTv, @NonNull TextView itemSwWarehouseTv,
      @NonNull Button itemWcFitBtn, @NonNull LinearLayout stocksearchHandleLl,
      @NonNull LinearLayout stocksearchInfoLl) {
    this.rootView = rootView;
    this.itemSwCheckBtn = itemSwCheckBtn;
    this.itemSwPartsCodeTv = itemSwPartsCodeTv;
    this.itemSwPartsCount = itemSwPartsCount;
    this.itemSwPartsDownTv = itemSwPartsDownTv;
    this.itemSwPartsLeaveTv = itemSwPartsLeaveTv;
    this.itemSwPartsNameTv = itemSwPartsNameTv;
    this.itemSwWarehouseTv = itemSwWarehouseTv;
    this.itemWcFitBtn = itemWcFitBtn;
    this.stocksearchHandleLl = stocksearchHandleLl;
    this.stocksearchInfoLl = stocksearchInfoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockwarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row is created on its own and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockwarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params during
    // inflation and addView below does the attaching; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_stockwarn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockwarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById, so after a break id names the view that was
    // absent. For example, if item_sw_partsCount is missing, the first two lookups succeed and the
    // break leaves id at R.id.item_sw_partsCount, which the message then names. If several views
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.item_sw_check_btn;
      Button itemSwCheckBtn = rootView.findViewById(id);
      if (itemSwCheckBtn == null) {
        break missingId;
      }

      id = R.id.item_sw_partsCode_tv;
      TextView itemSwPartsCodeTv = rootView.findViewById(id);
      if (itemSwPartsCodeTv == null) {
        break missingId;
      }

      id = R.id.item_sw_partsCount;
      TextView itemSwPartsCount = rootView.findViewById(id);
      if (itemSwPartsCount == null) {
        break missingId;
      }

      id = R.id.item_sw_partsDown_tv;
      TextView itemSwPartsDownTv = rootView.findViewById(id);
      if (itemSwPartsDownTv == null) {
        break missingId;
      }

      id = R.id.item_sw_partsLeave_tv;
      TextView itemSwPartsLeaveTv = rootView.findViewById(id);
      if (itemSwPartsLeaveTv == null) {
        break missingId;
      }

      id = R.id.item_sw_partsName_tv;
      TextView itemSwPartsNameTv = rootView.findViewById(id);
      if (itemSwPartsNameTv == null) {
        break missingId;
      }

      id = R.id.item_sw_warehouse_tv;
      TextView itemSwWarehouseTv = rootView.findViewById(id);
      if (itemSwWarehouseTv == null) {
        break missingId;
      }

      id = R.id.item_wc_fit_btn;
      Button itemWcFitBtn = rootView.findViewById(id);
      if (itemWcFitBtn == null) {
        break missingId;
      }

      id = R.id.stocksearch_handle_ll;
      LinearLayout stocksearchHandleLl = rootView.findViewById(id);
      if (stocksearchHandleLl == null) {
        break missingId;
      }

      id = R.id.stocksearch_info_ll;
      LinearLayout stocksearchInfoLl = rootView.findViewById(id);
      if (stocksearchInfoLl == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires the root itself to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemStockwarnBinding((RelativeLayout) rootView, itemSwCheckBtn, itemSwPartsCodeTv,
          itemSwPartsCount, itemSwPartsDownTv, itemSwPartsLeaveTv, itemSwPartsNameTv,
          itemSwWarehouseTv, itemWcFitBtn, stocksearchHandleLl, stocksearchInfoLl);
    }
    // Runs only after a break and turns the stored numeric id into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
