/*
 * Binds the activity_video_record1 layout. Its RelativeLayout root holds a
 * CircleImageProgressView, a MovieRecorderView, a SurfaceView and two image views. inflate builds
 * the tree from the layout resource and passes the root to bind. bind looks up the five children
 * by id in a fixed order and keeps them in final fields. The two custom views come from the app's
 * view package; bind only finds and casts them and makes no further calls on them. If any id is
 * absent, bind throws naming the first missing one, and no binding is created.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.view.CircleImageProgressView;
import com.jalvilio.vkadvanced.view.MovieRecorderView;

public final class ActivityVideoRecord1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageProgressView circleImageProgressView;

  @NonNull
  public final MovieRecorderView movieRv;

  @NonNull
  public final SurfaceView playMovieSurfaceView;

  @NonNull
  public final ImageView recordBackIv;

  @NonNull
  public final ImageView recordSureIv;

  /**
   * The constructor is private, so a binding exists only after bind has found all five views.
   */
  private ActivityVideoRecord1Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageProgressView circleImageProgressView, @NonNull MovieRecorderView movieRv,
      @NonNull SurfaceView playMovieSurfaceView, @NonNull ImageView recordBackIv,
      @NonNull ImageView recordSureIv) {
    this.rootView = rootView;
    this.circleImageProgressView = circleImageProgressView;
    this.movieRv = movieRv;
    this.playMovieSurfaceView = playMovieSurfaceView;
    this.recordBackIv = recordBackIv;
    this.recordSureIv = recordSureIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return this layout's root rather than the parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_video_record1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecord1Binding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.circleImageProgressView;
      // findViewById is generic, so a view found under this id that is not a
      // CircleImageProgressView fails here with ClassCastException rather than with the
      // missing-view error.
      CircleImageProgressView circleImageProgressView = rootView.findViewById(id);
      if (circleImageProgressView == null) {
        break missingId;
      }

      // movie_rv is checked only after the progress view. A layout missing both reports
      // circleImageProgressView, because the lookups stop at the first miss.
      id = R.id.movie_rv;
      MovieRecorderView movieRv = rootView.findViewById(id);
      if (movieRv == null) {
        break missingId;
      }

      id = R.id.play_movie_surfaceView;
      SurfaceView playMovieSurfaceView = rootView.findViewById(id);
      if (playMovieSurfaceView == null) {
        break missingId;
      }

      id = R.id.record_back_iv;
      ImageView recordBackIv = rootView.findViewById(id);
      if (recordBackIv == null) {
        break missingId;
      }

      id = R.id.record_sure_iv;
      ImageView recordSureIv = rootView.findViewById(id);
      if (recordSureIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // views were found.
      return new ActivityVideoRecord1Binding((RelativeLayout) rootView, circleImageProgressView,
          movieRv, playMovieSurfaceView, recordBackIv, recordSureIv);
    }
    // Reached only through a break, with id naming the earliest missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
