/*
 * Holds the item_parts2storage layout's root LinearLayout and its thirteen child views, three
 * Buttons, two LinearLayouts and eight TextViews, so callers can fill and wire them without
 * further lookups. The inflate overloads create the view tree and send its root to bind. bind
 * resolves each id in a fixed order, stops at the first one absent from the tree, and throws with
 * that id's resource name; only when all thirteen resolve does it call the private constructor.
 * Instances therefore exist only with every field set, and there is no way to create one other
 * than bind.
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

public final class ItemParts2storageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storageAddtimeTv;

  @NonNull
  public final Button storageAuditBtn;

  @NonNull
  public final TextView storageDanhaoTv;

  @NonNull
  public final Button storageDeleteBtn;

  @NonNull
  public final Button storageEditBtn;

  @NonNull
  public final LinearLayout storageHandleLl;

  @NonNull
  public final TextView storageHandleTv;

  @NonNull
  public final LinearLayout storageInfoLl;

  @NonNull
  public final TextView storageMoneyTv;

  @NonNull
  public final TextView storagePostscriptTv;

  @NonNull
  public final TextView storageSupplierTv;

  @NonNull
  public final TextView storageTimeTv;

  @NonNull
  public final TextView storageWarehouseTv;

  /**
   * Private, so the only path to an instance is bind, which checks every argument for null first.
   */
  private ItemParts2storageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storageAddtimeTv, @NonNull Button storageAuditBtn,
      @NonNull TextView storageDanhaoTv, @NonNull Button storageDeleteBtn,
      @NonNull Button storageEditBtn, @NonNull LinearLayout storageHandleLl,
      @NonNull TextView storageHandleTv, @NonNull LinearLayout storageInfoLl,
      @NonNull TextView storageMoneyTv, @NonNull TextView storagePostscriptTv,
      @NonNull TextView storageSupplierTv, @NonNull TextView storageTimeTv,
      @NonNull TextView storageWarehouseTv) {
    this.rootView = rootView;
    this.storageAddtimeTv = storageAddtimeTv;
    this.storageAuditBtn = storageAuditBtn;
    this.storageDanhaoTv = storageDanhaoTv;
    this.storageDeleteBtn = storageDeleteBtn;
    this.storageEditBtn = storageEditBtn;
    this.storageHandleLl = storageHandleLl;
    this.storageHandleTv = storageHandleTv;
    this.storageInfoLl = storageInfoLl;
    this.storageMoneyTv = storageMoneyTv;
    this.storagePostscriptTv = storagePostscriptTv;
    this.storageSupplierTv = storageSupplierTv;
    this.storageTimeTv = storageTimeTv;
    this.storageWarehouseTv = storageWarehouseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParts2storageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps whatever layout params the inflater gives it on its own and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParts2storageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root rather than parent.
    // When attachToParent is true the root is added afterwards, which throws NullPointerException
    // if parent was null.
    View root = inflater.inflate(R.layout.item_parts2storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParts2storageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The thirteen lookups go in the order shown, which matches the field order. If
    // storage_addtime_tv and storage_audit_btn resolve but storage_danhao_tv does not, the break
    // fires with id equal to R.id.storage_danhao_tv, and the later ten ids are never searched.
    // findViewById also matches the root itself, so a child may share the root's id.
    missingId: {
      id = R.id.storage_addtime_tv;
      TextView storageAddtimeTv = rootView.findViewById(id);
      if (storageAddtimeTv == null) {
        break missingId;
      }

      id = R.id.storage_audit_btn;
      Button storageAuditBtn = rootView.findViewById(id);
      if (storageAuditBtn == null) {
        break missingId;
      }

      id = R.id.storage_danhao_tv;
      TextView storageDanhaoTv = rootView.findViewById(id);
      if (storageDanhaoTv == null) {
        break missingId;
      }

      id = R.id.storage_delete_btn;
      Button storageDeleteBtn = rootView.findViewById(id);
      if (storageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.storage_edit_btn;
      Button storageEditBtn = rootView.findViewById(id);
      if (storageEditBtn == null) {
        break missingId;
      }

      id = R.id.storage_handle_ll;
      LinearLayout storageHandleLl = rootView.findViewById(id);
      if (storageHandleLl == null) {
        break missingId;
      }

      id = R.id.storage_handle_tv;
      TextView storageHandleTv = rootView.findViewById(id);
      if (storageHandleTv == null) {
        break missingId;
      }

      id = R.id.storage_info_ll;
      LinearLayout storageInfoLl = rootView.findViewById(id);
      if (storageInfoLl == null) {
        break missingId;
      }

      id = R.id.storage_money_tv;
      TextView storageMoneyTv = rootView.findViewById(id);
      if (storageMoneyTv == null) {
        break missingId;
      }

      id = R.id.storage_postscript_tv;
      TextView storagePostscriptTv = rootView.findViewById(id);
      if (storagePostscriptTv == null) {
        break missingId;
      }

      id = R.id.storage_supplier_tv;
      TextView storageSupplierTv = rootView.findViewById(id);
      if (storageSupplierTv == null) {
        break missingId;
      }

      id = R.id.storage_time_tv;
      TextView storageTimeTv = rootView.findViewById(id);
      if (storageTimeTv == null) {
        break missingId;
      }

      id = R.id.storage_warehouse_tv;
      TextView storageWarehouseTv = rootView.findViewById(id);
      if (storageWarehouseTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as two TextViews, would still compile but would bind the wrong views.
      return new ItemParts2storageBinding((LinearLayout) rootView, storageAddtimeTv,
          storageAuditBtn, storageDanhaoTv, storageDeleteBtn, storageEditBtn, storageHandleLl,
          storageHandleTv, storageInfoLl, storageMoneyTv, storagePostscriptTv, storageSupplierTv,
          storageTimeTv, storageWarehouseTv);
    }
    // Only reached by a break, so id always names the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
