/*
 * Binds the item_partsaudit layout to an object holding its root RelativeLayout and eighteen child
 * views, three Buttons, two LinearLayouts and thirteen TextViews. The inflate overloads inflate
 * the layout and pass its root to bind, the single place that resolves ids. bind walks the ids in
 * a fixed order, gives up at the first one the tree lacks, and throws naming it. Otherwise it
 * passes all eighteen views to the private constructor, so every public field of a returned
 * instance is non-null.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemPartsauditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPaAcceptBtn;

  @NonNull
  public final TextView itemPaApplyNameTv;

  @NonNull
  public final Button itemPaAttachBtn;

  @NonNull
  public final TextView itemPaClassfyTv;

  @NonNull
  public final TextView itemPaCodeTv;

  @NonNull
  public final TextView itemPaDanhaoTv;

  @NonNull
  public final LinearLayout itemPaHandleLl;

  @NonNull
  public final TextView itemPaHandlerNameTv;

  @NonNull
  public final LinearLayout itemPaInfoLl;

  @NonNull
  public final TextView itemPaNameTv;

  @NonNull
  public final TextView itemPaPartscountTv;

  @NonNull
  public final TextView itemPaPriceInTv;

  @NonNull
  public final TextView itemPaPriceTotalTv;

  @NonNull
  public final Button itemPaRefuseBtn;

  @NonNull
  public final TextView itemPaState2StrTv;

  @NonNull
  public final TextView itemPaStateStrTv;

  @NonNull
  public final TextView itemPaTimeTv;

  @NonNull
  public final TextView itemShelfCodeTv;

  /**
   * Parameter order here must match the argument order in bind. Many parameters share the TextView
   * type, so a swap would compile and bind the wrong views silently.
   */
  private ItemPartsauditBinding(@NonNull RelativeLayout rootView, @NonNull Button itemPaAcceptBtn,
      @NonNull TextView itemPaApplyNameTv, @NonNull Button itemPaAttachBtn,
      @NonNull TextView itemPaClassfyTv, @NonNull TextView itemPaCodeTv,
      @NonNull TextView itemPaDanhaoTv, @NonNull LinearLayout itemPaHandleLl,
      @NonNull TextView itemPaHandlerNameTv, @NonNull LinearLayout itemPaInfoLl,
      @NonNull TextView itemPaNameTv, @NonNull TextView itemPaPartscountTv,
      @NonNull TextView itemPaPriceInTv, @NonNull TextView itemPaPriceTotalTv,
      @NonNull Button itemPaRefuseBtn, @NonNull TextView itemPaState2StrTv,
      @NonNull TextView itemPaStateStrTv, @NonNull TextView itemPaTimeTv,
      @NonNull TextView itemShelfCodeTv) {
    this.rootView = rootView;
    this.itemPaAcceptBtn = itemPaAcceptBtn;
    this.itemPaApplyNameTv = itemPaApplyNameTv;
    this.itemPaAttachBtn = itemPaAttachBtn;
    this.itemPaClassfyTv = itemPaClassfyTv;
    this.itemPaCodeTv = itemPaCodeTv;
    this.itemPaDanhaoTv = itemPaDanhaoTv;
    this.itemPaHandleLl = itemPaHandleLl;
    this.itemPaHandlerNameTv = itemPaHandlerNameTv;
    this.itemPaInfoLl = itemPaInfoLl;
    this.itemPaNameTv = itemPaNameTv;
    this.itemPaPartscountTv = itemPaPartscountTv;
    this.itemPaPriceInTv = itemPaPriceInTv;
    this.itemPaPriceTotalTv = itemPaPriceTotalTv;
    this.itemPaRefuseBtn = itemPaRefuseBtn;
    this.itemPaState2StrTv = itemPaState2StrTv;
    this.itemPaStateStrTv = itemPaStateStrTv;
    this.itemPaTimeTv = itemPaTimeTv;
    this.itemShelfCodeTv = itemShelfCodeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsauditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root whose layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsauditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params and return the layout's
    // own root. The add below runs only when attachToParent is set and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partsaudit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsauditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is fixed: accept button, applyName, attach button, and on through
    // item_shelf_code_tv last. For example, if all views exist except item_pa_priceIn_tv, the
    // first eleven lookups succeed, the twelfth breaks with id set to R.id.item_pa_priceIn_tv, and
    // the remaining six are never searched.
    missingId: {
      id = R.id.item_pa_accept_btn;
      Button itemPaAcceptBtn = rootView.findViewById(id);
      if (itemPaAcceptBtn == null) {
        break missingId;
      }

      id = R.id.item_pa_applyName_tv;
      TextView itemPaApplyNameTv = rootView.findViewById(id);
      if (itemPaApplyNameTv == null) {
        break missingId;
      }

      id = R.id.item_pa_attach_btn;
      Button itemPaAttachBtn = rootView.findViewById(id);
      if (itemPaAttachBtn == null) {
        break missingId;
      }

      id = R.id.item_pa_classfy_tv;
      TextView itemPaClassfyTv = rootView.findViewById(id);
      if (itemPaClassfyTv == null) {
        break missingId;
      }

      id = R.id.item_pa_code_tv;
      TextView itemPaCodeTv = rootView.findViewById(id);
      if (itemPaCodeTv == null) {
        break missingId;
      }

      id = R.id.item_pa_danhao_tv;
      TextView itemPaDanhaoTv = rootView.findViewById(id);
      if (itemPaDanhaoTv == null) {
        break missingId;
      }

      id = R.id.item_pa_handle_ll;
      LinearLayout itemPaHandleLl = rootView.findViewById(id);
      if (itemPaHandleLl == null) {
        break missingId;
      }

      id = R.id.item_pa_handlerName_tv;
      TextView itemPaHandlerNameTv = rootView.findViewById(id);
      if (itemPaHandlerNameTv == null) {
        break missingId;
      }

      id = R.id.item_pa_info_ll;
      LinearLayout itemPaInfoLl = rootView.findViewById(id);
      if (itemPaInfoLl == null) {
        break missingId;
      }

      id = R.id.item_pa_name_tv;
      TextView itemPaNameTv = rootView.findViewById(id);
      if (itemPaNameTv == null) {
        break missingId;
      }

      id = R.id.item_pa_partscount_tv;
      TextView itemPaPartscountTv = rootView.findViewById(id);
      if (itemPaPartscountTv == null) {
        break missingId;
      }

      id = R.id.item_pa_priceIn_tv;
      TextView itemPaPriceInTv = rootView.findViewById(id);
      if (itemPaPriceInTv == null) {
        break missingId;
      }

      id = R.id.item_pa_priceTotal_tv;
      TextView itemPaPriceTotalTv = rootView.findViewById(id);
      if (itemPaPriceTotalTv == null) {
        break missingId;
      }

      id = R.id.item_pa_refuse_btn;
      Button itemPaRefuseBtn = rootView.findViewById(id);
      if (itemPaRefuseBtn == null) {
        break missingId;
      }

      id = R.id.item_pa_state2Str_tv;
      TextView itemPaState2StrTv = rootView.findViewById(id);
      if (itemPaState2StrTv == null) {
        break missingId;
      }

      id = R.id.item_pa_stateStr_tv;
      TextView itemPaStateStrTv = rootView.findViewById(id);
      if (itemPaStateStrTv == null) {
        break missingId;
      }

      id = R.id.item_pa_time_tv;
      TextView itemPaTimeTv = rootView.findViewById(id);
      if (itemPaTimeTv == null) {
        break missingId;
      }

      id = R.id.item_shelf_code_tv;
      TextView itemShelfCodeTv = rootView.findViewById(id);
      if (itemShelfCodeTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The RelativeLayout cast is the last
      // check that can fail.
      return new ItemPartsauditBinding((RelativeLayout) rootView, itemPaAcceptBtn,
          itemPaApplyNameTv, itemPaAttachBtn, itemPaClassfyTv, itemPaCodeTv, itemPaDanhaoTv,
          itemPaHandleLl, itemPaHandlerNameTv, itemPaInfoLl, itemPaNameTv, itemPaPartscountTv,
          itemPaPriceInTv, itemPaPriceTotalTv, itemPaRefuseBtn, itemPaState2StrTv, itemPaStateStrTv,
          itemPaTimeTv, itemShelfCodeTv);
    }
    // The resource name is taken from id as left by the break, so the message names the first
    // missing view rather than listing all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
