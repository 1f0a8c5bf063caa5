/*
 * Inflates the layout_base_title layout, or adopts one already inflated, and keeps typed
 * references to two ImageViews, two nested RelativeLayouts and three TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks each child up by ID and
 * throws a NullPointerException naming the first ID it cannot find. Only when all are found does
 * bind call the private constructor, so every field of an instance is non-null.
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

public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layLeft;

  @NonNull
  public final RelativeLayout layRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutBaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layLeft, @NonNull RelativeLayout layRight,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root rather than parent, and parent, when
    // present, only supplies layout params; attaching is done just below.
    View root = inflater.inflate(R.layout.layout_base_title, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with both iv_left and tv_title
      // absent the message names iv_left.
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lay_left;
      // The ID must resolve to a RelativeLayout; a view of another type here throws
      // ClassCastException on assignment instead of a missing-view error.
      RelativeLayout layLeft = rootView.findViewById(id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_right;
      RelativeLayout layRight = rootView.findViewById(id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new LayoutBaseTitleBinding((RelativeLayout) rootView, ivLeft, ivRight, layLeft,
          layRight, tvLeft, tvRight, tvTitle);
    }
    // Runs only after a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
