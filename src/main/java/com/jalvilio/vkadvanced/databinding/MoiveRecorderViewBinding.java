/*
 * Inflates the moive_recorder_view layout, or adopts one already inflated, and keeps typed
 * references to its SurfaceView and a text view under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks the two children up by ID and throws a NullPointerException
 * naming the first one missing. Only when both are found does it call the private constructor.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class MoiveRecorderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView movieSurfaceView;

  @NonNull
  public final TextView recordTimeTv;

  private MoiveRecorderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView movieSurfaceView, @NonNull TextView recordTimeTv) {
    this.rootView = rootView;
    this.movieSurfaceView = movieSurfaceView;
    this.recordTimeTv = recordTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoiveRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoiveRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root instead of parent; attaching is done just
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moive_recorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoiveRecorderViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.movie_surfaceView;
      // The ID must resolve to a SurfaceView; any other view type here throws ClassCastException
      // on assignment.
      SurfaceView movieSurfaceView = rootView.findViewById(id);
      if (movieSurfaceView == null) {
        break missingId;
      }

      id = R.id.record_time_tv;
      TextView recordTimeTv = rootView.findViewById(id);
      if (recordTimeTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after both lookups have
      // passed.
      return new MoiveRecorderViewBinding((RelativeLayout) rootView, movieSurfaceView,
          recordTimeTv);
    }
    // When both views are missing, id still holds movie_surfaceView, because the first failed
    // lookup breaks out before record_time_tv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
