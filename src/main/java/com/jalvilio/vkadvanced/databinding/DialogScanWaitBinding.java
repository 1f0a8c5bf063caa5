/*
 * Wraps the dialog_scan_wait layout, which exposes no child views, only its LinearLayout root.
 * bind therefore does no id lookups: it checks for a null root and casts it.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogScanWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogScanWaitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanWaitBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on a null root, and casting null succeeds. Without
    // this check, a binding holding a null root would be returned instead of a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogScanWaitBinding((LinearLayout) rootView);
  }
}
