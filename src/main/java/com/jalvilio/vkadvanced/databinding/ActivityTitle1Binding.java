/*
 * Binds the activity_title1 layout, a RelativeLayout with two buttons, an image and a title text.
 * inflate creates the tree and hands it to bind, which looks up the four children by id in a fixed
 * order. bind keeps them, with the root, in final fields. The layout shares the button_back,
 * button_hand and textview_title ids with the activity_title layout and adds mip_code_more_iv. If
 * any of the four is missing, bind throws instead of returning a partial object.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityTitle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonHand;

  @NonNull
  public final ImageView mipCodeMoreIv;

  @NonNull
  public final TextView textviewTitle;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private ActivityTitle1Binding(@NonNull RelativeLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonHand, @NonNull ImageView mipCodeMoreIv,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonHand = buttonHand;
    this.mipCodeMoreIv = mipCodeMoreIv;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether to attach is decided on the next line, so
    // inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_title1, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers attaching must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitle1Binding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      // Views are checked in this order. id is updated before each lookup so that a break leaves
      // it naming the view that failed.
      id = R.id.button_back;
      Button buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_hand;
      Button buttonHand = rootView.findViewById(id);
      if (buttonHand == null) {
        break missingId;
      }

      id = R.id.mip_code_more_iv;
      ImageView mipCodeMoreIv = rootView.findViewById(id);
      if (mipCodeMoreIv == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a RelativeLayout, even when
      // all four children exist.
      return new ActivityTitle1Binding((RelativeLayout) rootView, buttonBack, buttonHand,
          mipCodeMoreIv, textviewTitle);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
