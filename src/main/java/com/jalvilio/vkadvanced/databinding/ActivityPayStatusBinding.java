/*
 * Gives typed access to the nineteen child views of the activity_pay_status layout, including
 * three paired fee fields, the photo grid and the submit area. inflate creates the layout and
 * passes the new root to bind; bind can also wrap a tree inflated elsewhere. bind looks up each
 * required child in a fixed order and throws as soon as one is missing. If all are present it
 * builds an instance holding every reference and the root.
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

public final class ActivityPayStatusBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts whatever root it gets to that type; a different
   * top-level element fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  /**
   * Each field holds the view found under its own ID; an element with that ID but of another class
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final EditText paystatusBianhaoEt;

  @NonNull
  public final LinearLayout paystatusDateLl;

  @NonNull
  public final TextView paystatusDateTv;

  @NonNull
  public final EditText paystatusFee1Et;

  @NonNull
  public final TextView paystatusFee1Tv;

  @NonNull
  public final EditText paystatusFee2Et;

  @NonNull
  public final TextView paystatusFee2Tv;

  @NonNull
  public final EditText paystatusFee3Et;

  @NonNull
  public final TextView paystatusFee3Tv;

  @NonNull
  public final EditText paystatusMoneyEt;

  @NonNull
  public final LinearLayout paystatusPhotoLl;

  @NonNull
  public final LinearLayout paystatusSubmitLl;

  @NonNull
  public final TextView paystatusSubmitTv;

  @NonNull
  public final TextView paystatusTitleTv;

  @NonNull
  public final LinearLayout paystatusZaiyaoLl;

  @NonNull
  public final TextView paystatusZaiyaoTv;

  /**
   * A GridView, so the layout element with ID photo_grid must be a GridView or a subclass.
   */
  @NonNull
  public final GridView photoGrid;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that the only way to obtain an instance is bind, after all nineteen lookups have
   * returned non-null views.
   */
  private ActivityPayStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull EditText paystatusBianhaoEt, @NonNull LinearLayout paystatusDateLl,
      @NonNull TextView paystatusDateTv, @NonNull EditText paystatusFee1Et,
      @NonNull TextView paystatusFee1Tv, @NonNull EditText paystatusFee2Et,
      @NonNull TextView paystatusFee2Tv, @NonNull EditText paystatusFee3Et,
      @NonNull TextView paystatusFee3Tv, @NonNull EditText paystatusMoneyEt,
      @NonNull LinearLayout paystatusPhotoLl, @NonNull LinearLayout paystatusSubmitLl,
      @NonNull TextView paystatusSubmitTv, @NonNull TextView paystatusTitleTv,
      @NonNull LinearLayout paystatusZaiyaoLl, @NonNull TextView paystatusZaiyaoTv,
      @NonNull GridView photoGrid, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.paystatusBianhaoEt = paystatusBianhaoEt;
    this.paystatusDateLl = paystatusDateLl;
    this.paystatusDateTv = paystatusDateTv;
    this.paystatusFee1Et = paystatusFee1Et;
    this.paystatusFee1Tv = paystatusFee1Tv;
    this.paystatusFee2Et = paystatusFee2Et;
    this.paystatusFee2Tv = paystatusFee2Tv;
    this.paystatusFee3Et = paystatusFee3Et;
    this.paystatusFee3Tv = paystatusFee3Tv;
    this.paystatusMoneyEt = paystatusMoneyEt;
    this.paystatusPhotoLl = paystatusPhotoLl;
    this.paystatusSubmitLl = paystatusSubmitLl;
    this.paystatusSubmitTv = paystatusSubmitTv;
    this.paystatusTitleTv = paystatusTitleTv;
    this.paystatusZaiyaoLl = paystatusZaiyaoLl;
    this.paystatusZaiyaoTv = paystatusZaiyaoTv;
    this.photoGrid = photoGrid;
    this.titleLl = titleLl;
  }

  /**
   * Returns the root exactly as bind received it; when attached through inflate this is the child
   * added to the parent, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the root then has no layout parameters from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the layout root that bind needs; if true were passed with
    // a parent, the parent would come back instead and the cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_pay_status, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, which requires a non-null parent; with a null parent and
      // true this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStatusBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so its value after leaving the block early is the ID that
    // was not found.
    int id;
    // The first null lookup breaks out of this block. For example, if paystatus_fee2_et is
    // missing, the six lookups before it succeed, id holds R.id.paystatus_fee2_et at the break,
    // and the twelve after it never run.
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.paystatus_bianhao_et;
      EditText paystatusBianhaoEt = rootView.findViewById(id);
      if (paystatusBianhaoEt == null) {
        break missingId;
      }

      id = R.id.paystatus_date_ll;
      LinearLayout paystatusDateLl = rootView.findViewById(id);
      if (paystatusDateLl == null) {
        break missingId;
      }

      id = R.id.paystatus_date_tv;
      TextView paystatusDateTv = rootView.findViewById(id);
      if (paystatusDateTv == null) {
        break missingId;
      }

      id = R.id.paystatus_fee1_et;
      EditText paystatusFee1Et = rootView.findViewById(id);
      if (paystatusFee1Et == null) {
        break missingId;
      }

      id = R.id.paystatus_fee1_tv;
      TextView paystatusFee1Tv = rootView.findViewById(id);
      if (paystatusFee1Tv == null) {
        break missingId;
      }

      id = R.id.paystatus_fee2_et;
      EditText paystatusFee2Et = rootView.findViewById(id);
      if (paystatusFee2Et == null) {
        break missingId;
      }

      id = R.id.paystatus_fee2_tv;
      TextView paystatusFee2Tv = rootView.findViewById(id);
      if (paystatusFee2Tv == null) {
        break missingId;
      }

      id = R.id.paystatus_fee3_et;
      EditText paystatusFee3Et = rootView.findViewById(id);
      if (paystatusFee3Et == null) {
        break missingId;
      }

      id = R.id.paystatus_fee3_tv;
      TextView paystatusFee3Tv = rootView.findViewById(id);
      if (paystatusFee3Tv == null) {
        break missingId;
      }

      id = R.id.paystatus_money_et;
      EditText paystatusMoneyEt = rootView.findViewById(id);
      if (paystatusMoneyEt == null) {
        break missingId;
      }

      id = R.id.paystatus_photo_ll;
      LinearLayout paystatusPhotoLl = rootView.findViewById(id);
      if (paystatusPhotoLl == null) {
        break missingId;
      }

      id = R.id.paystatus_submit_ll;
      LinearLayout paystatusSubmitLl = rootView.findViewById(id);
      if (paystatusSubmitLl == null) {
        break missingId;
      }

      id = R.id.paystatus_submit_tv;
      TextView paystatusSubmitTv = rootView.findViewById(id);
      if (paystatusSubmitTv == null) {
        break missingId;
      }

      id = R.id.paystatus_title_tv;
      TextView paystatusTitleTv = rootView.findViewById(id);
      if (paystatusTitleTv == null) {
        break missingId;
      }

      id = R.id.paystatus_zaiyao_ll;
      LinearLayout paystatusZaiyaoLl = rootView.findViewById(id);
      if (paystatusZaiyaoLl == null) {
        break missingId;
      }

      id = R.id.paystatus_zaiyao_tv;
      TextView paystatusZaiyaoTv = rootView.findViewById(id);
      if (paystatusZaiyaoTv == null) {
        break missingId;
      }

      id = R.id.photo_grid;
      GridView photoGrid = rootView.findViewById(id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null as the
      // constructor requires.
      return new ActivityPayStatusBinding((LinearLayout) rootView, homeIv, paystatusBianhaoEt,
          paystatusDateLl, paystatusDateTv, paystatusFee1Et, paystatusFee1Tv, paystatusFee2Et,
          paystatusFee2Tv, paystatusFee3Et, paystatusFee3Tv, paystatusMoneyEt, paystatusPhotoLl,
          paystatusSubmitLl, paystatusSubmitTv, paystatusTitleTv, paystatusZaiyaoLl,
          paystatusZaiyaoTv, photoGrid, titleLl);
    }
    // Only reached through a break; getResourceName maps the failing ID to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
