/*
 * Holds typed references to the views of the pager_detail4 layout, so callers can reach its rows,
 * text views and tables without repeated lookups. Callers get an instance from one of the inflate
 * methods, which build the view tree from R.layout.pager_detail4 and hand its root to bind. They
 * can also call bind directly on a tree that is already inflated. bind looks up each required id
 * under the root and throws at the first one that is absent; otherwise it passes every found view
 * to the private constructor, which stores them in final fields. After that the object does no
 * more lookups, and getRoot returns the root LinearLayout for the caller to attach or show.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Implements ViewBinding so that code written against the interface can call getRoot. Every field
 * is final and there are no setters, so the references are fixed once an instance exists, although
 * the views they point to can still be changed.
 */
public final class PagerDetail4Binding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot. bind casts the
   * view it receives to LinearLayout before storing it, so this field always has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most public fields come in pairs: a TableRow and a TextView that share a name stem, each found
   * by its own id. This class does not check that the TextView actually sits inside its paired
   * row.
   */
  @NonNull
  public final TableRow detail3AllGetTr;

  @NonNull
  public final TextView detail3AllGetTv;

  @NonNull
  public final TableRow detail3ComeOnTr;

  @NonNull
  public final TextView detail3ComeOnTv;

  @NonNull
  public final TableRow detail3CustomtypeTr;

  @NonNull
  public final TextView detail3CustomtypeTv;

  @NonNull
  public final TableRow detail3FeeTr;

  @NonNull
  public final TextView detail3FeeTv;

  /**
   * The TableLayout fields are found by id like the rest. bind only confirms that a view with that
   * id exists under the root; it does not check which rows the table contains.
   */
  @NonNull
  public final TableLayout detail3FinishTl;

  @NonNull
  public final TableRow detail3FmoneyTr;

  @NonNull
  public final TextView detail3FmoneyTv;

  @NonNull
  public final TableRow detail3FmsgTr;

  @NonNull
  public final TextView detail3FmsgTv;

  /**
   * A third TextView next to the detail3FromTr and detail3FromTv pair, looked up by the separate
   * id detail3_from_text.
   */
  @NonNull
  public final TextView detail3FromText;

  @NonNull
  public final TableRow detail3FromTr;

  @NonNull
  public final TextView detail3FromTv;

  @NonNull
  public final TableRow detail3FtimeTr;

  @NonNull
  public final TextView detail3FtimeTv;

  @NonNull
  public final TableRow detail3GetPayTr;

  @NonNull
  public final TextView detail3GetPayTv;

  @NonNull
  public final TableRow detail3HandSureTr;

  @NonNull
  public final TextView detail3HandSureTv;

  @NonNull
  public final TableRow detail3InRepairTr;

  @NonNull
  public final TextView detail3InRepairTv;

  @NonNull
  public final TableRow detail3OcancelTr;

  @NonNull
  public final TextView detail3OcancelTv;

  @NonNull
  public final TableRow detail3OmsgTr;

  @NonNull
  public final TextView detail3OmsgTv;

  @NonNull
  public final TableRow detail3OoutTr;

  @NonNull
  public final TextView detail3OoutTv;

  @NonNull
  public final TableRow detail3OpartTr;

  @NonNull
  public final TextView detail3OpartTv;

  @NonNull
  public final TableRow detail3OsureTr;

  @NonNull
  public final TextView detail3OsureTv;

  @NonNull
  public final TableLayout detail3OtherTl;

  @NonNull
  public final TableRow detail3OutRepairTr;

  @NonNull
  public final TextView detail3OutRepairTv;

  @NonNull
  public final TableLayout detail3PayFeeTl;

  @NonNull
  public final TableRow detail3PtaskTr;

  @NonNull
  public final TextView detail3PtaskTv;

  @NonNull
  public final TableRow detail3ResultGetTr;

  @NonNull
  public final TextView detail3ResultGetTv;

  @NonNull
  public final TableRow detail3ScauseTr;

  @NonNull
  public final TextView detail3ScauseTv;

  @NonNull
  public final TableRow detail3SellAllTr;

  @NonNull
  public final TextView detail3SellAllTv;

  @NonNull
  public final TableLayout detail3SellTl;

  @NonNull
  public final TableRow detail3SureGetTr;

  @NonNull
  public final TextView detail3SureGetTv;

  @NonNull
  public final TableLayout detail3SureTl;

  /**
   * Like detail3FromText, a TextView found by a _text id, separate from the detail3TcodeTr and
   * detail3TcodeTv pair.
   */
  @NonNull
  public final TextView detail3TcodeText;

  @NonNull
  public final TableRow detail3TcodeTr;

  @NonNull
  public final TextView detail3TcodeTv;

  @NonNull
  public final TableRow detail3Tel2Tr;

  @NonNull
  public final TextView detail3Tel2Tv;

  /**
   * Has no TableRow partner among the fields, unlike detail3Tel2Tv, which pairs with
   * detail3Tel2Tr.
   */
  @NonNull
  public final TextView detail3Tel2nowTv;

  @NonNull
  public final TableRow detail3TelTr;

  @NonNull
  public final TextView detail3TelTv;

  @NonNull
  public final TableRow detail3UfeeTr;

  @NonNull
  public final TextView detail3UfeeTv;

  @NonNull
  public final TableRow detail3UresultTr;

  @NonNull
  public final TextView detail3UresultTv;

  @NonNull
  public final TableRow detail3UscoreTr;

  @NonNull
  public final TextView detail3UscoreTv;

  @NonNull
  public final TableLayout detail3UserTl;

  @NonNull
  public final TableRow detail3WaiterTr;

  @NonNull
  public final TextView detail3WaiterTv;

  /**
   * The only ScrollView among the fields. It is found by id under the root rather than being the
   * root itself, so scroll state must be reached here and not through getRoot.
   */
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check. The parameter order matches the field order and the lookup order in bind. This
   * matters because many parameters share a type, so swapped arguments would still compile but
   * would bind the wrong views.
   */
  private PagerDetail4Binding(@NonNull LinearLayout rootView, @NonNull TableRow detail3AllGetTr,
      @NonNull TextView detail3AllGetTv, @NonNull TableRow detail3ComeOnTr,
      @NonNull TextView detail3ComeOnTv, @NonNull TableRow detail3CustomtypeTr,
      @NonNull TextView detail3CustomtypeTv, @NonNull TableRow detail3FeeTr,
      @NonNull TextView detail3FeeTv, @NonNull TableLayout detail3FinishTl,
      @NonNull TableRow detail3FmoneyTr, @NonNull TextView detail3FmoneyTv,
      @NonNull TableRow detail3FmsgTr, @NonNull TextView detail3FmsgTv,
      @NonNull TextView detail3FromText, @NonNull TableRow detail3FromTr,
      @NonNull TextView detail3FromTv, @NonNull TableRow detail3FtimeTr,
      @NonNull TextView detail3FtimeTv, @NonNull TableRow detail3GetPayTr,
      @NonNull TextView detail3GetPayTv, @NonNull TableRow detail3HandSureTr,
      @NonNull TextView detail3HandSureTv, @NonNull TableRow detail3InRepairTr,
      @NonNull TextView detail3InRepairTv, @NonNull TableRow detail3OcancelTr,
      @NonNull TextView detail3OcancelTv, @NonNull TableRow detail3OmsgTr,
      @NonNull TextView detail3OmsgTv, @NonNull TableRow detail3OoutTr,
      @NonNull TextView detail3OoutTv, @NonNull TableRow detail3OpartTr,
      @NonNull TextView detail3OpartTv, @NonNull TableRow detail3OsureTr,
      @NonNull TextView detail3OsureTv, @NonNull TableLayout detail3OtherTl,
      @NonNull TableRow detail3OutRepairTr, @NonNull TextView detail3OutRepairTv,
      @NonNull TableLayout detail3PayFeeTl, @NonNull TableRow detail3PtaskTr,
      @NonNull TextView detail3PtaskTv, @NonNull TableRow detail3ResultGetTr,
      @NonNull TextView detail3ResultGetTv, @NonNull TableRow detail3ScauseTr,
      @NonNull TextView detail3ScauseTv, @NonNull TableRow detail3SellAllTr,
      @NonNull TextView detail3SellAllTv, @NonNull TableLayout detail3SellTl,
      @NonNull TableRow detail3SureGetTr, @NonNull TextView detail3SureGetTv,
      @NonNull TableLayout detail3SureTl, @NonNull TextView detail3TcodeText,
      @NonNull TableRow detail3TcodeTr, @NonNull TextView detail3TcodeTv,
      @NonNull TableRow detail3Tel2Tr, @NonNull TextView detail3Tel2Tv,
      @NonNull TextView detail3Tel2nowTv, @NonNull TableRow detail3TelTr,
      @NonNull TextView detail3TelTv, @NonNull TableRow detail3UfeeTr,
      @NonNull TextView detail3UfeeTv, @NonNull TableRow detail3UresultTr,
      @NonNull TextView detail3UresultTv, @NonNull TableRow detail3UscoreTr,
      @NonNull TextView detail3UscoreTv, @NonNull TableLayout detail3UserTl,
      @NonNull TableRow detail3WaiterTr, @NonNull TextView detail3WaiterTv,
      @NonNull ScrollView scrollView1) {
    // Each assignment stores the reference as given; no view is wrapped or altered, so the fields
    // point at the live views in the inflated tree.
    this.rootView = rootView;
    this.detail3AllGetTr = detail3AllGetTr;
    this.detail3AllGetTv = detail3AllGetTv;
    this.detail3ComeOnTr = detail3ComeOnTr;
    this.detail3ComeOnTv = detail3ComeOnTv;
    this.detail3CustomtypeTr = detail3CustomtypeTr;
    this.detail3CustomtypeTv = detail3CustomtypeTv;
    this.detail3FeeTr = detail3FeeTr;
    this.detail3FeeTv = detail3FeeTv;
    this.detail3FinishTl = detail3FinishTl;
    this.detail3FmoneyTr = detail3FmoneyTr;
    this.detail3FmoneyTv = detail3FmoneyTv;
    this.detail3FmsgTr = detail3FmsgTr;
    this.detail3FmsgTv = detail3FmsgTv;
    this.detail3FromText = detail3FromText;
    this.detail3FromTr = detail3FromTr;
    this.detail3FromTv = detail3FromTv;
    this.detail3FtimeTr = detail3FtimeTr;
    this.detail3FtimeTv = detail3FtimeTv;
    this.detail3GetPayTr = detail3GetPayTr;
    this.detail3GetPayTv = detail3GetPayTv;
    this.detail3HandSureTr = detail3HandSureTr;
    this.detail3HandSureTv = detail3HandSureTv;
    this.detail3InRepairTr = detail3InRepairTr;
    this.detail3InRepairTv = detail3InRepairTv;
    this.detail3OcancelTr = detail3OcancelTr;
    this.detail3OcancelTv = detail3OcancelTv;
    this.detail3OmsgTr = detail3OmsgTr;
    this.detail3OmsgTv = detail3OmsgTv;
    this.detail3OoutTr = detail3OoutTr;
    this.detail3OoutTv = detail3OoutTv;
    this.detail3OpartTr = detail3OpartTr;
    this.detail3OpartTv = detail3OpartTv;
    this.detail3OsureTr = detail3OsureTr;
    this.detail3OsureTv = detail3OsureTv;
    this.detail3OtherTl = detail3OtherTl;
    this.detail3OutRepairTr = detail3OutRepairTr;
    this.detail3OutRepairTv = detail3OutRepairTv;
    this.detail3PayFeeTl = detail3PayFeeTl;
    this.detail3PtaskTr = detail3PtaskTr;
    this.detail3PtaskTv = detail3PtaskTv;
    this.detail3ResultGetTr = detail3ResultGetTr;
    this.detail3ResultGetTv = detail3ResultGetTv;
    this.detail3ScauseTr = detail3ScauseTr;
    this.detail3ScauseTv = detail3ScauseTv;
    this.detail3SellAllTr = detail3SellAllTr;
    this.detail3SellAllTv = detail3SellAllTv;
    this.detail3SellTl = detail3SellTl;
    this.detail3SureGetTr = detail3SureGetTr;
    this.detail3SureGetTv = detail3SureGetTv;
    this.detail3SureTl = detail3SureTl;
    this.detail3TcodeText = detail3TcodeText;
    this.detail3TcodeTr = detail3TcodeTr;
    this.detail3TcodeTv = detail3TcodeTv;
    this.detail3Tel2Tr = detail3Tel2Tr;
    this.detail3Tel2Tv = detail3Tel2Tv;
    this.detail3Tel2nowTv = detail3Tel2nowTv;
    this.detail3TelTr = detail3TelTr;
    this.detail3TelTv = detail3TelTv;
    this.detail3UfeeTr = detail3UfeeTr;
    this.detail3UfeeTv = detail3UfeeTv;
    this.detail3UresultTr = detail3UresultTr;
    this.detail3UresultTv = detail3UresultTv;
    this.detail3UscoreTr = detail3UscoreTr;
    this.detail3UscoreTv = detail3UscoreTv;
    this.detail3UserTl = detail3UserTl;
    this.detail3WaiterTr = detail3WaiterTr;
    this.detail3WaiterTv = detail3WaiterTv;
    this.scrollView1 = scrollView1;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout as a covariant
   * override, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so the root gets its layout parameters only once
   * a caller adds it to a container.
   */
  @NonNull
  public static PagerDetail4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly. When attachToParent is false, a null parent is accepted and passed
   * through to the inflater.
   */
  @NonNull
  public static PagerDetail4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested, so the inflater
    // returns the layout's own root rather than parent. The parent is still supplied so that
    // LayoutParams of the parent's type are built for the root. If true were passed, the returned
    // view would be parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.pager_detail4, parent, false);
    // Attaching by hand after inflation keeps the LayoutParams built above. addView with one
    // argument places the root after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // when the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, as long as rootView is a LinearLayout
   * and every id below is present. findViewById also checks rootView itself, so an id set on the
   * root would match there.
   */
  @NonNull
  public static PagerDetail4Binding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The
    // label and the String declared after the block are both named missingId, which Java allows
    // because labels and variables use separate namespaces.
    missingId: {
      // id is set before each lookup and never reset, so when a break leaves the block it still
      // holds the id that was not found. Because of this, the lookup order decides which id is
      // reported when several are absent.
      id = R.id.detail3_all_get_tr;
      // findViewById is generic, and its result is cast to the declared type on assignment. A view
      // that exists under this id but is not a TableRow makes this line throw ClassCastException
      // instead of reaching the null check.
      TableRow detail3AllGetTr = rootView.findViewById(id);
      // A null result means no view with this id exists under rootView. The same check follows
      // every lookup below and leaves id pointing at the failed id.
      if (detail3AllGetTr == null) {
        break missingId;
      }

      id = R.id.detail3_all_get_tv;
      TextView detail3AllGetTv = rootView.findViewById(id);
      if (detail3AllGetTv == null) {
        break missingId;
      }

      id = R.id.detail3_come_on_tr;
      TableRow detail3ComeOnTr = rootView.findViewById(id);
      if (detail3ComeOnTr == null) {
        break missingId;
      }

      id = R.id.detail3_come_on_tv;
      TextView detail3ComeOnTv = rootView.findViewById(id);
      if (detail3ComeOnTv == null) {
        break missingId;
      }

      id = R.id.detail3_customtype_tr;
      TableRow detail3CustomtypeTr = rootView.findViewById(id);
      if (detail3CustomtypeTr == null) {
        break missingId;
      }

      id = R.id.detail3_customtype_tv;
      TextView detail3CustomtypeTv = rootView.findViewById(id);
      if (detail3CustomtypeTv == null) {
        break missingId;
      }

      id = R.id.detail3_fee_tr;
      TableRow detail3FeeTr = rootView.findViewById(id);
      if (detail3FeeTr == null) {
        break missingId;
      }

      id = R.id.detail3_fee_tv;
      TextView detail3FeeTv = rootView.findViewById(id);
      if (detail3FeeTv == null) {
        break missingId;
      }

      // The first TableLayout lookup. Like the others, it only confirms the id is present; the
      // rows inside the table are found separately by their own ids.
      id = R.id.detail3_finish_tl;
      TableLayout detail3FinishTl = rootView.findViewById(id);
      if (detail3FinishTl == null) {
        break missingId;
      }

      id = R.id.detail3_fmoney_tr;
      TableRow detail3FmoneyTr = rootView.findViewById(id);
      if (detail3FmoneyTr == null) {
        break missingId;
      }

      id = R.id.detail3_fmoney_tv;
      TextView detail3FmoneyTv = rootView.findViewById(id);
      if (detail3FmoneyTv == null) {
        break missingId;
      }

      id = R.id.detail3_fmsg_tr;
      TableRow detail3FmsgTr = rootView.findViewById(id);
      if (detail3FmsgTr == null) {
        break missingId;
      }

      id = R.id.detail3_fmsg_tv;
      TextView detail3FmsgTv = rootView.findViewById(id);
      if (detail3FmsgTv == null) {
        break missingId;
      }

      // The lookup order follows the parameter order, not the position of views on screen, so the
      // first id reported missing need not be the topmost absent view.
      id = R.id.detail3_from_text;
      TextView detail3FromText = rootView.findViewById(id);
      if (detail3FromText == null) {
        break missingId;
      }

      id = R.id.detail3_from_tr;
      TableRow detail3FromTr = rootView.findViewById(id);
      if (detail3FromTr == null) {
        break missingId;
      }

      id = R.id.detail3_from_tv;
      TextView detail3FromTv = rootView.findViewById(id);
      if (detail3FromTv == null) {
        break missingId;
      }

      id = R.id.detail3_ftime_tr;
      TableRow detail3FtimeTr = rootView.findViewById(id);
      if (detail3FtimeTr == null) {
        break missingId;
      }

      id = R.id.detail3_ftime_tv;
      TextView detail3FtimeTv = rootView.findViewById(id);
      if (detail3FtimeTv == null) {
        break missingId;
      }

      id = R.id.detail3_get_pay_tr;
      TableRow detail3GetPayTr = rootView.findViewById(id);
      if (detail3GetPayTr == null) {
        break missingId;
      }

      id = R.id.detail3_get_pay_tv;
      TextView detail3GetPayTv = rootView.findViewById(id);
      if (detail3GetPayTv == null) {
        break missingId;
      }

      id = R.id.detail3_hand_sure_tr;
      TableRow detail3HandSureTr = rootView.findViewById(id);
      if (detail3HandSureTr == null) {
        break missingId;
      }

      id = R.id.detail3_hand_sure_tv;
      TextView detail3HandSureTv = rootView.findViewById(id);
      if (detail3HandSureTv == null) {
        break missingId;
      }

      id = R.id.detail3_in_repair_tr;
      TableRow detail3InRepairTr = rootView.findViewById(id);
      if (detail3InRepairTr == null) {
        break missingId;
      }

      id = R.id.detail3_in_repair_tv;
      TextView detail3InRepairTv = rootView.findViewById(id);
      if (detail3InRepairTv == null) {
        break missingId;
      }

      id = R.id.detail3_ocancel_tr;
      TableRow detail3OcancelTr = rootView.findViewById(id);
      if (detail3OcancelTr == null) {
        break missingId;
      }

      id = R.id.detail3_ocancel_tv;
      TextView detail3OcancelTv = rootView.findViewById(id);
      if (detail3OcancelTv == null) {
        break missingId;
      }

      id = R.id.detail3_omsg_tr;
      TableRow detail3OmsgTr = rootView.findViewById(id);
      if (detail3OmsgTr == null) {
        break missingId;
      }

      id = R.id.detail3_omsg_tv;
      TextView detail3OmsgTv = rootView.findViewById(id);
      if (detail3OmsgTv == null) {
        break missingId;
      }

      id = R.id.detail3_oout_tr;
      TableRow detail3OoutTr = rootView.findViewById(id);
      if (detail3OoutTr == null) {
        break missingId;
      }

      id = R.id.detail3_oout_tv;
      TextView detail3OoutTv = rootView.findViewById(id);
      if (detail3OoutTv == null) {
        break missingId;
      }

      id = R.id.detail3_opart_tr;
      TableRow detail3OpartTr = rootView.findViewById(id);
      if (detail3OpartTr == null) {
        break missingId;
      }

      id = R.id.detail3_opart_tv;
      TextView detail3OpartTv = rootView.findViewById(id);
      if (detail3OpartTv == null) {
        break missingId;
      }

      id = R.id.detail3_osure_tr;
      TableRow detail3OsureTr = rootView.findViewById(id);
      if (detail3OsureTr == null) {
        break missingId;
      }

      id = R.id.detail3_osure_tv;
      TextView detail3OsureTv = rootView.findViewById(id);
      if (detail3OsureTv == null) {
        break missingId;
      }

      id = R.id.detail3_other_tl;
      TableLayout detail3OtherTl = rootView.findViewById(id);
      if (detail3OtherTl == null) {
        break missingId;
      }

      id = R.id.detail3_out_repair_tr;
      TableRow detail3OutRepairTr = rootView.findViewById(id);
      if (detail3OutRepairTr == null) {
        break missingId;
      }

      id = R.id.detail3_out_repair_tv;
      TextView detail3OutRepairTv = rootView.findViewById(id);
      if (detail3OutRepairTv == null) {
        break missingId;
      }

      id = R.id.detail3_pay_fee_tl;
      TableLayout detail3PayFeeTl = rootView.findViewById(id);
      if (detail3PayFeeTl == null) {
        break missingId;
      }

      id = R.id.detail3_ptask_tr;
      TableRow detail3PtaskTr = rootView.findViewById(id);
      if (detail3PtaskTr == null) {
        break missingId;
      }

      id = R.id.detail3_ptask_tv;
      TextView detail3PtaskTv = rootView.findViewById(id);
      if (detail3PtaskTv == null) {
        break missingId;
      }

      id = R.id.detail3_result_get_tr;
      TableRow detail3ResultGetTr = rootView.findViewById(id);
      if (detail3ResultGetTr == null) {
        break missingId;
      }

      id = R.id.detail3_result_get_tv;
      TextView detail3ResultGetTv = rootView.findViewById(id);
      if (detail3ResultGetTv == null) {
        break missingId;
      }

      id = R.id.detail3_scause_tr;
      TableRow detail3ScauseTr = rootView.findViewById(id);
      if (detail3ScauseTr == null) {
        break missingId;
      }

      id = R.id.detail3_scause_tv;
      TextView detail3ScauseTv = rootView.findViewById(id);
      if (detail3ScauseTv == null) {
        break missingId;
      }

      id = R.id.detail3_sell_all_tr;
      TableRow detail3SellAllTr = rootView.findViewById(id);
      if (detail3SellAllTr == null) {
        break missingId;
      }

      id = R.id.detail3_sell_all_tv;
      TextView detail3SellAllTv = rootView.findViewById(id);
      if (detail3SellAllTv == null) {
        break missingId;
      }

      id = R.id.detail3_sell_tl;
      TableLayout detail3SellTl = rootView.findViewById(id);
      if (detail3SellTl == null) {
        break missingId;
      }

      id = R.id.detail3_sure_get_tr;
      TableRow detail3SureGetTr = rootView.findViewById(id);
      if (detail3SureGetTr == null) {
        break missingId;
      }

      id = R.id.detail3_sure_get_tv;
      TextView detail3SureGetTv = rootView.findViewById(id);
      if (detail3SureGetTv == null) {
        break missingId;
      }

      id = R.id.detail3_sure_tl;
      TableLayout detail3SureTl = rootView.findViewById(id);
      if (detail3SureTl == null) {
        break missingId;
      }

      id = R.id.detail3_tcode_text;
      TextView detail3TcodeText = rootView.findViewById(id);
      if (detail3TcodeText == null) {
        break missingId;
      }

      id = R.id.detail3_tcode_tr;
      TableRow detail3TcodeTr = rootView.findViewById(id);
      if (detail3TcodeTr == null) {
        break missingId;
      }

      id = R.id.detail3_tcode_tv;
      TextView detail3TcodeTv = rootView.findViewById(id);
      if (detail3TcodeTv == null) {
        break missingId;
      }

      id = R.id.detail3_tel2_tr;
      TableRow detail3Tel2Tr = rootView.findViewById(id);
      if (detail3Tel2Tr == null) {
        break missingId;
      }

      id = R.id.detail3_tel2_tv;
      TextView detail3Tel2Tv = rootView.findViewById(id);
      if (detail3Tel2Tv == null) {
        break missingId;
      }

      // Looked up between the detail3Tel2 pair and the detail3Tel pair. Its place in this sequence
      // sets which id is reported if it and a later view are both absent.
      id = R.id.detail3_tel2now_tv;
      TextView detail3Tel2nowTv = rootView.findViewById(id);
      if (detail3Tel2nowTv == null) {
        break missingId;
      }

      id = R.id.detail3_tel_tr;
      TableRow detail3TelTr = rootView.findViewById(id);
      if (detail3TelTr == null) {
        break missingId;
      }

      id = R.id.detail3_tel_tv;
      TextView detail3TelTv = rootView.findViewById(id);
      if (detail3TelTv == null) {
        break missingId;
      }

      id = R.id.detail3_ufee_tr;
      TableRow detail3UfeeTr = rootView.findViewById(id);
      if (detail3UfeeTr == null) {
        break missingId;
      }

      id = R.id.detail3_ufee_tv;
      TextView detail3UfeeTv = rootView.findViewById(id);
      if (detail3UfeeTv == null) {
        break missingId;
      }

      id = R.id.detail3_uresult_tr;
      TableRow detail3UresultTr = rootView.findViewById(id);
      if (detail3UresultTr == null) {
        break missingId;
      }

      id = R.id.detail3_uresult_tv;
      TextView detail3UresultTv = rootView.findViewById(id);
      if (detail3UresultTv == null) {
        break missingId;
      }

      id = R.id.detail3_uscore_tr;
      TableRow detail3UscoreTr = rootView.findViewById(id);
      if (detail3UscoreTr == null) {
        break missingId;
      }

      id = R.id.detail3_uscore_tv;
      TextView detail3UscoreTv = rootView.findViewById(id);
      if (detail3UscoreTv == null) {
        break missingId;
      }

      id = R.id.detail3_user_tl;
      TableLayout detail3UserTl = rootView.findViewById(id);
      if (detail3UserTl == null) {
        break missingId;
      }

      id = R.id.detail3_waiter_tr;
      TableRow detail3WaiterTr = rootView.findViewById(id);
      if (detail3WaiterTr == null) {
        break missingId;
      }

      id = R.id.detail3_waiter_tv;
      TextView detail3WaiterTv = rootView.findViewById(id);
      if (detail3WaiterTv == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every required view has been found and the constructor
      // call below is reached.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups succeed. A root of another
      // type therefore passes every id check and then fails with ClassCastException. The argument
      // list must match the constructor's parameter order exactly.
      return new PagerDetail4Binding((LinearLayout) rootView, detail3AllGetTr, detail3AllGetTv,
          detail3ComeOnTr, detail3ComeOnTv, detail3CustomtypeTr, detail3CustomtypeTv, detail3FeeTr,
          detail3FeeTv, detail3FinishTl, detail3FmoneyTr, detail3FmoneyTv, detail3FmsgTr,
          detail3FmsgTv, detail3FromText, detail3FromTr, detail3FromTv, detail3FtimeTr,
          detail3FtimeTv, detail3GetPayTr, detail3GetPayTv, detail3HandSureTr, detail3HandSureTv,
          detail3InRepairTr, detail3InRepairTv, detail3OcancelTr, detail3OcancelTv, detail3OmsgTr,
          detail3OmsgTv, detail3OoutTr, detail3OoutTv, detail3OpartTr, detail3OpartTv,
          detail3OsureTr, detail3OsureTv, detail3OtherTl, detail3OutRepairTr, detail3OutRepairTv,
          detail3PayFeeTl, detail3PtaskTr, detail3PtaskTv, detail3ResultGetTr, detail3ResultGetTv,
          detail3ScauseTr, detail3ScauseTv, detail3SellAllTr, detail3SellAllTv, detail3SellTl,
          detail3SureGetTr, detail3SureGetTv, detail3SureTl, detail3TcodeText, detail3TcodeTr,
          detail3TcodeTv, detail3Tel2Tr, detail3Tel2Tv, detail3Tel2nowTv, detail3TelTr, detail3TelTv,
          detail3UfeeTr, detail3UfeeTv, detail3UresultTr, detail3UresultTv, detail3UscoreTr,
          detail3UscoreTv, detail3UserTl, detail3WaiterTr, detail3WaiterTv, scrollView1);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form; for example, an absent fee text view gives
    // com.jalvilio.vkadvanced:id/detail3_fee_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with that resource name, so the caller
    // sees which id was missing. Neither inflate method catches it, so it also passes out through
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
