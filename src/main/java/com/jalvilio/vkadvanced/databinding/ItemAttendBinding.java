/*
 * Gives typed access to the views of the item_attend layout, whose root is a LinearLayout holding
 * two TextViews. Both inflate overloads funnel into bind, which looks up each required child by id
 * and either builds the holder or throws naming the first missing id. getRoot returns the same
 * root view that inflate produced or that bind received.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemAttendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child, so the root serves both as getRoot() and as this field.
   */
  @NonNull
  public final LinearLayout itemAttendLl;

  @NonNull
  public final TextView itemAttendState;

  @NonNull
  public final TextView itemAttendTime;

  private ItemAttendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemAttendLl,
      @NonNull TextView itemAttendState, @NonNull TextView itemAttendTime) {
    this.rootView = rootView;
    this.itemAttendLl = itemAttendLl;
    this.itemAttendState = itemAttendState;
    this.itemAttendTime = itemAttendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // it returns the inflated root itself; attaching here would return the parent instead, and
    // bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout itemAttendLl = (LinearLayout) rootView;

      id = R.id.item_attend_state;
      TextView itemAttendState = rootView.findViewById(id);
      if (itemAttendState == null) {
        break missingId;
      }

      id = R.id.item_attend_time;
      TextView itemAttendTime = rootView.findViewById(id);
      if (itemAttendTime == null) {
        break missingId;
      }

      return new ItemAttendBinding((LinearLayout) rootView, itemAttendLl, itemAttendState,
          itemAttendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
