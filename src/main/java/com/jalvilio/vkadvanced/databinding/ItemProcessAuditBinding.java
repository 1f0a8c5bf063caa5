/*
 * Wraps one inflated item_process_audit layout, whose LinearLayout root doubles as the auditLl
 * field, plus two text views found by id. inflate builds the view and hands it to bind. bind
 * checks only the two text view ids and throws NullPointerException naming the first one absent.
 * Because auditLl and getRoot return the same object, any change made through one is seen through
 * the other.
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

public final class ItemProcessAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auditLl;

  @NonNull
  public final TextView auditNameTv;

  @NonNull
  public final TextView auditorTv;

  /**
   * Called only from bind, where auditLl is always the root itself.
   */
  private ItemProcessAuditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout auditLl,
      @NonNull TextView auditNameTv, @NonNull TextView auditorTv) {
    this.rootView = rootView;
    this.auditLl = auditLl;
    this.auditNameTv = auditNameTv;
    this.auditorTv = auditorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_process_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessAuditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // The root layout itself serves as auditLl.
      LinearLayout auditLl = (LinearLayout) rootView;

      // Only two ids can be missing here, so the reported name is either auditName_tv or
      // auditor_tv.
      id = R.id.auditName_tv;
      TextView auditNameTv = rootView.findViewById(id);
      if (auditNameTv == null) {
        break missingId;
      }

      id = R.id.auditor_tv;
      TextView auditorTv = rootView.findViewById(id);
      if (auditorTv == null) {
        break missingId;
      }

      // The root is cast again here, but it yields the same object as auditLl. A root that is not
      // a LinearLayout has already failed with ClassCastException at the first cast, before any
      // lookup.
      return new ItemProcessAuditBinding((LinearLayout) rootView, auditLl, auditNameTv, auditorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
