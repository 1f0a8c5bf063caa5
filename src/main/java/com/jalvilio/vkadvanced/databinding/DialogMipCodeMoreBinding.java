/*
 * Holds the two text views and the root LinearLayout of dialog_mip_code_more. Inflating always
 * goes through bind, which looks up both children by id in order and throws a NullPointerException
 * naming the first one absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogMipCodeMoreBinding implements ViewBinding {
  /**
   * Top view of the tree; getRoot returns this same object, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromImageTv;

  @NonNull
  public final TextView inputTv;

  private DialogMipCodeMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView fromImageTv,
      @NonNull TextView inputTv) {
    this.rootView = rootView;
    this.fromImageTv = fromImageTv;
    this.inputTv = inputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMipCodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMipCodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach step. Passing parent
    // still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.dialog_mip_code_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMipCodeMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If both views are absent, only from_image_tv is reported,
    // because the first null breaks out before input_tv is tried.
    missingId: {
      id = R.id.from_image_tv;
      TextView fromImageTv = rootView.findViewById(id);
      if (fromImageTv == null) {
        break missingId;
      }

      id = R.id.input_tv;
      TextView inputTv = rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      return new DialogMipCodeMoreBinding((LinearLayout) rootView, fromImageTv, inputTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
