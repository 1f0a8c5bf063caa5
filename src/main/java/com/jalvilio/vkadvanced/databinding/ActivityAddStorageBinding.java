/*
 * Holds typed references to fourteen views that bind finds by id in the activity_add_storage
 * layout, whose root is a LinearLayout: text views, two spinners, a submit button and several
 * rows. The inflate overloads build the view tree from the layout resource and pass it to bind.
 * bind looks up each id in a fixed order and either builds an instance or throws, naming the first
 * id it could not find. Every field is final and set only by the private constructor, so an
 * instance never changes after bind returns it.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityAddStorageBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the tree only through getRoot, while the child views are
   * public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addstorageDate;

  @NonNull
  public final TextView addstorageDateTv;

  @NonNull
  public final LinearLayout addstorageLl;

  @NonNull
  public final TextView addstorageRemarks;

  @NonNull
  public final LinearLayout addstorageRmarksLl;

  @NonNull
  public final TextView addstorageRmarksTv;

  @NonNull
  public final Button addstorageSubmitBtn;

  @NonNull
  public final Spinner addstorageSupplierSp;

  @NonNull
  public final TextView addstorageSupplierTv;

  @NonNull
  public final Spinner addstorageWareSp;

  @NonNull
  public final TextView addstorageWareTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  private ActivityAddStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView addstorageDate,
      @NonNull TextView addstorageDateTv, @NonNull LinearLayout addstorageLl,
      @NonNull TextView addstorageRemarks, @NonNull LinearLayout addstorageRmarksLl,
      @NonNull TextView addstorageRmarksTv, @NonNull Button addstorageSubmitBtn,
      @NonNull Spinner addstorageSupplierSp, @NonNull TextView addstorageSupplierTv,
      @NonNull Spinner addstorageWareSp, @NonNull TextView addstorageWareTv,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addstorageDate = addstorageDate;
    this.addstorageDateTv = addstorageDateTv;
    this.addstorageLl = addstorageLl;
    this.addstorageRemarks = addstorageRemarks;
    this.addstorageRmarksLl = addstorageRmarksLl;
    this.addstorageRmarksTv = addstorageRmarksTv;
    this.addstorageSubmitBtn = addstorageSubmitBtn;
    this.addstorageSupplierSp = addstorageSupplierSp;
    this.addstorageSupplierTv = addstorageSupplierTv;
    this.addstorageWareSp = addstorageWareSp;
    this.addstorageWareTv = addstorageWareTv;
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
  public static ActivityAddStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and would throw a NullPointerException otherwise.
   */
  @NonNull
  public static ActivityAddStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout params for the
    // root without adding it; adding is done separately just below.
    View root = inflater.inflate(R.layout.activity_add_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStorageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block is the exit path: a break skips the return at its end and falls through to
    // the throw, with id still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup so it always names the current view; for example, if
      // addstorage_Date is found but addstorage_DateTv is not, the break happens with id equal to
      // R.id.addstorage_DateTv, and that is the name in the message.
      id = R.id.addstorage_Date;
      TextView addstorageDate = rootView.findViewById(id);
      if (addstorageDate == null) {
        break missingId;
      }

      id = R.id.addstorage_DateTv;
      TextView addstorageDateTv = rootView.findViewById(id);
      if (addstorageDateTv == null) {
        break missingId;
      }

      id = R.id.addstorage_ll;
      LinearLayout addstorageLl = rootView.findViewById(id);
      if (addstorageLl == null) {
        break missingId;
      }

      id = R.id.addstorage_remarks;
      TextView addstorageRemarks = rootView.findViewById(id);
      if (addstorageRemarks == null) {
        break missingId;
      }

      id = R.id.addstorage_rmarks_ll;
      LinearLayout addstorageRmarksLl = rootView.findViewById(id);
      if (addstorageRmarksLl == null) {
        break missingId;
      }

      id = R.id.addstorage_rmarks_tv;
      TextView addstorageRmarksTv = rootView.findViewById(id);
      if (addstorageRmarksTv == null) {
        break missingId;
      }

      id = R.id.addstorage_SubmitBtn;
      Button addstorageSubmitBtn = rootView.findViewById(id);
      if (addstorageSubmitBtn == null) {
        break missingId;
      }

      id = R.id.addstorage_supplierSp;
      Spinner addstorageSupplierSp = rootView.findViewById(id);
      if (addstorageSupplierSp == null) {
        break missingId;
      }

      id = R.id.addstorage_supplierTv;
      TextView addstorageSupplierTv = rootView.findViewById(id);
      if (addstorageSupplierTv == null) {
        break missingId;
      }

      id = R.id.addstorage_wareSp;
      Spinner addstorageWareSp = rootView.findViewById(id);
      if (addstorageWareSp == null) {
        break missingId;
      }

      id = R.id.addstorage_wareTv;
      TextView addstorageWareTv = rootView.findViewById(id);
      if (addstorageWareTv == null) {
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

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout, even when every id was found.
      return new ActivityAddStorageBinding((LinearLayout) rootView, addstorageDate, addstorageDateTv,
          addstorageLl, addstorageRemarks, addstorageRmarksLl, addstorageRmarksTv,
          addstorageSubmitBtn, addstorageSupplierSp, addstorageSupplierTv, addstorageWareSp,
          addstorageWareTv, homeIv, titleLl, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
