/*
 * Gives typed access to the card items, submit button and toolbar of the activity_partscheck
 * layout. inflate creates the layout and hands the new root to bind, which can also be called on a
 * tree inflated elsewhere. bind checks nine required children one after another, throws on the
 * first that is absent, and otherwise stores all of them with the root in a single instance.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.common.ui.view.CardItemView;
import com.jalvilio.vkadvanced.R;

public final class ActivityPartscheckBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; bind casts the root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven of the fields are CardItemView instances; a view found under a matching ID but of
   * another class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CardItemView itemParts;

  @NonNull
  public final CardItemView itemPartsCode;

  @NonNull
  public final CardItemView itemRemark;

  @NonNull
  public final CardItemView itemStockcheckBefore;

  @NonNull
  public final CardItemView itemStockcheckCount;

  @NonNull
  public final CardItemView itemStockcheckLater;

  @NonNull
  public final CardItemView itemWarehouse;

  @NonNull
  public final Button stockcheckSubmitBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all nine lookups have returned views.
   */
  private ActivityPartscheckBinding(@NonNull LinearLayout rootView,
      @NonNull CardItemView itemParts, @NonNull CardItemView itemPartsCode,
      @NonNull CardItemView itemRemark, @NonNull CardItemView itemStockcheckBefore,
      @NonNull CardItemView itemStockcheckCount, @NonNull CardItemView itemStockcheckLater,
      @NonNull CardItemView itemWarehouse, @NonNull Button stockcheckSubmitBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.itemParts = itemParts;
    this.itemPartsCode = itemPartsCode;
    this.itemRemark = itemRemark;
    this.itemStockcheckBefore = itemStockcheckBefore;
    this.itemStockcheckCount = itemStockcheckCount;
    this.itemStockcheckLater = itemStockcheckLater;
    this.itemWarehouse = itemWarehouse;
    this.stockcheckSubmitBtn = stockcheckSubmitBtn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartscheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the root to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartscheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the value returned is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_partscheck, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartscheckBinding bind(@NonNull View rootView) {
    // Starts unassigned; the labeled block sets it before every lookup, so it always holds a valid
    // ID when the block is left early.
    int id;
    missingId: {
      id = R.id.item_parts;
      CardItemView itemParts = rootView.findViewById(id);
      if (itemParts == null) {
        break missingId;
      }

      id = R.id.item_parts_code;
      CardItemView itemPartsCode = rootView.findViewById(id);
      if (itemPartsCode == null) {
        break missingId;
      }

      id = R.id.item_remark;
      CardItemView itemRemark = rootView.findViewById(id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_stockcheck_before;
      CardItemView itemStockcheckBefore = rootView.findViewById(id);
      if (itemStockcheckBefore == null) {
        break missingId;
      }

      id = R.id.item_stockcheck_count;
      CardItemView itemStockcheckCount = rootView.findViewById(id);
      if (itemStockcheckCount == null) {
        break missingId;
      }

      id = R.id.item_stockcheck_later;
      CardItemView itemStockcheckLater = rootView.findViewById(id);
      if (itemStockcheckLater == null) {
        break missingId;
      }

      id = R.id.item_warehouse;
      CardItemView itemWarehouse = rootView.findViewById(id);
      if (itemWarehouse == null) {
        break missingId;
      }

      id = R.id.stockcheck_submitBtn;
      Button stockcheckSubmitBtn = rootView.findViewById(id);
      if (stockcheckSubmitBtn == null) {
        break missingId;
      }

      // The toolbar is looked up last, so it is reported only when all eight earlier views were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only this return leaves the block normally; falling out of it means some lookup broke
      // early.
      return new ActivityPartscheckBinding((LinearLayout) rootView, itemParts, itemPartsCode,
          itemRemark, itemStockcheckBefore, itemStockcheckCount, itemStockcheckLater, itemWarehouse,
          stockcheckSubmitBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
