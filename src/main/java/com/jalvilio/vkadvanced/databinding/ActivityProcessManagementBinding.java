/*
 * Gathers the seven views of the activity_process_management layout, among them a WebView, a
 * progress bar and a refresh container, into one object with non-null fields. The inflate methods
 * inflate that layout and pass its root to bind. bind checks each id in turn and constructs the
 * object only when all of them resolve. On the first id with no matching view it throws a
 * NullPointerException that names that resource.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityProcessManagementBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike some sibling layouts, this one binds no title_ll; home_iv is the only view it shares
   * with them.
   */
  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final SwipeRefreshLayout processApplySrl;

  @NonNull
  public final TextView processApplyTv;

  @NonNull
  public final FrameLayout processFl;

  @NonNull
  public final ProgressBar processProgress;

  @NonNull
  public final RelativeLayout processRl;

  @NonNull
  public final WebView processWebview;

  /**
   * Private constructor; bind is the only caller and passes it views already checked for null.
   */
  private ActivityProcessManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIv, @NonNull SwipeRefreshLayout processApplySrl,
      @NonNull TextView processApplyTv, @NonNull FrameLayout processFl,
      @NonNull ProgressBar processProgress, @NonNull RelativeLayout processRl,
      @NonNull WebView processWebview) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.processApplySrl = processApplySrl;
    this.processApplyTv = processApplyTv;
    this.processFl = processFl;
    this.processProgress = processProgress;
    this.processRl = processRl;
    this.processWebview = processWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_process_management, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = (ImageView) rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.process_apply_srl;
      // The SwipeRefreshLayout cast needs the view under process_apply_srl to be of that class, or
      // ClassCastException is thrown instead of the null check running.
      SwipeRefreshLayout processApplySrl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (processApplySrl == null) {
        break missingId;
      }

      id = R.id.process_apply_tv;
      TextView processApplyTv = (TextView) rootView.findViewById(id);
      if (processApplyTv == null) {
        break missingId;
      }

      id = R.id.process_fl;
      FrameLayout processFl = (FrameLayout) rootView.findViewById(id);
      if (processFl == null) {
        break missingId;
      }

      id = R.id.process_progress;
      ProgressBar processProgress = (ProgressBar) rootView.findViewById(id);
      if (processProgress == null) {
        break missingId;
      }

      id = R.id.process_rl;
      RelativeLayout processRl = (RelativeLayout) rootView.findViewById(id);
      if (processRl == null) {
        break missingId;
      }

      id = R.id.process_webview;
      WebView processWebview = (WebView) rootView.findViewById(id);
      if (processWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; all seven lookups
      // have succeeded by this point.
      return new ActivityProcessManagementBinding((LinearLayout) rootView, homeIv, processApplySrl,
          processApplyTv, processFl, processProgress, processRl, processWebview);
    }
    // id still holds the id whose lookup failed; for example, with process_fl absent, the message
    // names process_fl and none of the later process_progress, process_rl or process_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
