/*
 * Binds the activity_add_sellorder layout: three EditTexts for buyer address, name and phone, date
 * and postscript text views, a remarks container, seller and warehouse spinners, a submit button,
 * and home_iv, title_ll and title_tv. inflate builds the tree and bind checks all twelve views by
 * ID before building the object, so users can read any public field without a null check. A layout
 * without one of these IDs makes bind throw with that ID's name.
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

public final class ActivityAddSellorderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addsoBuyerAddressEt;

  @NonNull
  public final EditText addsoBuyerNameEt;

  @NonNull
  public final EditText addsoBuyerPhoneEt;

  @NonNull
  public final TextView addsoDateTv;

  @NonNull
  public final TextView addsoPostcripTv;

  /**
   * Bound as a container, so the binding exposes the group itself rather than any views inside it.
   */
  @NonNull
  public final LinearLayout addsoRmarksLl;

  /**
   * The seller and warehouse spinners are only found here. This class gives them no adapter or
   * selection.
   */
  @NonNull
  public final Spinner addsoSellerSp;

  @NonNull
  public final Button addsoSubmitBtn;

  @NonNull
  public final Spinner addsoWareSp;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityAddSellorderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addsoBuyerAddressEt, @NonNull EditText addsoBuyerNameEt,
      @NonNull EditText addsoBuyerPhoneEt, @NonNull TextView addsoDateTv,
      @NonNull TextView addsoPostcripTv, @NonNull LinearLayout addsoRmarksLl,
      @NonNull Spinner addsoSellerSp, @NonNull Button addsoSubmitBtn, @NonNull Spinner addsoWareSp,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addsoBuyerAddressEt = addsoBuyerAddressEt;
    this.addsoBuyerNameEt = addsoBuyerNameEt;
    this.addsoBuyerPhoneEt = addsoBuyerPhoneEt;
    this.addsoDateTv = addsoDateTv;
    this.addsoPostcripTv = addsoPostcripTv;
    this.addsoRmarksLl = addsoRmarksLl;
    this.addsoSellerSp = addsoSellerSp;
    this.addsoSubmitBtn = addsoSubmitBtn;
    this.addsoWareSp = addsoWareSp;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSellorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSellorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the activity_add_sellorder root and
    // not parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_add_sellorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSellorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.addso_buyerAddressEt;
      EditText addsoBuyerAddressEt = rootView.findViewById(id);
      if (addsoBuyerAddressEt == null) {
        break missingId;
      }

      id = R.id.addso_buyerNameEt;
      EditText addsoBuyerNameEt = rootView.findViewById(id);
      if (addsoBuyerNameEt == null) {
        break missingId;
      }

      id = R.id.addso_buyerPhoneEt;
      EditText addsoBuyerPhoneEt = rootView.findViewById(id);
      if (addsoBuyerPhoneEt == null) {
        break missingId;
      }

      // IDs such as addso_DateTv and addso_SubmitBtn mix upper and lower case. Resource names are
      // case-sensitive, so the layout must use exactly these spellings.
      id = R.id.addso_DateTv;
      TextView addsoDateTv = rootView.findViewById(id);
      if (addsoDateTv == null) {
        break missingId;
      }

      id = R.id.addso_postcripTv;
      TextView addsoPostcripTv = rootView.findViewById(id);
      if (addsoPostcripTv == null) {
        break missingId;
      }

      id = R.id.addso_rmarks_ll;
      LinearLayout addsoRmarksLl = rootView.findViewById(id);
      if (addsoRmarksLl == null) {
        break missingId;
      }

      id = R.id.addso_sellerSp;
      Spinner addsoSellerSp = rootView.findViewById(id);
      if (addsoSellerSp == null) {
        break missingId;
      }

      id = R.id.addso_SubmitBtn;
      Button addsoSubmitBtn = rootView.findViewById(id);
      if (addsoSubmitBtn == null) {
        break missingId;
      }

      id = R.id.addso_wareSp;
      Spinner addsoWareSp = rootView.findViewById(id);
      if (addsoWareSp == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityAddSellorderBinding((LinearLayout) rootView, addsoBuyerAddressEt,
          addsoBuyerNameEt, addsoBuyerPhoneEt, addsoDateTv, addsoPostcripTv, addsoRmarksLl,
          addsoSellerSp, addsoSubmitBtn, addsoWareSp, homeIv, titleLl, titleTv);
    }
    // For example, a layout without addso_wareSp fails at that lookup, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
