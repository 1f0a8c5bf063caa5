/*
 * Binds the item_storage_bin row, a RelativeLayout with two required children. inflate creates the
 * tree and hands its root to bind. bind finds the name TextView and then the stocksearch_info_ll
 * LinearLayout, and either returns a binding holding both or throws naming the first one missing.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemStorageBinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stocksearchInfoLl;

  private ItemStorageBinBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout stocksearchInfoLl) {
    this.rootView = rootView;
    this.name = name;
    this.stocksearchInfoLl = stocksearchInfoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_storage_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageBinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If name is absent, the block is left with id still at R.id.name, so the message names that
    // entry, and stocksearch_info_ll is never looked up.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so this id, which
      // ItemStockwarnBinding also looks up, resolves inside this row's own tree.
      id = R.id.stocksearch_info_ll;
      LinearLayout stocksearchInfoLl = rootView.findViewById(id);
      if (stocksearchInfoLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new ItemStorageBinBinding((RelativeLayout) rootView, name, stocksearchInfoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
