/*
 * Holds the root LinearLayout and four TextViews of the item_map_search layout, found once so
 * callers can set their text directly. The two inflate methods inflate the layout and pass the
 * root to bind. bind checks the four ids in a fixed order and builds the object only when all of
 * them resolve; otherwise it throws naming the first id it could not find.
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

public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView unfinishCount;

  @NonNull
  public final TextView waiterName;

  private ItemMapSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView finishCount,
      @NonNull TextView totalCount, @NonNull TextView unfinishCount,
      @NonNull TextView waiterName) {
    this.rootView = rootView;
    this.finishCount = finishCount;
    this.totalCount = totalCount;
    this.unfinishCount = unfinishCount;
    this.waiterName = waiterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run finish_count, total_count, unfinish_count, waiter_name. If only waiter_name is
    // absent, the first three succeed, and id still holds R.id.waiter_name when the block is left.
    missingId: {
      id = R.id.finish_count;
      TextView finishCount = rootView.findViewById(id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.unfinish_count;
      TextView unfinishCount = rootView.findViewById(id);
      if (unfinishCount == null) {
        break missingId;
      }

      id = R.id.waiter_name;
      TextView waiterName = rootView.findViewById(id);
      if (waiterName == null) {
        break missingId;
      }

      return new ItemMapSearchBinding((LinearLayout) rootView, finishCount, totalCount,
          unfinishCount, waiterName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
