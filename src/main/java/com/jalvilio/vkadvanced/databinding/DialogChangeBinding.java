/*
 * Wraps the dialog_change layout, holding its LinearLayout root, two Buttons, an EditText and a
 * TextView as public final fields. The views come from bind, whether it is called directly on an
 * existing view or through inflate. bind checks each ID in turn before constructing the holder.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText dialogChangeRemarkEt;

  @NonNull
  public final TextView dialogChangeTimeTv;

  @NonNull
  public final Button sureBtn;

  private DialogChangeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText dialogChangeRemarkEt, @NonNull TextView dialogChangeTimeTv,
      @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogChangeRemarkEt = dialogChangeRemarkEt;
    this.dialogChangeTimeTv = dialogChangeTimeTv;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // cancel_btn and sure_btn are also looked up by DialogHintBinding. The search covers only this
    // root's subtree, so sharing the IDs across layouts does not mix their views.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_change_remark_et;
      EditText dialogChangeRemarkEt = rootView.findViewById(id);
      if (dialogChangeRemarkEt == null) {
        break missingId;
      }

      id = R.id.dialog_change_time_tv;
      TextView dialogChangeTimeTv = rootView.findViewById(id);
      if (dialogChangeTimeTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout fails the
      // cast here.
      return new DialogChangeBinding((LinearLayout) rootView, cancelBtn, dialogChangeRemarkEt,
          dialogChangeTimeTv, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
