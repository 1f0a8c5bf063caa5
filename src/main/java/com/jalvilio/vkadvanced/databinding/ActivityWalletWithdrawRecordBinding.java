/*
 * Binds the withdraw-record screen layout to typed references for its four required views, and
 * fails fast when any of them is absent. Both inflate overloads end in bind, which searches the
 * inflated tree by id. Only after every lookup succeeds does the private constructor store the
 * references. Callers then place getRoot() in their screen and reach the children through the
 * public fields.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field holds a
 * non-null view found under the same root.
 */
public final class ActivityWalletWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final SwipeMenuListView tixianjiluLv;

  @NonNull
  public final TextView tixianjiluNullTv;

  private ActivityWalletWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl,
      @NonNull SwipeMenuListView tixianjiluLv, @NonNull TextView tixianjiluNullTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.tixianjiluLv = tixianjiluLv;
    this.tixianjiluNullTv = tixianjiluNullTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent-derived layout params
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from that
    // parent without adding the view. Attaching is then done explicitly, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawRecordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched for.
    // This skips the return and reaches the throw below.
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(R.id.home_iv);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tixianjilu_lv;
      SwipeMenuListView tixianjiluLv = rootView.findViewById(R.id.tixianjilu_lv);
      if (tixianjiluLv == null) {
        break missingId;
      }

      id = R.id.tixianjilu_null_tv;
      TextView tixianjiluNullTv = rootView.findViewById(R.id.tixianjilu_null_tv);
      if (tixianjiluNullTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWalletWithdrawRecordBinding((LinearLayout) rootView, homeIv, titleLl,
          tixianjiluLv, tixianjiluNullTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
