/*
 * Wraps the item_detailimage layout, a LinearLayout root with one ImageView, so callers get the
 * image view as a field. inflate builds the tree and passes its root to bind, which either finds
 * detialImage_iv and returns the holder or throws naming that id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemDetailimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detialImageIv;

  private ItemDetailimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView detialImageIv) {
    this.rootView = rootView;
    this.detialImageIv = detialImageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detailimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailimageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single required view, id can only hold R.id.detialImage_iv when the error branch
      // runs, so the message always names that id.
      id = R.id.detialImage_iv;
      ImageView detialImageIv = rootView.findViewById(id);
      if (detialImageIv == null) {
        break missingId;
      }

      // The ImageView is found by id, but the root is taken as it is and cast, so bind accepts any
      // LinearLayout that contains this id somewhere in its tree.
      return new ItemDetailimageBinding((LinearLayout) rootView, detialImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
