/*
 * Binds the activity_video_exo_play layout. Its root is a FrameLayout holding a SurfaceView and an
 * AspectRatioFrameLayout from the ExoPlayer library. inflate builds the tree and calls bind. bind
 * takes the root itself as flRoot, then looks up sv_video and video_frame by id and throws naming
 * the first one that is missing.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.jalvilio.vkadvanced.R;

public final class ActivityVideoExoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the root here with no lookup, which gives
   * public access to it as a FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SurfaceView svVideo;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  private ActivityVideoExoPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull SurfaceView svVideo, @NonNull AspectRatioFrameLayout videoFrame) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.svVideo = svVideo;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; attaching happens below, so the layout root
    // is what gets bound.
    View root = inflater.inflate(R.layout.activity_video_exo_play, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExoPlayBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      // No lookup is made for flRoot, so nothing can break before id is first set. This cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.sv_video;
      SurfaceView svVideo = rootView.findViewById(id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.video_frame;
      AspectRatioFrameLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      // flRoot and rootView are passed the same instance.
      return new ActivityVideoExoPlayBinding((FrameLayout) rootView, flRoot, svVideo, videoFrame);
    }
    // Reached only through a break, so id is sv_video or video_frame here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
