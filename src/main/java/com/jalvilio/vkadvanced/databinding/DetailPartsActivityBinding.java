/*
 * Wraps the detail_parts_activity layout in an object that holds typed references to its
 * LinearLayout root and to its ImageView, LinearLayout, ProgressBar and WebView children. Both
 * inflate overloads end in bind. bind looks up each child by ID and constructs the object only
 * when all four exist; otherwise it throws, so a returned instance never holds a null view.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DetailPartsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView queryHomeIv;

  @NonNull
  public final LinearLayout queryLl;

  @NonNull
  public final ProgressBar queryProgress;

  @NonNull
  public final WebView webview;

  private DetailPartsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView queryHomeIv,
      @NonNull LinearLayout queryLl, @NonNull ProgressBar queryProgress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.queryHomeIv = queryHomeIv;
    this.queryLl = queryLl;
    this.queryProgress = queryProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPartsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPartsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Here parent only supplies layout params, and the
    // addView below does any attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.detail_parts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPartsActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming that view. For instance, a missing
    // query_ll leaves id at R.id.query_ll for the message below.
    missingId: {
      id = R.id.query_home_iv;
      ImageView queryHomeIv = rootView.findViewById(id);
      if (queryHomeIv == null) {
        break missingId;
      }

      id = R.id.query_ll;
      LinearLayout queryLl = rootView.findViewById(id);
      if (queryLl == null) {
        break missingId;
      }

      id = R.id.query_progress;
      ProgressBar queryProgress = rootView.findViewById(id);
      if (queryProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new DetailPartsActivityBinding((LinearLayout) rootView, queryHomeIv, queryLl,
          queryProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
