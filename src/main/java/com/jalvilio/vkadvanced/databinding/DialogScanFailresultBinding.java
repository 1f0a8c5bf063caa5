/*
 * Binds dialog_scan_failresult: a LinearLayout root with one text view. The inflate overloads
 * inflate the layout and call bind, which finds the text view by id and throws a
 * NullPointerException naming sure_tv when it is absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogScanFailresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only child reference; the class sets no text or listeners on it.
   */
  @NonNull
  public final TextView sureTv;

  private DialogScanFailresultBinding(@NonNull LinearLayout rootView, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanFailresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanFailresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done in the addView step, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.dialog_scan_failresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanFailresultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      // Reached only once the lookup has succeeded, so sureTv is never null in the returned
      // instance.
      return new DialogScanFailresultBinding((LinearLayout) rootView, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
