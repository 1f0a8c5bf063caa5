/*
 * Gives typed, non-null references to the seven named child views of the activity_wallet_withdraw
 * layout. Its ids are the activity_wallet_my_withdraw ids minus the three bank text views. Both
 * inflate overloads inflate the layout and defer to bind. bind verifies every id in a fixed order
 * before the private constructor runs, so fields are never null on a returned instance.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityWalletWithdrawBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tixianAllTv;

  @NonNull
  public final EditText tixianMoneyEt;

  @NonNull
  public final EditText tixianRemarkEt;

  @NonNull
  public final Button tixianSureBtn;

  @NonNull
  public final TextView tixianYueTv;

  /**
   * Reachable only through bind, which guarantees that each argument is non-null.
   */
  private ActivityWalletWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl, @NonNull TextView tixianAllTv,
      @NonNull EditText tixianMoneyEt, @NonNull EditText tixianRemarkEt,
      @NonNull Button tixianSureBtn, @NonNull TextView tixianYueTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.tixianAllTv = tixianAllTv;
    this.tixianMoneyEt = tixianMoneyEt;
    this.tixianRemarkEt = tixianRemarkEt;
    this.tixianSureBtn = tixianSureBtn;
    this.tixianYueTv = tixianYueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller then places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and
    // attaching is the separate addView step.
    View root = inflater.inflate(R.layout.activity_wallet_withdraw, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only rootView's subtree, and a missing id stops at the first failure in the
   * listed order. A widget of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityWalletWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tixian_all_tv;
      TextView tixianAllTv = rootView.findViewById(id);
      if (tixianAllTv == null) {
        break missingId;
      }

      id = R.id.tixian_money_et;
      EditText tixianMoneyEt = rootView.findViewById(id);
      if (tixianMoneyEt == null) {
        break missingId;
      }

      id = R.id.tixian_remark_et;
      EditText tixianRemarkEt = rootView.findViewById(id);
      if (tixianRemarkEt == null) {
        break missingId;
      }

      id = R.id.tixian_sure_btn;
      Button tixianSureBtn = rootView.findViewById(id);
      if (tixianSureBtn == null) {
        break missingId;
      }

      id = R.id.tixian_yue_tv;
      TextView tixianYueTv = rootView.findViewById(id);
      if (tixianYueTv == null) {
        break missingId;
      }

      // Only reached with all seven views found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityWalletWithdrawBinding((LinearLayout) rootView, homeIv, titleLl, tixianAllTv,
          tixianMoneyEt, tixianRemarkEt, tixianSureBtn, tixianYueTv);
    }
    // Reports the resource name of the first missing view; if tixian_money_et and tixian_sure_btn
    // are both gone, only tixian_money_et appears, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
