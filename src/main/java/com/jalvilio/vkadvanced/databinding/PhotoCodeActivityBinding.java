/*
 * Binds the nine views of the photo_code_activity layout to final fields on a LinearLayout root.
 * These include a GridView and a ListView, each with its own container, two Buttons, a TextView
 * and a title container. Code either inflates the layout through an inflate overload or passes an
 * existing root to bind. Both paths meet in bind, which looks the ids up one after another and
 * creates the instance through the private constructor only when none is missing. A missing id
 * ends binding with a NullPointerException whose message carries that id's resource name.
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

public final class PhotoCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoCodeBack;

  @NonNull
  public final LinearLayout photoCodeTitleLl;

  @NonNull
  public final TextView photoMainCurPhotoName;

  @NonNull
  public final GridView photoMainGridList;

  /**
   * A FrameLayout, while the list's container photoMainListLinea is a LinearLayout. bind assigns
   * each to a variable of its declared type, so changing either container's class in the layout
   * without changing it here makes bind throw ClassCastException.
   */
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

  /**
   * Private, so the only way to obtain an instance is bind, which passes only non-null views.
   */
  private PhotoCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoCodeBack,
      @NonNull LinearLayout photoCodeTitleLl, @NonNull TextView photoMainCurPhotoName,
      @NonNull GridView photoMainGridList, @NonNull FrameLayout photoMainGridListLinea,
      @NonNull ListView photoMainList, @NonNull LinearLayout photoMainListLinea,
      @NonNull Button photoMainLook, @NonNull Button photoMainSend) {
    this.rootView = rootView;
    this.photoCodeBack = photoCodeBack;
    this.photoCodeTitleLl = photoCodeTitleLl;
    this.photoMainCurPhotoName = photoMainCurPhotoName;
    this.photoMainGridList = photoMainGridList;
    this.photoMainGridListLinea = photoMainGridListLinea;
    this.photoMainList = photoMainList;
    this.photoMainListLinea = photoMainListLinea;
    this.photoMainLook = photoMainLook;
    this.photoMainSend = photoMainSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself. Attaching is done below,
    // only on request.
    View root = inflater.inflate(R.layout.photo_code_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCodeActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one missing.
    int id;
    // If photo_main_list is absent, the first five lookups succeed and id is left at
    // R.id.photo_main_list. The break then skips the last three lookups and the return, and the
    // message names photo_main_list.
    missingId: {
      id = R.id.photo_code_back;
      ImageView photoCodeBack = rootView.findViewById(id);
      if (photoCodeBack == null) {
        break missingId;
      }

      id = R.id.photo_code_title_ll;
      LinearLayout photoCodeTitleLl = rootView.findViewById(id);
      if (photoCodeTitleLl == null) {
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

      // The root is cast only after every child lookup succeeds, so a root of the wrong type with
      // a missing child reports the missing child first.
      return new PhotoCodeActivityBinding((LinearLayout) rootView, photoCodeBack, photoCodeTitleLl,
          photoMainCurPhotoName, photoMainGridList, photoMainGridListLinea, photoMainList,
          photoMainListLinea, photoMainLook, photoMainSend);
    }
    // getResourceName builds the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
