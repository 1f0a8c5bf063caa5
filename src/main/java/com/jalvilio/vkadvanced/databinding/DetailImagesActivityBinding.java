/*
 * Binds an image-grid screen layout to typed references for a grid view, a home image and a title
 * bar container. inflate produces the view tree and passes it to bind. bind checks the three ids
 * in order and builds the binding only when all are present; otherwise it throws an exception
 * naming the first missing id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * The constructor is private, so every instance comes from bind and holds three non-null child
 * views plus the root.
 */
public final class DetailImagesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  private DetailImagesActivityBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull ImageView homeIv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailImagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added explicitly after inflation, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.detail_images_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailImagesActivityBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // If gridview is missing, the break fires immediately and the home image and title bar are
    // never looked up, so the message names gridview.
    missingId: {
      id = R.id.gridview;
      GridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(R.id.home_iv);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DetailImagesActivityBinding((LinearLayout) rootView, gridview, homeIv, titleLl);
    }
    // The int id is resolved to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
