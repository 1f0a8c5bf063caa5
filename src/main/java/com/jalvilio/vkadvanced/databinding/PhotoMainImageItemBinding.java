/*
 * Wraps the photo_main_image_item layout: a FrameLayout root holding a MyImageView and a
 * MyCheckbox. Inflation goes through bind, which looks up image_item_image and then
 * image_item_select beneath the root. It constructs the object only once both are found, so
 * neither public field is ever null.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.view.MyCheckbox;
import com.image.view.MyImageView;
import com.jalvilio.vkadvanced.R;

public final class PhotoMainImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView imageItemImage;

  @NonNull
  public final MyCheckbox imageItemSelect;

  private PhotoMainImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView imageItemImage, @NonNull MyCheckbox imageItemSelect) {
    this.rootView = rootView;
    this.imageItemImage = imageItemImage;
    this.imageItemSelect = imageItemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root; an
    // attachToParent of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.photo_main_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMainImageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // If image_item_image is missing, id still holds its value and image_item_select is never
    // looked up; if only the checkbox is missing, id holds R.id.image_item_select.
    missingId: {
      id = R.id.image_item_image;
      MyImageView imageItemImage = rootView.findViewById(id);
      if (imageItemImage == null) {
        break missingId;
      }

      id = R.id.image_item_select;
      MyCheckbox imageItemSelect = rootView.findViewById(id);
      if (imageItemSelect == null) {
        break missingId;
      }

      return new PhotoMainImageItemBinding((FrameLayout) rootView, imageItemImage, imageItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
