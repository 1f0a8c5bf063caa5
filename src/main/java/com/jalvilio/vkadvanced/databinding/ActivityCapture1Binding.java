/*
 * Binds the activity_capture1 layout: a FrameLayout root holding a Button, a ZXingView, and an
 * included title bar exposed as its own ActivityTitleBinding. The inflate overloads and bind
 * follow the same look-up-then-construct path, with the included bar bound in the middle of the
 * chain.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bingoogolapple.qrcode.zxing.ZXingView;
import com.jalvilio.vkadvanced.R;

public final class ActivityCapture1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button flashBtn;

  /**
   * Holds a nested binding built from the top_bar view, not the view itself.
   */
  @NonNull
  public final ActivityTitleBinding topBar;

  @NonNull
  public final ZXingView zxingview;

  private ActivityCapture1Binding(@NonNull FrameLayout rootView, @NonNull Button flashBtn,
      @NonNull ActivityTitleBinding topBar, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.flashBtn = flashBtn;
    this.topBar = topBar;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapture1Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    // CHECKSTYLE:OFF
    int id;
missingId: {
      id = R.id.flash_btn;
      Button flashBtn = rootView.findViewById(id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Typed as a plain View because it is only passed on to ActivityTitleBinding.bind. The null
      // check must come first so that call never receives null.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      ActivityTitleBinding binding_topBar = ActivityTitleBinding.bind(topBar);

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast assumes the top element is a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityCapture1Binding((FrameLayout) rootView, flashBtn, binding_topBar,
          zxingview);
    }
    // CHECKSTYLE:ON
    String missingId = rootView.getResources().getResourceName(id);
    // If zxingview is missing, id names it here, because the top_bar binding step in between does
    // not reassign id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
