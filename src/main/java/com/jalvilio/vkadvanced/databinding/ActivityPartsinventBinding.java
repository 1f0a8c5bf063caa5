/*
 * Gives typed access to the search field, warehouse spinner, result list, empty-state text and
 * header views of the activity_partsinvent layout. A caller inflates the layout, which passes the
 * root to bind, or calls bind directly on an existing tree. bind finds each required child by ID
 * in turn. It throws as soon as one is absent, otherwise it returns an instance that keeps all
 * nine references together with the root.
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

public final class ActivityPartsinventBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type; any other root element fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Button partinventBtn;

  /**
   * Found under partinvent_lv; the element with that ID must be a SwipeMenuListView or a subclass,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView partinventLv;

  @NonNull
  public final LinearLayout partinventMenu;

  @NonNull
  public final TextView partinventNullTv;

  @NonNull
  public final EditText partinventQueryEt;

  @NonNull
  public final Spinner partinventWareSp;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Reached only from bind after all lookups succeeded.
   */
  private ActivityPartsinventBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull Button partinventBtn, @NonNull SwipeMenuListView partinventLv,
      @NonNull LinearLayout partinventMenu, @NonNull TextView partinventNullTv,
      @NonNull EditText partinventQueryEt, @NonNull Spinner partinventWareSp,
      @NonNull ImageView qrcodeIv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.partinventBtn = partinventBtn;
    this.partinventLv = partinventLv;
    this.partinventMenu = partinventMenu;
    this.partinventNullTv = partinventNullTv;
    this.partinventQueryEt = partinventQueryEt;
    this.partinventWareSp = partinventWareSp;
    this.qrcodeIv = qrcodeIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartsinventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so layout_ attributes on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartsinventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_partsinvent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartsinventBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the block is left early, it holds the ID that
    // failed.
    int id;
    // findViewById searches the root and all its descendants; the first null result breaks out, so
    // later IDs are never checked once one is missing.
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.partinvent_Btn;
      Button partinventBtn = rootView.findViewById(id);
      if (partinventBtn == null) {
        break missingId;
      }

      id = R.id.partinvent_lv;
      SwipeMenuListView partinventLv = rootView.findViewById(id);
      if (partinventLv == null) {
        break missingId;
      }

      id = R.id.partinvent_menu;
      LinearLayout partinventMenu = rootView.findViewById(id);
      if (partinventMenu == null) {
        break missingId;
      }

      id = R.id.partinvent_null_tv;
      TextView partinventNullTv = rootView.findViewById(id);
      if (partinventNullTv == null) {
        break missingId;
      }

      id = R.id.partinvent_query_Et;
      EditText partinventQueryEt = rootView.findViewById(id);
      if (partinventQueryEt == null) {
        break missingId;
      }

      id = R.id.partinvent_ware_Sp;
      Spinner partinventWareSp = rootView.findViewById(id);
      if (partinventWareSp == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = rootView.findViewById(id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views.
      return new ActivityPartsinventBinding((LinearLayout) rootView, homeIv, partinventBtn,
          partinventLv, partinventMenu, partinventNullTv, partinventQueryEt, partinventWareSp,
          qrcodeIv, titleLl);
    }
    // Converts the failing ID into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
