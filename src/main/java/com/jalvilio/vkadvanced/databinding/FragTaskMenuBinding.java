/*
 * Wraps the inflated frag_task_menu layout: a LinearLayout root plus 44 typed child views, namely
 * 30 Buttons, 7 TextViews, 3 LinearLayouts, 2 ImageViews, one EditText and one Spinner. The two
 * inflate overloads inflate the layout and pass its root to bind, and bind can also take a root
 * inflated elsewhere. bind looks the children up in ascending order of their id names, from
 * btn_customer_type to status_bar_ll, and builds the binding only when every lookup returns a
 * view. Otherwise it throws, naming the first absent id in that order. Field order, constructor
 * parameter order and lookup order all match, and every reference stays fixed once constructed.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class FragTaskMenuBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the layout root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id sorts first, so bind checks it before any other view, and a layout lacking it fails on
   * this id regardless of what else is missing.
   */
  @NonNull
  public final Button btnCustomerType;

  @NonNull
  public final TextView menuAddressAreaTv;

  @NonNull
  public final TextView menuAddressCityTv;

  @NonNull
  public final TextView menuAddressTownTv;

  @NonNull
  public final Button menuAllBtn;

  /**
   * One of the two ImageView fields; the typed reference gives image setters without a cast at the
   * call site.
   */
  @NonNull
  public final ImageView menuAreaCleanIv;

  @NonNull
  public final ImageView menuClassifyCleanIv;

  @NonNull
  public final Button menuDfpBtn;

  @NonNull
  public final Button menuDhfBtn;

  @NonNull
  public final Button menuDpjBtn;

  @NonNull
  public final Button menuDshBtn;

  @NonNull
  public final Button menuDtzBtn;

  /**
   * A LinearLayout container rather than a single control, so a visibility change on it also hides
   * or shows every child it holds in the layout.
   */
  @NonNull
  public final LinearLayout menuDwcAddressView;

  @NonNull
  public final Button menuDwcBtn;

  /**
   * Same container type as menuDwcAddressView; its id sorts after menu_dwc_btn, so it is the last
   * of the three dwc views checked in bind.
   */
  @NonNull
  public final LinearLayout menuDwcClassifyView;

  /**
   * A TextView, so only the display API is available; its id menu_endTime is looked up well before
   * menu_startTime because lookups follow id name order.
   */
  @NonNull
  public final TextView menuEndTime;

  @NonNull
  public final TextView menuProductBreedTv;

  @NonNull
  public final TextView menuProductClassifyTv;

  /**
   * Declared EditText even though the name ends in Tv; bind assigns the found view to this type,
   * so the layout must declare an EditText or a subclass at menu_product_type_tv.
   */
  @NonNull
  public final EditText menuProductTypeTv;

  @NonNull
  public final Button menuReceiverMoneyAllBtn;

  @NonNull
  public final Button menuReceiverMoneyBtn;

  @NonNull
  public final Button menuResetBtn;

  @NonNull
  public final Button menuServiceChooseBtn;

  @NonNull
  public final Button menuServiceTxtBtn;

  @NonNull
  public final TextView menuStartTime;

  @NonNull
  public final Button menuSureBtn;

  @NonNull
  public final Button menuTime1ChooseBtn;

  @NonNull
  public final Button menuTime2ChooseBtn;

  @NonNull
  public final Button menuTime3ChooseBtn;

  @NonNull
  public final Button menuTime4ChooseBtn;

  @NonNull
  public final Button menuUnreceiverMoneyBtn;

  @NonNull
  public final Button menuUserTypeChooseBtn;

  /**
   * The only Spinner; bind requires the view at menu_userType_sp to be a Spinner or a subclass.
   */
  @NonNull
  public final Spinner menuUserTypeSp;

  @NonNull
  public final Button menuUserTypeTxtBtn;

  @NonNull
  public final Button menuWaiterChooseBtn;

  @NonNull
  public final Button menuWaiterTxtBtn;

  @NonNull
  public final Button menuWlrBtn;

  @NonNull
  public final Button menuWwcBtn;

  @NonNull
  public final Button menuYhfBtn;

  @NonNull
  public final Button menuYhsBtn;

  @NonNull
  public final Button menuYjdBtn;

  @NonNull
  public final Button menuYlrBtn;

  @NonNull
  public final Button menuYwdBtn;

  /**
   * Its id sorts last, so it is checked only after the 43 earlier lookups have all succeeded.
   */
  @NonNull
  public final LinearLayout statusBarLl;

  /**
   * Many neighbouring parameters share the Button type, so two swapped arguments would still
   * compile but bind the wrong views; keep this order equal to the field order and to the argument
   * order in bind.
   */
  private FragTaskMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustomerType,
      @NonNull TextView menuAddressAreaTv, @NonNull TextView menuAddressCityTv,
      @NonNull TextView menuAddressTownTv, @NonNull Button menuAllBtn,
      @NonNull ImageView menuAreaCleanIv, @NonNull ImageView menuClassifyCleanIv,
      @NonNull Button menuDfpBtn, @NonNull Button menuDhfBtn, @NonNull Button menuDpjBtn,
      @NonNull Button menuDshBtn, @NonNull Button menuDtzBtn,
      @NonNull LinearLayout menuDwcAddressView, @NonNull Button menuDwcBtn,
      @NonNull LinearLayout menuDwcClassifyView, @NonNull TextView menuEndTime,
      @NonNull TextView menuProductBreedTv, @NonNull TextView menuProductClassifyTv,
      @NonNull EditText menuProductTypeTv, @NonNull Button menuReceiverMoneyAllBtn,
      @NonNull Button menuReceiverMoneyBtn, @NonNull Button menuResetBtn,
      @NonNull Button menuServiceChooseBtn, @NonNull Button menuServiceTxtBtn,
      @NonNull TextView menuStartTime, @NonNull Button menuSureBtn,
      @NonNull Button menuTime1ChooseBtn, @NonNull Button menuTime2ChooseBtn,
      @NonNull Button menuTime3ChooseBtn, @NonNull Button menuTime4ChooseBtn,
      @NonNull Button menuUnreceiverMoneyBtn, @NonNull Button menuUserTypeChooseBtn,
      @NonNull Spinner menuUserTypeSp, @NonNull Button menuUserTypeTxtBtn,
      @NonNull Button menuWaiterChooseBtn, @NonNull Button menuWaiterTxtBtn,
      @NonNull Button menuWlrBtn, @NonNull Button menuWwcBtn, @NonNull Button menuYhfBtn,
      @NonNull Button menuYhsBtn, @NonNull Button menuYjdBtn, @NonNull Button menuYlrBtn,
      @NonNull Button menuYwdBtn, @NonNull LinearLayout statusBarLl) {
    this.rootView = rootView;
    this.btnCustomerType = btnCustomerType;
    this.menuAddressAreaTv = menuAddressAreaTv;
    this.menuAddressCityTv = menuAddressCityTv;
    this.menuAddressTownTv = menuAddressTownTv;
    this.menuAllBtn = menuAllBtn;
    this.menuAreaCleanIv = menuAreaCleanIv;
    this.menuClassifyCleanIv = menuClassifyCleanIv;
    this.menuDfpBtn = menuDfpBtn;
    this.menuDhfBtn = menuDhfBtn;
    this.menuDpjBtn = menuDpjBtn;
    this.menuDshBtn = menuDshBtn;
    this.menuDtzBtn = menuDtzBtn;
    this.menuDwcAddressView = menuDwcAddressView;
    this.menuDwcBtn = menuDwcBtn;
    this.menuDwcClassifyView = menuDwcClassifyView;
    this.menuEndTime = menuEndTime;
    this.menuProductBreedTv = menuProductBreedTv;
    this.menuProductClassifyTv = menuProductClassifyTv;
    this.menuProductTypeTv = menuProductTypeTv;
    this.menuReceiverMoneyAllBtn = menuReceiverMoneyAllBtn;
    this.menuReceiverMoneyBtn = menuReceiverMoneyBtn;
    this.menuResetBtn = menuResetBtn;
    this.menuServiceChooseBtn = menuServiceChooseBtn;
    this.menuServiceTxtBtn = menuServiceTxtBtn;
    this.menuStartTime = menuStartTime;
    this.menuSureBtn = menuSureBtn;
    this.menuTime1ChooseBtn = menuTime1ChooseBtn;
    this.menuTime2ChooseBtn = menuTime2ChooseBtn;
    this.menuTime3ChooseBtn = menuTime3ChooseBtn;
    this.menuTime4ChooseBtn = menuTime4ChooseBtn;
    this.menuUnreceiverMoneyBtn = menuUnreceiverMoneyBtn;
    this.menuUserTypeChooseBtn = menuUserTypeChooseBtn;
    this.menuUserTypeSp = menuUserTypeSp;
    this.menuUserTypeTxtBtn = menuUserTypeTxtBtn;
    this.menuWaiterChooseBtn = menuWaiterChooseBtn;
    this.menuWaiterTxtBtn = menuWaiterTxtBtn;
    this.menuWlrBtn = menuWlrBtn;
    this.menuWwcBtn = menuWwcBtn;
    this.menuYhfBtn = menuYhfBtn;
    this.menuYhsBtn = menuYhsBtn;
    this.menuYjdBtn = menuYjdBtn;
    this.menuYlrBtn = menuYlrBtn;
    this.menuYwdBtn = menuYwdBtn;
    this.statusBarLl = statusBarLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is in no container until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTaskMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.frag_task_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView with no index puts the root
      // after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragTaskMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the constructor with id left on the failed lookup: if btn_customer_type
    // through menu_dfp_btn are found but menu_dhf_btn is missing, the ninth lookup breaks with id
    // = R.id.menu_dhf_btn and the remaining 35 lookups never run.
    missingId: {
      id = R.id.btn_customer_type;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; its generic return type lets the result be assigned straight to Button.
      Button btnCustomerType = rootView.findViewById(id);
      if (btnCustomerType == null) {
        break missingId;
      }

      id = R.id.menu_address_area_tv;
      TextView menuAddressAreaTv = rootView.findViewById(id);
      if (menuAddressAreaTv == null) {
        break missingId;
      }

      id = R.id.menu_address_city_tv;
      TextView menuAddressCityTv = rootView.findViewById(id);
      if (menuAddressCityTv == null) {
        break missingId;
      }

      id = R.id.menu_address_town_tv;
      TextView menuAddressTownTv = rootView.findViewById(id);
      if (menuAddressTownTv == null) {
        break missingId;
      }

      id = R.id.menu_all_btn;
      Button menuAllBtn = rootView.findViewById(id);
      if (menuAllBtn == null) {
        break missingId;
      }

      id = R.id.menu_area_clean_iv;
      ImageView menuAreaCleanIv = rootView.findViewById(id);
      if (menuAreaCleanIv == null) {
        break missingId;
      }

      id = R.id.menu_classify_clean_iv;
      ImageView menuClassifyCleanIv = rootView.findViewById(id);
      if (menuClassifyCleanIv == null) {
        break missingId;
      }

      id = R.id.menu_dfp_btn;
      Button menuDfpBtn = rootView.findViewById(id);
      if (menuDfpBtn == null) {
        break missingId;
      }

      id = R.id.menu_dhf_btn;
      Button menuDhfBtn = rootView.findViewById(id);
      if (menuDhfBtn == null) {
        break missingId;
      }

      id = R.id.menu_dpj_btn;
      Button menuDpjBtn = rootView.findViewById(id);
      if (menuDpjBtn == null) {
        break missingId;
      }

      id = R.id.menu_dsh_btn;
      Button menuDshBtn = rootView.findViewById(id);
      if (menuDshBtn == null) {
        break missingId;
      }

      id = R.id.menu_dtz_btn;
      Button menuDtzBtn = rootView.findViewById(id);
      if (menuDtzBtn == null) {
        break missingId;
      }

      id = R.id.menu_dwc_address_view;
      LinearLayout menuDwcAddressView = rootView.findViewById(id);
      if (menuDwcAddressView == null) {
        break missingId;
      }

      id = R.id.menu_dwc_btn;
      Button menuDwcBtn = rootView.findViewById(id);
      if (menuDwcBtn == null) {
        break missingId;
      }

      id = R.id.menu_dwc_classify_view;
      LinearLayout menuDwcClassifyView = rootView.findViewById(id);
      if (menuDwcClassifyView == null) {
        break missingId;
      }

      id = R.id.menu_endTime;
      TextView menuEndTime = rootView.findViewById(id);
      if (menuEndTime == null) {
        break missingId;
      }

      id = R.id.menu_product_breed_tv;
      TextView menuProductBreedTv = rootView.findViewById(id);
      if (menuProductBreedTv == null) {
        break missingId;
      }

      id = R.id.menu_product_classify_tv;
      TextView menuProductClassifyTv = rootView.findViewById(id);
      if (menuProductClassifyTv == null) {
        break missingId;
      }

      id = R.id.menu_product_type_tv;
      // Assigned to EditText, so a view of another class at this id throws ClassCastException here
      // instead of taking the missing-id path.
      EditText menuProductTypeTv = rootView.findViewById(id);
      if (menuProductTypeTv == null) {
        break missingId;
      }

      id = R.id.menu_receiverMoney_all_btn;
      Button menuReceiverMoneyAllBtn = rootView.findViewById(id);
      if (menuReceiverMoneyAllBtn == null) {
        break missingId;
      }

      id = R.id.menu_receiverMoney_btn;
      Button menuReceiverMoneyBtn = rootView.findViewById(id);
      if (menuReceiverMoneyBtn == null) {
        break missingId;
      }

      id = R.id.menu_reset_btn;
      Button menuResetBtn = rootView.findViewById(id);
      if (menuResetBtn == null) {
        break missingId;
      }

      id = R.id.menu_service_choose_btn;
      Button menuServiceChooseBtn = rootView.findViewById(id);
      if (menuServiceChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_service_txt_btn;
      Button menuServiceTxtBtn = rootView.findViewById(id);
      if (menuServiceTxtBtn == null) {
        break missingId;
      }

      id = R.id.menu_startTime;
      TextView menuStartTime = rootView.findViewById(id);
      if (menuStartTime == null) {
        break missingId;
      }

      id = R.id.menu_sure_btn;
      Button menuSureBtn = rootView.findViewById(id);
      if (menuSureBtn == null) {
        break missingId;
      }

      id = R.id.menu_time1_choose_btn;
      Button menuTime1ChooseBtn = rootView.findViewById(id);
      if (menuTime1ChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_time2_choose_btn;
      Button menuTime2ChooseBtn = rootView.findViewById(id);
      if (menuTime2ChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_time3_choose_btn;
      Button menuTime3ChooseBtn = rootView.findViewById(id);
      if (menuTime3ChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_time4_choose_btn;
      Button menuTime4ChooseBtn = rootView.findViewById(id);
      if (menuTime4ChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_unreceiverMoney_btn;
      Button menuUnreceiverMoneyBtn = rootView.findViewById(id);
      if (menuUnreceiverMoneyBtn == null) {
        break missingId;
      }

      id = R.id.menu_userType_choose_btn;
      Button menuUserTypeChooseBtn = rootView.findViewById(id);
      if (menuUserTypeChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_userType_sp;
      // A view at this id that is not a Spinner likewise fails with ClassCastException, not with
      // the missing-view message.
      Spinner menuUserTypeSp = rootView.findViewById(id);
      if (menuUserTypeSp == null) {
        break missingId;
      }

      id = R.id.menu_userType_txt_btn;
      Button menuUserTypeTxtBtn = rootView.findViewById(id);
      if (menuUserTypeTxtBtn == null) {
        break missingId;
      }

      id = R.id.menu_waiter_choose_btn;
      Button menuWaiterChooseBtn = rootView.findViewById(id);
      if (menuWaiterChooseBtn == null) {
        break missingId;
      }

      id = R.id.menu_waiter_txt_btn;
      Button menuWaiterTxtBtn = rootView.findViewById(id);
      if (menuWaiterTxtBtn == null) {
        break missingId;
      }

      id = R.id.menu_wlr_btn;
      Button menuWlrBtn = rootView.findViewById(id);
      if (menuWlrBtn == null) {
        break missingId;
      }

      id = R.id.menu_wwc_btn;
      Button menuWwcBtn = rootView.findViewById(id);
      if (menuWwcBtn == null) {
        break missingId;
      }

      id = R.id.menu_yhf_btn;
      Button menuYhfBtn = rootView.findViewById(id);
      if (menuYhfBtn == null) {
        break missingId;
      }

      id = R.id.menu_yhs_btn;
      Button menuYhsBtn = rootView.findViewById(id);
      if (menuYhsBtn == null) {
        break missingId;
      }

      id = R.id.menu_yjd_btn;
      Button menuYjdBtn = rootView.findViewById(id);
      if (menuYjdBtn == null) {
        break missingId;
      }

      id = R.id.menu_ylr_btn;
      Button menuYlrBtn = rootView.findViewById(id);
      if (menuYlrBtn == null) {
        break missingId;
      }

      id = R.id.menu_ywd_btn;
      Button menuYwdBtn = rootView.findViewById(id);
      if (menuYwdBtn == null) {
        break missingId;
      }

      id = R.id.status_bar_ll;
      // This is the final lookup; passing it means all 44 child ids resolved to non-null views.
      LinearLayout statusBarLl = rootView.findViewById(id);
      if (statusBarLl == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a LinearLayout throws
      // ClassCastException even when all children exist.
      return new FragTaskMenuBinding((LinearLayout) rootView, btnCustomerType, menuAddressAreaTv,
          menuAddressCityTv, menuAddressTownTv, menuAllBtn, menuAreaCleanIv, menuClassifyCleanIv,
          menuDfpBtn, menuDhfBtn, menuDpjBtn, menuDshBtn, menuDtzBtn, menuDwcAddressView,
          menuDwcBtn, menuDwcClassifyView, menuEndTime, menuProductBreedTv, menuProductClassifyTv,
          menuProductTypeTv, menuReceiverMoneyAllBtn, menuReceiverMoneyBtn, menuResetBtn,
          menuServiceChooseBtn, menuServiceTxtBtn, menuStartTime, menuSureBtn, menuTime1ChooseBtn,
          menuTime2ChooseBtn, menuTime3ChooseBtn, menuTime4ChooseBtn, menuUnreceiverMoneyBtn,
          menuUserTypeChooseBtn, menuUserTypeSp, menuUserTypeTxtBtn, menuWaiterChooseBtn,
          menuWaiterTxtBtn, menuWlrBtn, menuWwcBtn, menuYhfBtn, menuYhsBtn, menuYjdBtn, menuYlrBtn,
          menuYwdBtn, statusBarLl);
    }
    // Reached only through a break, with id naming the first absent view in lookup order;
    // getResourceName supplies the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking any of the 44 ids fails here on bind, so no field is ever left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
