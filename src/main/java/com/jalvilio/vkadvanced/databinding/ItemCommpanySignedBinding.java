/*
 * Supplies typed fields for the item_commpany_signed layout, whose root is a CardView containing a
 * TCheckBox and two TextViews. inflate turns the layout into views and passes the root to bind.
 * bind locates check_box, name and service_phone in that order and throws on the first one absent,
 * so an existing instance always holds all three.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.common.ui.view.TCheckBox;
import com.jalvilio.vkadvanced.R;

public final class ItemCommpanySignedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Its declared type TCheckBox means the layout element with id check_box must be that class or a
   * subclass; otherwise the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final TCheckBox checkBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView servicePhone;

  private ItemCommpanySignedBinding(@NonNull CardView rootView, @NonNull TCheckBox checkBox,
      @NonNull TextView name, @NonNull TextView servicePhone) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.servicePhone = servicePhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommpanySignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommpanySignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commpany_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommpanySignedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_box;
      TCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = rootView.findViewById(id);
      if (servicePhone == null) {
        break missingId;
      }

      return new ItemCommpanySignedBinding((CardView) rootView, checkBox, name, servicePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
