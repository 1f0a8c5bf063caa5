/*
 * Inflates the item_wechattask layout, or adopts one already inflated, and keeps typed references
 * to its button, twenty text views and two nested RelativeLayouts so callers skip repeated
 * lookups. Both inflate overloads end in bind, which finds each child under the root by ID and
 * throws a NullPointerException naming the first ID it cannot find. Only after every lookup
 * succeeds does bind call the private constructor. Since construction goes only through bind,
 * every public field of an instance is non-null, and getRoot returns the same RelativeLayout that
 * was bound.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemWechattaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemSelectBtn;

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
  public final TextView itemTaskBroken;

  @NonNull
  public final TextView itemTaskBrokenTv;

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
  public final TextView itemTaskRemark;

  @NonNull
  public final TextView itemTaskRemarksTv;

  @NonNull
  public final TextView itemTaskStateTv;

  /**
   * Found by ID like the text views, so it may sit at any depth under the root, not only as a
   * direct child.
   */
  @NonNull
  public final RelativeLayout taskRl;

  @NonNull
  public final RelativeLayout taskalertRl;

  private ItemWechattaskBinding(@NonNull RelativeLayout rootView, @NonNull Button itemSelectBtn,
      @NonNull TextView itemTask1, @NonNull TextView itemTask2, @NonNull TextView itemTaskAddressTv,
      @NonNull TextView itemTaskAftertimeTv, @NonNull TextView itemTaskApointTv,
      @NonNull TextView itemTaskBreedTv, @NonNull TextView itemTaskBroken,
      @NonNull TextView itemTaskBrokenTv, @NonNull TextView itemTaskClassifyTv,
      @NonNull TextView itemTaskClosetimeTv, @NonNull TextView itemTaskDetailedBg,
      @NonNull TextView itemTaskDistrictTv, @NonNull TextView itemTaskFlagTv,
      @NonNull TextView itemTaskFromTv, @NonNull TextView itemTaskIdTv,
      @NonNull TextView itemTaskNameTv, @NonNull TextView itemTaskPhoneTv,
      @NonNull TextView itemTaskRemark, @NonNull TextView itemTaskRemarksTv,
      @NonNull TextView itemTaskStateTv, @NonNull RelativeLayout taskRl,
      @NonNull RelativeLayout taskalertRl) {
    this.rootView = rootView;
    this.itemSelectBtn = itemSelectBtn;
    this.itemTask1 = itemTask1;
    this.itemTask2 = itemTask2;
    this.itemTaskAddressTv = itemTaskAddressTv;
    this.itemTaskAftertimeTv = itemTaskAftertimeTv;
    this.itemTaskApointTv = itemTaskApointTv;
    this.itemTaskBreedTv = itemTaskBreedTv;
    this.itemTaskBroken = itemTaskBroken;
    this.itemTaskBrokenTv = itemTaskBrokenTv;
    this.itemTaskClassifyTv = itemTaskClassifyTv;
    this.itemTaskClosetimeTv = itemTaskClosetimeTv;
    this.itemTaskDetailedBg = itemTaskDetailedBg;
    this.itemTaskDistrictTv = itemTaskDistrictTv;
    this.itemTaskFlagTv = itemTaskFlagTv;
    this.itemTaskFromTv = itemTaskFromTv;
    this.itemTaskIdTv = itemTaskIdTv;
    this.itemTaskNameTv = itemTaskNameTv;
    this.itemTaskPhoneTv = itemTaskPhoneTv;
    this.itemTaskRemark = itemTaskRemark;
    this.itemTaskRemarksTv = itemTaskRemarksTv;
    this.itemTaskStateTv = itemTaskStateTv;
    this.taskRl = taskRl;
    this.taskalertRl = taskalertRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemWechattaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechattaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes the inflater return the new root rather
    // than parent, while parent, when present, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_wechattask, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here before any binding happens.
      parent.addView(root);
    }
    // Binding uses the freshly inflated root, so the lookups search only this layout and never the
    // rest of parent's children.
    return bind(root);
  }

  @NonNull
  public static ItemWechattaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, and success returns
    // from inside, so the code after the block runs only on failure. For example, if item_task_2
    // is absent, the break happens with id equal to R.id.item_task_2 and none of the later IDs are
    // looked up.
    missingId: {
      id = R.id.item_select_btn;
      // findViewById is generic, so if the view with this ID is not a Button, the assignment
      // throws ClassCastException instead of yielding null.
      Button itemSelectBtn = rootView.findViewById(id);
      if (itemSelectBtn == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several views are missing:
      // with both item_task_1 and task_rl absent, only item_task_1 appears in the message.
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

      id = R.id.item_task_broken;
      TextView itemTaskBroken = rootView.findViewById(id);
      if (itemTaskBroken == null) {
        break missingId;
      }

      id = R.id.item_task_broken_tv;
      TextView itemTaskBrokenTv = rootView.findViewById(id);
      if (itemTaskBrokenTv == null) {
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

      id = R.id.item_task_remark;
      TextView itemTaskRemark = rootView.findViewById(id);
      if (itemTaskRemark == null) {
        break missingId;
      }

      id = R.id.item_task_remarks_tv;
      TextView itemTaskRemarksTv = rootView.findViewById(id);
      if (itemTaskRemarksTv == null) {
        break missingId;
      }

      id = R.id.item_task_state_tv;
      TextView itemTaskStateTv = rootView.findViewById(id);
      if (itemTaskStateTv == null) {
        break missingId;
      }

      id = R.id.task_rl;
      // The RelativeLayout type is checked on assignment the same way as the Button, so a
      // different view type with this ID fails with ClassCastException.
      RelativeLayout taskRl = rootView.findViewById(id);
      if (taskRl == null) {
        break missingId;
      }

      id = R.id.taskalert_rl;
      RelativeLayout taskalertRl = rootView.findViewById(id);
      if (taskalertRl == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a RelativeLayout throws ClassCastException
      // here, but only after all the child lookups have succeeded.
      return new ItemWechattaskBinding((RelativeLayout) rootView, itemSelectBtn, itemTask1,
          itemTask2, itemTaskAddressTv, itemTaskAftertimeTv, itemTaskApointTv, itemTaskBreedTv,
          itemTaskBroken, itemTaskBrokenTv, itemTaskClassifyTv, itemTaskClosetimeTv,
          itemTaskDetailedBg, itemTaskDistrictTv, itemTaskFlagTv, itemTaskFromTv, itemTaskIdTv,
          itemTaskNameTv, itemTaskPhoneTv, itemTaskRemark, itemTaskRemarksTv, itemTaskStateTv,
          taskRl, taskalertRl);
    }
    // getResourceName turns the numeric ID into a readable name, such as
    // "com.jalvilio.vkadvanced:id/task_rl", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so a mismatch between this class
    // and the layout shows up at bind time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
