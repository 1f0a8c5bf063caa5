/*
 * Gives direct access to the two views of the pager_detail3 layout, a WebView and a ScrollView,
 * under a LinearLayout root. Either inflate overload builds the tree and ends in bind. bind
 * resolves both ids in order and builds the object only if both exist. Otherwise it throws with
 * the name of the first id it did not find.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class PagerDetail3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView detail3RecordWebview;

  @NonNull
  public final ScrollView scrollView1;

  private PagerDetail3Binding(@NonNull LinearLayout rootView,
      @NonNull WebView detail3RecordWebview, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.detail3RecordWebview = detail3RecordWebview;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the return value the layout
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.pager_detail3, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerDetail3Binding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.detail3_record_webview;
      // If this lookup fails, the ScrollView lookup is skipped entirely, so only the WebView's id
      // appears in the error.
      WebView detail3RecordWebview = rootView.findViewById(id);
      if (detail3RecordWebview == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Both views may sit anywhere in the root's subtree. Only the root itself must be a
      // LinearLayout.
      return new PagerDetail3Binding((LinearLayout) rootView, detail3RecordWebview, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
