/*
 * Wraps the dialog_commen_customer layout, giving typed access to a ListView, a Button and an
 * EditText under a LinearLayout root. Instances come only from bind, reached directly or through
 * inflate, and only after all three views are found.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogCommenCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView customerLv;

  @NonNull
  public final Button customerSearchBt;

  @NonNull
  public final EditText customerSearchEt;

  private DialogCommenCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView customerLv, @NonNull Button customerSearchBt,
      @NonNull EditText customerSearchEt) {
    this.rootView = rootView;
    this.customerLv = customerLv;
    this.customerSearchBt = customerSearchBt;
    this.customerSearchEt = customerSearchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommenCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommenCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the addView below attaches only on request
    // and requires a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_commen_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommenCustomerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The ListView is checked first, so if several views are absent, the exception names
    // customer_lv ahead of the search button and the text field.
    missingId: {
      id = R.id.customer_lv;
      ListView customerLv = rootView.findViewById(id);
      if (customerLv == null) {
        break missingId;
      }

      id = R.id.customer_search_bt;
      Button customerSearchBt = rootView.findViewById(id);
      if (customerSearchBt == null) {
        break missingId;
      }

      id = R.id.customer_search_et;
      EditText customerSearchEt = rootView.findViewById(id);
      if (customerSearchEt == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the root must be a LinearLayout for the cast.
      return new DialogCommenCustomerBinding((LinearLayout) rootView, customerLv, customerSearchBt,
          customerSearchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
