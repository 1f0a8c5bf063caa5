/*
 * Wraps the dialog_appoint_change_layout layout, giving typed access to its LinearLayout root, two
 * TextViews and three Buttons. Callers either inflate the layout through an inflate overload or
 * hand an existing view to bind. Both paths run the same ordered ID checks, and the resulting
 * fields are final and never reassigned.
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

public final class DialogAppointChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointCancel;

  @NonNull
  public final Button appointDateValue;

  @NonNull
  public final TextView appointSure;

  @NonNull
  public final Button appointTimeEnd;

  @NonNull
  public final Button appointTimeStart;

  private DialogAppointChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointCancel, @NonNull Button appointDateValue,
      @NonNull TextView appointSure, @NonNull Button appointTimeEnd,
      @NonNull Button appointTimeStart) {
    this.rootView = rootView;
    this.appointCancel = appointCancel;
    this.appointDateValue = appointDateValue;
    this.appointSure = appointSure;
    this.appointTimeEnd = appointTimeEnd;
    this.appointTimeStart = appointTimeStart;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout, without another lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this overload can never reach
    // addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the root take layout params suited to that
    // container. The root is then added only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_appoint_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointChangeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. With several views absent, only
    // the earliest is reported: appoint_cancel before appoint_date_value, and so on.
    missingId: {
      id = R.id.appoint_cancel;
      TextView appointCancel = rootView.findViewById(id);
      if (appointCancel == null) {
        break missingId;
      }

      id = R.id.appoint_date_value;
      Button appointDateValue = rootView.findViewById(id);
      if (appointDateValue == null) {
        break missingId;
      }

      id = R.id.appoint_sure;
      TextView appointSure = rootView.findViewById(id);
      if (appointSure == null) {
        break missingId;
      }

      id = R.id.appoint_time_end;
      Button appointTimeEnd = rootView.findViewById(id);
      if (appointTimeEnd == null) {
        break missingId;
      }

      id = R.id.appoint_time_start;
      Button appointTimeStart = rootView.findViewById(id);
      if (appointTimeStart == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The layout's root must be a
      // LinearLayout for this cast to succeed.
      return new DialogAppointChangeLayoutBinding((LinearLayout) rootView, appointCancel,
          appointDateValue, appointSure, appointTimeEnd, appointTimeStart);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
