/*
 * Binds the dialog_parts_detail layout, exposing its text views, two editable fields, a spinner
 * and a button as public final fields. Creation always ends in bind: the inflate overloads inflate
 * the layout and pass its root. bind resolves all ten children by id in declaration order. The
 * first lookup that returns null stops construction with a NullPointerException carrying the
 * resource name, so a partly bound instance is never returned.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogPartsDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, whose return type narrows ViewBinding's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailBreedTv;

  @NonNull
  public final TextView detailClassfyTv;

  /**
   * Editable field; this class only holds the reference and neither reads nor checks its text.
   */
  @NonNull
  public final EditText detailPartCountEt;

  @NonNull
  public final TextView detailPartsNameTv;

  @NonNull
  public final TextView detailPostcriptionTv;

  @NonNull
  public final EditText detailPriceInEt;

  @NonNull
  public final TextView detailProductNameTv;

  /**
   * Spinner reference only; no adapter or selection is set here, so the caller supplies both.
   */
  @NonNull
  public final Spinner detailShelfcodeSp;

  @NonNull
  public final TextView detailSpecTv;

  @NonNull
  public final Button sumbitBtn;

  /**
   * Private: instances come only from bind, which makes sure every argument is non-null before
   * calling it.
   */
  private DialogPartsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView detailBreedTv,
      @NonNull TextView detailClassfyTv, @NonNull EditText detailPartCountEt,
      @NonNull TextView detailPartsNameTv, @NonNull TextView detailPostcriptionTv,
      @NonNull EditText detailPriceInEt, @NonNull TextView detailProductNameTv,
      @NonNull Spinner detailShelfcodeSp, @NonNull TextView detailSpecTv, @NonNull Button sumbitBtn) {
    this.rootView = rootView;
    this.detailBreedTv = detailBreedTv;
    this.detailClassfyTv = detailClassfyTv;
    this.detailPartCountEt = detailPartCountEt;
    this.detailPartsNameTv = detailPartsNameTv;
    this.detailPostcriptionTv = detailPostcriptionTv;
    this.detailPriceInEt = detailPriceInEt;
    this.detailProductNameTv = detailProductNameTv;
    this.detailShelfcodeSp = detailShelfcodeSp;
    this.detailSpecTv = detailSpecTv;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent for its layout params but left detached here. If an
    // attach is asked for, it is the explicit addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With ten lookups, one absent view is enough to fail. For example, if only the spinner is
    // missing, the first seven lookups succeed, id is left at detail_shelfcode_sp, and the last
    // two are never looked up.
    missingId: {
      id = R.id.detail_breed_tv;
      // findViewById matches the root itself or any descendant, so a view with this id nested
      // anywhere in the tree satisfies the check.
      TextView detailBreedTv = rootView.findViewById(id);
      if (detailBreedTv == null) {
        break missingId;
      }

      id = R.id.detail_classfy_tv;
      TextView detailClassfyTv = rootView.findViewById(id);
      if (detailClassfyTv == null) {
        break missingId;
      }

      id = R.id.detail_partCount_et;
      EditText detailPartCountEt = rootView.findViewById(id);
      if (detailPartCountEt == null) {
        break missingId;
      }

      id = R.id.detail_partsName_tv;
      TextView detailPartsNameTv = rootView.findViewById(id);
      if (detailPartsNameTv == null) {
        break missingId;
      }

      id = R.id.detail_postcription_tv;
      TextView detailPostcriptionTv = rootView.findViewById(id);
      if (detailPostcriptionTv == null) {
        break missingId;
      }

      id = R.id.detail_priceIn_et;
      EditText detailPriceInEt = rootView.findViewById(id);
      if (detailPriceInEt == null) {
        break missingId;
      }

      id = R.id.detail_productName_tv;
      TextView detailProductNameTv = rootView.findViewById(id);
      if (detailProductNameTv == null) {
        break missingId;
      }

      id = R.id.detail_shelfcode_sp;
      Spinner detailShelfcodeSp = rootView.findViewById(id);
      if (detailShelfcodeSp == null) {
        break missingId;
      }

      id = R.id.detail_spec_tv;
      TextView detailSpecTv = rootView.findViewById(id);
      if (detailSpecTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      Button sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      return new DialogPartsDetailBinding((LinearLayout) rootView, detailBreedTv, detailClassfyTv,
          detailPartCountEt, detailPartsNameTv, detailPostcriptionTv, detailPriceInEt,
          detailProductNameTv, detailShelfcodeSp, detailSpecTv, sumbitBtn);
    }
    // id is the one that failed; its resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
