/*
 * Binds six views of the activity_attend layout to final fields so callers use them without their
 * own lookups: a text view, two buttons, an ImageView, a ListView and a LinearLayout. inflate
 * builds the tree and bind resolves each id in order. bind returns a complete binding or throws
 * for the first id that is absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityAttendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atendRecord;

  @NonNull
  public final Button attendCome;

  @NonNull
  public final Button attendGo;

  @NonNull
  public final ImageView attendHomeIv;

  @NonNull
  public final ListView attendList;

  @NonNull
  public final LinearLayout attendLl;

  private ActivityAttendBinding(@NonNull LinearLayout rootView, @NonNull TextView atendRecord,
      @NonNull Button attendCome, @NonNull Button attendGo, @NonNull ImageView attendHomeIv,
      @NonNull ListView attendList, @NonNull LinearLayout attendLl) {
    this.rootView = rootView;
    this.atendRecord = atendRecord;
    this.attendCome = attendCome;
    this.attendGo = attendGo;
    this.attendHomeIv = attendHomeIv;
    this.attendList = attendList;
    this.attendLl = attendLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If atend_record is missing, the very first check breaks and the message names
      // atend_record; later ids are not searched at all.
      id = R.id.atend_record;
      TextView atendRecord = rootView.findViewById(id);
      if (atendRecord == null) {
        break missingId;
      }

      id = R.id.attend_come;
      Button attendCome = rootView.findViewById(id);
      if (attendCome == null) {
        break missingId;
      }

      id = R.id.attend_go;
      Button attendGo = rootView.findViewById(id);
      if (attendGo == null) {
        break missingId;
      }

      id = R.id.attend_home_iv;
      ImageView attendHomeIv = rootView.findViewById(id);
      if (attendHomeIv == null) {
        break missingId;
      }

      id = R.id.attend_list;
      ListView attendList = rootView.findViewById(id);
      if (attendList == null) {
        break missingId;
      }

      id = R.id.attend_ll;
      LinearLayout attendLl = rootView.findViewById(id);
      if (attendLl == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAttendBinding((LinearLayout) rootView, atendRecord, attendCome, attendGo,
          attendHomeIv, attendList, attendLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, guarantees that the six @NonNull fields hold real views
    // in any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
