/*
 * Holds typed references to a Button, sixteen TextViews and two RelativeLayouts inside the
 * R.layout.item_taskalert layout, plus its RelativeLayout root. Both inflate overloads funnel into
 * bind, which finds every child by id, stops at the first absent one and otherwise hands them all
 * to the private constructor. The TextView ids are the ones the item_task binding reads, without
 * item_task_waiter_tv and with item_alert_select_btn, task_rl and taskalert_rl added. The fields
 * are final, so a binding is fixed to one view tree for its lifetime.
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

public final class ItemTaskalertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemAlertSelectBtn;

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
  public final RelativeLayout taskRl;

  @NonNull
  public final RelativeLayout taskalertRl;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemTaskalertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemAlertSelectBtn, @NonNull TextView itemTask1, @NonNull TextView itemTask2,
      @NonNull TextView itemTaskAddressTv, @NonNull TextView itemTaskAftertimeTv,
      @NonNull TextView itemTaskApointTv, @NonNull TextView itemTaskBreedTv,
      @NonNull TextView itemTaskClassifyTv, @NonNull TextView itemTaskClosetimeTv,
      @NonNull TextView itemTaskDetailedBg, @NonNull TextView itemTaskDistrictTv,
      @NonNull TextView itemTaskFlagTv, @NonNull TextView itemTaskFromTv,
      @NonNull TextView itemTaskIdTv, @NonNull TextView itemTaskNameTv,
      @NonNull TextView itemTaskPhoneTv, @NonNull TextView itemTaskStateTv,
      @NonNull RelativeLayout taskRl, @NonNull RelativeLayout taskalertRl) {
    this.rootView = rootView;
    this.itemAlertSelectBtn = itemAlertSelectBtn;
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
    this.taskRl = taskRl;
    this.taskalertRl = taskalertRl;
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach; the root then gets no layout
   * params from any parent.
   */
  @NonNull
  public static ItemTaskalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, lets LayoutInflater create layout params for the root, but attaching is
   * always left to addView here. Passing attachToParent as true with a null parent fails at that
   * addView call.
   */
  @NonNull
  public static ItemTaskalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taskalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException, and
   * only after all nineteen lookups have succeeded.
   */
  @NonNull
  public static ItemTaskalertBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both the button and item_task_1 were absent, the
      // error would name item_alert_select_btn, because the first break ends the block.
      id = R.id.item_alert_select_btn;
      // findViewById is generic, so its result is assigned straight to Button. A view with this id
      // but of another type would fail here with ClassCastException rather than be reported as
      // missing.
      Button itemAlertSelectBtn = rootView.findViewById(id);
      if (itemAlertSelectBtn == null) {
        break missingId;
      }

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

      id = R.id.task_rl;
      RelativeLayout taskRl = rootView.findViewById(id);
      if (taskRl == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the return only if it succeeds, so every
      // constructor argument is then non-null.
      id = R.id.taskalert_rl;
      RelativeLayout taskalertRl = rootView.findViewById(id);
      if (taskalertRl == null) {
        break missingId;
      }

      return new ItemTaskalertBinding((RelativeLayout) rootView, itemAlertSelectBtn, itemTask1,
          itemTask2, itemTaskAddressTv, itemTaskAftertimeTv, itemTaskApointTv, itemTaskBreedTv,
          itemTaskClassifyTv, itemTaskClosetimeTv, itemTaskDetailedBg, itemTaskDistrictTv,
          itemTaskFlagTv, itemTaskFromTv, itemTaskIdTv, itemTaskNameTv, itemTaskPhoneTv,
          itemTaskStateTv, taskRl, taskalertRl);
    }
    // Reached only through a break, with id holding the id of the failed lookup; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
