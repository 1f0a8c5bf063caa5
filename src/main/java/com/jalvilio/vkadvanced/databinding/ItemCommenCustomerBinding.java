/*
 * Gives an item row built from item_commen_customer direct fields for its five TextViews under a
 * LinearLayout root. Control flows from either inflate overload into bind. bind searches the tree
 * for each id in turn and constructs the holder only when all five are present. The instance then
 * just hands back the stored views, with getRoot returning the container itself.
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

public final class ItemCommenCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCustomerAddressTv;

  /**
   * Two distinct views share the infoFrom stem, one ending in _text and one in _tv; they are
   * separate ids and separate lookups, so renaming either in the layout breaks only its own
   * lookup.
   */
  @NonNull
  public final TextView itemCustomerInfoFromText;

  @NonNull
  public final TextView itemCustomerInfoFromTv;

  @NonNull
  public final TextView itemCustomerMobileTv;

  @NonNull
  public final TextView itemCustomerNameTv;

  private ItemCommenCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCustomerAddressTv, @NonNull TextView itemCustomerInfoFromText,
      @NonNull TextView itemCustomerInfoFromTv, @NonNull TextView itemCustomerMobileTv,
      @NonNull TextView itemCustomerNameTv) {
    this.rootView = rootView;
    this.itemCustomerAddressTv = itemCustomerAddressTv;
    this.itemCustomerInfoFromText = itemCustomerInfoFromText;
    this.itemCustomerInfoFromTv = itemCustomerInfoFromTv;
    this.itemCustomerMobileTv = itemCustomerMobileTv;
    this.itemCustomerNameTv = itemCustomerNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommenCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommenCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never asks the inflater to attach; when attachToParent is true it adds the returned
    // root itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_commen_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommenCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_customer_address_tv;
      TextView itemCustomerAddressTv = rootView.findViewById(id);
      if (itemCustomerAddressTv == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so if this view and any later one are both missing, only
      // this id is reported.
      id = R.id.item_customer_infoFrom_text;
      TextView itemCustomerInfoFromText = rootView.findViewById(id);
      if (itemCustomerInfoFromText == null) {
        break missingId;
      }

      id = R.id.item_customer_infoFrom_tv;
      TextView itemCustomerInfoFromTv = rootView.findViewById(id);
      if (itemCustomerInfoFromTv == null) {
        break missingId;
      }

      id = R.id.item_customer_mobile_tv;
      TextView itemCustomerMobileTv = rootView.findViewById(id);
      if (itemCustomerMobileTv == null) {
        break missingId;
      }

      id = R.id.item_customer_name_tv;
      TextView itemCustomerNameTv = rootView.findViewById(id);
      if (itemCustomerNameTv == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a wrong root type shows up as a
      // ClassCastException only when every child was found.
      return new ItemCommenCustomerBinding((LinearLayout) rootView, itemCustomerAddressTv,
          itemCustomerInfoFromText, itemCustomerInfoFromTv, itemCustomerMobileTv,
          itemCustomerNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
