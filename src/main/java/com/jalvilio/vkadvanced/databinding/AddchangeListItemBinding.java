/*
 * Binds a list-item layout of ten required views to typed fields: add and reduce buttons, two edit
 * fields, five text views and a submit button. inflate creates the item tree, optionally adds it
 * to a parent, and passes it to bind. bind walks the ids in a fixed order and either builds the
 * binding or throws an exception naming the first id it could not find. The buttons, edit fields
 * and text views become available through the public fields once bind returns.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Each instance wraps exactly one inflated item. Binding a second root creates a new instance
 * rather than updating this one.
 */
public final class AddchangeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btnAdd and btnReduce ids are also looked up by the add-product layout's binding. Lookups
   * are scoped to the given root, so the shared ids do not collide.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnReduce;

  @NonNull
  public final EditText changelistChangecountEt;

  @NonNull
  public final TextView changelistName;

  @NonNull
  public final TextView changelistNameTv;

  @NonNull
  public final EditText changelistRemarkEt;

  @NonNull
  public final TextView changelistRemarkTv;

  @NonNull
  public final TextView changelistSellcountShow;

  @NonNull
  public final TextView changelistSellcountTv;

  @NonNull
  public final Button changelistSumbitBtn;

  /**
   * The constructor is private and reached only from bind after every argument has passed its null
   * check.
   */
  private AddchangeListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnReduce, @NonNull EditText changelistChangecountEt,
      @NonNull TextView changelistName, @NonNull TextView changelistNameTv,
      @NonNull EditText changelistRemarkEt, @NonNull TextView changelistRemarkTv,
      @NonNull TextView changelistSellcountShow, @NonNull TextView changelistSellcountTv,
      @NonNull Button changelistSumbitBtn) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.changelistChangecountEt = changelistChangecountEt;
    this.changelistName = changelistName;
    this.changelistNameTv = changelistNameTv;
    this.changelistRemarkEt = changelistRemarkEt;
    this.changelistRemarkTv = changelistRemarkTv;
    this.changelistSellcountShow = changelistSellcountShow;
    this.changelistSellcountTv = changelistSellcountTv;
    this.changelistSumbitBtn = changelistSumbitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddchangeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For a list item this form produces a detached root without parent layout params; the
    // three-argument form with the list as parent is needed for those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddchangeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item root itself; when
    // attachToParent is true, the root is added afterwards and the parent must then be non-null.
    View root = inflater.inflate(R.layout.addchange_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddchangeListItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Example: with btnAdd and btnReduce present but changelist_changecountEt missing, the third
    // break fires. id then holds R.id.changelist_changecountEt, and none of the seven later
    // lookups run.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      Button btnReduce = rootView.findViewById(R.id.btnReduce);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.changelist_changecountEt;
      // A view with this id that is not an EditText throws ClassCastException at assignment
      // instead of being reported as missing.
      EditText changelistChangecountEt = rootView.findViewById(R.id.changelist_changecountEt);
      if (changelistChangecountEt == null) {
        break missingId;
      }

      id = R.id.changelist_name;
      TextView changelistName = rootView.findViewById(R.id.changelist_name);
      if (changelistName == null) {
        break missingId;
      }

      id = R.id.changelist_nameTv;
      TextView changelistNameTv = rootView.findViewById(R.id.changelist_nameTv);
      if (changelistNameTv == null) {
        break missingId;
      }

      id = R.id.changelist_remarkEt;
      EditText changelistRemarkEt = rootView.findViewById(R.id.changelist_remarkEt);
      if (changelistRemarkEt == null) {
        break missingId;
      }

      id = R.id.changelist_remarkTv;
      TextView changelistRemarkTv = rootView.findViewById(R.id.changelist_remarkTv);
      if (changelistRemarkTv == null) {
        break missingId;
      }

      id = R.id.changelist_sellcountShow;
      TextView changelistSellcountShow = rootView.findViewById(R.id.changelist_sellcountShow);
      if (changelistSellcountShow == null) {
        break missingId;
      }

      id = R.id.changelist_sellcountTv;
      TextView changelistSellcountTv = rootView.findViewById(R.id.changelist_sellcountTv);
      if (changelistSellcountTv == null) {
        break missingId;
      }

      id = R.id.changelist_sumbitBtn;
      Button changelistSumbitBtn = rootView.findViewById(R.id.changelist_sumbitBtn);
      if (changelistSumbitBtn == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new AddchangeListItemBinding((LinearLayout) rootView, btnAdd, btnReduce,
          changelistChangecountEt, changelistName, changelistNameTv, changelistRemarkEt,
          changelistRemarkTv, changelistSellcountShow, changelistSellcountTv, changelistSumbitBtn);
    }
    // The resolved resource name makes the exception message identify the missing view by name.
    // The NullPointerException then propagates out of bind and inflate to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
