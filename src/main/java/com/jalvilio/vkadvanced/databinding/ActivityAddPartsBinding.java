/*
 * Binds the activity_add_parts layout: add and edit buttons, a parts list, three text views for
 * storage, supplier and time, plus home_iv, title_ll and title_tv. inflate builds the view tree,
 * and bind searches it for each of the nine views by ID, failing on the first one absent. The
 * resulting object keeps them in public final fields, so users reach them without further lookups.
 * getRoot hands back the LinearLayout root.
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

public final class ActivityAddPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddBtn;

  @NonNull
  public final Button addEditBtn;

  @NonNull
  public final ListView addPartsLv;

  @NonNull
  public final TextView addStorageTv;

  @NonNull
  public final TextView addSupplierTv;

  @NonNull
  public final TextView addTimeTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  private ActivityAddPartsBinding(@NonNull LinearLayout rootView, @NonNull Button addAddBtn,
      @NonNull Button addEditBtn, @NonNull ListView addPartsLv, @NonNull TextView addStorageTv,
      @NonNull TextView addSupplierTv, @NonNull TextView addTimeTv, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addAddBtn = addAddBtn;
    this.addEditBtn = addEditBtn;
    this.addPartsLv = addPartsLv;
    this.addStorageTv = addStorageTv;
    this.addSupplierTv = addSupplierTv;
    this.addTimeTv = addTimeTv;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout parameters from
    // parent. The view is then attached separately if attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_add_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one error path below. Reaching the return
    // inside means all nine views were found.
    missingId: {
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

      id = R.id.add_parts_lv;
      ListView addPartsLv = rootView.findViewById(id);
      if (addPartsLv == null) {
        break missingId;
      }

      id = R.id.add_storage_tv;
      TextView addStorageTv = rootView.findViewById(id);
      if (addStorageTv == null) {
        break missingId;
      }

      id = R.id.add_supplier_tv;
      TextView addSupplierTv = rootView.findViewById(id);
      if (addSupplierTv == null) {
        break missingId;
      }

      id = R.id.add_time_tv;
      TextView addTimeTv = rootView.findViewById(id);
      if (addTimeTv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      // title_ll and title_tv are also required by ActivityAddSellorderBinding. Each binding
      // searches only inside its own root view.
      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityAddPartsBinding((LinearLayout) rootView, addAddBtn, addEditBtn,
          addPartsLv, addStorageTv, addSupplierTv, addTimeTv, homeIv, titleLl, titleTv);
    }
    // getResourceName gives the missing ID in package:id/entry form, for example ending in
    // id/add_time_tv, so the error names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
