/*
 * Binds every view of the fragment_main layout to a typed final field, so callers reach each view
 * without their own lookups. A caller gets an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a view tree that is
 * already inflated. bind looks up each required id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor, which just stores the views. bind casts the root
 * to LinearLayout, so the layout's root element must be one.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * views it was built from; a new view tree needs a new inflate or bind call.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainAccountTv;

  @NonNull
  public final TextView mainAddTv;

  @NonNull
  public final TextView mainAlertTv;

  @NonNull
  public final TextView mainAllHintTv;

  @NonNull
  public final TextView mainComWalletTv;

  @NonNull
  public final TextView mainDataCenterTv;

  @NonNull
  public final TextView mainDaybillTv;

  @NonNull
  public final TextView mainDwcHintTv;

  @NonNull
  public final TextView mainFeeHintTv;

  @NonNull
  public final TextView mainFeeTv;

  @NonNull
  public final TextView mainMasterstateTv;

  @NonNull
  public final TextView mainMoneyTrendTv;

  @NonNull
  public final TextView mainNoticeHintTv;

  @NonNull
  public final TextView mainNoticeTv;

  @NonNull
  public final TextView mainParts2warehouseTv;

  @NonNull
  public final TextView mainPartsAuditTv;

  @NonNull
  public final TextView mainPartsSearchTv;

  @NonNull
  public final TextView mainPartsTotalTv;

  @NonNull
  public final TextView mainPaystatus1Tv;

  @NonNull
  public final TextView mainPaystatus2Tv;

  @NonNull
  public final TextView mainPolicyHintTv;

  @NonNull
  public final TextView mainPolicyTv;

  @NonNull
  public final TextView mainPro2storageTv;

  @NonNull
  public final TextView mainProManageTv;

  @NonNull
  public final TextView mainProSalesOrderTv;

  @NonNull
  public final TextView mainProStockTv;

  @NonNull
  public final TextView mainProStorageAllottingTv;

  @NonNull
  public final TextView mainProStorageQueryTv;

  @NonNull
  public final TextView mainProblemHintTv;

  @NonNull
  public final TextView mainProblemTv;

  /**
   * The only ImageView field; bind looks it up with an ImageView target type, so the layout view
   * with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView mainQrcode;

  @NonNull
  public final TextView mainSalesOrderTv;

  /**
   * The only Button field, looked up in bind with a Button target type.
   */
  @NonNull
  public final Button mainSearchBtn;

  /**
   * The only EditText field, looked up in bind with an EditText target type.
   */
  @NonNull
  public final EditText mainSearchEt;

  @NonNull
  public final TextView mainSellMoneyTrendTv;

  @NonNull
  public final TextView mainStockWarnTv;

  @NonNull
  public final TextView mainTitle;

  /**
   * A LinearLayout found inside the tree by its own id; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout mainTitleLl;

  @NonNull
  public final TextView mainWarehouseAllottingTv;

  @NonNull
  public final TextView mainWarehouseSearchTv;

  @NonNull
  public final TextView mainWeixinTv;

  @NonNull
  public final TextView mainWwcHintTv;

  /**
   * Only bind calls this, and only after all 42 lookups returned non-null views. Arguments are
   * matched by position, and most share the type TextView, so a misplaced argument still compiles
   * but stores the wrong view. Adding a view means changing the field, this parameter list and the
   * call in bind at the same position.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView mainAccountTv,
      @NonNull TextView mainAddTv, @NonNull TextView mainAlertTv, @NonNull TextView mainAllHintTv,
      @NonNull TextView mainComWalletTv, @NonNull TextView mainDataCenterTv,
      @NonNull TextView mainDaybillTv, @NonNull TextView mainDwcHintTv,
      @NonNull TextView mainFeeHintTv, @NonNull TextView mainFeeTv,
      @NonNull TextView mainMasterstateTv, @NonNull TextView mainMoneyTrendTv,
      @NonNull TextView mainNoticeHintTv, @NonNull TextView mainNoticeTv,
      @NonNull TextView mainParts2warehouseTv, @NonNull TextView mainPartsAuditTv,
      @NonNull TextView mainPartsSearchTv, @NonNull TextView mainPartsTotalTv,
      @NonNull TextView mainPaystatus1Tv, @NonNull TextView mainPaystatus2Tv,
      @NonNull TextView mainPolicyHintTv, @NonNull TextView mainPolicyTv,
      @NonNull TextView mainPro2storageTv, @NonNull TextView mainProManageTv,
      @NonNull TextView mainProSalesOrderTv, @NonNull TextView mainProStockTv,
      @NonNull TextView mainProStorageAllottingTv, @NonNull TextView mainProStorageQueryTv,
      @NonNull TextView mainProblemHintTv, @NonNull TextView mainProblemTv,
      @NonNull ImageView mainQrcode, @NonNull TextView mainSalesOrderTv,
      @NonNull Button mainSearchBtn, @NonNull EditText mainSearchEt,
      @NonNull TextView mainSellMoneyTrendTv, @NonNull TextView mainStockWarnTv,
      @NonNull TextView mainTitle, @NonNull LinearLayout mainTitleLl,
      @NonNull TextView mainWarehouseAllottingTv, @NonNull TextView mainWarehouseSearchTv,
      @NonNull TextView mainWeixinTv, @NonNull TextView mainWwcHintTv) {
    // Stores the references as given; nothing is copied or checked here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.mainAccountTv = mainAccountTv;
    this.mainAddTv = mainAddTv;
    this.mainAlertTv = mainAlertTv;
    this.mainAllHintTv = mainAllHintTv;
    this.mainComWalletTv = mainComWalletTv;
    this.mainDataCenterTv = mainDataCenterTv;
    this.mainDaybillTv = mainDaybillTv;
    this.mainDwcHintTv = mainDwcHintTv;
    this.mainFeeHintTv = mainFeeHintTv;
    this.mainFeeTv = mainFeeTv;
    this.mainMasterstateTv = mainMasterstateTv;
    this.mainMoneyTrendTv = mainMoneyTrendTv;
    this.mainNoticeHintTv = mainNoticeHintTv;
    this.mainNoticeTv = mainNoticeTv;
    this.mainParts2warehouseTv = mainParts2warehouseTv;
    this.mainPartsAuditTv = mainPartsAuditTv;
    this.mainPartsSearchTv = mainPartsSearchTv;
    this.mainPartsTotalTv = mainPartsTotalTv;
    this.mainPaystatus1Tv = mainPaystatus1Tv;
    this.mainPaystatus2Tv = mainPaystatus2Tv;
    this.mainPolicyHintTv = mainPolicyHintTv;
    this.mainPolicyTv = mainPolicyTv;
    this.mainPro2storageTv = mainPro2storageTv;
    this.mainProManageTv = mainProManageTv;
    this.mainProSalesOrderTv = mainProSalesOrderTv;
    this.mainProStockTv = mainProStockTv;
    this.mainProStorageAllottingTv = mainProStorageAllottingTv;
    this.mainProStorageQueryTv = mainProStorageQueryTv;
    this.mainProblemHintTv = mainProblemHintTv;
    this.mainProblemTv = mainProblemTv;
    this.mainQrcode = mainQrcode;
    this.mainSalesOrderTv = mainSalesOrderTv;
    this.mainSearchBtn = mainSearchBtn;
    this.mainSearchEt = mainSearchEt;
    this.mainSellMoneyTrendTv = mainSellMoneyTrendTv;
    this.mainStockWarnTv = mainStockWarnTv;
    this.mainTitle = mainTitle;
    this.mainTitleLl = mainTitleLl;
    this.mainWarehouseAllottingTv = mainWarehouseAllottingTv;
    this.mainWarehouseSearchTv = mainWarehouseSearchTv;
    this.mainWeixinTv = mainWeixinTv;
    this.mainWwcHintTv = mainWwcHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than plain View, so callers need no cast when they use
    // the root as a layout.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so any layout
    // attributes on the XML root are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   * With false, parent may be null or may only supply layout params.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so that inflate returns the layout's own root rather than
    // parent; bind needs that root to find the ids and to cast it to LinearLayout. Passing parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as inflating with attach set to
      // true, while keeping the returned view the layout root.
      parent.addView(root);
    }
    // If any required id is missing from the inflated tree, bind throws here, and any view already
    // added to parent stays attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast at the constructor call throws
   * ClassCastException. That cast runs only after every lookup has found its view.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found and the error message can report it.
    int id;
    // Labelled block: each break jumps straight to the error path below and skips the constructor
    // call. Falling out of the block normally cannot happen, because its last statement returns.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match. The
      // target type comes from the variable, so a view with this id but of another class makes the
      // assignment throw ClassCastException rather than return null.
      id = R.id.main_account_tv;
      TextView mainAccountTv = rootView.findViewById(id);
      if (mainAccountTv == null) {
        break missingId;
      }

      id = R.id.main_add_tv;
      TextView mainAddTv = rootView.findViewById(id);
      if (mainAddTv == null) {
        break missingId;
      }

      id = R.id.main_alert_tv;
      TextView mainAlertTv = rootView.findViewById(id);
      if (mainAlertTv == null) {
        break missingId;
      }

      id = R.id.main_all_hint_tv;
      TextView mainAllHintTv = rootView.findViewById(id);
      if (mainAllHintTv == null) {
        break missingId;
      }

      // These ids keep the mixed case of the layout's android:id values; renaming an id in the XML
      // breaks the R.id reference here at compile time.
      id = R.id.main_ComWallet_tv;
      TextView mainComWalletTv = rootView.findViewById(id);
      if (mainComWalletTv == null) {
        break missingId;
      }

      id = R.id.main_DataCenter_tv;
      TextView mainDataCenterTv = rootView.findViewById(id);
      if (mainDataCenterTv == null) {
        break missingId;
      }

      id = R.id.main_daybill_tv;
      TextView mainDaybillTv = rootView.findViewById(id);
      if (mainDaybillTv == null) {
        break missingId;
      }

      id = R.id.main_dwc_hint_tv;
      TextView mainDwcHintTv = rootView.findViewById(id);
      if (mainDwcHintTv == null) {
        break missingId;
      }

      id = R.id.main_fee_hint_tv;
      TextView mainFeeHintTv = rootView.findViewById(id);
      if (mainFeeHintTv == null) {
        break missingId;
      }

      id = R.id.main_fee_tv;
      TextView mainFeeTv = rootView.findViewById(id);
      if (mainFeeTv == null) {
        break missingId;
      }

      id = R.id.main_masterstate_tv;
      TextView mainMasterstateTv = rootView.findViewById(id);
      if (mainMasterstateTv == null) {
        break missingId;
      }

      id = R.id.main_MoneyTrend_tv;
      TextView mainMoneyTrendTv = rootView.findViewById(id);
      if (mainMoneyTrendTv == null) {
        break missingId;
      }

      id = R.id.main_notice_hint_tv;
      TextView mainNoticeHintTv = rootView.findViewById(id);
      if (mainNoticeHintTv == null) {
        break missingId;
      }

      id = R.id.main_notice_tv;
      TextView mainNoticeTv = rootView.findViewById(id);
      if (mainNoticeTv == null) {
        break missingId;
      }

      id = R.id.main_parts2warehouse_tv;
      TextView mainParts2warehouseTv = rootView.findViewById(id);
      if (mainParts2warehouseTv == null) {
        break missingId;
      }

      id = R.id.main_parts_audit_tv;
      TextView mainPartsAuditTv = rootView.findViewById(id);
      if (mainPartsAuditTv == null) {
        break missingId;
      }

      id = R.id.main_parts_search_tv;
      TextView mainPartsSearchTv = rootView.findViewById(id);
      if (mainPartsSearchTv == null) {
        break missingId;
      }

      id = R.id.main_parts_total_tv;
      TextView mainPartsTotalTv = rootView.findViewById(id);
      if (mainPartsTotalTv == null) {
        break missingId;
      }

      id = R.id.main_paystatus1_tv;
      TextView mainPaystatus1Tv = rootView.findViewById(id);
      if (mainPaystatus1Tv == null) {
        break missingId;
      }

      id = R.id.main_paystatus2_tv;
      TextView mainPaystatus2Tv = rootView.findViewById(id);
      if (mainPaystatus2Tv == null) {
        break missingId;
      }

      id = R.id.main_policy_hint_tv;
      TextView mainPolicyHintTv = rootView.findViewById(id);
      if (mainPolicyHintTv == null) {
        break missingId;
      }

      id = R.id.main_policy_tv;
      TextView mainPolicyTv = rootView.findViewById(id);
      if (mainPolicyTv == null) {
        break missingId;
      }

      id = R.id.main_pro2storage_tv;
      TextView mainPro2storageTv = rootView.findViewById(id);
      if (mainPro2storageTv == null) {
        break missingId;
      }

      id = R.id.main_pro_manage_tv;
      TextView mainProManageTv = rootView.findViewById(id);
      if (mainProManageTv == null) {
        break missingId;
      }

      id = R.id.main_pro_sales_order_tv;
      TextView mainProSalesOrderTv = rootView.findViewById(id);
      if (mainProSalesOrderTv == null) {
        break missingId;
      }

      id = R.id.main_pro_stock_tv;
      TextView mainProStockTv = rootView.findViewById(id);
      if (mainProStockTv == null) {
        break missingId;
      }

      id = R.id.main_pro_storage_allotting_tv;
      TextView mainProStorageAllottingTv = rootView.findViewById(id);
      if (mainProStorageAllottingTv == null) {
        break missingId;
      }

      id = R.id.main_pro_storage_query_tv;
      TextView mainProStorageQueryTv = rootView.findViewById(id);
      if (mainProStorageQueryTv == null) {
        break missingId;
      }

      id = R.id.main_problem_hint_tv;
      TextView mainProblemHintTv = rootView.findViewById(id);
      if (mainProblemHintTv == null) {
        break missingId;
      }

      id = R.id.main_problem_tv;
      TextView mainProblemTv = rootView.findViewById(id);
      if (mainProblemTv == null) {
        break missingId;
      }

      // Same null check as the text lookups, but the found view must be an ImageView.
      id = R.id.main_qrcode;
      ImageView mainQrcode = rootView.findViewById(id);
      if (mainQrcode == null) {
        break missingId;
      }

      id = R.id.main_sales_order_tv;
      TextView mainSalesOrderTv = rootView.findViewById(id);
      if (mainSalesOrderTv == null) {
        break missingId;
      }

      // The target type here is Button, so the view with this id must be a Button or a subclass.
      id = R.id.main_search_btn;
      Button mainSearchBtn = rootView.findViewById(id);
      if (mainSearchBtn == null) {
        break missingId;
      }

      // The target type here is EditText, so the view with this id must be an EditText or a
      // subclass.
      id = R.id.main_search_et;
      EditText mainSearchEt = rootView.findViewById(id);
      if (mainSearchEt == null) {
        break missingId;
      }

      id = R.id.main_SellMoneyTrend_tv;
      TextView mainSellMoneyTrendTv = rootView.findViewById(id);
      if (mainSellMoneyTrendTv == null) {
        break missingId;
      }

      id = R.id.main_stock_warn_tv;
      TextView mainStockWarnTv = rootView.findViewById(id);
      if (mainStockWarnTv == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // A nested LinearLayout; it is looked up by id like the others and is never derived from
      // rootView itself.
      id = R.id.main_title_ll;
      LinearLayout mainTitleLl = rootView.findViewById(id);
      if (mainTitleLl == null) {
        break missingId;
      }

      id = R.id.main_warehouse_allotting_tv;
      TextView mainWarehouseAllottingTv = rootView.findViewById(id);
      if (mainWarehouseAllottingTv == null) {
        break missingId;
      }

      id = R.id.main_warehouse_search_tv;
      TextView mainWarehouseSearchTv = rootView.findViewById(id);
      if (mainWarehouseSearchTv == null) {
        break missingId;
      }

      id = R.id.main_weixin_tv;
      TextView mainWeixinTv = rootView.findViewById(id);
      if (mainWeixinTv == null) {
        break missingId;
      }

      // Last of the 42 lookups; passing this check means every field has a non-null view.
      id = R.id.main_wwc_hint_tv;
      TextView mainWwcHintTv = rootView.findViewById(id);
      if (mainWwcHintTv == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly, which is alphabetical
      // by field name with rootView first.
      return new FragmentMainBinding((LinearLayout) rootView, mainAccountTv, mainAddTv,
          mainAlertTv, mainAllHintTv, mainComWalletTv, mainDataCenterTv, mainDaybillTv,
          mainDwcHintTv, mainFeeHintTv, mainFeeTv, mainMasterstateTv, mainMoneyTrendTv,
          mainNoticeHintTv, mainNoticeTv, mainParts2warehouseTv, mainPartsAuditTv, mainPartsSearchTv,
          mainPartsTotalTv, mainPaystatus1Tv, mainPaystatus2Tv, mainPolicyHintTv, mainPolicyTv,
          mainPro2storageTv, mainProManageTv, mainProSalesOrderTv, mainProStockTv,
          mainProStorageAllottingTv, mainProStorageQueryTv, mainProblemHintTv, mainProblemTv,
          mainQrcode, mainSalesOrderTv, mainSearchBtn, mainSearchEt, mainSellMoneyTrendTv,
          mainStockWarnTv, mainTitle, mainTitleLl, mainWarehouseAllottingTv, mainWarehouseSearchTv,
          mainWeixinTv, mainWwcHintTv);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // main_fee_tv is absent, id still holds R.id.main_fee_tv at the break, and the message ends in
    // the package name followed by :id/main_fee_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view rather than returning a binding whose
    // fields are partly null; only the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
