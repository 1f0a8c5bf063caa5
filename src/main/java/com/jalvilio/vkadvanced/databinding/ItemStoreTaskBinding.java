/*
 * Wraps the item_store_task row, whose root is a LinearLayout and whose eleven required children
 * are all TextViews. inflate builds the tree and hands it to bind. bind looks up each TextView by
 * id in a fixed order, then either returns a binding exposing them as final public fields or
 * throws a NullPointerException with the resource name of the first id it could not resolve. No
 * text is set here; callers fill the fields after binding.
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

public final class ItemStoreTaskBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a LinearLayout, so getRoot and the cast
   * in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStoreTaskCount;

  @NonNull
  public final TextView itemStoreTaskDealPrice;

  @NonNull
  public final TextView itemStoreTaskId;

  @NonNull
  public final TextView itemStoreTaskMark;

  @NonNull
  public final TextView itemStoreTaskName;

  @NonNull
  public final TextView itemStoreTaskOperation;

  @NonNull
  public final TextView itemStoreTaskPayWay;

  @NonNull
  public final TextView itemStoreTaskProfit;

  @NonNull
  public final TextView itemStoreTaskState;

  @NonNull
  public final TextView itemStoreTaskSupperPrice;

  @NonNull
  public final TextView itemStoreTaskTime;

  /**
   * Private, so instances come only from bind; the parameters follow the order in which bind looks
   * the views up.
   */
  private ItemStoreTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStoreTaskCount, @NonNull TextView itemStoreTaskDealPrice,
      @NonNull TextView itemStoreTaskId, @NonNull TextView itemStoreTaskMark,
      @NonNull TextView itemStoreTaskName, @NonNull TextView itemStoreTaskOperation,
      @NonNull TextView itemStoreTaskPayWay, @NonNull TextView itemStoreTaskProfit,
      @NonNull TextView itemStoreTaskState, @NonNull TextView itemStoreTaskSupperPrice,
      @NonNull TextView itemStoreTaskTime) {
    this.rootView = rootView;
    this.itemStoreTaskCount = itemStoreTaskCount;
    this.itemStoreTaskDealPrice = itemStoreTaskDealPrice;
    this.itemStoreTaskId = itemStoreTaskId;
    this.itemStoreTaskMark = itemStoreTaskMark;
    this.itemStoreTaskName = itemStoreTaskName;
    this.itemStoreTaskOperation = itemStoreTaskOperation;
    this.itemStoreTaskPayWay = itemStoreTaskPayWay;
    this.itemStoreTaskProfit = itemStoreTaskProfit;
    this.itemStoreTaskState = itemStoreTaskState;
    this.itemStoreTaskSupperPrice = itemStoreTaskSupperPrice;
    this.itemStoreTaskTime = itemStoreTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only item_store_task_payWay is missing, the first six lookups succeed and
    // the seventh breaks with id at R.id.item_store_task_payWay. The remaining four views (profit,
    // state, supperPrice and time) are never queried, and the message names payWay.
    missingId: {
      id = R.id.item_store_task_count;
      TextView itemStoreTaskCount = rootView.findViewById(id);
      if (itemStoreTaskCount == null) {
        break missingId;
      }

      id = R.id.item_store_task_dealPrice;
      TextView itemStoreTaskDealPrice = rootView.findViewById(id);
      if (itemStoreTaskDealPrice == null) {
        break missingId;
      }

      id = R.id.item_store_task_id;
      TextView itemStoreTaskId = rootView.findViewById(id);
      if (itemStoreTaskId == null) {
        break missingId;
      }

      id = R.id.item_store_task_mark;
      TextView itemStoreTaskMark = rootView.findViewById(id);
      if (itemStoreTaskMark == null) {
        break missingId;
      }

      id = R.id.item_store_task_name;
      TextView itemStoreTaskName = rootView.findViewById(id);
      if (itemStoreTaskName == null) {
        break missingId;
      }

      id = R.id.item_store_task_operation;
      TextView itemStoreTaskOperation = rootView.findViewById(id);
      if (itemStoreTaskOperation == null) {
        break missingId;
      }

      id = R.id.item_store_task_payWay;
      TextView itemStoreTaskPayWay = rootView.findViewById(id);
      if (itemStoreTaskPayWay == null) {
        break missingId;
      }

      id = R.id.item_store_task_profit;
      TextView itemStoreTaskProfit = rootView.findViewById(id);
      if (itemStoreTaskProfit == null) {
        break missingId;
      }

      id = R.id.item_store_task_state;
      TextView itemStoreTaskState = rootView.findViewById(id);
      if (itemStoreTaskState == null) {
        break missingId;
      }

      id = R.id.item_store_task_supperPrice;
      TextView itemStoreTaskSupperPrice = rootView.findViewById(id);
      if (itemStoreTaskSupperPrice == null) {
        break missingId;
      }

      // This is the final lookup, so passing it means all eleven TextViews exist under rootView.
      id = R.id.item_store_task_time;
      TextView itemStoreTaskTime = rootView.findViewById(id);
      if (itemStoreTaskTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // every child was found.
      return new ItemStoreTaskBinding((LinearLayout) rootView, itemStoreTaskCount,
          itemStoreTaskDealPrice, itemStoreTaskId, itemStoreTaskMark, itemStoreTaskName,
          itemStoreTaskOperation, itemStoreTaskPayWay, itemStoreTaskProfit, itemStoreTaskState,
          itemStoreTaskSupperPrice, itemStoreTaskTime);
    }
    // Reached only through a break; it resolves the saved id to its full package:type/entry name
    // so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
