/*
 * Wraps one inflated item_partsinvent layout, whose root is a RelativeLayout, and exposes its
 * thirteen child views as final fields: two buttons, nine text views and two linear layouts.
 * Callers can call inflate, which inflates the layout and passes the result to bind, or they can
 * call bind directly on a view they already hold. bind resolves every id before the private
 * constructor runs, so a built instance never holds a null field. If an id is absent, bind throws
 * NullPointerException naming the first missing id. getRoot returns the same root object that bind
 * was given.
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

public final class ItemPartsinventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemSsCheckBtn;

  @NonNull
  public final TextView itemSsConuntLeaveTv;

  @NonNull
  public final TextView itemSsPartsCodeTv;

  @NonNull
  public final TextView itemSsPartsCount;

  @NonNull
  public final TextView itemSsPartsNameTv;

  @NonNull
  public final TextView itemSsPriceInTv;

  @NonNull
  public final TextView itemSsPriceSellTv;

  @NonNull
  public final TextView itemSsProductTypeTv;

  @NonNull
  public final TextView itemSsShelfcodeTv;

  @NonNull
  public final TextView itemSsSpecTv;

  @NonNull
  public final Button itemWcFitBtn;

  @NonNull
  public final LinearLayout stocksearchHandleLl;

  @NonNull
  public final LinearLayout stocksearchInfoLl;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null when the fields are set.
   */
  private ItemPartsinventBinding(@NonNull RelativeLayout rootView, @NonNull Button itemSsCheckBtn,
      @NonNull TextView itemSsConuntLeaveTv, @NonNull TextView itemSsPartsCodeTv,
      @NonNull TextView itemSsPartsCount, @NonNull TextView itemSsPartsNameTv,
      @NonNull TextView itemSsPriceInTv, @NonNull TextView itemSsPriceSellTv,
      @NonNull TextView itemSsProductTypeTv, @NonNull TextView itemSsShelfcodeTv,
      @NonNull TextView itemSsSpecTv, @NonNull Button itemWcFitBtn,
      @NonNull LinearLayout stocksearchHandleLl, @NonNull LinearLayout stocksearchInfoLl) {
    this.rootView = rootView;
    this.itemSsCheckBtn = itemSsCheckBtn;
    this.itemSsConuntLeaveTv = itemSsConuntLeaveTv;
    this.itemSsPartsCodeTv = itemSsPartsCodeTv;
    this.itemSsPartsCount = itemSsPartsCount;
    this.itemSsPartsNameTv = itemSsPartsNameTv;
    this.itemSsPriceInTv = itemSsPriceInTv;
    this.itemSsPriceSellTv = itemSsPriceSellTv;
    this.itemSsProductTypeTv = itemSsProductTypeTv;
    this.itemSsShelfcodeTv = itemSsShelfcodeTv;
    this.itemSsSpecTv = itemSsSpecTv;
    this.itemWcFitBtn = itemWcFitBtn;
    this.stocksearchHandleLl = stocksearchHandleLl;
    this.stocksearchInfoLl = stocksearchInfoLl;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, then delegates to the three-argument overload.
   */
  @NonNull
  public static ItemPartsinventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_partsinvent, optionally adds it to parent, then binds it; any missing child id
   * surfaces here as bind's NullPointerException.
   */
  @NonNull
  public static ItemPartsinventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root itself, not parent,
    // which is what bind must receive. Passing parent still lets the inflater derive layout params
    // from it.
    View root = inflater.inflate(R.layout.item_partsinvent, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only item_ss_spec_tv is absent, the nine lookups before it succeed, id holds
   * R.id.item_ss_spec_tv at the break, and the exception message ends with that id's resource
   * name.
   */
  @NonNull
  public static ItemPartsinventBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the exact
      // view that was not found.
      id = R.id.item_ss_check_btn;
      Button itemSsCheckBtn = rootView.findViewById(id);
      if (itemSsCheckBtn == null) {
        break missingId;
      }

      id = R.id.item_ss_conuntLeave_tv;
      TextView itemSsConuntLeaveTv = rootView.findViewById(id);
      if (itemSsConuntLeaveTv == null) {
        break missingId;
      }

      id = R.id.item_ss_partsCode_tv;
      TextView itemSsPartsCodeTv = rootView.findViewById(id);
      if (itemSsPartsCodeTv == null) {
        break missingId;
      }

      id = R.id.item_ss_partsCount;
      TextView itemSsPartsCount = rootView.findViewById(id);
      if (itemSsPartsCount == null) {
        break missingId;
      }

      id = R.id.item_ss_partsName_tv;
      TextView itemSsPartsNameTv = rootView.findViewById(id);
      if (itemSsPartsNameTv == null) {
        break missingId;
      }

      id = R.id.item_ss_PriceIn_tv;
      TextView itemSsPriceInTv = rootView.findViewById(id);
      if (itemSsPriceInTv == null) {
        break missingId;
      }

      id = R.id.item_ss_PriceSell_tv;
      TextView itemSsPriceSellTv = rootView.findViewById(id);
      if (itemSsPriceSellTv == null) {
        break missingId;
      }

      id = R.id.item_ss_productType_tv;
      TextView itemSsProductTypeTv = rootView.findViewById(id);
      if (itemSsProductTypeTv == null) {
        break missingId;
      }

      id = R.id.item_ss_shelfcode_tv;
      TextView itemSsShelfcodeTv = rootView.findViewById(id);
      if (itemSsShelfcodeTv == null) {
        break missingId;
      }

      id = R.id.item_ss_spec_tv;
      TextView itemSsSpecTv = rootView.findViewById(id);
      if (itemSsSpecTv == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // all thirteen children have been found.
      return new ItemPartsinventBinding((RelativeLayout) rootView, itemSsCheckBtn,
          itemSsConuntLeaveTv, itemSsPartsCodeTv, itemSsPartsCount, itemSsPartsNameTv,
          itemSsPriceInTv, itemSsPriceSellTv, itemSsProductTypeTv, itemSsShelfcodeTv, itemSsSpecTv,
          itemWcFitBtn, stocksearchHandleLl, stocksearchInfoLl);
    }
    // Converts the numeric id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
