/*
 * Binds the item_only_pic layout, a LinearLayout root holding a single ImageView, to typed fields.
 * The inflate overloads build the view and pass it to bind, which either returns the filled
 * binding or throws when the image view is absent.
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

public final class ItemOnlyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvNormalImage;

  private ItemOnlyPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvNormalImage) {
    this.rootView = rootView;
    this.itemIvNormalImage = itemIvNormalImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_only_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlyPicBinding bind(@NonNull View rootView) {
      // With one required view there is no labeled block. The id is checked directly and named in
      // the exception when the lookup returns null.
      ImageView itemIvNormalImage = rootView.findViewById(R.id.item_iv_normal_image);
    if (itemIvNormalImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.item_iv_normal_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
      // Reached only after the lookup succeeded, so the field is never null. The cast fails if the
      // root is not a LinearLayout.
      return new ItemOnlyPicBinding((LinearLayout) rootView, itemIvNormalImage);
  }
}
