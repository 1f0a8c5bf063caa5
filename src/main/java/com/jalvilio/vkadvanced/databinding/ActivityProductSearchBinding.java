/*
 * Binds the eight views of the activity_product_search layout to typed, non-null fields. The
 * fields and ids are the same productInventory_ set that ActivityProductInventoryBinding uses, so
 * both layouts must declare those ids; only the inflated layout differs. The inflate overloads
 * pass the layout root to bind, which resolves each id in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class ActivityProductSearchBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and cast to LinearLayout inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and non-null after bind returns.
   */
  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Button productInventoryBtn;

  @NonNull
  public final SwipeMenuListView productInventoryLv;

  @NonNull
  public final LinearLayout productInventoryMenu;

  @NonNull
  public final TextView productInventoryNullTv;

  @NonNull
  public final EditText productInventoryQueryEt;

  @NonNull
  public final Spinner productInventoryWareSp;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ActivityProductSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull Button productInventoryBtn, @NonNull SwipeMenuListView productInventoryLv,
      @NonNull LinearLayout productInventoryMenu, @NonNull TextView productInventoryNullTv,
      @NonNull EditText productInventoryQueryEt, @NonNull Spinner productInventoryWareSp,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.productInventoryBtn = productInventoryBtn;
    this.productInventoryLv = productInventoryLv;
    this.productInventoryMenu = productInventoryMenu;
    this.productInventoryNullTv = productInventoryNullTv;
    this.productInventoryQueryEt = productInventoryQueryEt;
    this.productInventoryWareSp = productInventoryWareSp;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params, and bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      // The id name is reused from the product inventory screen, so any change to that id must be
      // made in both layouts.
      id = R.id.productInventory_Btn;
      Button productInventoryBtn = (Button) rootView.findViewById(id);
      if (productInventoryBtn == null) {
        break missingId;
      }

      id = R.id.productInventory_lv;
      SwipeMenuListView productInventoryLv = (SwipeMenuListView) rootView.findViewById(id);
      if (productInventoryLv == null) {
        break missingId;
      }

      id = R.id.productInventory_menu;
      LinearLayout productInventoryMenu = (LinearLayout) rootView.findViewById(id);
      if (productInventoryMenu == null) {
        break missingId;
      }

      id = R.id.productInventory_null_tv;
      TextView productInventoryNullTv = (TextView) rootView.findViewById(id);
      if (productInventoryNullTv == null) {
        break missingId;
      }

      id = R.id.productInventory_query_Et;
      // If the view under this id is not an EditText, the cast throws ClassCastException before
      // the null check.
      EditText productInventoryQueryEt = (EditText) rootView.findViewById(id);
      if (productInventoryQueryEt == null) {
        break missingId;
      }

      id = R.id.productInventory_ware_Sp;
      Spinner productInventoryWareSp = (Spinner) rootView.findViewById(id);
      if (productInventoryWareSp == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; if not, ClassCastException is thrown here even though
      // every lookup succeeded.
      return new ActivityProductSearchBinding((LinearLayout) rootView, homeIv, productInventoryBtn,
          productInventoryLv, productInventoryMenu, productInventoryNullTv, productInventoryQueryEt,
          productInventoryWareSp, titleLl);
    }
    // Names the first id that was not found; for example, with productInventory_menu missing, the
    // message names it and stops before productInventory_null_tv and later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
