/*
 * Gives typed, non-null references to the seven named child views of the activity_wallet layout.
 * Both inflate overloads inflate the layout and then pass the new tree to bind. Callers that
 * already hold an inflated tree can call bind directly. bind looks up every id before it calls the
 * private constructor, so an instance exists only when all seven views were found, and a layout
 * that lacks one fails at bind time rather than later at first use.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TableRow walletMoneyStreamTr;

  @NonNull
  public final TableRow walletTransferRecordTr;

  @NonNull
  public final TableRow walletWithdrawRecordTr;

  @NonNull
  public final TableRow walletWithdrawTr;

  @NonNull
  public final TextView walletYueTv;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl, @NonNull TableRow walletMoneyStreamTr,
      @NonNull TableRow walletTransferRecordTr, @NonNull TableRow walletWithdrawRecordTr,
      @NonNull TableRow walletWithdrawTr, @NonNull TextView walletYueTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.walletMoneyStreamTr = walletMoneyStreamTr;
    this.walletTransferRecordTr = walletTransferRecordTr;
    this.walletWithdrawRecordTr = walletWithdrawRecordTr;
    this.walletWithdrawTr = walletWithdrawTr;
    this.walletYueTv = walletYueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below; with attachToParent true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and when an id occurs twice the first view
   * found in the tree is bound. A miss breaks out of the labeled block while id still holds the
   * failing id. A view of the wrong widget type throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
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

      id = R.id.wallet_money_stream_tr;
      TableRow walletMoneyStreamTr = rootView.findViewById(id);
      if (walletMoneyStreamTr == null) {
        break missingId;
      }

      id = R.id.wallet_transfer_record_tr;
      TableRow walletTransferRecordTr = rootView.findViewById(id);
      if (walletTransferRecordTr == null) {
        break missingId;
      }

      id = R.id.wallet_withdraw_record_tr;
      TableRow walletWithdrawRecordTr = rootView.findViewById(id);
      if (walletWithdrawRecordTr == null) {
        break missingId;
      }

      id = R.id.wallet_withdraw_tr;
      TableRow walletWithdrawTr = rootView.findViewById(id);
      if (walletWithdrawTr == null) {
        break missingId;
      }

      id = R.id.wallet_yue_tv;
      TextView walletYueTv = rootView.findViewById(id);
      if (walletYueTv == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; rootView itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityWalletBinding((LinearLayout) rootView, homeIv, titleLl,
          walletMoneyStreamTr, walletTransferRecordTr, walletWithdrawRecordTr, walletWithdrawTr,
          walletYueTv);
    }
    // Reports the readable resource name instead of the integer id; a missing title_ll, for
    // example, yields a message ending in ":id/title_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
