/*
 * Gives typed access to the views of the pager_declare2 layout. Both inflate overloads build the
 * layout from R.layout.pager_declare2 and route the root through bind. bind finds every required
 * view by id, returning a populated instance or throwing once the first lookup fails. Callers then
 * read the public final fields or take the root LinearLayout from getRoot.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Immutable after construction: each field is final and set once. No field exposes the root apart
 * from getRoot.
 */
public final class PagerDeclare2Binding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView declare2NumText;

  @NonNull
  public final TableRow declare2NumTr;

  /**
   * Typed as EditText although its name ends in Tv like the TextView fields. The layout must give
   * declare2_num_tv an EditText or subclass, or bind throws ClassCastException on the assignment.
   */
  @NonNull
  public final EditText declare2NumTv;

  @NonNull
  public final TextView declare2OcodeText;

  @NonNull
  public final TableRow declare2OcodeTr;

  @NonNull
  public final TextView declare2OcodeTv;

  @NonNull
  public final TextView declare2PcodeText;

  @NonNull
  public final TableRow declare2PcodeTr;

  @NonNull
  public final TextView declare2PcodeTv;

  @NonNull
  public final TextView declare2ProductText;

  @NonNull
  public final TableRow declare2ProductTr;

  @NonNull
  public final TextView declare2ProductTv;

  @NonNull
  public final TextView declare2PropertyText;

  @NonNull
  public final TableRow declare2PropertyTr;

  @NonNull
  public final TextView declare2PropertyTv;

  @NonNull
  public final TextView declare2ShopText;

  @NonNull
  public final TableRow declare2ShopTr;

  @NonNull
  public final TextView declare2ShopTv;

  @NonNull
  public final TextView declare2TimeText;

  @NonNull
  public final TableRow declare2TimeTr;

  @NonNull
  public final TextView declare2TimeTv;

  @NonNull
  public final TextView declare2TypeText;

  @NonNull
  public final TableRow declare2TypeTr;

  @NonNull
  public final TextView declare2TypeTv;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private PagerDeclare2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView declare2NumText, @NonNull TableRow declare2NumTr,
      @NonNull EditText declare2NumTv, @NonNull TextView declare2OcodeText,
      @NonNull TableRow declare2OcodeTr, @NonNull TextView declare2OcodeTv,
      @NonNull TextView declare2PcodeText, @NonNull TableRow declare2PcodeTr,
      @NonNull TextView declare2PcodeTv, @NonNull TextView declare2ProductText,
      @NonNull TableRow declare2ProductTr, @NonNull TextView declare2ProductTv,
      @NonNull TextView declare2PropertyText, @NonNull TableRow declare2PropertyTr,
      @NonNull TextView declare2PropertyTv, @NonNull TextView declare2ShopText,
      @NonNull TableRow declare2ShopTr, @NonNull TextView declare2ShopTv,
      @NonNull TextView declare2TimeText, @NonNull TableRow declare2TimeTr,
      @NonNull TextView declare2TimeTv, @NonNull TextView declare2TypeText,
      @NonNull TableRow declare2TypeTr, @NonNull TextView declare2TypeTv) {
    this.rootView = rootView;
    this.declare2NumText = declare2NumText;
    this.declare2NumTr = declare2NumTr;
    this.declare2NumTv = declare2NumTv;
    this.declare2OcodeText = declare2OcodeText;
    this.declare2OcodeTr = declare2OcodeTr;
    this.declare2OcodeTv = declare2OcodeTv;
    this.declare2PcodeText = declare2PcodeText;
    this.declare2PcodeTr = declare2PcodeTr;
    this.declare2PcodeTv = declare2PcodeTv;
    this.declare2ProductText = declare2ProductText;
    this.declare2ProductTr = declare2ProductTr;
    this.declare2ProductTv = declare2ProductTv;
    this.declare2PropertyText = declare2PropertyText;
    this.declare2PropertyTr = declare2PropertyTr;
    this.declare2PropertyTv = declare2PropertyTv;
    this.declare2ShopText = declare2ShopText;
    this.declare2ShopTr = declare2ShopTr;
    this.declare2ShopTv = declare2ShopTv;
    this.declare2TimeText = declare2TimeText;
    this.declare2TimeTr = declare2TimeTr;
    this.declare2TimeTv = declare2TimeTv;
    this.declare2TypeText = declare2TypeText;
    this.declare2TypeTr = declare2TypeTr;
    this.declare2TypeTv = declare2TypeTv;
  }

  /**
   * Returns the stored root with its LinearLayout type instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerDeclare2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws on parent.addView before bind runs.
   */
  @NonNull
  public static PagerDeclare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.pager_declare2, parent, false);
    if (attachToParent) {
      // The view is attached before binding, so a lookup failure in bind leaves it already added
      // to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, provided it is a LinearLayout; otherwise the cast in the
   * return statement throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static PagerDeclare2Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block is the only way to reach the error code below. Success
    // leaves through the return inside the block.
    missingId: {
      // The first lookup that returns null decides the reported id. For example, with both
      // declare2_ocode_tv and declare2_type_tr missing, the message names declare2_ocode_tv.
      id = R.id.declare2_num_text;
      TextView declare2NumText = rootView.findViewById(id);
      if (declare2NumText == null) {
        break missingId;
      }

      id = R.id.declare2_num_tr;
      TableRow declare2NumTr = rootView.findViewById(id);
      if (declare2NumTr == null) {
        break missingId;
      }

      id = R.id.declare2_num_tv;
      EditText declare2NumTv = rootView.findViewById(id);
      if (declare2NumTv == null) {
        break missingId;
      }

      id = R.id.declare2_ocode_text;
      TextView declare2OcodeText = rootView.findViewById(id);
      if (declare2OcodeText == null) {
        break missingId;
      }

      id = R.id.declare2_ocode_tr;
      TableRow declare2OcodeTr = rootView.findViewById(id);
      if (declare2OcodeTr == null) {
        break missingId;
      }

      id = R.id.declare2_ocode_tv;
      TextView declare2OcodeTv = rootView.findViewById(id);
      if (declare2OcodeTv == null) {
        break missingId;
      }

      id = R.id.declare2_pcode_text;
      TextView declare2PcodeText = rootView.findViewById(id);
      if (declare2PcodeText == null) {
        break missingId;
      }

      id = R.id.declare2_pcode_tr;
      TableRow declare2PcodeTr = rootView.findViewById(id);
      if (declare2PcodeTr == null) {
        break missingId;
      }

      id = R.id.declare2_pcode_tv;
      TextView declare2PcodeTv = rootView.findViewById(id);
      if (declare2PcodeTv == null) {
        break missingId;
      }

      id = R.id.declare2_product_text;
      TextView declare2ProductText = rootView.findViewById(id);
      if (declare2ProductText == null) {
        break missingId;
      }

      id = R.id.declare2_product_tr;
      TableRow declare2ProductTr = rootView.findViewById(id);
      if (declare2ProductTr == null) {
        break missingId;
      }

      id = R.id.declare2_product_tv;
      TextView declare2ProductTv = rootView.findViewById(id);
      if (declare2ProductTv == null) {
        break missingId;
      }

      id = R.id.declare2_property_text;
      TextView declare2PropertyText = rootView.findViewById(id);
      if (declare2PropertyText == null) {
        break missingId;
      }

      id = R.id.declare2_property_tr;
      TableRow declare2PropertyTr = rootView.findViewById(id);
      if (declare2PropertyTr == null) {
        break missingId;
      }

      id = R.id.declare2_property_tv;
      TextView declare2PropertyTv = rootView.findViewById(id);
      if (declare2PropertyTv == null) {
        break missingId;
      }

      id = R.id.declare2_shop_text;
      TextView declare2ShopText = rootView.findViewById(id);
      if (declare2ShopText == null) {
        break missingId;
      }

      id = R.id.declare2_shop_tr;
      TableRow declare2ShopTr = rootView.findViewById(id);
      if (declare2ShopTr == null) {
        break missingId;
      }

      id = R.id.declare2_shop_tv;
      TextView declare2ShopTv = rootView.findViewById(id);
      if (declare2ShopTv == null) {
        break missingId;
      }

      id = R.id.declare2_time_text;
      TextView declare2TimeText = rootView.findViewById(id);
      if (declare2TimeText == null) {
        break missingId;
      }

      id = R.id.declare2_time_tr;
      TableRow declare2TimeTr = rootView.findViewById(id);
      if (declare2TimeTr == null) {
        break missingId;
      }

      id = R.id.declare2_time_tv;
      TextView declare2TimeTv = rootView.findViewById(id);
      if (declare2TimeTv == null) {
        break missingId;
      }

      id = R.id.declare2_type_text;
      TextView declare2TypeText = rootView.findViewById(id);
      if (declare2TypeText == null) {
        break missingId;
      }

      id = R.id.declare2_type_tr;
      TableRow declare2TypeTr = rootView.findViewById(id);
      if (declare2TypeTr == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every field is known to be non-null.
      id = R.id.declare2_type_tv;
      TextView declare2TypeTv = rootView.findViewById(id);
      if (declare2TypeTv == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it must be the LinearLayout the fields are
      // searched from.
      return new PagerDeclare2Binding((LinearLayout) rootView, declare2NumText, declare2NumTr,
          declare2NumTv, declare2OcodeText, declare2OcodeTr, declare2OcodeTv, declare2PcodeText,
          declare2PcodeTr, declare2PcodeTv, declare2ProductText, declare2ProductTr,
          declare2ProductTv, declare2PropertyText, declare2PropertyTr, declare2PropertyTv,
          declare2ShopText, declare2ShopTr, declare2ShopTv, declare2TimeText, declare2TimeTr,
          declare2TimeTv, declare2TypeText, declare2TypeTr, declare2TypeTv);
    }
    // Turns the numeric id into its package:type/entry name, e.g.
    // com.jalvilio.vkadvanced:id/declare2_shop_tr, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so code using the @NonNull fields
    // never sees a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
