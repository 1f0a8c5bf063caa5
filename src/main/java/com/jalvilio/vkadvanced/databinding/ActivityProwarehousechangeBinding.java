/*
 * Finds the eight views of the activity_prowarehousechange layout in one pass and keeps them as
 * public final fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks the ids up in a fixed order and calls the private constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that was not found. One
 * field, parts2storageMenu, takes its id name from another screen, so the layout must declare that
 * id under this name.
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

public final class ActivityProwarehousechangeBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind stores the root after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, set only by the constructor, and guaranteed non-null by bind.
   */
  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout parts2storageMenu;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final Button warehousechangeAdd;

  @NonNull
  public final Spinner warehousechangeAudit;

  @NonNull
  public final SwipeMenuListView warehousechangeLv;

  @NonNull
  public final TextView warehousechangeNullTv;

  @NonNull
  public final Button warehousechangeSure;

  /**
   * The only caller is bind, which passes views already checked for null.
   */
  private ActivityProwarehousechangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIv, @NonNull LinearLayout parts2storageMenu,
      @NonNull LinearLayout titleLl, @NonNull Button warehousechangeAdd,
      @NonNull Spinner warehousechangeAudit, @NonNull SwipeMenuListView warehousechangeLv,
      @NonNull TextView warehousechangeNullTv, @NonNull Button warehousechangeSure) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.parts2storageMenu = parts2storageMenu;
    this.titleLl = titleLl;
    this.warehousechangeAdd = warehousechangeAdd;
    this.warehousechangeAudit = warehousechangeAudit;
    this.warehousechangeLv = warehousechangeLv;
    this.warehousechangeNullTv = warehousechangeNullTv;
    this.warehousechangeSure = warehousechangeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProwarehousechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProwarehousechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only shapes layout params, and the return
    // value is the layout root.
    View root = inflater.inflate(R.layout.activity_prowarehousechange, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProwarehousechangeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      // A view under parts2storage_menu that is not a LinearLayout throws ClassCastException here
      // instead of breaking out.
      id = R.id.parts2storage_menu;
      LinearLayout parts2storageMenu = (LinearLayout) rootView.findViewById(id);
      if (parts2storageMenu == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.warehousechange_add;
      Button warehousechangeAdd = (Button) rootView.findViewById(id);
      if (warehousechangeAdd == null) {
        break missingId;
      }

      id = R.id.warehousechange_audit;
      Spinner warehousechangeAudit = (Spinner) rootView.findViewById(id);
      if (warehousechangeAudit == null) {
        break missingId;
      }

      id = R.id.warehousechange_lv;
      SwipeMenuListView warehousechangeLv = (SwipeMenuListView) rootView.findViewById(id);
      if (warehousechangeLv == null) {
        break missingId;
      }

      id = R.id.warehousechange_null_tv;
      TextView warehousechangeNullTv = (TextView) rootView.findViewById(id);
      if (warehousechangeNullTv == null) {
        break missingId;
      }

      id = R.id.warehousechange_sure;
      Button warehousechangeSure = (Button) rootView.findViewById(id);
      if (warehousechangeSure == null) {
        break missingId;
      }

      // This cast requires rootView to be a LinearLayout and throws ClassCastException otherwise,
      // after all eight lookups succeed.
      return new ActivityProwarehousechangeBinding((LinearLayout) rootView, homeIv,
          parts2storageMenu, titleLl, warehousechangeAdd, warehousechangeAudit, warehousechangeLv,
          warehousechangeNullTv, warehousechangeSure);
    }
    // Order decides which id is reported: if both title_ll and warehousechange_add are absent,
    // title_ll is checked first, so the message names title_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
