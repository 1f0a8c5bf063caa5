/*
 * Binds the item_change_worker layout, a LinearLayout with two TextViews, to final fields so
 * callers skip repeated lookups. The static inflate methods build the view tree and delegate to
 * bind. bind checks the id view first, then the name view, and stops at the first one absent,
 * throwing with that view's resource name.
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

public final class ItemChangeWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewWorkerId;

  @NonNull
  public final TextView txtViewWorkerName;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument was found in the tree.
   */
  private ItemChangeWorkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtViewWorkerId, @NonNull TextView txtViewWorkerName) {
    this.rootView = rootView;
    this.txtViewWorkerId = txtViewWorkerId;
    this.txtViewWorkerName = txtViewWorkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeWorkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txtViewWorkerId;
      TextView txtViewWorkerId = rootView.findViewById(id);
      if (txtViewWorkerId == null) {
        break missingId;
      }

      id = R.id.txtViewWorkerName;
      TextView txtViewWorkerName = rootView.findViewById(id);
      if (txtViewWorkerName == null) {
        break missingId;
      }

      return new ItemChangeWorkerBinding((LinearLayout) rootView, txtViewWorkerId, txtViewWorkerName);
    }
    // Reached only through a break, when id still holds the last id looked up; for example, a
    // missing txtViewWorkerName leaves id at R.id.txtViewWorkerName, and the message ends in
    // id/txtViewWorkerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
