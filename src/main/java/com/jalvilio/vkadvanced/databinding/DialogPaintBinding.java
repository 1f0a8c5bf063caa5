/*
 * Binds the dialog_paint layout: three buttons and a frame layout under a LinearLayout root. The
 * inflate overloads build the tree and delegate to bind. bind fetches the four children by id,
 * stops at the first one missing and throws with its resource name; otherwise it returns an
 * instance whose fields stay fixed for its lifetime.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paintCancel;

  @NonNull
  public final Button paintClear;

  /**
   * Container view; this class only exposes it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout paintFrame;

  @NonNull
  public final Button paintSure;

  private DialogPaintBinding(@NonNull LinearLayout rootView, @NonNull Button paintCancel,
      @NonNull Button paintClear, @NonNull FrameLayout paintFrame, @NonNull Button paintSure) {
    this.rootView = rootView;
    this.paintCancel = paintCancel;
    this.paintClear = paintClear;
    this.paintFrame = paintFrame;
    this.paintSure = paintSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, no layout params come from a container and the caller
    // must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each break skips the constructor call and lands on the throw below, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.paint_cancel;
      Button paintCancel = rootView.findViewById(id);
      if (paintCancel == null) {
        break missingId;
      }

      id = R.id.paint_clear;
      Button paintClear = rootView.findViewById(id);
      if (paintClear == null) {
        break missingId;
      }

      id = R.id.paint_frame;
      FrameLayout paintFrame = rootView.findViewById(id);
      if (paintFrame == null) {
        break missingId;
      }

      id = R.id.paint_sure;
      Button paintSure = rootView.findViewById(id);
      if (paintSure == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new DialogPaintBinding((LinearLayout) rootView, paintCancel, paintClear, paintFrame,
          paintSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
