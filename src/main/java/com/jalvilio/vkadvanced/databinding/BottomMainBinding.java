/*
 * Binds a bottom bar layout of four required text views to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up the four ids in a fixed order and creates the
 * binding only when all are present. Otherwise it throws an exception naming the first missing id.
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

/**
 * Instances come only from bind, so each of the four text fields refers to a view under the same
 * root.
 */
public final class BottomMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomMainApply;

  @NonNull
  public final TextView bottomMainFirst;

  @NonNull
  public final TextView bottomMainTask;

  @NonNull
  public final TextView bottomMainUser;

  private BottomMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomMainApply,
      @NonNull TextView bottomMainFirst, @NonNull TextView bottomMainTask,
      @NonNull TextView bottomMainUser) {
    this.rootView = rootView;
    this.bottomMainApply = bottomMainApply;
    this.bottomMainFirst = bottomMainFirst;
    this.bottomMainTask = bottomMainTask;
    this.bottomMainUser = bottomMainUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and never attaches, giving a standalone root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params while this
    // method controls attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Example: if bottom_main_task is missing, the apply and first lookups succeed, the third
    // breaks out with id set to R.id.bottom_main_task, and bottom_main_user is never searched.
    missingId: {
      id = R.id.bottom_main_apply;
      TextView bottomMainApply = rootView.findViewById(R.id.bottom_main_apply);
      if (bottomMainApply == null) {
        break missingId;
      }

      id = R.id.bottom_main_first;
      TextView bottomMainFirst = rootView.findViewById(R.id.bottom_main_first);
      if (bottomMainFirst == null) {
        break missingId;
      }

      id = R.id.bottom_main_task;
      TextView bottomMainTask = rootView.findViewById(R.id.bottom_main_task);
      if (bottomMainTask == null) {
        break missingId;
      }

      id = R.id.bottom_main_user;
      TextView bottomMainUser = rootView.findViewById(R.id.bottom_main_user);
      if (bottomMainUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomMainBinding((LinearLayout) rootView, bottomMainApply, bottomMainFirst,
          bottomMainTask, bottomMainUser);
    }
    // The id left by the last attempted lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
