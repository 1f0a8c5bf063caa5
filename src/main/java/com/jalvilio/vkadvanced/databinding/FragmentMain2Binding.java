/*
 * Gives typed access to the views of the fragment_main2 layout, so a screen can work with its
 * title, search box, QR image, button grid and many labelled text views without looking each one
 * up itself. Either inflate overload builds the layout and then hands its root to bind. bind looks
 * up each required view by ID in a fixed order and stops at the first one that is absent,
 * reporting that ID by name. Only when every lookup succeeds does bind create an instance, whose
 * fields are all final and never change afterwards.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Holds one reference per required view plus the layout root. The constructor is private, so
 * instances come only from bind, directly or through inflate, and therefore every field is
 * non-null.
 */
public final class FragmentMain2Binding implements ViewBinding {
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

  /**
   * Typed as GridLayout, so bind casts its lookup to that class; a different widget under this ID
   * fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final GridLayout mainButtonGrid;

  @NonNull
  public final TextView mainComWalletTv;

  @NonNull
  public final TextView mainDataCenterTv;

  @NonNull
  public final TextView mainDaybillTv;

  /**
   * Declared as a plain View, and bind does not cast it, so any widget type under this ID is
   * accepted; callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View mainDiver;

  @NonNull
  public final TextView mainDwcHintTv;

  @NonNull
  public final TextView mainFeeHintTv;

  @NonNull
  public final FrameLayout mainFeeLayout;

  @NonNull
  public final TextView mainFeeTv;

  @NonNull
  public final TextView mainMasterstateTv;

  @NonNull
  public final TextView mainMoneyTrendTv;

  @NonNull
  public final TextView mainNoticeHintTv;

  @NonNull
  public final FrameLayout mainNoticeLayout;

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
  public final FrameLayout mainPolicyLayout;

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
  public final FrameLayout mainProblemLayout;

  @NonNull
  public final TextView mainProblemTv;

  @NonNull
  public final ImageView mainQrcode;

  @NonNull
  public final TextView mainSalesOrderTv;

  /**
   * Button and EditText fields are cast in bind like the others, so their IDs must refer to
   * widgets of exactly these types or subclasses of them.
   */
  @NonNull
  public final Button mainSearchBtn;

  @NonNull
  public final EditText mainSearchEt;

  @NonNull
  public final TextView mainSellMoneyTrendTv;

  @NonNull
  public final TextView mainStockWarnTv;

  @NonNull
  public final TextView mainTitle;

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
   * Takes one parameter per field, in the same order as the call at the end of bind. Most
   * parameters are TextView, so swapping two of them would still compile but would bind each field
   * to the wrong view; the order here and at that call must change together.
   */
  private FragmentMain2Binding(@NonNull LinearLayout rootView, @NonNull TextView mainAccountTv,
      @NonNull TextView mainAddTv, @NonNull TextView mainAlertTv, @NonNull TextView mainAllHintTv,
      @NonNull GridLayout mainButtonGrid, @NonNull TextView mainComWalletTv,
      @NonNull TextView mainDataCenterTv, @NonNull TextView mainDaybillTv,
      @NonNull View mainDiver, @NonNull TextView mainDwcHintTv, @NonNull TextView mainFeeHintTv,
      @NonNull FrameLayout mainFeeLayout, @NonNull TextView mainFeeTv,
      @NonNull TextView mainMasterstateTv, @NonNull TextView mainMoneyTrendTv,
      @NonNull TextView mainNoticeHintTv, @NonNull FrameLayout mainNoticeLayout,
      @NonNull TextView mainNoticeTv, @NonNull TextView mainParts2warehouseTv,
      @NonNull TextView mainPartsAuditTv, @NonNull TextView mainPartsSearchTv,
      @NonNull TextView mainPartsTotalTv, @NonNull TextView mainPaystatus1Tv,
      @NonNull TextView mainPaystatus2Tv, @NonNull TextView mainPolicyHintTv,
      @NonNull FrameLayout mainPolicyLayout, @NonNull TextView mainPolicyTv,
      @NonNull TextView mainPro2storageTv, @NonNull TextView mainProManageTv,
      @NonNull TextView mainProSalesOrderTv, @NonNull TextView mainProStockTv,
      @NonNull TextView mainProStorageAllottingTv, @NonNull TextView mainProStorageQueryTv,
      @NonNull TextView mainProblemHintTv, @NonNull FrameLayout mainProblemLayout,
      @NonNull TextView mainProblemTv, @NonNull ImageView mainQrcode,
      @NonNull TextView mainSalesOrderTv, @NonNull Button mainSearchBtn,
      @NonNull EditText mainSearchEt, @NonNull TextView mainSellMoneyTrendTv,
      @NonNull TextView mainStockWarnTv, @NonNull TextView mainTitle,
      @NonNull LinearLayout mainTitleLl, @NonNull TextView mainWarehouseAllottingTv,
      @NonNull TextView mainWarehouseSearchTv, @NonNull TextView mainWeixinTv,
      @NonNull TextView mainWwcHintTv) {
    // No null checks happen here; bind has already returned early by throwing if any lookup
    // failed.
    this.rootView = rootView;
    this.mainAccountTv = mainAccountTv;
    this.mainAddTv = mainAddTv;
    this.mainAlertTv = mainAlertTv;
    this.mainAllHintTv = mainAllHintTv;
    this.mainButtonGrid = mainButtonGrid;
    this.mainComWalletTv = mainComWalletTv;
    this.mainDataCenterTv = mainDataCenterTv;
    this.mainDaybillTv = mainDaybillTv;
    this.mainDiver = mainDiver;
    this.mainDwcHintTv = mainDwcHintTv;
    this.mainFeeHintTv = mainFeeHintTv;
    this.mainFeeLayout = mainFeeLayout;
    this.mainFeeTv = mainFeeTv;
    this.mainMasterstateTv = mainMasterstateTv;
    this.mainMoneyTrendTv = mainMoneyTrendTv;
    this.mainNoticeHintTv = mainNoticeHintTv;
    this.mainNoticeLayout = mainNoticeLayout;
    this.mainNoticeTv = mainNoticeTv;
    this.mainParts2warehouseTv = mainParts2warehouseTv;
    this.mainPartsAuditTv = mainPartsAuditTv;
    this.mainPartsSearchTv = mainPartsSearchTv;
    this.mainPartsTotalTv = mainPartsTotalTv;
    this.mainPaystatus1Tv = mainPaystatus1Tv;
    this.mainPaystatus2Tv = mainPaystatus2Tv;
    this.mainPolicyHintTv = mainPolicyHintTv;
    this.mainPolicyLayout = mainPolicyLayout;
    this.mainPolicyTv = mainPolicyTv;
    this.mainPro2storageTv = mainPro2storageTv;
    this.mainProManageTv = mainProManageTv;
    this.mainProSalesOrderTv = mainProSalesOrderTv;
    this.mainProStockTv = mainProStockTv;
    this.mainProStorageAllottingTv = mainProStorageAllottingTv;
    this.mainProStorageQueryTv = mainProStorageQueryTv;
    this.mainProblemHintTv = mainProblemHintTv;
    this.mainProblemLayout = mainProblemLayout;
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
    // Returns the same view that was given to bind, so it can be returned from a fragment's
    // view-creation callback or added to a container.
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent to build LayoutParams from and
    // the root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; the parent is
    // used here only to supply LayoutParams for the new root, and attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Attaches before bind runs; if a required view turns out to be missing, the exception is
      // thrown after the root has already been added to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same checks as a view
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently in progress; after a break it still names the view that
    // was not found, which the code after the block turns into the error message.
    int id;
    // Every null check breaks out of this labelled block, and the only way out without breaking is
    // the return at its end. So falling through the closing brace means exactly one lookup failed,
    // and the remaining lookups are skipped.
    missingId: {
      // Lookups run in a fixed sequence and findViewById searches rootView itself and its
      // descendants. For example, if main_account_tv is found but main_add_tv is not, the block is
      // left with id still set to the add view's ID, and none of the later IDs are checked.
      id = R.id.main_account_tv;
      // The cast is checked by the runtime, so a view of another class under this ID raises a
      // ClassCastException here rather than taking the missing-ID path.
      TextView mainAccountTv = (TextView) rootView.findViewById(id);
      if (mainAccountTv == null) {
        break missingId;
      }

      id = R.id.main_add_tv;
      TextView mainAddTv = (TextView) rootView.findViewById(id);
      if (mainAddTv == null) {
        break missingId;
      }

      id = R.id.main_alert_tv;
      TextView mainAlertTv = (TextView) rootView.findViewById(id);
      if (mainAlertTv == null) {
        break missingId;
      }

      id = R.id.main_all_hint_tv;
      TextView mainAllHintTv = (TextView) rootView.findViewById(id);
      if (mainAllHintTv == null) {
        break missingId;
      }

      id = R.id.main_button_grid;
      GridLayout mainButtonGrid = (GridLayout) rootView.findViewById(id);
      if (mainButtonGrid == null) {
        break missingId;
      }

      id = R.id.main_ComWallet_tv;
      TextView mainComWalletTv = (TextView) rootView.findViewById(id);
      if (mainComWalletTv == null) {
        break missingId;
      }

      id = R.id.main_DataCenter_tv;
      TextView mainDataCenterTv = (TextView) rootView.findViewById(id);
      if (mainDataCenterTv == null) {
        break missingId;
      }

      id = R.id.main_daybill_tv;
      TextView mainDaybillTv = (TextView) rootView.findViewById(id);
      if (mainDaybillTv == null) {
        break missingId;
      }

      id = R.id.main_diver;
      // Stored without a cast, matching the plain View field, so the type of this widget in the
      // layout is never checked.
      View mainDiver = rootView.findViewById(id);
      if (mainDiver == null) {
        break missingId;
      }

      id = R.id.main_dwc_hint_tv;
      TextView mainDwcHintTv = (TextView) rootView.findViewById(id);
      if (mainDwcHintTv == null) {
        break missingId;
      }

      id = R.id.main_fee_hint_tv;
      TextView mainFeeHintTv = (TextView) rootView.findViewById(id);
      if (mainFeeHintTv == null) {
        break missingId;
      }

      id = R.id.main_fee_layout;
      FrameLayout mainFeeLayout = (FrameLayout) rootView.findViewById(id);
      if (mainFeeLayout == null) {
        break missingId;
      }

      id = R.id.main_fee_tv;
      TextView mainFeeTv = (TextView) rootView.findViewById(id);
      if (mainFeeTv == null) {
        break missingId;
      }

      id = R.id.main_masterstate_tv;
      TextView mainMasterstateTv = (TextView) rootView.findViewById(id);
      if (mainMasterstateTv == null) {
        break missingId;
      }

      id = R.id.main_MoneyTrend_tv;
      TextView mainMoneyTrendTv = (TextView) rootView.findViewById(id);
      if (mainMoneyTrendTv == null) {
        break missingId;
      }

      id = R.id.main_notice_hint_tv;
      TextView mainNoticeHintTv = (TextView) rootView.findViewById(id);
      if (mainNoticeHintTv == null) {
        break missingId;
      }

      id = R.id.main_notice_layout;
      FrameLayout mainNoticeLayout = (FrameLayout) rootView.findViewById(id);
      if (mainNoticeLayout == null) {
        break missingId;
      }

      id = R.id.main_notice_tv;
      TextView mainNoticeTv = (TextView) rootView.findViewById(id);
      if (mainNoticeTv == null) {
        break missingId;
      }

      id = R.id.main_parts2warehouse_tv;
      TextView mainParts2warehouseTv = (TextView) rootView.findViewById(id);
      if (mainParts2warehouseTv == null) {
        break missingId;
      }

      id = R.id.main_parts_audit_tv;
      TextView mainPartsAuditTv = (TextView) rootView.findViewById(id);
      if (mainPartsAuditTv == null) {
        break missingId;
      }

      id = R.id.main_parts_search_tv;
      TextView mainPartsSearchTv = (TextView) rootView.findViewById(id);
      if (mainPartsSearchTv == null) {
        break missingId;
      }

      id = R.id.main_parts_total_tv;
      TextView mainPartsTotalTv = (TextView) rootView.findViewById(id);
      if (mainPartsTotalTv == null) {
        break missingId;
      }

      id = R.id.main_paystatus1_tv;
      TextView mainPaystatus1Tv = (TextView) rootView.findViewById(id);
      if (mainPaystatus1Tv == null) {
        break missingId;
      }

      id = R.id.main_paystatus2_tv;
      TextView mainPaystatus2Tv = (TextView) rootView.findViewById(id);
      if (mainPaystatus2Tv == null) {
        break missingId;
      }

      id = R.id.main_policy_hint_tv;
      TextView mainPolicyHintTv = (TextView) rootView.findViewById(id);
      if (mainPolicyHintTv == null) {
        break missingId;
      }

      id = R.id.main_policy_layout;
      FrameLayout mainPolicyLayout = (FrameLayout) rootView.findViewById(id);
      if (mainPolicyLayout == null) {
        break missingId;
      }

      id = R.id.main_policy_tv;
      TextView mainPolicyTv = (TextView) rootView.findViewById(id);
      if (mainPolicyTv == null) {
        break missingId;
      }

      id = R.id.main_pro2storage_tv;
      TextView mainPro2storageTv = (TextView) rootView.findViewById(id);
      if (mainPro2storageTv == null) {
        break missingId;
      }

      id = R.id.main_pro_manage_tv;
      TextView mainProManageTv = (TextView) rootView.findViewById(id);
      if (mainProManageTv == null) {
        break missingId;
      }

      id = R.id.main_pro_sales_order_tv;
      TextView mainProSalesOrderTv = (TextView) rootView.findViewById(id);
      if (mainProSalesOrderTv == null) {
        break missingId;
      }

      id = R.id.main_pro_stock_tv;
      TextView mainProStockTv = (TextView) rootView.findViewById(id);
      if (mainProStockTv == null) {
        break missingId;
      }

      id = R.id.main_pro_storage_allotting_tv;
      TextView mainProStorageAllottingTv = (TextView) rootView.findViewById(id);
      if (mainProStorageAllottingTv == null) {
        break missingId;
      }

      id = R.id.main_pro_storage_query_tv;
      TextView mainProStorageQueryTv = (TextView) rootView.findViewById(id);
      if (mainProStorageQueryTv == null) {
        break missingId;
      }

      id = R.id.main_problem_hint_tv;
      TextView mainProblemHintTv = (TextView) rootView.findViewById(id);
      if (mainProblemHintTv == null) {
        break missingId;
      }

      id = R.id.main_problem_layout;
      FrameLayout mainProblemLayout = (FrameLayout) rootView.findViewById(id);
      if (mainProblemLayout == null) {
        break missingId;
      }

      id = R.id.main_problem_tv;
      TextView mainProblemTv = (TextView) rootView.findViewById(id);
      if (mainProblemTv == null) {
        break missingId;
      }

      id = R.id.main_qrcode;
      // Cast to ImageView; the layout's element under this ID must be an ImageView or a subclass
      // for binding to succeed.
      ImageView mainQrcode = (ImageView) rootView.findViewById(id);
      if (mainQrcode == null) {
        break missingId;
      }

      id = R.id.main_sales_order_tv;
      TextView mainSalesOrderTv = (TextView) rootView.findViewById(id);
      if (mainSalesOrderTv == null) {
        break missingId;
      }

      id = R.id.main_search_btn;
      Button mainSearchBtn = (Button) rootView.findViewById(id);
      if (mainSearchBtn == null) {
        break missingId;
      }

      id = R.id.main_search_et;
      // Cast to EditText; since EditText extends TextView, changing this element to a plain
      // TextView in the layout would fail this cast.
      EditText mainSearchEt = (EditText) rootView.findViewById(id);
      if (mainSearchEt == null) {
        break missingId;
      }

      id = R.id.main_SellMoneyTrend_tv;
      TextView mainSellMoneyTrendTv = (TextView) rootView.findViewById(id);
      if (mainSellMoneyTrendTv == null) {
        break missingId;
      }

      id = R.id.main_stock_warn_tv;
      TextView mainStockWarnTv = (TextView) rootView.findViewById(id);
      if (mainStockWarnTv == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = (TextView) rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_title_ll;
      LinearLayout mainTitleLl = (LinearLayout) rootView.findViewById(id);
      if (mainTitleLl == null) {
        break missingId;
      }

      id = R.id.main_warehouse_allotting_tv;
      TextView mainWarehouseAllottingTv = (TextView) rootView.findViewById(id);
      if (mainWarehouseAllottingTv == null) {
        break missingId;
      }

      id = R.id.main_warehouse_search_tv;
      TextView mainWarehouseSearchTv = (TextView) rootView.findViewById(id);
      if (mainWarehouseSearchTv == null) {
        break missingId;
      }

      id = R.id.main_weixin_tv;
      TextView mainWeixinTv = (TextView) rootView.findViewById(id);
      if (mainWeixinTv == null) {
        break missingId;
      }

      id = R.id.main_wwc_hint_tv;
      TextView mainWwcHintTv = (TextView) rootView.findViewById(id);
      if (mainWwcHintTv == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views. The root is cast to LinearLayout
      // here, after the lookups, so a layout whose root is another class passes every ID check and
      // still fails with a ClassCastException at this point.
      return new FragmentMain2Binding((LinearLayout) rootView, mainAccountTv, mainAddTv, mainAlertTv,
          mainAllHintTv, mainButtonGrid, mainComWalletTv, mainDataCenterTv, mainDaybillTv,
          mainDiver, mainDwcHintTv, mainFeeHintTv, mainFeeLayout, mainFeeTv, mainMasterstateTv,
          mainMoneyTrendTv, mainNoticeHintTv, mainNoticeLayout, mainNoticeTv, mainParts2warehouseTv,
          mainPartsAuditTv, mainPartsSearchTv, mainPartsTotalTv, mainPaystatus1Tv, mainPaystatus2Tv,
          mainPolicyHintTv, mainPolicyLayout, mainPolicyTv, mainPro2storageTv, mainProManageTv,
          mainProSalesOrderTv, mainProStockTv, mainProStorageAllottingTv, mainProStorageQueryTv,
          mainProblemHintTv, mainProblemLayout, mainProblemTv, mainQrcode, mainSalesOrderTv,
          mainSearchBtn, mainSearchEt, mainSellMoneyTrendTv, mainStockWarnTv, mainTitle,
          mainTitleLl, mainWarehouseAllottingTv, mainWarehouseSearchTv, mainWeixinTv, mainWwcHintTv);
    }
    // Converts the failing numeric ID into its resource name, in the form package:type/entry, so
    // the message shows which view is missing rather than a number. The ID always comes from R, so
    // the name lookup refers to a declared resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so code using
    // the fields never has to check them for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
