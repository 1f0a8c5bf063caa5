/*
 * Wraps the photo_main_imagefolder_item layout, whose RelativeLayout root holds a RadioButton, a
 * MyImageView and two TextViews, photoMainItemCount and photoMainItemName. Both inflate overloads
 * end in bind, which searches the root for the four ids in the order checked, count, image, name.
 * The private constructor runs only after all four are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.view.MyImageView;
import com.jalvilio.vkadvanced.R;

public final class PhotoMainImagefolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton photoMainItemChecked;

  @NonNull
  public final TextView photoMainItemCount;

  @NonNull
  public final MyImageView photoMainItemImage;

  @NonNull
  public final TextView photoMainItemName;

  private PhotoMainImagefolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton photoMainItemChecked, @NonNull TextView photoMainItemCount,
      @NonNull MyImageView photoMainItemImage, @NonNull TextView photoMainItemName) {
    this.rootView = rootView;
    this.photoMainItemChecked = photoMainItemChecked;
    this.photoMainItemCount = photoMainItemCount;
    this.photoMainItemImage = photoMainItemImage;
    this.photoMainItemName = photoMainItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMainImagefolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMainImagefolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than parent, which
    // bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.photo_main_imagefolder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMainImagefolderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The break skips the return below, so the code after the block runs only for a missing view;
    // id then holds the failing lookup's id, for example R.id.photo_main_item_image when the first
    // two views exist but the image does not.
    missingId: {
      id = R.id.photo_main_item_checked;
      RadioButton photoMainItemChecked = rootView.findViewById(id);
      if (photoMainItemChecked == null) {
        break missingId;
      }

      id = R.id.photo_main_item_count;
      TextView photoMainItemCount = rootView.findViewById(id);
      if (photoMainItemCount == null) {
        break missingId;
      }

      id = R.id.photo_main_item_image;
      MyImageView photoMainItemImage = rootView.findViewById(id);
      if (photoMainItemImage == null) {
        break missingId;
      }

      id = R.id.photo_main_item_name;
      TextView photoMainItemName = rootView.findViewById(id);
      if (photoMainItemName == null) {
        break missingId;
      }

      return new PhotoMainImagefolderItemBinding((RelativeLayout) rootView, photoMainItemChecked,
          photoMainItemCount, photoMainItemImage, photoMainItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
