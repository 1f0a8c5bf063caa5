/*
 * Holds typed references into the item_bucket_list layout: a RelativeLayout root containing two
 * TextViews, an ImageView and a nested RelativeLayout. Callers either inflate the layout, which
 * creates the view tree and passes its root to bind, or call bind on a view they already have.
 * Either way, bind resolves all four children before the holder exists, so its public fields are
 * never null.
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

public final class ItemBucketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView title;

  private ItemBucketListBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull RelativeLayout infoLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.infoLayout = infoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // during inflation; this overload never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBucketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bucket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBucketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // findViewById is generic, so the RelativeLayout type comes from this assignment: a view
      // with this id but of a different class throws ClassCastException here rather than reaching
      // the missing-view branch.
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemBucketListBinding((RelativeLayout) rootView, count, cover, infoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
