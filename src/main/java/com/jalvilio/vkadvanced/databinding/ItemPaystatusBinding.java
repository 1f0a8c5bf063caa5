/*
 * Wraps one inflated item_paystatus layout, whose root is a LinearLayout, and exposes seventeen
 * child views as final fields: twelve text views, three buttons and two linear layouts. inflate
 * builds the view tree and passes it to bind; bind can also be called directly on an existing
 * view. bind looks up each id in field order and calls the private constructor only when all
 * seventeen are found, so no field of a built instance is null. Otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns the same root object bind
 * received.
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

public final class ItemPaystatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPaystatusAccountTv;

  @NonNull
  public final TextView itemPaystatusBianhaoTv;

  @NonNull
  public final TextView itemPaystatusDanhaoTv;

  @NonNull
  public final Button itemPaystatusEditBtn;

  @NonNull
  public final LinearLayout itemPaystatusHandleLl;

  @NonNull
  public final LinearLayout itemPaystatusInfoLl;

  @NonNull
  public final TextView itemPaystatusMoneyTv;

  @NonNull
  public final TextView itemPaystatusStateTv;

  @NonNull
  public final Button itemPaystatusTranstBtn;

  @NonNull
  public final Button itemPaystatusUndoBtn;

  @NonNull
  public final TextView itemPaystatusZhaiyaoTv;

  /**
   * The three zidingyi numbers each have a text view and a separate value text view; all six must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView itemPaystatusZidingyi1Tv;

  @NonNull
  public final TextView itemPaystatusZidingyi1ValueTv;

  @NonNull
  public final TextView itemPaystatusZidingyi2Tv;

  @NonNull
  public final TextView itemPaystatusZidingyi2ValueTv;

  @NonNull
  public final TextView itemPaystatusZidingyi3Tv;

  @NonNull
  public final TextView itemPaystatusZidingyi3ValueTv;

  /**
   * Private, and called only from bind once every lookup has returned a view, so each field is
   * assigned a non-null view.
   */
  private ItemPaystatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPaystatusAccountTv, @NonNull TextView itemPaystatusBianhaoTv,
      @NonNull TextView itemPaystatusDanhaoTv, @NonNull Button itemPaystatusEditBtn,
      @NonNull LinearLayout itemPaystatusHandleLl, @NonNull LinearLayout itemPaystatusInfoLl,
      @NonNull TextView itemPaystatusMoneyTv, @NonNull TextView itemPaystatusStateTv,
      @NonNull Button itemPaystatusTranstBtn, @NonNull Button itemPaystatusUndoBtn,
      @NonNull TextView itemPaystatusZhaiyaoTv, @NonNull TextView itemPaystatusZidingyi1Tv,
      @NonNull TextView itemPaystatusZidingyi1ValueTv, @NonNull TextView itemPaystatusZidingyi2Tv,
      @NonNull TextView itemPaystatusZidingyi2ValueTv, @NonNull TextView itemPaystatusZidingyi3Tv,
      @NonNull TextView itemPaystatusZidingyi3ValueTv) {
    this.rootView = rootView;
    this.itemPaystatusAccountTv = itemPaystatusAccountTv;
    this.itemPaystatusBianhaoTv = itemPaystatusBianhaoTv;
    this.itemPaystatusDanhaoTv = itemPaystatusDanhaoTv;
    this.itemPaystatusEditBtn = itemPaystatusEditBtn;
    this.itemPaystatusHandleLl = itemPaystatusHandleLl;
    this.itemPaystatusInfoLl = itemPaystatusInfoLl;
    this.itemPaystatusMoneyTv = itemPaystatusMoneyTv;
    this.itemPaystatusStateTv = itemPaystatusStateTv;
    this.itemPaystatusTranstBtn = itemPaystatusTranstBtn;
    this.itemPaystatusUndoBtn = itemPaystatusUndoBtn;
    this.itemPaystatusZhaiyaoTv = itemPaystatusZhaiyaoTv;
    this.itemPaystatusZidingyi1Tv = itemPaystatusZidingyi1Tv;
    this.itemPaystatusZidingyi1ValueTv = itemPaystatusZidingyi1ValueTv;
    this.itemPaystatusZidingyi2Tv = itemPaystatusZidingyi2Tv;
    this.itemPaystatusZidingyi2ValueTv = itemPaystatusZidingyi2ValueTv;
    this.itemPaystatusZidingyi3Tv = itemPaystatusZidingyi3Tv;
    this.itemPaystatusZidingyi3ValueTv = itemPaystatusZidingyi3ValueTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it as that type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching; the returned root
   * belongs to no parent until the caller adds it.
   */
  @NonNull
  public static ItemPaystatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_paystatus, adds it to parent when asked, and binds it; a layout missing any of
   * the seventeen ids makes this throw.
   */
  @NonNull
  public static ItemPaystatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than parent, which
    // bind needs as its argument. parent is still passed so layout params can be taken from it.
    View root = inflater.inflate(R.layout.item_paystatus, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if item_paystatus_zidingyi2_tv is the first id absent, the thirteen lookups before it
   * succeed, the block breaks with id set to that id, and the exception names it. Later ids are
   * not checked, so a second missing view only shows up after the first is restored.
   */
  @NonNull
  public static ItemPaystatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // Setting id before every findViewById keeps it pointing at the view currently being
      // checked, which the code after the block relies on.
      id = R.id.item_paystatus_account_tv;
      TextView itemPaystatusAccountTv = rootView.findViewById(id);
      if (itemPaystatusAccountTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_bianhao_tv;
      TextView itemPaystatusBianhaoTv = rootView.findViewById(id);
      if (itemPaystatusBianhaoTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_danhao_tv;
      TextView itemPaystatusDanhaoTv = rootView.findViewById(id);
      if (itemPaystatusDanhaoTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_edit_btn;
      Button itemPaystatusEditBtn = rootView.findViewById(id);
      if (itemPaystatusEditBtn == null) {
        break missingId;
      }

      // The two LinearLayout fields are found by id like the other children; the root itself is
      // not among them.
      id = R.id.item_paystatus_handle_ll;
      LinearLayout itemPaystatusHandleLl = rootView.findViewById(id);
      if (itemPaystatusHandleLl == null) {
        break missingId;
      }

      id = R.id.item_paystatus_info_ll;
      LinearLayout itemPaystatusInfoLl = rootView.findViewById(id);
      if (itemPaystatusInfoLl == null) {
        break missingId;
      }

      id = R.id.item_paystatus_money_tv;
      TextView itemPaystatusMoneyTv = rootView.findViewById(id);
      if (itemPaystatusMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_state_tv;
      TextView itemPaystatusStateTv = rootView.findViewById(id);
      if (itemPaystatusStateTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_transt_btn;
      Button itemPaystatusTranstBtn = rootView.findViewById(id);
      if (itemPaystatusTranstBtn == null) {
        break missingId;
      }

      id = R.id.item_paystatus_undo_btn;
      Button itemPaystatusUndoBtn = rootView.findViewById(id);
      if (itemPaystatusUndoBtn == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zhaiyao_tv;
      TextView itemPaystatusZhaiyaoTv = rootView.findViewById(id);
      if (itemPaystatusZhaiyaoTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi1_tv;
      TextView itemPaystatusZidingyi1Tv = rootView.findViewById(id);
      if (itemPaystatusZidingyi1Tv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi1_value_tv;
      TextView itemPaystatusZidingyi1ValueTv = rootView.findViewById(id);
      if (itemPaystatusZidingyi1ValueTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi2_tv;
      TextView itemPaystatusZidingyi2Tv = rootView.findViewById(id);
      if (itemPaystatusZidingyi2Tv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi2_value_tv;
      TextView itemPaystatusZidingyi2ValueTv = rootView.findViewById(id);
      if (itemPaystatusZidingyi2ValueTv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi3_tv;
      TextView itemPaystatusZidingyi3Tv = rootView.findViewById(id);
      if (itemPaystatusZidingyi3Tv == null) {
        break missingId;
      }

      id = R.id.item_paystatus_zidingyi3_value_tv;
      TextView itemPaystatusZidingyi3ValueTv = rootView.findViewById(id);
      if (itemPaystatusZidingyi3ValueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // once all seventeen lookups succeed.
      return new ItemPaystatusBinding((LinearLayout) rootView, itemPaystatusAccountTv,
          itemPaystatusBianhaoTv, itemPaystatusDanhaoTv, itemPaystatusEditBtn,
          itemPaystatusHandleLl, itemPaystatusInfoLl, itemPaystatusMoneyTv, itemPaystatusStateTv,
          itemPaystatusTranstBtn, itemPaystatusUndoBtn, itemPaystatusZhaiyaoTv,
          itemPaystatusZidingyi1Tv, itemPaystatusZidingyi1ValueTv, itemPaystatusZidingyi2Tv,
          itemPaystatusZidingyi2ValueTv, itemPaystatusZidingyi3Tv, itemPaystatusZidingyi3ValueTv);
    }
    // Translates the numeric id of the first missing view into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
