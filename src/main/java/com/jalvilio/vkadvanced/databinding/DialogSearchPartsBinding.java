/*
 * Binds dialog_search_parts: under a LinearLayout root it exposes two image views, an edit text, a
 * list view and two relative layouts. The inflate overloads build the tree and defer to bind. bind
 * resolves the six children by id in declaration order and throws a NullPointerException naming
 * the first absent one, so an instance is created only when all six are found.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogSearchPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchMipcaIv;

  @NonNull
  public final EditText searchPartsEt;

  @NonNull
  public final ListView searchPartsLv;

  @NonNull
  public final RelativeLayout searchPartsRl;

  /**
   * Typed as ImageView. findViewById's result is cast to the declared type, so a different element
   * type under search_parts_tv throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView searchPartsTv;

  /**
   * Both RelativeLayout containers are required by bind, even if a caller uses only one of them.
   */
  @NonNull
  public final RelativeLayout searchRl;

  private DialogSearchPartsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchMipcaIv, @NonNull EditText searchPartsEt,
      @NonNull ListView searchPartsLv, @NonNull RelativeLayout searchPartsRl,
      @NonNull ImageView searchPartsTv, @NonNull RelativeLayout searchRl) {
    this.rootView = rootView;
    this.searchMipcaIv = searchMipcaIv;
    this.searchPartsEt = searchPartsEt;
    this.searchPartsLv = searchPartsLv;
    this.searchPartsRl = searchPartsRl;
    this.searchPartsTv = searchPartsTv;
    this.searchRl = searchRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; any attach is the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchPartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order matters only for the error: if both search_parts_lv and search_rl are absent, the
    // message names search_parts_lv, the earlier lookup.
    missingId: {
      id = R.id.search_mipca_iv;
      ImageView searchMipcaIv = rootView.findViewById(id);
      if (searchMipcaIv == null) {
        break missingId;
      }

      id = R.id.search_parts_et;
      EditText searchPartsEt = rootView.findViewById(id);
      if (searchPartsEt == null) {
        break missingId;
      }

      id = R.id.search_parts_lv;
      ListView searchPartsLv = rootView.findViewById(id);
      if (searchPartsLv == null) {
        break missingId;
      }

      id = R.id.search_parts_rl;
      RelativeLayout searchPartsRl = rootView.findViewById(id);
      if (searchPartsRl == null) {
        break missingId;
      }

      id = R.id.search_parts_tv;
      ImageView searchPartsTv = rootView.findViewById(id);
      if (searchPartsTv == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = rootView.findViewById(id);
      if (searchRl == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed.
      return new DialogSearchPartsBinding((LinearLayout) rootView, searchMipcaIv, searchPartsEt,
          searchPartsLv, searchPartsRl, searchPartsTv, searchRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
