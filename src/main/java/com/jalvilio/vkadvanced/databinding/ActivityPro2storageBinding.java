/*
 * Binds the eight views of the activity_pro2storage layout to public final fields after one lookup
 * pass. Both inflate overloads inflate the layout and hand the root to bind. bind resolves the ids
 * in a set order and builds the object only if all of them are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class ActivityPro2storageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are assigned only in the constructor and are never null once bind returns.
   */
  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Button pro2storageAdd;

  @NonNull
  public final LinearLayout pro2storageMenu;

  @NonNull
  public final Spinner pro2storageSp;

  @NonNull
  public final Button pro2storageSure;

  @NonNull
  public final SwipeMenuListView storageLv;

  @NonNull
  public final TextView storageNullTv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Reached only from bind, so every argument here has already been checked for null.
   */
  private ActivityPro2storageBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull Button pro2storageAdd, @NonNull LinearLayout pro2storageMenu,
      @NonNull Spinner pro2storageSp, @NonNull Button pro2storageSure,
      @NonNull SwipeMenuListView storageLv, @NonNull TextView storageNullTv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.pro2storageAdd = pro2storageAdd;
    this.pro2storageMenu = pro2storageMenu;
    this.pro2storageSp = pro2storageSp;
    this.pro2storageSure = pro2storageSure;
    this.storageLv = storageLv;
    this.storageNullTv = storageNullTv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPro2storageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPro2storageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so bind always gets the inflated
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pro2storage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPro2storageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.home_iv;
      // A view found under this id but of a different class throws ClassCastException here, before
      // the null check.
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.pro2storage_add;
      Button pro2storageAdd = (Button) rootView.findViewById(id);
      if (pro2storageAdd == null) {
        break missingId;
      }

      id = R.id.pro2storage_menu;
      LinearLayout pro2storageMenu = (LinearLayout) rootView.findViewById(id);
      if (pro2storageMenu == null) {
        break missingId;
      }

      id = R.id.pro2storage_sp;
      Spinner pro2storageSp = (Spinner) rootView.findViewById(id);
      if (pro2storageSp == null) {
        break missingId;
      }

      id = R.id.pro2storage_sure;
      Button pro2storageSure = (Button) rootView.findViewById(id);
      if (pro2storageSure == null) {
        break missingId;
      }

      id = R.id.storage_lv;
      SwipeMenuListView storageLv = (SwipeMenuListView) rootView.findViewById(id);
      if (storageLv == null) {
        break missingId;
      }

      id = R.id.storage_null_tv;
      TextView storageNullTv = (TextView) rootView.findViewById(id);
      if (storageNullTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout; if it is not, the cast throws ClassCastException after
      // all the lookups succeed.
      return new ActivityPro2storageBinding((LinearLayout) rootView, homeIv, pro2storageAdd,
          pro2storageMenu, pro2storageSp, pro2storageSure, storageLv, storageNullTv, titleLl);
    }
    // Because id holds the last id tried, the message names the first absent view. If
    // pro2storage_sp is missing, the message names pro2storage_sp even when storage_lv is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
