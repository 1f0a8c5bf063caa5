/*
 * Wraps the item_image_list layout in an object that holds its root RelativeLayout and three child
 * views, so callers can reach those children without looking them up again. Both inflate overloads
 * end in bind, which finds every child id once. bind either returns a fully filled instance or
 * throws, so a caller never receives a binding with a null field.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageSelectedBg;

  @NonNull
  public final ImageView selectedTag;

  private ItemImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView imageSelectedBg, @NonNull ImageView selectedTag) {
    this.rootView = rootView;
    this.image = image;
    this.imageSelectedBg = imageSelectedBg;
    this.selectedTag = selectedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still take layout params from parent
    // without adding the view. The add happens below only on request, and attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching. If image is found but image_selected_bg is not,
    // the break leaves id at R.id.image_selected_bg, and that view's resource name goes into the
    // message.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_selected_bg;
      TextView imageSelectedBg = rootView.findViewById(id);
      if (imageSelectedBg == null) {
        break missingId;
      }

      id = R.id.selected_tag;
      ImageView selectedTag = rootView.findViewById(id);
      if (selectedTag == null) {
        break missingId;
      }

      return new ItemImageListBinding((RelativeLayout) rootView, image, imageSelectedBg,
          selectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
