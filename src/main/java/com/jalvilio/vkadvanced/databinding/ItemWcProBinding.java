/*
 * Holds typed references to the twelve views of the item_wc_pro layout and to its RelativeLayout
 * root. It looks up the same IDs as ItemWcPartsBinding except item_dc_camera_btn, which this class
 * does not bind. Inflation goes through inflate, which hands the new tree to bind. bind finds each
 * view in a fixed order, returning a complete binding or throwing on the first absent ID. Fields
 * are final and set once by the private constructor.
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

/**
 * Implements ViewBinding so code working with any binding can obtain the root through getRoot.
 */
public final class ItemWcProBinding implements ViewBinding {
  /**
   * Not public; callers read it through getRoot, which returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addpartsHandleLl;

  @NonNull
  public final LinearLayout addpartsInfoLl;

  @NonNull
  public final Button itemWcDelBtn;

  @NonNull
  public final Button itemWcFitBtn;

  @NonNull
  public final TextView itemWcPartsCodeTv;

  /**
   * A TextView despite the missing Tv suffix; the view at this ID must be a TextView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView itemWcPartsCount;

  @NonNull
  public final TextView itemWcPartsNameTv;

  @NonNull
  public final TextView itemWcPriceInTv;

  @NonNull
  public final TextView itemWcProductTypeTv;

  @NonNull
  public final TextView itemWcRemarkTv;

  @NonNull
  public final TextView itemWcShelfcodeTv;

  @NonNull
  public final TextView itemWcSpecTv;

  /**
   * Only bind calls this, after confirming that no lookup returned null.
   */
  private ItemWcProBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addpartsHandleLl,
      @NonNull LinearLayout addpartsInfoLl, @NonNull Button itemWcDelBtn,
      @NonNull Button itemWcFitBtn, @NonNull TextView itemWcPartsCodeTv,
      @NonNull TextView itemWcPartsCount, @NonNull TextView itemWcPartsNameTv,
      @NonNull TextView itemWcPriceInTv, @NonNull TextView itemWcProductTypeTv,
      @NonNull TextView itemWcRemarkTv, @NonNull TextView itemWcShelfcodeTv,
      @NonNull TextView itemWcSpecTv) {
    this.rootView = rootView;
    this.addpartsHandleLl = addpartsHandleLl;
    this.addpartsInfoLl = addpartsInfoLl;
    this.itemWcDelBtn = itemWcDelBtn;
    this.itemWcFitBtn = itemWcFitBtn;
    this.itemWcPartsCodeTv = itemWcPartsCodeTv;
    this.itemWcPartsCount = itemWcPartsCount;
    this.itemWcPartsNameTv = itemWcPartsNameTv;
    this.itemWcPriceInTv = itemWcPriceInTv;
    this.itemWcProductTypeTv = itemWcProductTypeTv;
    this.itemWcRemarkTv = itemWcRemarkTv;
    this.itemWcShelfcodeTv = itemWcShelfcodeTv;
    this.itemWcSpecTv = itemWcSpecTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no container layout parameters and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemWcProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWcProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is this layout's root, not the parent.
    // The parent, when present, still shapes the root's layout parameters before the separate
    // addView below.
    View root = inflater.inflate(R.layout.item_wc_pro, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWcProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a null result triggers the break, id names
    // exactly the view that was missing. For example, with item_wc_partsCode_tv absent, the four
    // earlier lookups succeed, id becomes item_wc_partsCode_tv, and the throw below reports that
    // ID.
    missingId: {
      id = R.id.addparts_handle_ll;
      // findViewById looks through rootView and its descendants; a view with this ID but an
      // incompatible class throws ClassCastException here.
      LinearLayout addpartsHandleLl = rootView.findViewById(id);
      if (addpartsHandleLl == null) {
        break missingId;
      }

      id = R.id.addparts_info_ll;
      LinearLayout addpartsInfoLl = rootView.findViewById(id);
      if (addpartsInfoLl == null) {
        break missingId;
      }

      id = R.id.item_wc_del_btn;
      Button itemWcDelBtn = rootView.findViewById(id);
      if (itemWcDelBtn == null) {
        break missingId;
      }

      id = R.id.item_wc_fit_btn;
      Button itemWcFitBtn = rootView.findViewById(id);
      if (itemWcFitBtn == null) {
        break missingId;
      }

      id = R.id.item_wc_partsCode_tv;
      TextView itemWcPartsCodeTv = rootView.findViewById(id);
      if (itemWcPartsCodeTv == null) {
        break missingId;
      }

      id = R.id.item_wc_partsCount;
      TextView itemWcPartsCount = rootView.findViewById(id);
      if (itemWcPartsCount == null) {
        break missingId;
      }

      id = R.id.item_wc_partsName_tv;
      TextView itemWcPartsNameTv = rootView.findViewById(id);
      if (itemWcPartsNameTv == null) {
        break missingId;
      }

      id = R.id.item_wc_priceIn_tv;
      TextView itemWcPriceInTv = rootView.findViewById(id);
      if (itemWcPriceInTv == null) {
        break missingId;
      }

      id = R.id.item_wc_productType_tv;
      TextView itemWcProductTypeTv = rootView.findViewById(id);
      if (itemWcProductTypeTv == null) {
        break missingId;
      }

      id = R.id.item_wc_remark_tv;
      TextView itemWcRemarkTv = rootView.findViewById(id);
      if (itemWcRemarkTv == null) {
        break missingId;
      }

      id = R.id.item_wc_shelfcode_tv;
      TextView itemWcShelfcodeTv = rootView.findViewById(id);
      if (itemWcShelfcodeTv == null) {
        break missingId;
      }

      id = R.id.item_wc_spec_tv;
      TextView itemWcSpecTv = rootView.findViewById(id);
      if (itemWcSpecTv == null) {
        break missingId;
      }

      // Runs only after every one of the twelve lookups succeeded. The cast throws
      // ClassCastException if bind was given a root that is not a RelativeLayout.
      return new ItemWcProBinding((RelativeLayout) rootView, addpartsHandleLl, addpartsInfoLl,
          itemWcDelBtn, itemWcFitBtn, itemWcPartsCodeTv, itemWcPartsCount, itemWcPartsNameTv,
          itemWcPriceInTv, itemWcProductTypeTv, itemWcRemarkTv, itemWcShelfcodeTv, itemWcSpecTv);
    }
    // Looks up the resource name for the missing ID so the exception text is readable instead of
    // numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
