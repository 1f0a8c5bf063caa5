/*
 * Collects fifteen views of the item_daybill layout, nested under a LinearLayout root, into public
 * final fields: ten TextViews, three Buttons and two inner LinearLayouts. Both inflate overloads
 * create the tree and route its root into bind. bind looks up every id in a fixed order, throws on
 * the first missing one, and passes all fifteen to the private constructor in that same order.
 * Because the constructor takes them by position, a view added to the layout needs a matching
 * lookup, parameter and assignment together.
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

public final class ItemDaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDaybillAccountTv;

  /**
   * One of three Button fields (audit, delete, edit); the holder only exposes them, so click
   * handling has to be attached by whoever owns the binding.
   */
  @NonNull
  public final Button itemDaybillAuditBtn;

  @NonNull
  public final TextView itemDaybillClassfyTv;

  @NonNull
  public final Button itemDaybillDeleteBtn;

  @NonNull
  public final Button itemDaybillEditBtn;

  /**
   * An inner LinearLayout, distinct from rootView and found by its own id; together with
   * itemDaybillInfoLl it is one of two containers the holder exposes as fields.
   */
  @NonNull
  public final LinearLayout itemDaybillHandleLl;

  @NonNull
  public final TextView itemDaybillHandlemenTv;

  @NonNull
  public final LinearLayout itemDaybillInfoLl;

  @NonNull
  public final TextView itemDaybillKemuTv;

  @NonNull
  public final TextView itemDaybillMoneyTv;

  @NonNull
  public final TextView itemDaybillPingzhengTv;

  @NonNull
  public final TextView itemDaybillRemarkTv;

  @NonNull
  public final TextView itemDaybillStateTv;

  @NonNull
  public final TextView itemDaybillTaskidTv;

  @NonNull
  public final TextView itemDaybillTimeTv;

  /**
   * Parameter order matches the lookup order in bind and the field order, all alphabetical by
   * field name; many adjacent parameters share a type, so swapping two in a call would still
   * compile and put views into the wrong fields.
   */
  private ItemDaybillBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDaybillAccountTv,
      @NonNull Button itemDaybillAuditBtn, @NonNull TextView itemDaybillClassfyTv,
      @NonNull Button itemDaybillDeleteBtn, @NonNull Button itemDaybillEditBtn,
      @NonNull LinearLayout itemDaybillHandleLl, @NonNull TextView itemDaybillHandlemenTv,
      @NonNull LinearLayout itemDaybillInfoLl, @NonNull TextView itemDaybillKemuTv,
      @NonNull TextView itemDaybillMoneyTv, @NonNull TextView itemDaybillPingzhengTv,
      @NonNull TextView itemDaybillRemarkTv, @NonNull TextView itemDaybillStateTv,
      @NonNull TextView itemDaybillTaskidTv, @NonNull TextView itemDaybillTimeTv) {
    this.rootView = rootView;
    this.itemDaybillAccountTv = itemDaybillAccountTv;
    this.itemDaybillAuditBtn = itemDaybillAuditBtn;
    this.itemDaybillClassfyTv = itemDaybillClassfyTv;
    this.itemDaybillDeleteBtn = itemDaybillDeleteBtn;
    this.itemDaybillEditBtn = itemDaybillEditBtn;
    this.itemDaybillHandleLl = itemDaybillHandleLl;
    this.itemDaybillHandlemenTv = itemDaybillHandlemenTv;
    this.itemDaybillInfoLl = itemDaybillInfoLl;
    this.itemDaybillKemuTv = itemDaybillKemuTv;
    this.itemDaybillMoneyTv = itemDaybillMoneyTv;
    this.itemDaybillPingzhengTv = itemDaybillPingzhengTv;
    this.itemDaybillRemarkTv = itemDaybillRemarkTv;
    this.itemDaybillStateTv = itemDaybillStateTv;
    this.itemDaybillTaskidTv = itemDaybillTaskidTv;
    this.itemDaybillTimeTv = itemDaybillTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daybill, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView; the
    // inflater call above always passes false, so the returned view is the item's root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup exit with one break to shared error handling,
    // instead of fifteen separate throw statements.
    missingId: {
      id = R.id.item_daybill_account_tv;
      TextView itemDaybillAccountTv = rootView.findViewById(id);
      if (itemDaybillAccountTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_audit_btn;
      Button itemDaybillAuditBtn = rootView.findViewById(id);
      if (itemDaybillAuditBtn == null) {
        break missingId;
      }

      id = R.id.item_daybill_classfy_tv;
      TextView itemDaybillClassfyTv = rootView.findViewById(id);
      if (itemDaybillClassfyTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_delete_btn;
      Button itemDaybillDeleteBtn = rootView.findViewById(id);
      if (itemDaybillDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_daybill_edit_btn;
      Button itemDaybillEditBtn = rootView.findViewById(id);
      if (itemDaybillEditBtn == null) {
        break missingId;
      }

      id = R.id.item_daybill_handle_ll;
      LinearLayout itemDaybillHandleLl = rootView.findViewById(id);
      if (itemDaybillHandleLl == null) {
        break missingId;
      }

      id = R.id.item_daybill_handlemen_tv;
      TextView itemDaybillHandlemenTv = rootView.findViewById(id);
      if (itemDaybillHandlemenTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_info_ll;
      LinearLayout itemDaybillInfoLl = rootView.findViewById(id);
      if (itemDaybillInfoLl == null) {
        break missingId;
      }

      // Worked case: if the layout lacks item_daybill_kemu_tv, the eight earlier lookups succeed,
      // id is set to R.id.item_daybill_kemu_tv, the break skips the remaining six, and the
      // exception message ends in :id/item_daybill_kemu_tv.
      id = R.id.item_daybill_kemu_tv;
      TextView itemDaybillKemuTv = rootView.findViewById(id);
      if (itemDaybillKemuTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_money_tv;
      TextView itemDaybillMoneyTv = rootView.findViewById(id);
      if (itemDaybillMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_pingzheng_tv;
      TextView itemDaybillPingzhengTv = rootView.findViewById(id);
      if (itemDaybillPingzhengTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_remark_tv;
      TextView itemDaybillRemarkTv = rootView.findViewById(id);
      if (itemDaybillRemarkTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_state_tv;
      TextView itemDaybillStateTv = rootView.findViewById(id);
      if (itemDaybillStateTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_taskid_tv;
      TextView itemDaybillTaskidTv = rootView.findViewById(id);
      if (itemDaybillTaskidTv == null) {
        break missingId;
      }

      id = R.id.item_daybill_time_tv;
      TextView itemDaybillTimeTv = rootView.findViewById(id);
      if (itemDaybillTimeTv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout fails here with a
      // ClassCastException even after all fifteen children were found.
      return new ItemDaybillBinding((LinearLayout) rootView, itemDaybillAccountTv,
          itemDaybillAuditBtn, itemDaybillClassfyTv, itemDaybillDeleteBtn, itemDaybillEditBtn,
          itemDaybillHandleLl, itemDaybillHandlemenTv, itemDaybillInfoLl, itemDaybillKemuTv,
          itemDaybillMoneyTv, itemDaybillPingzhengTv, itemDaybillRemarkTv, itemDaybillStateTv,
          itemDaybillTaskidTv, itemDaybillTimeTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
