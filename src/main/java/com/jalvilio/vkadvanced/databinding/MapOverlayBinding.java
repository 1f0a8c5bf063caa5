/*
 * Inflates the map_overlay layout, or adopts one already inflated, and keeps a typed reference to
 * its single text view under a LinearLayout root. Both inflate overloads end in bind, which throws
 * a NullPointerException naming map_name_tv if that view is absent and otherwise builds the
 * instance.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapNameTv;

  private MapOverlayBinding(@NonNull LinearLayout rootView, @NonNull TextView mapNameTv) {
    this.rootView = rootView;
    this.mapNameTv = mapNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root rather than parent; attaching is done by
    // hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOverlayBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report its ID.
    int id;
    missingId: {
      id = R.id.map_name_tv;
      TextView mapNameTv = rootView.findViewById(id);
      if (mapNameTv == null) {
        break missingId;
      }

      // Unlike the other bindings the root must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MapOverlayBinding((LinearLayout) rootView, mapNameTv);
    }
    // The lookup ran only once, so a failure here always names map_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
