/*
 * Wraps the dialog_change_worker layout. Unlike the LinearLayout-rooted holders beside it, its
 * root is a RelativeLayout, and getRoot returns that type. It holds two Buttons, a ListView and a
 * TextView, which bind resolves in a fixed order, either after inflate or from an existing view.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogChangeWorkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeCancelBtn;

  @NonNull
  public final ListView changeSelectLv;

  @NonNull
  public final TextView changeSelectTv;

  @NonNull
  public final Button changeSureBtn;

  private DialogChangeWorkerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeCancelBtn, @NonNull ListView changeSelectLv,
      @NonNull TextView changeSelectTv, @NonNull Button changeSureBtn) {
    this.rootView = rootView;
    this.changeCancelBtn = changeCancelBtn;
    this.changeSelectLv = changeSelectLv;
    this.changeSelectTv = changeSelectTv;
    this.changeSureBtn = changeSureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only by the addView below, so parent may be null only when it is
    // false.
    View root = inflater.inflate(R.layout.dialog_change_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWorkerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Checks run cancel button, list, text and then confirm button. The first absent one leaves
    // its ID in id and skips the rest.
    missingId: {
      id = R.id.change_cancel_btn;
      Button changeCancelBtn = rootView.findViewById(id);
      if (changeCancelBtn == null) {
        break missingId;
      }

      id = R.id.change_select_lv;
      ListView changeSelectLv = rootView.findViewById(id);
      if (changeSelectLv == null) {
        break missingId;
      }

      id = R.id.change_select_tv;
      TextView changeSelectTv = rootView.findViewById(id);
      if (changeSelectTv == null) {
        break missingId;
      }

      id = R.id.change_sure_btn;
      Button changeSureBtn = rootView.findViewById(id);
      if (changeSureBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast ties this holder to the layout's root type; a different root
      // element would fail this cast at runtime.
      return new DialogChangeWorkerBinding((RelativeLayout) rootView, changeCancelBtn,
          changeSelectLv, changeSelectTv, changeSureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
