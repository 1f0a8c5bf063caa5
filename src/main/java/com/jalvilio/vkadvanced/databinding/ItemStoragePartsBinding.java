/*
 * Wraps the item_storage_parts row, a RelativeLayout with fourteen required children: three
 * LinearLayouts, two Buttons and nine TextViews. Both inflate overloads end in bind, so they share
 * one validation path. bind checks each child in a fixed order, then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent id.
 * Every field is final and non-null once constructed, so callers can use the public fields
 * directly without null checks.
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

public final class ItemStoragePartsBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, typed as RelativeLayout instead of the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addpartsHandleLl;

  @NonNull
  public final LinearLayout addpartsInfoLl;

  @NonNull
  public final TextView itemAddPartsCount;

  @NonNull
  public final TextView itemAddtimeTv;

  @NonNull
  public final Button itemDelBtn;

  @NonNull
  public final Button itemFitBtn;

  @NonNull
  public final TextView itemPartsCodeTv;

  @NonNull
  public final TextView itemPartsNameTv;

  @NonNull
  public final TextView itemPriceInTv;

  @NonNull
  public final TextView itemProductClassfyTv;

  @NonNull
  public final TextView itemProductTypeTv;

  @NonNull
  public final TextView itemPurchaseTotalTv;

  @NonNull
  public final TextView itemShelfCodeTv;

  /**
   * This is a LinearLayout, separate from the itemShelfCodeTv TextView; bind requires both to be
   * present.
   */
  @NonNull
  public final LinearLayout itemShelfCodeView;

  /**
   * Private, so instances come only from bind, which passes the views in the order of these
   * parameters.
   */
  private ItemStoragePartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addpartsHandleLl, @NonNull LinearLayout addpartsInfoLl,
      @NonNull TextView itemAddPartsCount, @NonNull TextView itemAddtimeTv,
      @NonNull Button itemDelBtn, @NonNull Button itemFitBtn, @NonNull TextView itemPartsCodeTv,
      @NonNull TextView itemPartsNameTv, @NonNull TextView itemPriceInTv,
      @NonNull TextView itemProductClassfyTv, @NonNull TextView itemProductTypeTv,
      @NonNull TextView itemPurchaseTotalTv, @NonNull TextView itemShelfCodeTv,
      @NonNull LinearLayout itemShelfCodeView) {
    this.rootView = rootView;
    this.addpartsHandleLl = addpartsHandleLl;
    this.addpartsInfoLl = addpartsInfoLl;
    this.itemAddPartsCount = itemAddPartsCount;
    this.itemAddtimeTv = itemAddtimeTv;
    this.itemDelBtn = itemDelBtn;
    this.itemFitBtn = itemFitBtn;
    this.itemPartsCodeTv = itemPartsCodeTv;
    this.itemPartsNameTv = itemPartsNameTv;
    this.itemPriceInTv = itemPriceInTv;
    this.itemProductClassfyTv = itemProductClassfyTv;
    this.itemProductTypeTv = itemProductTypeTv;
    this.itemPurchaseTotalTv = itemPurchaseTotalTv;
    this.itemShelfCodeTv = itemShelfCodeTv;
    this.itemShelfCodeView = itemShelfCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoragePartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row that is not attached to any parent; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoragePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the parent only supplies layout
    // params. Attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_storage_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoragePartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides what gets reported. For example, with both item_del_btn and
    // item_fit_btn missing, the first four lookups succeed and the fifth breaks with id at
    // R.id.item_del_btn, so item_fit_btn is never looked up or named.
    missingId: {
      id = R.id.addparts_handle_ll;
      LinearLayout addpartsHandleLl = rootView.findViewById(id);
      if (addpartsHandleLl == null) {
        break missingId;
      }

      id = R.id.addparts_info_ll;
      LinearLayout addpartsInfoLl = rootView.findViewById(id);
      if (addpartsInfoLl == null) {
        break missingId;
      }

      id = R.id.item_add_partsCount;
      TextView itemAddPartsCount = rootView.findViewById(id);
      if (itemAddPartsCount == null) {
        break missingId;
      }

      id = R.id.item_addtime_tv;
      TextView itemAddtimeTv = rootView.findViewById(id);
      if (itemAddtimeTv == null) {
        break missingId;
      }

      id = R.id.item_del_btn;
      Button itemDelBtn = rootView.findViewById(id);
      if (itemDelBtn == null) {
        break missingId;
      }

      id = R.id.item_fit_btn;
      Button itemFitBtn = rootView.findViewById(id);
      if (itemFitBtn == null) {
        break missingId;
      }

      id = R.id.item_partsCode_tv;
      TextView itemPartsCodeTv = rootView.findViewById(id);
      if (itemPartsCodeTv == null) {
        break missingId;
      }

      id = R.id.item_partsName_tv;
      TextView itemPartsNameTv = rootView.findViewById(id);
      if (itemPartsNameTv == null) {
        break missingId;
      }

      id = R.id.item_priceIn_tv;
      TextView itemPriceInTv = rootView.findViewById(id);
      if (itemPriceInTv == null) {
        break missingId;
      }

      id = R.id.item_productClassfy_tv;
      TextView itemProductClassfyTv = rootView.findViewById(id);
      if (itemProductClassfyTv == null) {
        break missingId;
      }

      id = R.id.item_productType_tv;
      TextView itemProductTypeTv = rootView.findViewById(id);
      if (itemProductTypeTv == null) {
        break missingId;
      }

      id = R.id.item_purchaseTotal_tv;
      TextView itemPurchaseTotalTv = rootView.findViewById(id);
      if (itemPurchaseTotalTv == null) {
        break missingId;
      }

      id = R.id.item_shelfCode_tv;
      TextView itemShelfCodeTv = rootView.findViewById(id);
      if (itemShelfCodeTv == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fourteen views were found.
      id = R.id.item_shelfCode_view;
      LinearLayout itemShelfCodeView = rootView.findViewById(id);
      if (itemShelfCodeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ItemStoragePartsBinding((RelativeLayout) rootView, addpartsHandleLl,
          addpartsInfoLl, itemAddPartsCount, itemAddtimeTv, itemDelBtn, itemFitBtn,
          itemPartsCodeTv, itemPartsNameTv, itemPriceInTv, itemProductClassfyTv,
          itemProductTypeTv, itemPurchaseTotalTv, itemShelfCodeTv, itemShelfCodeView);
    }
    // Runs only after a break and converts the id saved by the failing lookup into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
