/*
 * Wraps the item_bluetooth layout, a LinearLayout root with two TextViews, in a holder of typed
 * references. inflate creates the views and hands the root to bind. bind finds both children,
 * address first and then name, and either returns the holder or throws a NullPointerException
 * carrying the resource name of the first absent id.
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

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BTAddressTv;

  @NonNull
  public final TextView BTNameTv;

  private ItemBluetoothBinding(@NonNull LinearLayout rootView, @NonNull TextView BTAddressTv,
      @NonNull TextView BTNameTv) {
    this.rootView = rootView;
    this.BTAddressTv = BTAddressTv;
    this.BTNameTv = BTNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added with
    // parent.addView after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.BT_address_tv;
      TextView BTAddressTv = rootView.findViewById(id);
      if (BTAddressTv == null) {
        break missingId;
      }

      id = R.id.BT_name_tv;
      TextView BTNameTv = rootView.findViewById(id);
      if (BTNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException,
      // after both lookups have already passed.
      return new ItemBluetoothBinding((LinearLayout) rootView, BTAddressTv, BTNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
