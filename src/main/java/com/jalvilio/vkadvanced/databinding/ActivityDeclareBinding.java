/*
 * Holds typed references to the six required views of the activity_declare layout: two buttons, a
 * FrameLayout, a hint TextView, an ImageView and a LinearLayout. inflate builds
 * R.layout.activity_declare and passes its root to bind. bind checks the six IDs in order and
 * throws on the first absent one, so a returned binding never holds a null view.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button declareBeforeBtn;

  /**
   * The FrameLayout is only referenced here; the binding adds no children to it.
   */
  @NonNull
  public final FrameLayout declareFrame;

  @NonNull
  public final TextView declareHintTv;

  @NonNull
  public final ImageView declareHomeIv;

  @NonNull
  public final LinearLayout declareLl;

  @NonNull
  public final Button declareNextBtn;

  /**
   * Private, so bind is the only way to get an instance, and all views have been checked by then.
   */
  private ActivityDeclareBinding(@NonNull LinearLayout rootView, @NonNull Button declareBeforeBtn,
      @NonNull FrameLayout declareFrame, @NonNull TextView declareHintTv,
      @NonNull ImageView declareHomeIv, @NonNull LinearLayout declareLl,
      @NonNull Button declareNextBtn) {
    this.rootView = rootView;
    this.declareBeforeBtn = declareBeforeBtn;
    this.declareFrame = declareFrame;
    this.declareHintTv = declareHintTv;
    this.declareHomeIv = declareHomeIv;
    this.declareLl = declareLl;
    this.declareNextBtn = declareNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the new root is not attached to any parent.
   */
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back and can be cast in bind;
    // attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_declare, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks to the code after this block, with id left at the ID that was not
    // found.
    missingId: {
      id = R.id.declare_before_btn;
      Button declareBeforeBtn = rootView.findViewById(id);
      if (declareBeforeBtn == null) {
        break missingId;
      }

      id = R.id.declare_frame;
      FrameLayout declareFrame = rootView.findViewById(id);
      if (declareFrame == null) {
        break missingId;
      }

      id = R.id.declare_hint_tv;
      TextView declareHintTv = rootView.findViewById(id);
      if (declareHintTv == null) {
        break missingId;
      }

      id = R.id.declare_home_iv;
      ImageView declareHomeIv = rootView.findViewById(id);
      if (declareHomeIv == null) {
        break missingId;
      }

      id = R.id.declare_ll;
      LinearLayout declareLl = rootView.findViewById(id);
      if (declareLl == null) {
        break missingId;
      }

      id = R.id.declare_next_btn;
      Button declareNextBtn = rootView.findViewById(id);
      if (declareNextBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDeclareBinding((LinearLayout) rootView, declareBeforeBtn, declareFrame,
          declareHintTv, declareHomeIv, declareLl, declareNextBtn);
    }
    // Example: if declare_ll is missing, declare_before_btn through declare_home_iv are found
    // first and the message names declare_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
