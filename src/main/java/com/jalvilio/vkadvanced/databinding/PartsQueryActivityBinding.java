/*
 * Holds the six views of the parts_query_activity layout under a LinearLayout root: three
 * ImageViews, a LinearLayout, a ProgressBar and a WebView. Either inflate overload creates the
 * tree and hands it to bind, and bind also serves callers that already hold an inflated root. bind
 * resolves the ids in a fixed order and returns a binding only when all six are present. Otherwise
 * it throws naming the first missing id, so a returned instance never holds a null field.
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

/**
 * All view fields are public and final, so callers use them directly. They cannot be reassigned
 * after bind.
 */
public final class PartsQueryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partsBarCodeIv;

  @NonNull
  public final ImageView queryHomeIv;

  @NonNull
  public final LinearLayout queryLl;

  @NonNull
  public final ProgressBar queryProgress;

  @NonNull
  public final ImageView querySearchQrcode;

  @NonNull
  public final WebView webview;

  private PartsQueryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partsBarCodeIv, @NonNull ImageView queryHomeIv,
      @NonNull LinearLayout queryLl, @NonNull ProgressBar queryProgress,
      @NonNull ImageView querySearchQrcode, @NonNull WebView webview) {
    this.rootView = rootView;
    this.partsBarCodeIv = partsBarCodeIv;
    this.queryHomeIv = queryHomeIv;
    this.queryLl = queryLl;
    this.queryProgress = queryProgress;
    this.querySearchQrcode = querySearchQrcode;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsQueryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The new root is then appended as the
   * parent's last child by addView.
   */
  @NonNull
  public static PartsQueryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_query_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PartsQueryActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one missing.
    int id;
    // Lookup order matters only for the error message. If both query_ll and webview are absent, id
    // holds R.id.query_ll at the break, so only that name is reported.
    missingId: {
      id = R.id.parts_barCode_iv;
      ImageView partsBarCodeIv = rootView.findViewById(id);
      if (partsBarCodeIv == null) {
        break missingId;
      }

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

      id = R.id.query_search_qrcode;
      ImageView querySearchQrcode = rootView.findViewById(id);
      if (querySearchQrcode == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a LinearLayout.
      return new PartsQueryActivityBinding((LinearLayout) rootView, partsBarCodeIv, queryHomeIv,
          queryLl, queryProgress, querySearchQrcode, webview);
    }
    // The numeric id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
