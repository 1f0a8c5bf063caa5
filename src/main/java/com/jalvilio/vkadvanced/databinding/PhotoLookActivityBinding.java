/*
 * Holds the seven views of the photo_look_activity layout beneath a LinearLayout root, including
 * an androidx ViewPager and a MyCheckbox. The inflate overloads build the tree and then call bind,
 * and bind can also be used on its own with an already inflated root. bind looks each id up in a
 * set order under the root and calls the private constructor only when all seven resolve.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.image.view.MyCheckbox;
import com.jalvilio.vkadvanced.R;

public final class PhotoLookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoLookMainBack;

  @NonNull
  public final RelativeLayout photoLookMainBottom;

  /**
   * Typed MyCheckbox, so the view with id photo_look_main_check must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyCheckbox photoLookMainCheck;

  @NonNull
  public final TextView photoLookMainPosition;

  @NonNull
  public final Button photoLookMainSend;

  @NonNull
  public final RelativeLayout photoLookMainTitle;

  /**
   * The androidx ViewPager, not a platform class. The layout must use the same class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager photoLookViewpager;

  /**
   * Private, so the only way to obtain an instance is bind, which hands over only views it has
   * confirmed are non-null.
   */
  private PhotoLookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoLookMainBack, @NonNull RelativeLayout photoLookMainBottom,
      @NonNull MyCheckbox photoLookMainCheck, @NonNull TextView photoLookMainPosition,
      @NonNull Button photoLookMainSend, @NonNull RelativeLayout photoLookMainTitle,
      @NonNull ViewPager photoLookViewpager) {
    this.rootView = rootView;
    this.photoLookMainBack = photoLookMainBack;
    this.photoLookMainBottom = photoLookMainBottom;
    this.photoLookMainCheck = photoLookMainCheck;
    this.photoLookMainPosition = photoLookMainPosition;
    this.photoLookMainSend = photoLookMainSend;
    this.photoLookMainTitle = photoLookMainTitle;
    this.photoLookViewpager = photoLookViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent. Attachment,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.photo_look_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLookActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one missing.
    int id;
    // For example, if both photo_look_main_send and photo_look_viewpager are missing, id holds
    // R.id.photo_look_main_send at the break, so the error names only that one.
    missingId: {
      id = R.id.photo_look_main_back;
      ImageView photoLookMainBack = rootView.findViewById(id);
      if (photoLookMainBack == null) {
        break missingId;
      }

      id = R.id.photo_look_main_bottom;
      RelativeLayout photoLookMainBottom = rootView.findViewById(id);
      if (photoLookMainBottom == null) {
        break missingId;
      }

      id = R.id.photo_look_main_check;
      // Assigning to a MyCheckbox variable inserts a cast, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      MyCheckbox photoLookMainCheck = rootView.findViewById(id);
      if (photoLookMainCheck == null) {
        break missingId;
      }

      id = R.id.photo_look_main_position;
      TextView photoLookMainPosition = rootView.findViewById(id);
      if (photoLookMainPosition == null) {
        break missingId;
      }

      id = R.id.photo_look_main_send;
      Button photoLookMainSend = rootView.findViewById(id);
      if (photoLookMainSend == null) {
        break missingId;
      }

      id = R.id.photo_look_main_title;
      RelativeLayout photoLookMainTitle = rootView.findViewById(id);
      if (photoLookMainTitle == null) {
        break missingId;
      }

      id = R.id.photo_look_viewpager;
      ViewPager photoLookViewpager = rootView.findViewById(id);
      if (photoLookViewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast is the last step that can
      // still fail.
      return new PhotoLookActivityBinding((LinearLayout) rootView, photoLookMainBack,
          photoLookMainBottom, photoLookMainCheck, photoLookMainPosition, photoLookMainSend,
          photoLookMainTitle, photoLookViewpager);
    }
    // The failing id's resource name is put in the message so the missing view can be found in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
