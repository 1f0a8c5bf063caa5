/*
 * Wraps the photo_main_image_code_item layout: a FrameLayout root and one MyImageView found by the
 * id image_code_item. The inflate overloads inflate the layout and hand its root to bind. bind
 * builds the object only if that view exists, and otherwise throws a NullPointerException carrying
 * the id's resource name.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.view.MyImageView;
import com.jalvilio.vkadvanced.R;

public final class PhotoMainImageCodeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView imageCodeItem;

  private PhotoMainImageCodeItemBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView imageCodeItem) {
    this.rootView = rootView;
    this.imageCodeItem = imageCodeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMainImageCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMainImageCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself; the parent still
    // supplies layout params, and attaching, when asked, is done next with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_main_image_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMainImageCodeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_code_item;
      MyImageView imageCodeItem = rootView.findViewById(id);
      if (imageCodeItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new PhotoMainImageCodeItemBinding((FrameLayout) rootView, imageCodeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
