/*
 * Binds dialog_process_audit, whose only child reference is one RecyclerView under a LinearLayout
 * root. Both inflate overloads end in bind, which fetches the RecyclerView by id and throws a
 * NullPointerException naming it when it is absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogProcessAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound; no adapter or layout manager is attached here, so the caller must set
   * both.
   */
  @NonNull
  public final RecyclerView processAuditRv;

  private DialogProcessAuditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView processAuditRv) {
    this.rootView = rootView;
    this.processAuditRv = processAuditRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_process_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Although only one view is checked, the same labeled-block pattern is used. A null result
    // breaks out to the named exception instead of reaching the constructor, so the returned
    // binding never holds a null RecyclerView.
    missingId: {
      id = R.id.process_audit_rv;
      RecyclerView processAuditRv = rootView.findViewById(id);
      if (processAuditRv == null) {
        break missingId;
      }

      return new DialogProcessAuditBinding((LinearLayout) rootView, processAuditRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
