/*
 * Binds a list-row layout with a RelativeLayout root to typed references for five required views:
 * a loading image, an inner RelativeLayout, a text view and two plain views. inflate creates the
 * row, optionally attaches it, and passes the root to bind. bind looks up each id in order and
 * builds the binding only when all five are found; otherwise it throws an exception naming the
 * first missing id.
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

/**
 * Unlike the LinearLayout-rooted bindings, both getRoot and bind use RelativeLayout as the root
 * type.
 */
public final class ConnectdeviceRecycleviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final RelativeLayout rlRecycleviewItem;

  @NonNull
  public final TextView tvContent;

  /**
   * This field is typed as plain View, so its lookup accepts any view type and can fail only when
   * the id is absent.
   */
  @NonNull
  public final View viewLong;

  @NonNull
  public final View viewShort;

  private ConnectdeviceRecycleviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLoading, @NonNull RelativeLayout rlRecycleviewItem,
      @NonNull TextView tvContent, @NonNull View viewLong, @NonNull View viewShort) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.rlRecycleviewItem = rlRecycleviewItem;
    this.tvContent = tvContent;
    this.viewLong = viewLong;
    this.viewShort = viewShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectdeviceRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectdeviceRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so a row can be inflated for a list
    // without being added to it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.connectdevice_recycleview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectdeviceRecycleviewItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Example: if tv_content is missing, id holds R.id.tv_content when the break fires, and the
    // view_long and view_short lookups are skipped.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(R.id.img_loading);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.rl_recycleview_item;
      // findViewById also checks the view it is called on, so this could return the root itself if
      // the root carries this id.
      RelativeLayout rlRecycleviewItem = rootView.findViewById(R.id.rl_recycleview_item);
      if (rlRecycleviewItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_long;
      View viewLong = rootView.findViewById(R.id.view_long);
      if (viewLong == null) {
        break missingId;
      }

      id = R.id.view_short;
      View viewShort = rootView.findViewById(R.id.view_short);
      if (viewShort == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ConnectdeviceRecycleviewItemBinding((RelativeLayout) rootView, imgLoading,
          rlRecycleviewItem, tvContent, viewLong, viewShort);
    }
    // The resource name of the last attempted id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
