/*
 * Binds the activity_bluetooth_change layout to typed fields: a LinearLayout root plus six
 * descendant views, including two ListViews and a SwitchButton. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each view by id, fails on the first one that is
 * absent, and only then constructs the instance. bind can also be called on its own for a tree
 * inflated elsewhere. All fields are final, so the binding does not change after it is built.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalvilio.vkadvanced.R;

public final class ActivityBluetoothChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btChangerTv;

  @NonNull
  public final ListView connectedBtLv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ListView matchBtLv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityBluetoothChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btChangerTv, @NonNull ListView connectedBtLv, @NonNull ImageView homeIv,
      @NonNull ListView matchBtLv, @NonNull SwitchButton switchButton,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.btChangerTv = btChangerTv;
    this.connectedBtLv = connectedBtLv;
    this.homeIv = homeIv;
    this.matchBtLv = matchBtLv;
    this.switchButton = switchButton;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, but
    // the inflater never attaches it. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bluetooth_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    // CHECKSTYLE:OFF
    int id;
missingId: {
      id = R.id.bt_changer_tv;
      TextView btChangerTv = rootView.findViewById(id);
      if (btChangerTv == null) {
        break missingId;
      }

      id = R.id.connected_bt_lv;
      ListView connectedBtLv = rootView.findViewById(id);
      if (connectedBtLv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.match_bt_lv;
      ListView matchBtLv = rootView.findViewById(id);
      if (matchBtLv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityBluetoothChangeBinding((LinearLayout) rootView, btChangerTv,
          connectedBtLv, homeIv, matchBtLv, switchButton, titleLl);
    }
    // CHECKSTYLE:ON
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the lookup that failed. If home_iv were
    // missing, the message would end with a resource name of the form package:id/home_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
