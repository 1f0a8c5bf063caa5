/*
 * Gives typed access to the act_zoom layout: the delete and exit buttons, an inner RelativeLayout
 * and a view pager. Callers either use inflate, which builds the layout and hands the root to
 * bind, or call bind on a view already inflated from that layout. Either way the result holds all
 * four views, or bind throws.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvilio.vkadvanced.R;

public final class ActZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button photoBtDel;

  @NonNull
  public final Button photoBtExit;

  @NonNull
  public final RelativeLayout photoRelativeLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActZoomBinding(@NonNull RelativeLayout rootView, @NonNull Button photoBtDel,
      @NonNull Button photoBtExit, @NonNull RelativeLayout photoRelativeLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.photoBtDel = photoBtDel;
    this.photoBtExit = photoBtExit;
    this.photoRelativeLayout = photoRelativeLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the act_zoom root that bind needs. addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.act_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActZoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in a fixed order, delete button first and pager last. Each failed lookup
    // leaves id at that view's ID and jumps past the return.
    missingId: {
      id = R.id.photo_bt_del;
      Button photoBtDel = rootView.findViewById(id);
      if (photoBtDel == null) {
        break missingId;
      }

      id = R.id.photo_bt_exit;
      Button photoBtExit = rootView.findViewById(id);
      if (photoBtExit == null) {
        break missingId;
      }

      id = R.id.photo_relativeLayout;
      RelativeLayout photoRelativeLayout = rootView.findViewById(id);
      if (photoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActZoomBinding((RelativeLayout) rootView, photoBtDel, photoBtExit,
          photoRelativeLayout, viewpager);
    }
    // getResourceName turns the saved int ID back into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
