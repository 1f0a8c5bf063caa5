/*
 * Binds the activity_bluetooth_connected layout to typed fields: a LinearLayout root and ten
 * descendants. These are three TextViews, a Button, two ImageViews, three LinearLayouts and a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind. bind resolves every
 * descendant by id before building the instance, so a returned binding never holds a null view.
 * Fields are final and set once in the constructor.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityBluetoothConnectedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAddressTv;

  @NonNull
  public final TextView btChangerTv;

  @NonNull
  public final TextView btNameTv;

  @NonNull
  public final Button btTestBtn;

  @NonNull
  public final LinearLayout connectedLl;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final RelativeLayout unconnectedRl;

  /**
   * Parameters follow the alphabetical order of the layout ids, the same order bind looks them up
   * in. Adding a view means changing the field list, this signature, the assignments and the
   * lookup chain together.
   */
  private ActivityBluetoothConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btAddressTv, @NonNull TextView btChangerTv, @NonNull TextView btNameTv,
      @NonNull Button btTestBtn, @NonNull LinearLayout connectedLl, @NonNull ImageView homeIv,
      @NonNull ImageView iv, @NonNull LinearLayout ll, @NonNull LinearLayout titleLl,
      @NonNull RelativeLayout unconnectedRl) {
    this.rootView = rootView;
    this.btAddressTv = btAddressTv;
    this.btChangerTv = btChangerTv;
    this.btNameTv = btNameTv;
    this.btTestBtn = btTestBtn;
    this.connectedLl = connectedLl;
    this.homeIv = homeIv;
    this.iv = iv;
    this.ll = ll;
    this.titleLl = titleLl;
    this.unconnectedRl = unconnectedRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added by hand only when asked. So the root
    // returned is the layout itself, and bind searches it, not the parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothConnectedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    // CHECKSTYLE:OFF
    int id;
missingId: {
      // Lookups run in alphabetical id order rather than on-screen order. When several views are
      // absent, the error names the one whose id sorts first, for example bt_address_tv before
      // home_iv.
      id = R.id.bt_address_tv;
      TextView btAddressTv = rootView.findViewById(id);
      if (btAddressTv == null) {
        break missingId;
      }

      id = R.id.bt_changer_tv;
      TextView btChangerTv = rootView.findViewById(id);
      if (btChangerTv == null) {
        break missingId;
      }

      id = R.id.bt_name_tv;
      TextView btNameTv = rootView.findViewById(id);
      if (btNameTv == null) {
        break missingId;
      }

      id = R.id.bt_test_btn;
      Button btTestBtn = rootView.findViewById(id);
      if (btTestBtn == null) {
        break missingId;
      }

      id = R.id.connected_ll;
      LinearLayout connectedLl = rootView.findViewById(id);
      if (connectedLl == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.unconnected_rl;
      RelativeLayout unconnectedRl = rootView.findViewById(id);
      if (unconnectedRl == null) {
        break missingId;
      }

      return new ActivityBluetoothConnectedBinding((LinearLayout) rootView, btAddressTv, btChangerTv,
          btNameTv, btTestBtn, connectedLl, homeIv, iv, ll, titleLl, unconnectedRl);
    }
    // CHECKSTYLE:ON
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed findViewById. getResourceName turns it
    // into a readable name such as package:id/unconnected_rl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
