/*
 * Wraps the dialog_flag layout, exposing two Buttons and an EditText under a LinearLayout root.
 * The inflate overloads create the tree and delegate to bind. bind finds each view by ID and
 * either returns a fully populated holder or throws, naming the first missing view.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flagCancelBtn;

  @NonNull
  public final EditText flagContentEt;

  @NonNull
  public final Button flagSureBtn;

  private DialogFlagBinding(@NonNull LinearLayout rootView, @NonNull Button flagCancelBtn,
      @NonNull EditText flagContentEt, @NonNull Button flagSureBtn) {
    this.rootView = rootView;
    this.flagCancelBtn = flagCancelBtn;
    this.flagContentEt = flagContentEt;
    this.flagSureBtn = flagSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the addView below handles it and requires parent
    // to be non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlagBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Checks run cancel button, text field, then confirm button, stopping at the first one not
    // found.
    missingId: {
      id = R.id.flag_cancel_btn;
      Button flagCancelBtn = rootView.findViewById(id);
      if (flagCancelBtn == null) {
        break missingId;
      }

      id = R.id.flag_content_et;
      EditText flagContentEt = rootView.findViewById(id);
      if (flagContentEt == null) {
        break missingId;
      }

      id = R.id.flag_sure_btn;
      Button flagSureBtn = rootView.findViewById(id);
      if (flagSureBtn == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new DialogFlagBinding((LinearLayout) rootView, flagCancelBtn, flagContentEt,
          flagSureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
