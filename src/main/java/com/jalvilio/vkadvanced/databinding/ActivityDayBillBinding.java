/*
 * Holds typed references to every view that the activity_day_bill layout must contain, so callers
 * can use fields instead of repeated findViewById calls. The inflate overloads build
 * R.layout.activity_day_bill and hand its root to bind, and bind can also be called directly on a
 * root that already exists. bind checks the twenty-five required IDs in a fixed order. It either
 * builds the binding with all of them found or throws for the first absent one, so an instance
 * never holds a null view.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityDayBillBinding implements ViewBinding {
  /**
   * This is the layout's top-level view; bind casts it to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daybillAccountLl;

  @NonNull
  public final TextView daybillAccountTv;

  @NonNull
  public final LinearLayout daybillDateLl;

  @NonNull
  public final TextView daybillDateTv;

  @NonNull
  public final LinearLayout daybillFujianLl;

  @NonNull
  public final EditText daybillIdEt;

  @NonNull
  public final LinearLayout daybillIdLl;

  /**
   * Only the GridView reference is stored here; the binding sets no adapter or listener on it.
   */
  @NonNull
  public final GridView daybillImageGrid;

  @NonNull
  public final LinearLayout daybillImageLl;

  @NonNull
  public final LinearLayout daybillKemu2Ll;

  @NonNull
  public final TextView daybillKemu2Tv;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View daybillKemu2View;

  @NonNull
  public final LinearLayout daybillKemuLl;

  @NonNull
  public final TextView daybillKemuTv;

  @NonNull
  public final EditText daybillMoneyEt;

  @NonNull
  public final LinearLayout daybillMoneyLl;

  @NonNull
  public final LinearLayout daybillSubmitLl;

  @NonNull
  public final TextView daybillSureTv;

  @NonNull
  public final LinearLayout daybillTypeLl;

  @NonNull
  public final TextView daybillTypeTv;

  @NonNull
  public final LinearLayout daybillZaiyaoLl;

  @NonNull
  public final TextView daybillZaiyaoTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; it only stores the references.
   */
  private ActivityDayBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daybillAccountLl, @NonNull TextView daybillAccountTv,
      @NonNull LinearLayout daybillDateLl, @NonNull TextView daybillDateTv,
      @NonNull LinearLayout daybillFujianLl, @NonNull EditText daybillIdEt,
      @NonNull LinearLayout daybillIdLl, @NonNull GridView daybillImageGrid,
      @NonNull LinearLayout daybillImageLl, @NonNull LinearLayout daybillKemu2Ll,
      @NonNull TextView daybillKemu2Tv, @NonNull View daybillKemu2View,
      @NonNull LinearLayout daybillKemuLl, @NonNull TextView daybillKemuTv,
      @NonNull EditText daybillMoneyEt, @NonNull LinearLayout daybillMoneyLl,
      @NonNull LinearLayout daybillSubmitLl, @NonNull TextView daybillSureTv,
      @NonNull LinearLayout daybillTypeLl, @NonNull TextView daybillTypeTv,
      @NonNull LinearLayout daybillZaiyaoLl, @NonNull TextView daybillZaiyaoTv,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.daybillAccountLl = daybillAccountLl;
    this.daybillAccountTv = daybillAccountTv;
    this.daybillDateLl = daybillDateLl;
    this.daybillDateTv = daybillDateTv;
    this.daybillFujianLl = daybillFujianLl;
    this.daybillIdEt = daybillIdEt;
    this.daybillIdLl = daybillIdLl;
    this.daybillImageGrid = daybillImageGrid;
    this.daybillImageLl = daybillImageLl;
    this.daybillKemu2Ll = daybillKemu2Ll;
    this.daybillKemu2Tv = daybillKemu2Tv;
    this.daybillKemu2View = daybillKemu2View;
    this.daybillKemuLl = daybillKemuLl;
    this.daybillKemuTv = daybillKemuTv;
    this.daybillMoneyEt = daybillMoneyEt;
    this.daybillMoneyLl = daybillMoneyLl;
    this.daybillSubmitLl = daybillSubmitLl;
    this.daybillSureTv = daybillSureTv;
    this.daybillTypeLl = daybillTypeLl;
    this.daybillTypeTv = daybillTypeTv;
    this.daybillZaiyaoLl = daybillZaiyaoLl;
    this.daybillZaiyaoTv = daybillZaiyaoTv;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same root that bind received; the cast in bind is why the return type can be
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the inflater has nothing to build
   * layout params for, so the root's layout_ attributes take effect only once it is added to a
   * container.
   */
  @NonNull
  public static ActivityDayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityDayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout params, but with true LayoutInflater would return the parent instead of the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_day_bill, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so no partly filled binding reaches the
    // caller.
    return bind(root);
  }

  @NonNull
  public static ActivityDayBillBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the constructor call, falling
    // through to the error code while id still holds the ID being looked up.
    missingId: {
      // The order only decides which missing view gets reported: if both daybill_account_ll and
      // title_tv are absent, only daybill_account_ll is named.
      id = R.id.daybill_account_ll;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // this ID. The assignment to a LinearLayout local casts the result, so a view of another
      // type under this ID throws ClassCastException instead of being reported as missing.
      LinearLayout daybillAccountLl = rootView.findViewById(id);
      if (daybillAccountLl == null) {
        break missingId;
      }

      id = R.id.daybill_account_tv;
      TextView daybillAccountTv = rootView.findViewById(id);
      if (daybillAccountTv == null) {
        break missingId;
      }

      id = R.id.daybill_date_ll;
      LinearLayout daybillDateLl = rootView.findViewById(id);
      if (daybillDateLl == null) {
        break missingId;
      }

      id = R.id.daybill_date_tv;
      TextView daybillDateTv = rootView.findViewById(id);
      if (daybillDateTv == null) {
        break missingId;
      }

      id = R.id.daybill_fujian_ll;
      LinearLayout daybillFujianLl = rootView.findViewById(id);
      if (daybillFujianLl == null) {
        break missingId;
      }

      id = R.id.daybill_id_et;
      EditText daybillIdEt = rootView.findViewById(id);
      if (daybillIdEt == null) {
        break missingId;
      }

      id = R.id.daybill_id_ll;
      LinearLayout daybillIdLl = rootView.findViewById(id);
      if (daybillIdLl == null) {
        break missingId;
      }

      id = R.id.daybill_image_grid;
      GridView daybillImageGrid = rootView.findViewById(id);
      if (daybillImageGrid == null) {
        break missingId;
      }

      id = R.id.daybill_image_ll;
      LinearLayout daybillImageLl = rootView.findViewById(id);
      if (daybillImageLl == null) {
        break missingId;
      }

      id = R.id.daybill_kemu2_ll;
      LinearLayout daybillKemu2Ll = rootView.findViewById(id);
      if (daybillKemu2Ll == null) {
        break missingId;
      }

      id = R.id.daybill_kemu2_tv;
      TextView daybillKemu2Tv = rootView.findViewById(id);
      if (daybillKemu2Tv == null) {
        break missingId;
      }

      id = R.id.daybill_kemu2_view;
      // Looked up as plain View, so a view of any type under daybill_kemu2_view passes this check.
      View daybillKemu2View = rootView.findViewById(id);
      if (daybillKemu2View == null) {
        break missingId;
      }

      id = R.id.daybill_kemu_ll;
      LinearLayout daybillKemuLl = rootView.findViewById(id);
      if (daybillKemuLl == null) {
        break missingId;
      }

      id = R.id.daybill_kemu_tv;
      TextView daybillKemuTv = rootView.findViewById(id);
      if (daybillKemuTv == null) {
        break missingId;
      }

      id = R.id.daybill_money_et;
      EditText daybillMoneyEt = rootView.findViewById(id);
      if (daybillMoneyEt == null) {
        break missingId;
      }

      id = R.id.daybill_money_ll;
      LinearLayout daybillMoneyLl = rootView.findViewById(id);
      if (daybillMoneyLl == null) {
        break missingId;
      }

      id = R.id.daybill_submit_ll;
      LinearLayout daybillSubmitLl = rootView.findViewById(id);
      if (daybillSubmitLl == null) {
        break missingId;
      }

      id = R.id.daybill_sure_tv;
      TextView daybillSureTv = rootView.findViewById(id);
      if (daybillSureTv == null) {
        break missingId;
      }

      id = R.id.daybill_type_ll;
      LinearLayout daybillTypeLl = rootView.findViewById(id);
      if (daybillTypeLl == null) {
        break missingId;
      }

      id = R.id.daybill_type_tv;
      TextView daybillTypeTv = rootView.findViewById(id);
      if (daybillTypeTv == null) {
        break missingId;
      }

      id = R.id.daybill_zaiyao_ll;
      LinearLayout daybillZaiyaoLl = rootView.findViewById(id);
      if (daybillZaiyaoLl == null) {
        break missingId;
      }

      id = R.id.daybill_zaiyao_tv;
      TextView daybillZaiyaoTv = rootView.findViewById(id);
      if (daybillZaiyaoTv == null) {
        break missingId;
      }

      // home_iv, title_ll and title_tv are checked the same way as the daybill views, and binding
      // fails without them.
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if the layout root is another view type.
      return new ActivityDayBillBinding((LinearLayout) rootView, daybillAccountLl, daybillAccountTv,
          daybillDateLl, daybillDateTv, daybillFujianLl, daybillIdEt, daybillIdLl, daybillImageGrid,
          daybillImageLl, daybillKemu2Ll, daybillKemu2Tv, daybillKemu2View, daybillKemuLl,
          daybillKemuTv, daybillMoneyEt, daybillMoneyLl, daybillSubmitLl, daybillSureTv,
          daybillTypeLl, daybillTypeTv, daybillZaiyaoLl, daybillZaiyaoTv, homeIv, titleLl, titleTv);
    }
    // Example: if daybill_money_et is absent, the fourteen lookups before it succeed and id is
    // R.id.daybill_money_et at the break. getResourceName then turns it into a name in the
    // package:id/daybill_money_et form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name.
    // getResourceName itself throws Resources.NotFoundException if the ID has no entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
