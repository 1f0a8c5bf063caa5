/*
 * Holds the two TextViews of the R.layout.item_taskflow layout and its LinearLayout root. Either
 * inflate overload inflates the layout and then calls bind, which finds both children by id and
 * throws if either is absent.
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

public final class ItemTaskflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskflowContent;

  @NonNull
  public final TextView taskflowTime;

  private ItemTaskflowBinding(@NonNull LinearLayout rootView, @NonNull TextView taskflowContent,
      @NonNull TextView taskflowTime) {
    this.rootView = rootView;
    this.taskflowContent = taskflowContent;
    this.taskflowTime = taskflowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by LayoutInflater, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemTaskflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taskflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast in the return. If taskflow_content is
   * absent, the block exits before taskflow_time is looked up, so only the first absent id is
   * reported.
   */
  @NonNull
  public static ItemTaskflowBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.taskflow_content;
      TextView taskflowContent = rootView.findViewById(id);
      if (taskflowContent == null) {
        break missingId;
      }

      id = R.id.taskflow_time;
      TextView taskflowTime = rootView.findViewById(id);
      if (taskflowTime == null) {
        break missingId;
      }

      return new ItemTaskflowBinding((LinearLayout) rootView, taskflowContent, taskflowTime);
    }
    // getResourceName converts the saved id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
