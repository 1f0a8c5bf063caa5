/*
 * Wraps the photo_my_check_box layout: a LinearLayout root with an ImageView and a TextView, held
 * in the public final fields myCheckBoxImage and myCheckBoxText. Creation always passes through
 * bind, which finds both children by id. If either is missing it throws a NullPointerException
 * with that id's resource name instead of building a partial object.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class PhotoMyCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myCheckBoxImage;

  @NonNull
  public final TextView myCheckBoxText;

  private PhotoMyCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCheckBoxImage, @NonNull TextView myCheckBoxText) {
    this.rootView = rootView;
    this.myCheckBoxImage = myCheckBoxImage;
    this.myCheckBoxText = myCheckBoxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMyCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMyCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; a requested
    // attach follows via addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.photo_my_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMyCheckBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is rewritten before each lookup so that the message after the block names the view that
    // was not found.
    missingId: {
      id = R.id.my_check_box_image;
      ImageView myCheckBoxImage = rootView.findViewById(id);
      if (myCheckBoxImage == null) {
        break missingId;
      }

      id = R.id.my_check_box_text;
      TextView myCheckBoxText = rootView.findViewById(id);
      if (myCheckBoxText == null) {
        break missingId;
      }

      return new PhotoMyCheckBoxBinding((LinearLayout) rootView, myCheckBoxImage, myCheckBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
