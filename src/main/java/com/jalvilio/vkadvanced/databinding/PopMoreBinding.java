/*
 * Wraps the pop_more layout: a LinearLayout root and the ListView lsvMore beneath it. inflate
 * creates the view tree and passes its root to bind. bind builds the object only if lsvMore is
 * found, and otherwise throws a NullPointerException naming that id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class PopMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsvMore;

  private PopMoreBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvMore) {
    this.rootView = rootView;
    this.lsvMore = lsvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root; parent, if given,
    // only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.pop_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lsvMore;
      ListView lsvMore = rootView.findViewById(id);
      if (lsvMore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopMoreBinding((LinearLayout) rootView, lsvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
