/*
 * Binds the store screen layout, which holds a home image and a WebView, to typed fields. The
 * inflate overloads delegate to bind. bind requires both views under the given root and throws an
 * exception naming the first one missing.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityYouStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storeHome;

  @NonNull
  public final WebView storeWeb;

  private ActivityYouStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView storeHome,
      @NonNull WebView storeWeb) {
    this.rootView = rootView;
    this.storeHome = storeHome;
    this.storeWeb = storeWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_you_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouStoreBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // If store_home is absent, the WebView lookup is skipped and the message names store_home. The
    // binding is built only when both views are found.
    missingId: {
      id = R.id.store_home;
      ImageView storeHome = rootView.findViewById(R.id.store_home);
      if (storeHome == null) {
        break missingId;
      }

      id = R.id.store_web;
      WebView storeWeb = rootView.findViewById(R.id.store_web);
      if (storeWeb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityYouStoreBinding((LinearLayout) rootView, storeHome, storeWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
