/*
 * Binds the add-product layout to typed references for ten required views: three edit fields, four
 * text views, a submit button, and add and reduce buttons. Either inflate overload inflates the
 * tree and passes its root to bind. bind checks each id in sequence and constructs the binding
 * only if all are present. Otherwise it throws an exception naming the first id that was not
 * found. Callers then read and write the price, sell-count and remark fields through the public
 * references.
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
 * Fields are final and set once, so the references stay tied to the root passed to bind for the
 * life of the instance.
 */
public final class AddproductItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addproductName;

  @NonNull
  public final TextView addproductNameTv;

  @NonNull
  public final EditText addproductPriceEt;

  @NonNull
  public final TextView addproductPriceTv;

  @NonNull
  public final EditText addproductRemarkEt;

  @NonNull
  public final EditText addproductSellcountEt;

  @NonNull
  public final TextView addproductSellcountShow;

  @NonNull
  public final Button addproductSumbitBtn;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnReduce;

  /**
   * The constructor is private; the only callers are bind's success path, so no field is ever
   * null.
   */
  private AddproductItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addproductName, @NonNull TextView addproductNameTv,
      @NonNull EditText addproductPriceEt, @NonNull TextView addproductPriceTv,
      @NonNull EditText addproductRemarkEt, @NonNull EditText addproductSellcountEt,
      @NonNull TextView addproductSellcountShow, @NonNull Button addproductSumbitBtn,
      @NonNull Button btnAdd, @NonNull Button btnReduce) {
    this.rootView = rootView;
    this.addproductName = addproductName;
    this.addproductNameTv = addproductNameTv;
    this.addproductPriceEt = addproductPriceEt;
    this.addproductPriceTv = addproductPriceTv;
    this.addproductRemarkEt = addproductRemarkEt;
    this.addproductSellcountEt = addproductSellcountEt;
    this.addproductSellcountShow = addproductSellcountShow;
    this.addproductSumbitBtn = addproductSumbitBtn;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddproductItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives the root no parent, so it receives no parent-derived layout params and is
    // not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddproductItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToParent true then calls addView and
    // so requires a non-null parent.
    View root = inflater.inflate(R.layout.addproduct_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddproductItemActivityBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Unlike the change-list item binding, this lookup order checks btnAdd and btnReduce last. A
    // layout missing both the submit button and btnAdd therefore reports addproduct_sumbitBtn.
    missingId: {
      id = R.id.addproduct_name;
      TextView addproductName = rootView.findViewById(R.id.addproduct_name);
      if (addproductName == null) {
        break missingId;
      }

      id = R.id.addproduct_nameTv;
      TextView addproductNameTv = rootView.findViewById(R.id.addproduct_nameTv);
      if (addproductNameTv == null) {
        break missingId;
      }

      id = R.id.addproduct_priceEt;
      // The generic findViewById casts to EditText on assignment. A view that has this id but a
      // different type throws ClassCastException rather than breaking to the missing-id path.
      EditText addproductPriceEt = rootView.findViewById(R.id.addproduct_priceEt);
      if (addproductPriceEt == null) {
        break missingId;
      }

      id = R.id.addproduct_priceTv;
      TextView addproductPriceTv = rootView.findViewById(R.id.addproduct_priceTv);
      if (addproductPriceTv == null) {
        break missingId;
      }

      id = R.id.addproduct_remarkEt;
      EditText addproductRemarkEt = rootView.findViewById(R.id.addproduct_remarkEt);
      if (addproductRemarkEt == null) {
        break missingId;
      }

      id = R.id.addproduct_sellcountEt;
      EditText addproductSellcountEt = rootView.findViewById(R.id.addproduct_sellcountEt);
      if (addproductSellcountEt == null) {
        break missingId;
      }

      id = R.id.addproduct_sellcountShow;
      TextView addproductSellcountShow = rootView.findViewById(R.id.addproduct_sellcountShow);
      if (addproductSellcountShow == null) {
        break missingId;
      }

      id = R.id.addproduct_sumbitBtn;
      Button addproductSumbitBtn = rootView.findViewById(R.id.addproduct_sumbitBtn);
      if (addproductSumbitBtn == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new AddproductItemActivityBinding((LinearLayout) rootView, addproductName,
          addproductNameTv, addproductPriceEt, addproductPriceTv, addproductRemarkEt,
          addproductSellcountEt, addproductSellcountShow, addproductSumbitBtn, btnAdd, btnReduce);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
