/*
 * Holds typed references to the fifteen views of the item_warehousechange layout and to its
 * RelativeLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which finds each view by ID and stops at the first
 * one that is absent. bind can also be called directly on a view that is already inflated. Every
 * reference is final and set once in the private constructor, so an instance always points into
 * the one tree it was built from.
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

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot without knowing
 * this concrete type.
 */
public final class ItemWarehousechangeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wcAddtimeTv;

  @NonNull
  public final Button wcAuditBtn;

  @NonNull
  public final TextView wcDanhaoTv;

  @NonNull
  public final Button wcDeleteBtn;

  @NonNull
  public final Button wcEditBtn;

  @NonNull
  public final TextView wcFromwareTv;

  @NonNull
  public final LinearLayout wcHandleLl;

  @NonNull
  public final TextView wcHandlerTv;

  @NonNull
  public final LinearLayout wcInfoLl;

  @NonNull
  public final TextView wcMoneyTv;

  @NonNull
  public final TextView wcPostscriptTv;

  @NonNull
  public final TextView wcSwifetnumnerTv;

  @NonNull
  public final TextView wcTaskidTv;

  @NonNull
  public final TextView wcTimeTv;

  @NonNull
  public final TextView wcTowareTv;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemWarehousechangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wcAddtimeTv, @NonNull Button wcAuditBtn, @NonNull TextView wcDanhaoTv,
      @NonNull Button wcDeleteBtn, @NonNull Button wcEditBtn, @NonNull TextView wcFromwareTv,
      @NonNull LinearLayout wcHandleLl, @NonNull TextView wcHandlerTv, @NonNull LinearLayout wcInfoLl,
      @NonNull TextView wcMoneyTv, @NonNull TextView wcPostscriptTv,
      @NonNull TextView wcSwifetnumnerTv, @NonNull TextView wcTaskidTv, @NonNull TextView wcTimeTv,
      @NonNull TextView wcTowareTv) {
    this.rootView = rootView;
    this.wcAddtimeTv = wcAddtimeTv;
    this.wcAuditBtn = wcAuditBtn;
    this.wcDanhaoTv = wcDanhaoTv;
    this.wcDeleteBtn = wcDeleteBtn;
    this.wcEditBtn = wcEditBtn;
    this.wcFromwareTv = wcFromwareTv;
    this.wcHandleLl = wcHandleLl;
    this.wcHandlerTv = wcHandlerTv;
    this.wcInfoLl = wcInfoLl;
    this.wcMoneyTv = wcMoneyTv;
    this.wcPostscriptTv = wcPostscriptTv;
    this.wcSwifetnumnerTv = wcSwifetnumnerTv;
    this.wcTaskidTv = wcTaskidTv;
    this.wcTimeTv = wcTimeTv;
    this.wcTowareTv = wcTowareTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container and is not attached, so
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemWarehousechangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehousechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. A given parent still supplies
    // layout parameters for the root, and the separate addView keeps root as the inflated layout
    // itself, since inflate with attaching returns the parent instead.
    View root = inflater.inflate(R.layout.item_warehousechange, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehousechangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // the first ID not found, in the order listed. For example, if wc_audit_btn is absent,
    // wc_addtime_tv is found, id becomes wc_audit_btn, the lookup returns null, and control jumps
    // past the block with that ID.
    missingId: {
      id = R.id.wc_addtime_tv;
      // findViewById searches rootView and its descendants. A view with a matching ID but an
      // unrelated class fails here with ClassCastException and never reaches the null check.
      TextView wcAddtimeTv = rootView.findViewById(id);
      if (wcAddtimeTv == null) {
        break missingId;
      }

      id = R.id.wc_audit_btn;
      Button wcAuditBtn = rootView.findViewById(id);
      if (wcAuditBtn == null) {
        break missingId;
      }

      id = R.id.wc_danhao_tv;
      TextView wcDanhaoTv = rootView.findViewById(id);
      if (wcDanhaoTv == null) {
        break missingId;
      }

      id = R.id.wc_delete_btn;
      Button wcDeleteBtn = rootView.findViewById(id);
      if (wcDeleteBtn == null) {
        break missingId;
      }

      id = R.id.wc_edit_btn;
      Button wcEditBtn = rootView.findViewById(id);
      if (wcEditBtn == null) {
        break missingId;
      }

      id = R.id.wc_fromware_tv;
      TextView wcFromwareTv = rootView.findViewById(id);
      if (wcFromwareTv == null) {
        break missingId;
      }

      id = R.id.wc_handle_ll;
      LinearLayout wcHandleLl = rootView.findViewById(id);
      if (wcHandleLl == null) {
        break missingId;
      }

      id = R.id.wc_handler_tv;
      TextView wcHandlerTv = rootView.findViewById(id);
      if (wcHandlerTv == null) {
        break missingId;
      }

      id = R.id.wc_info_ll;
      LinearLayout wcInfoLl = rootView.findViewById(id);
      if (wcInfoLl == null) {
        break missingId;
      }

      id = R.id.wc_money_tv;
      TextView wcMoneyTv = rootView.findViewById(id);
      if (wcMoneyTv == null) {
        break missingId;
      }

      id = R.id.wc_postscript_tv;
      TextView wcPostscriptTv = rootView.findViewById(id);
      if (wcPostscriptTv == null) {
        break missingId;
      }

      id = R.id.wc_swifetnumner_tv;
      TextView wcSwifetnumnerTv = rootView.findViewById(id);
      if (wcSwifetnumnerTv == null) {
        break missingId;
      }

      id = R.id.wc_taskid_tv;
      TextView wcTaskidTv = rootView.findViewById(id);
      if (wcTaskidTv == null) {
        break missingId;
      }

      id = R.id.wc_time_tv;
      TextView wcTimeTv = rootView.findViewById(id);
      if (wcTimeTv == null) {
        break missingId;
      }

      id = R.id.wc_toware_tv;
      TextView wcTowareTv = rootView.findViewById(id);
      if (wcTowareTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast throws ClassCastException
      // if the root given to bind is not a RelativeLayout.
      return new ItemWarehousechangeBinding((RelativeLayout) rootView, wcAddtimeTv, wcAuditBtn,
          wcDanhaoTv, wcDeleteBtn, wcEditBtn, wcFromwareTv, wcHandleLl, wcHandlerTv, wcInfoLl,
          wcMoneyTv, wcPostscriptTv, wcSwifetnumnerTv, wcTaskidTv, wcTimeTv, wcTowareTv);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
