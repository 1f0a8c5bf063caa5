/*
 * Wraps the dialog_call layout and exposes nine child views of its LinearLayout root: three
 * Buttons, two LinearLayouts and four TextViews. The inflate overloads build the view tree and
 * pass it to bind. bind resolves every child by ID in a fixed order and constructs the holder only
 * if none is missing; one absent view aborts the whole bind with an exception naming it.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callCancelBtn;

  @NonNull
  public final Button callPhone2Btn;

  @NonNull
  public final LinearLayout callPhone2Ll;

  @NonNull
  public final TextView callPhone2Tv;

  @NonNull
  public final Button callPhoneBtn;

  @NonNull
  public final LinearLayout callPhoneLl;

  @NonNull
  public final TextView callPhoneTv;

  @NonNull
  public final TextView taskCustomerPhone1Title;

  @NonNull
  public final TextView taskCustomerPhone2Title;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found; the constructor itself does no checks.
   */
  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull Button callCancelBtn,
      @NonNull Button callPhone2Btn, @NonNull LinearLayout callPhone2Ll,
      @NonNull TextView callPhone2Tv, @NonNull Button callPhoneBtn, @NonNull LinearLayout callPhoneLl,
      @NonNull TextView callPhoneTv, @NonNull TextView taskCustomerPhone1Title,
      @NonNull TextView taskCustomerPhone2Title) {
    this.rootView = rootView;
    this.callCancelBtn = callCancelBtn;
    this.callPhone2Btn = callPhone2Btn;
    this.callPhone2Ll = callPhone2Ll;
    this.callPhone2Tv = callPhone2Tv;
    this.callPhoneBtn = callPhoneBtn;
    this.callPhoneLl = callPhoneLl;
    this.callPhoneTv = callPhoneTv;
    this.taskCustomerPhone1Title = taskCustomerPhone1Title;
    this.taskCustomerPhone2Title = taskCustomerPhone2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. A true value is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth.
    // A miss at task_customer_phone2_title comes only after the eight successful searches before
    // it.
    missingId: {
      id = R.id.call_cancel_btn;
      Button callCancelBtn = rootView.findViewById(id);
      if (callCancelBtn == null) {
        break missingId;
      }

      id = R.id.call_phone2_btn;
      Button callPhone2Btn = rootView.findViewById(id);
      if (callPhone2Btn == null) {
        break missingId;
      }

      id = R.id.call_phone2_ll;
      LinearLayout callPhone2Ll = rootView.findViewById(id);
      if (callPhone2Ll == null) {
        break missingId;
      }

      id = R.id.call_phone2_tv;
      TextView callPhone2Tv = rootView.findViewById(id);
      if (callPhone2Tv == null) {
        break missingId;
      }

      id = R.id.call_phone_btn;
      Button callPhoneBtn = rootView.findViewById(id);
      if (callPhoneBtn == null) {
        break missingId;
      }

      id = R.id.call_phone_ll;
      LinearLayout callPhoneLl = rootView.findViewById(id);
      if (callPhoneLl == null) {
        break missingId;
      }

      id = R.id.call_phone_tv;
      TextView callPhoneTv = rootView.findViewById(id);
      if (callPhoneTv == null) {
        break missingId;
      }

      id = R.id.task_customer_phone1_title;
      TextView taskCustomerPhone1Title = rootView.findViewById(id);
      if (taskCustomerPhone1Title == null) {
        break missingId;
      }

      id = R.id.task_customer_phone2_title;
      TextView taskCustomerPhone2Title = rootView.findViewById(id);
      if (taskCustomerPhone2Title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogCallBinding((LinearLayout) rootView, callCancelBtn, callPhone2Btn,
          callPhone2Ll, callPhone2Tv, callPhoneBtn, callPhoneLl, callPhoneTv, taskCustomerPhone1Title,
          taskCustomerPhone2Title);
    }
    // Because id is assigned before each findViewById, this always names the view whose lookup
    // returned null, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
