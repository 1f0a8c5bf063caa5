/*
 * Binds the item_menu_waiter layout, a LinearLayout root with one CheckBox and one TextView, to
 * typed fields. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves both ids, CheckBox first, and returns an instance only when both are present.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemMenuWaiterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox setApartCb;

  @NonNull
  public final TextView setApartNameTv;

  private ItemMenuWaiterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox setApartCb,
      @NonNull TextView setApartNameTv) {
    this.rootView = rootView;
    this.setApartCb = setApartCb;
    this.setApartNameTv = setApartNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuWaiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuWaiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // attachToParent then adds it, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_menu_waiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuWaiterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If setApart_cb is missing, the break happens before setApart_name_tv is searched, so only
    // the first missing id is ever reported.
    missingId: {
      id = R.id.setApart_cb;
      CheckBox setApartCb = rootView.findViewById(id);
      if (setApartCb == null) {
        break missingId;
      }

      id = R.id.setApart_name_tv;
      TextView setApartNameTv = rootView.findViewById(id);
      if (setApartNameTv == null) {
        break missingId;
      }

      return new ItemMenuWaiterBinding((LinearLayout) rootView, setApartCb, setApartNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
