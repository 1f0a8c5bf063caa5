/*
 * Binds eight views of the activity_add_wc_production layout to public final fields so callers can
 * use the buttons, text views and list without their own lookups. Both inflate overloads build the
 * view tree and hand it to bind, which resolves the ids one by one. bind returns a binding only
 * when every id is present under a LinearLayout root, and otherwise throws.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityAddWcProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddBtn;

  @NonNull
  public final Button addEditBtn;

  @NonNull
  public final TextView addFromwareTv;

  /**
   * The ListView comes back with whatever the layout gives it; filling it is left to the caller.
   */
  @NonNull
  public final ListView addPartsLv;

  @NonNull
  public final TextView addTimeTv;

  @NonNull
  public final TextView addTowareTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  private ActivityAddWcProductionBinding(@NonNull LinearLayout rootView, @NonNull Button addAddBtn,
      @NonNull Button addEditBtn, @NonNull TextView addFromwareTv, @NonNull ListView addPartsLv,
      @NonNull TextView addTimeTv, @NonNull TextView addTowareTv, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.addAddBtn = addAddBtn;
    this.addEditBtn = addEditBtn;
    this.addFromwareTv = addFromwareTv;
    this.addPartsLv = addPartsLv;
    this.addTimeTv = addTimeTv;
    this.addTowareTv = addTowareTv;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWcProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added anywhere and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWcProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_add_wc_production, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; a null parent makes this
      // call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWcProductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, and reaches the
    // code that reports id.
    missingId: {
      // Because id is overwritten before every lookup, a missing add_fromware_tv after two buttons
      // were found leaves id at R.id.add_fromware_tv, and that is the id reported.
      id = R.id.add_add_btn;
      Button addAddBtn = rootView.findViewById(id);
      if (addAddBtn == null) {
        break missingId;
      }

      id = R.id.add_edit_btn;
      Button addEditBtn = rootView.findViewById(id);
      if (addEditBtn == null) {
        break missingId;
      }

      id = R.id.add_fromware_tv;
      TextView addFromwareTv = rootView.findViewById(id);
      if (addFromwareTv == null) {
        break missingId;
      }

      id = R.id.add_parts_lv;
      ListView addPartsLv = rootView.findViewById(id);
      if (addPartsLv == null) {
        break missingId;
      }

      id = R.id.add_time_tv;
      TextView addTimeTv = rootView.findViewById(id);
      if (addTimeTv == null) {
        break missingId;
      }

      id = R.id.add_toware_tv;
      TextView addTowareTv = rootView.findViewById(id);
      if (addTowareTv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAddWcProductionBinding((LinearLayout) rootView, addAddBtn, addEditBtn,
          addFromwareTv, addPartsLv, addTimeTv, addTowareTv, homeIv, titleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every @NonNull field holds a real view in any instance
    // that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
