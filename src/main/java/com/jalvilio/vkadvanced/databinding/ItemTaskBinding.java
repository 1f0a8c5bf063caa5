/*
 * Holds typed references to the seventeen TextViews and the ConstraintLayout root of the
 * R.layout.item_task layout, so callers can reach them without repeated lookups. Either inflate
 * overload leads to bind, which finds each child by id, checks that it is present and passes all
 * of them to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. Every reference is final and set once, so a binding stays tied to one view tree, and
 * a tree that lacks any required id makes bind throw instead of returning a partial binding.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTask1;

  @NonNull
  public final TextView itemTask2;

  @NonNull
  public final TextView itemTaskAddressTv;

  @NonNull
  public final TextView itemTaskAftertimeTv;

  @NonNull
  public final TextView itemTaskApointTv;

  @NonNull
  public final TextView itemTaskBreedTv;

  @NonNull
  public final TextView itemTaskClassifyTv;

  @NonNull
  public final TextView itemTaskClosetimeTv;

  @NonNull
  public final TextView itemTaskDetailedBg;

  @NonNull
  public final TextView itemTaskDistrictTv;

  @NonNull
  public final TextView itemTaskFlagTv;

  @NonNull
  public final TextView itemTaskFromTv;

  @NonNull
  public final TextView itemTaskIdTv;

  @NonNull
  public final TextView itemTaskNameTv;

  @NonNull
  public final TextView itemTaskPhoneTv;

  @NonNull
  public final TextView itemTaskStateTv;

  @NonNull
  public final TextView itemTaskWaiterTv;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTask1,
      @NonNull TextView itemTask2, @NonNull TextView itemTaskAddressTv,
      @NonNull TextView itemTaskAftertimeTv, @NonNull TextView itemTaskApointTv,
      @NonNull TextView itemTaskBreedTv, @NonNull TextView itemTaskClassifyTv,
      @NonNull TextView itemTaskClosetimeTv, @NonNull TextView itemTaskDetailedBg,
      @NonNull TextView itemTaskDistrictTv, @NonNull TextView itemTaskFlagTv,
      @NonNull TextView itemTaskFromTv, @NonNull TextView itemTaskIdTv,
      @NonNull TextView itemTaskNameTv, @NonNull TextView itemTaskPhoneTv,
      @NonNull TextView itemTaskStateTv, @NonNull TextView itemTaskWaiterTv,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.itemTask1 = itemTask1;
    this.itemTask2 = itemTask2;
    this.itemTaskAddressTv = itemTaskAddressTv;
    this.itemTaskAftertimeTv = itemTaskAftertimeTv;
    this.itemTaskApointTv = itemTaskApointTv;
    this.itemTaskBreedTv = itemTaskBreedTv;
    this.itemTaskClassifyTv = itemTaskClassifyTv;
    this.itemTaskClosetimeTv = itemTaskClosetimeTv;
    this.itemTaskDetailedBg = itemTaskDetailedBg;
    this.itemTaskDistrictTv = itemTaskDistrictTv;
    this.itemTaskFlagTv = itemTaskFlagTv;
    this.itemTaskFromTv = itemTaskFromTv;
    this.itemTaskIdTv = itemTaskIdTv;
    this.itemTaskNameTv = itemTaskNameTv;
    this.itemTaskPhoneTv = itemTaskPhoneTv;
    this.itemTaskStateTv = itemTaskStateTv;
    this.itemTaskWaiterTv = itemTaskWaiterTv;
    this.relativeLayout2 = relativeLayout2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; the
   * three-argument form is the one to use when a parent is at hand.
   */
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout params for the root, and the
   * false flag stops the inflater from attaching. Attaching is done here by addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the returned object refers to the same views that now sit in
    // the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout. It is cast to ConstraintLayout, so any other
   * root type throws ClassCastException, and each child is found with findViewById, which searches
   * rootView and all its descendants.
   */
  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that was
      // not found. For example, if item_task_1 is found but item_task_2 is not, the block exits
      // with id equal to R.id.item_task_2, and the fifteen later lookups never run.
      id = R.id.item_task_1;
      TextView itemTask1 = rootView.findViewById(id);
      if (itemTask1 == null) {
        break missingId;
      }

      id = R.id.item_task_2;
      TextView itemTask2 = rootView.findViewById(id);
      if (itemTask2 == null) {
        break missingId;
      }

      id = R.id.item_task_address_tv;
      TextView itemTaskAddressTv = rootView.findViewById(id);
      if (itemTaskAddressTv == null) {
        break missingId;
      }

      id = R.id.item_task_aftertime_tv;
      TextView itemTaskAftertimeTv = rootView.findViewById(id);
      if (itemTaskAftertimeTv == null) {
        break missingId;
      }

      id = R.id.item_task_apoint_tv;
      TextView itemTaskApointTv = rootView.findViewById(id);
      if (itemTaskApointTv == null) {
        break missingId;
      }

      id = R.id.item_task_breed_tv;
      TextView itemTaskBreedTv = rootView.findViewById(id);
      if (itemTaskBreedTv == null) {
        break missingId;
      }

      id = R.id.item_task_classify_tv;
      TextView itemTaskClassifyTv = rootView.findViewById(id);
      if (itemTaskClassifyTv == null) {
        break missingId;
      }

      id = R.id.item_task_closetime_tv;
      TextView itemTaskClosetimeTv = rootView.findViewById(id);
      if (itemTaskClosetimeTv == null) {
        break missingId;
      }

      id = R.id.item_task_detailed_bg;
      TextView itemTaskDetailedBg = rootView.findViewById(id);
      if (itemTaskDetailedBg == null) {
        break missingId;
      }

      id = R.id.item_task_district_tv;
      TextView itemTaskDistrictTv = rootView.findViewById(id);
      if (itemTaskDistrictTv == null) {
        break missingId;
      }

      id = R.id.item_task_flag_tv;
      TextView itemTaskFlagTv = rootView.findViewById(id);
      if (itemTaskFlagTv == null) {
        break missingId;
      }

      id = R.id.item_task_from_tv;
      TextView itemTaskFromTv = rootView.findViewById(id);
      if (itemTaskFromTv == null) {
        break missingId;
      }

      id = R.id.item_task_id_tv;
      TextView itemTaskIdTv = rootView.findViewById(id);
      if (itemTaskIdTv == null) {
        break missingId;
      }

      id = R.id.item_task_name_tv;
      TextView itemTaskNameTv = rootView.findViewById(id);
      if (itemTaskNameTv == null) {
        break missingId;
      }

      id = R.id.item_task_phone_tv;
      TextView itemTaskPhoneTv = rootView.findViewById(id);
      if (itemTaskPhoneTv == null) {
        break missingId;
      }

      id = R.id.item_task_state_tv;
      TextView itemTaskStateTv = rootView.findViewById(id);
      if (itemTaskStateTv == null) {
        break missingId;
      }

      id = R.id.item_task_waiter_tv;
      TextView itemTaskWaiterTv = rootView.findViewById(id);
      if (itemTaskWaiterTv == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means this field needs no presence check.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      return new ItemTaskBinding((ConstraintLayout) rootView, itemTask1, itemTask2,
          itemTaskAddressTv, itemTaskAftertimeTv, itemTaskApointTv, itemTaskBreedTv,
          itemTaskClassifyTv, itemTaskClosetimeTv, itemTaskDetailedBg, itemTaskDistrictTv,
          itemTaskFlagTv, itemTaskFromTv, itemTaskIdTv, itemTaskNameTv, itemTaskPhoneTv,
          itemTaskStateTv, itemTaskWaiterTv, relativeLayout2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the error names the view, and it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
