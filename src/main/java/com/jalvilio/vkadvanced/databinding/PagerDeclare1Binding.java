/*
 * Holds direct references to the views of the pager_declare1 layout so callers can use them
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind, which resolves each required view by id under that root and hands them all to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. The finished object
 * only stores references, with getRoot returning the top LinearLayout. A required view that cannot
 * be found stops binding with a NullPointerException naming that view's resource.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every field is
 * final and assigned once in the constructor, so a binding keeps pointing at the views it was
 * built with.
 */
public final class PagerDeclare1Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most rows come as three fields ending in Text, Tr and Tv, each resolved by its own id in bind
   * rather than through its TableRow. The code row has only Tr and Tv, and the mobile row has Et,
   * Name and Tr.
   */
  @NonNull
  public final TextView declare1AddressText;

  @NonNull
  public final TableRow declare1AddressTr;

  @NonNull
  public final TextView declare1AddressTv;

  @NonNull
  public final TextView declare1CityText;

  @NonNull
  public final TableRow declare1CityTr;

  @NonNull
  public final TextView declare1CityTv;

  @NonNull
  public final TableRow declare1CodeTr;

  @NonNull
  public final TextView declare1CodeTv;

  @NonNull
  public final TextView declare1CountyText;

  @NonNull
  public final TableRow declare1CountyTr;

  @NonNull
  public final TextView declare1CountyTv;

  @NonNull
  public final TextView declare1CustomTypeText;

  @NonNull
  public final TableRow declare1CustomTypeTr;

  @NonNull
  public final TextView declare1CustomTypeTv;

  /**
   * The only EditText here. If the view with this id is another widget type, bind fails with a
   * ClassCastException instead of the missing-view error, because findViewById's generic result is
   * cast on assignment.
   */
  @NonNull
  public final EditText declare1MobileEt;

  @NonNull
  public final TextView declare1MobileName;

  @NonNull
  public final TableRow declare1MobileTr;

  @NonNull
  public final TextView declare1NameText;

  @NonNull
  public final TableRow declare1NameTr;

  @NonNull
  public final TextView declare1NameTv;

  @NonNull
  public final TextView declare1SourceText;

  @NonNull
  public final TableRow declare1SourceTr;

  @NonNull
  public final TextView declare1SourceTv;

  @NonNull
  public final TextView declare1StreetText;

  @NonNull
  public final TableRow declare1StreetTr;

  @NonNull
  public final TextView declare1StreetTv;

  /**
   * Refers to the same LinearLayout as rootView: bind casts the root itself into this field and
   * does not look up a child by id.
   */
  @NonNull
  public final LinearLayout pagerDeclare1Layout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PagerDeclare1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView declare1AddressText, @NonNull TableRow declare1AddressTr,
      @NonNull TextView declare1AddressTv, @NonNull TextView declare1CityText,
      @NonNull TableRow declare1CityTr, @NonNull TextView declare1CityTv,
      @NonNull TableRow declare1CodeTr, @NonNull TextView declare1CodeTv,
      @NonNull TextView declare1CountyText, @NonNull TableRow declare1CountyTr,
      @NonNull TextView declare1CountyTv, @NonNull TextView declare1CustomTypeText,
      @NonNull TableRow declare1CustomTypeTr, @NonNull TextView declare1CustomTypeTv,
      @NonNull EditText declare1MobileEt, @NonNull TextView declare1MobileName,
      @NonNull TableRow declare1MobileTr, @NonNull TextView declare1NameText,
      @NonNull TableRow declare1NameTr, @NonNull TextView declare1NameTv,
      @NonNull TextView declare1SourceText, @NonNull TableRow declare1SourceTr,
      @NonNull TextView declare1SourceTv, @NonNull TextView declare1StreetText,
      @NonNull TableRow declare1StreetTr, @NonNull TextView declare1StreetTv,
      @NonNull LinearLayout pagerDeclare1Layout) {
    this.rootView = rootView;
    this.declare1AddressText = declare1AddressText;
    this.declare1AddressTr = declare1AddressTr;
    this.declare1AddressTv = declare1AddressTv;
    this.declare1CityText = declare1CityText;
    this.declare1CityTr = declare1CityTr;
    this.declare1CityTv = declare1CityTv;
    this.declare1CodeTr = declare1CodeTr;
    this.declare1CodeTv = declare1CodeTv;
    this.declare1CountyText = declare1CountyText;
    this.declare1CountyTr = declare1CountyTr;
    this.declare1CountyTv = declare1CountyTv;
    this.declare1CustomTypeText = declare1CustomTypeText;
    this.declare1CustomTypeTr = declare1CustomTypeTr;
    this.declare1CustomTypeTv = declare1CustomTypeTv;
    this.declare1MobileEt = declare1MobileEt;
    this.declare1MobileName = declare1MobileName;
    this.declare1MobileTr = declare1MobileTr;
    this.declare1NameText = declare1NameText;
    this.declare1NameTr = declare1NameTr;
    this.declare1NameTv = declare1NameTv;
    this.declare1SourceText = declare1SourceText;
    this.declare1SourceTr = declare1SourceTr;
    this.declare1SourceTv = declare1SourceTv;
    this.declare1StreetText = declare1StreetText;
    this.declare1StreetTr = declare1StreetTr;
    this.declare1StreetTv = declare1StreetTv;
    this.pagerDeclare1Layout = pagerDeclare1Layout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerDeclare1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static PagerDeclare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach stays false lets the inflater derive layout parameters from
    // the parent, and leaves attaching to the explicit check below.
    View root = inflater.inflate(R.layout.pager_declare1, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind searches only under root, so the result is the
      // same whether or not the root was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the casts at the end throw ClassCastException. Lookups are
   * not cached beyond the returned object, so calling bind twice on one root yields two bindings
   * to the same views.
   */
  @NonNull
  public static PagerDeclare1Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // A failed lookup jumps straight past the block with id still holding the id that failed. A
    // full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if both
      // declare1_city_tr and declare1_street_tv are absent, the error names declare1_city_tr
      // because it is checked first.
      id = R.id.declare1_address_text;
      TextView declare1AddressText = rootView.findViewById(id);
      if (declare1AddressText == null) {
        break missingId;
      }

      id = R.id.declare1_address_tr;
      TableRow declare1AddressTr = rootView.findViewById(id);
      if (declare1AddressTr == null) {
        break missingId;
      }

      id = R.id.declare1_address_tv;
      TextView declare1AddressTv = rootView.findViewById(id);
      if (declare1AddressTv == null) {
        break missingId;
      }

      id = R.id.declare1_city_text;
      TextView declare1CityText = rootView.findViewById(id);
      if (declare1CityText == null) {
        break missingId;
      }

      id = R.id.declare1_city_tr;
      TableRow declare1CityTr = rootView.findViewById(id);
      if (declare1CityTr == null) {
        break missingId;
      }

      id = R.id.declare1_city_tv;
      TextView declare1CityTv = rootView.findViewById(id);
      if (declare1CityTv == null) {
        break missingId;
      }

      id = R.id.declare1_code_tr;
      TableRow declare1CodeTr = rootView.findViewById(id);
      if (declare1CodeTr == null) {
        break missingId;
      }

      id = R.id.declare1_code_tv;
      TextView declare1CodeTv = rootView.findViewById(id);
      if (declare1CodeTv == null) {
        break missingId;
      }

      id = R.id.declare1_county_text;
      TextView declare1CountyText = rootView.findViewById(id);
      if (declare1CountyText == null) {
        break missingId;
      }

      id = R.id.declare1_county_tr;
      TableRow declare1CountyTr = rootView.findViewById(id);
      if (declare1CountyTr == null) {
        break missingId;
      }

      id = R.id.declare1_county_tv;
      TextView declare1CountyTv = rootView.findViewById(id);
      if (declare1CountyTv == null) {
        break missingId;
      }

      id = R.id.declare1_customType_text;
      TextView declare1CustomTypeText = rootView.findViewById(id);
      if (declare1CustomTypeText == null) {
        break missingId;
      }

      id = R.id.declare1_customType_tr;
      TableRow declare1CustomTypeTr = rootView.findViewById(id);
      if (declare1CustomTypeTr == null) {
        break missingId;
      }

      id = R.id.declare1_customType_tv;
      TextView declare1CustomTypeTv = rootView.findViewById(id);
      if (declare1CustomTypeTv == null) {
        break missingId;
      }

      id = R.id.declare1_mobile_et;
      EditText declare1MobileEt = rootView.findViewById(id);
      if (declare1MobileEt == null) {
        break missingId;
      }

      id = R.id.declare1_mobile_name;
      TextView declare1MobileName = rootView.findViewById(id);
      if (declare1MobileName == null) {
        break missingId;
      }

      id = R.id.declare1_mobile_tr;
      TableRow declare1MobileTr = rootView.findViewById(id);
      if (declare1MobileTr == null) {
        break missingId;
      }

      id = R.id.declare1_name_text;
      TextView declare1NameText = rootView.findViewById(id);
      if (declare1NameText == null) {
        break missingId;
      }

      id = R.id.declare1_name_tr;
      TableRow declare1NameTr = rootView.findViewById(id);
      if (declare1NameTr == null) {
        break missingId;
      }

      id = R.id.declare1_name_tv;
      TextView declare1NameTv = rootView.findViewById(id);
      if (declare1NameTv == null) {
        break missingId;
      }

      id = R.id.declare1_source_text;
      TextView declare1SourceText = rootView.findViewById(id);
      if (declare1SourceText == null) {
        break missingId;
      }

      id = R.id.declare1_source_tr;
      TableRow declare1SourceTr = rootView.findViewById(id);
      if (declare1SourceTr == null) {
        break missingId;
      }

      id = R.id.declare1_source_tv;
      TextView declare1SourceTv = rootView.findViewById(id);
      if (declare1SourceTv == null) {
        break missingId;
      }

      id = R.id.declare1_street_text;
      TextView declare1StreetText = rootView.findViewById(id);
      if (declare1StreetText == null) {
        break missingId;
      }

      id = R.id.declare1_street_tr;
      TableRow declare1StreetTr = rootView.findViewById(id);
      if (declare1StreetTr == null) {
        break missingId;
      }

      id = R.id.declare1_street_tv;
      TextView declare1StreetTv = rootView.findViewById(id);
      if (declare1StreetTv == null) {
        break missingId;
      }

      // No lookup is needed here: the field is the root itself, cast once more.
      LinearLayout pagerDeclare1Layout = (LinearLayout) rootView;

      return new PagerDeclare1Binding((LinearLayout) rootView, declare1AddressText,
          declare1AddressTr, declare1AddressTv, declare1CityText, declare1CityTr, declare1CityTv,
          declare1CodeTr, declare1CodeTv, declare1CountyText, declare1CountyTr, declare1CountyTv,
          declare1CustomTypeText, declare1CustomTypeTr, declare1CustomTypeTv, declare1MobileEt,
          declare1MobileName, declare1MobileTr, declare1NameText, declare1NameTr, declare1NameTv,
          declare1SourceText, declare1SourceTr, declare1SourceTv, declare1StreetText,
          declare1StreetTr, declare1StreetTv, pagerDeclare1Layout);
    }
    // getResourceName returns the package:type/entry form, so a missing declare1_city_tr is
    // reported as com.jalvilio.vkadvanced:id/declare1_city_tr.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
