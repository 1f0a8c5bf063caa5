/*
 * Gives typed, non-null references to the ten named child views of the activity_wallet_my_withdraw
 * layout. These are three bank text views, two edit texts, a confirm button and the tixian text
 * views. Both inflate overloads inflate the layout and pass the tree to bind, which checks each id
 * in turn. Only when all ten are present does bind call the private constructor. A missing view
 * stops binding with a NullPointerException that names the missing id.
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

public final class ActivityWalletMyWithdrawBinding implements ViewBinding {
  /**
   * Available only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tixianAllTv;

  /**
   * Bound to the mixed-case id tixian_bankAccount_tv; the field name differs from the id, so
   * searches for the id must use the id's own spelling.
   */
  @NonNull
  public final TextView tixianBankAccountTv;

  @NonNull
  public final TextView tixianBankNameTv;

  @NonNull
  public final TextView tixianBankUserNameTv;

  @NonNull
  public final EditText tixianMoneyEt;

  @NonNull
  public final EditText tixianRemarkEt;

  @NonNull
  public final Button tixianSureBtn;

  @NonNull
  public final TextView tixianYueTv;

  /**
   * Private, so every instance comes from bind and holds ten checked, non-null views.
   */
  private ActivityWalletMyWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl, @NonNull TextView tixianAllTv,
      @NonNull TextView tixianBankAccountTv, @NonNull TextView tixianBankNameTv,
      @NonNull TextView tixianBankUserNameTv, @NonNull EditText tixianMoneyEt,
      @NonNull EditText tixianRemarkEt, @NonNull Button tixianSureBtn,
      @NonNull TextView tixianYueTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.tixianAllTv = tixianAllTv;
    this.tixianBankAccountTv = tixianBankAccountTv;
    this.tixianBankNameTv = tixianBankNameTv;
    this.tixianBankUserNameTv = tixianBankUserNameTv;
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
  public static ActivityWalletMyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller adds it where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletMyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_wallet_my_withdraw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fixed order below decides which id gets reported: if home_iv and tixian_yue_tv are both
   * absent, only home_iv is named. A view whose class does not match its field type throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityWalletMyWithdrawBinding bind(@NonNull View rootView) {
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

      // Ids here mix case, as in tixian_bankAccount_tv, and the lookup must match that exact
      // resource name.
      id = R.id.tixian_bankAccount_tv;
      TextView tixianBankAccountTv = rootView.findViewById(id);
      if (tixianBankAccountTv == null) {
        break missingId;
      }

      id = R.id.tixian_bankName_tv;
      TextView tixianBankNameTv = rootView.findViewById(id);
      if (tixianBankNameTv == null) {
        break missingId;
      }

      id = R.id.tixian_bankUserName_tv;
      TextView tixianBankUserNameTv = rootView.findViewById(id);
      if (tixianBankUserNameTv == null) {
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

      // Reached only after all ten lookups; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityWalletMyWithdrawBinding((LinearLayout) rootView, homeIv, titleLl,
          tixianAllTv, tixianBankAccountTv, tixianBankNameTv, tixianBankUserNameTv, tixianMoneyEt,
          tixianRemarkEt, tixianSureBtn, tixianYueTv);
    }
    // Converts the failing numeric id into its package:id/entry name, so the message shows, for
    // example, an entry like tixian_remark_et instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
