/*
 * Wraps the view tree of the photo_main_activity layout in an object whose final fields hold its
 * root LinearLayout and nine child views, so callers reach them without their own lookups. Both
 * inflate overloads funnel into bind. bind finds each child by id under the root and calls the
 * private constructor only once all are found. A missing view ends construction with a
 * NullPointerException naming its id, so no instance ever has a null field.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class PhotoMainActivityBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, returned by getRoot and, unlike the child fields, kept
   * private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoMainActivityBack;

  @NonNull
  public final TextView photoMainCurPhotoName;

  @NonNull
  public final GridView photoMainGridList;

  @NonNull
  public final FrameLayout photoMainGridListLinea;

  @NonNull
  public final ListView photoMainList;

  @NonNull
  public final LinearLayout photoMainListLinea;

  @NonNull
  public final Button photoMainLook;

  @NonNull
  public final Button photoMainSend;

  @NonNull
  public final FrameLayout topBar;

  private PhotoMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoMainActivityBack, @NonNull TextView photoMainCurPhotoName,
      @NonNull GridView photoMainGridList, @NonNull FrameLayout photoMainGridListLinea,
      @NonNull ListView photoMainList, @NonNull LinearLayout photoMainListLinea,
      @NonNull Button photoMainLook, @NonNull Button photoMainSend, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.photoMainActivityBack = photoMainActivityBack;
    this.photoMainCurPhotoName = photoMainCurPhotoName;
    this.photoMainGridList = photoMainGridList;
    this.photoMainGridListLinea = photoMainGridListLinea;
    this.photoMainList = photoMainList;
    this.photoMainListLinea = photoMainListLinea;
    this.photoMainLook = photoMainLook;
    this.photoMainSend = photoMainSend;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent yet still return the layout's own root; with true it would return parent instead
    // of this root.
    View root = inflater.inflate(R.layout.photo_main_activity, parent, false);
    // Attaching is done by hand after inflation; a caller that sets attachToParent must pass a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first id, in the order
    // below, that findViewById could not find under rootView; later views are not searched. If
    // only photo_main_look is absent, the first six lookups succeed and id ends as
    // R.id.photo_main_look.
    missingId: {
      id = R.id.photo_main_activity_back;
      ImageView photoMainActivityBack = rootView.findViewById(id);
      if (photoMainActivityBack == null) {
        break missingId;
      }

      id = R.id.photo_main_cur_photo_name;
      TextView photoMainCurPhotoName = rootView.findViewById(id);
      if (photoMainCurPhotoName == null) {
        break missingId;
      }

      id = R.id.photo_main_grid_list;
      GridView photoMainGridList = rootView.findViewById(id);
      if (photoMainGridList == null) {
        break missingId;
      }

      id = R.id.photo_main_grid_list_linea;
      FrameLayout photoMainGridListLinea = rootView.findViewById(id);
      if (photoMainGridListLinea == null) {
        break missingId;
      }

      id = R.id.photo_main_list;
      ListView photoMainList = rootView.findViewById(id);
      if (photoMainList == null) {
        break missingId;
      }

      id = R.id.photo_main_list_linea;
      LinearLayout photoMainListLinea = rootView.findViewById(id);
      if (photoMainListLinea == null) {
        break missingId;
      }

      id = R.id.photo_main_look;
      Button photoMainLook = rootView.findViewById(id);
      if (photoMainLook == null) {
        break missingId;
      }

      id = R.id.photo_main_send;
      Button photoMainSend = rootView.findViewById(id);
      if (photoMainSend == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PhotoMainActivityBinding((LinearLayout) rootView, photoMainActivityBack,
          photoMainCurPhotoName, photoMainGridList, photoMainGridListLinea, photoMainList,
          photoMainListLinea, photoMainLook, photoMainSend, topBar);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
