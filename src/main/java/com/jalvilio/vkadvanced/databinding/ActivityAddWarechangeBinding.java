/*
 * Wraps the activity_add_warechange layout, whose root is a LinearLayout, in an object holding
 * final references to eleven of its views, including two spinners, a remarks row and a submit
 * button. Callers get an instance either from inflate, which builds the view tree from the layout
 * resource, or from bind on a tree they already have. Both paths end in bind, which returns a
 * complete instance or throws.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityAddWarechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addwcDateTv;

  @NonNull
  public final Spinner addwcFromwareSp;

  @NonNull
  public final LinearLayout addwcLl;

  @NonNull
  public final TextView addwcRemarks;

  @NonNull
  public final LinearLayout addwcRmarksLl;

  @NonNull
  public final TextView addwcRmarksTv;

  @NonNull
  public final Button addwcSubmitBtn;

  @NonNull
  public final Spinner addwcTowareSp;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * eleven lookups found their view.
   */
  private ActivityAddWarechangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addwcDateTv, @NonNull Spinner addwcFromwareSp,
      @NonNull LinearLayout addwcLl, @NonNull TextView addwcRemarks,
      @NonNull LinearLayout addwcRmarksLl, @NonNull TextView addwcRmarksTv,
      @NonNull Button addwcSubmitBtn, @NonNull Spinner addwcTowareSp, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addwcDateTv = addwcDateTv;
    this.addwcFromwareSp = addwcFromwareSp;
    this.addwcLl = addwcLl;
    this.addwcRemarks = addwcRemarks;
    this.addwcRmarksLl = addwcRmarksLl;
    this.addwcRmarksTv = addwcRmarksTv;
    this.addwcSubmitBtn = addwcSubmitBtn;
    this.addwcTowareSp = addwcTowareSp;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWarechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is inflated
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWarechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the inflater never attaches the
    // root itself, since attachToParent is handled on the next lines.
    View root = inflater.inflate(R.layout.activity_add_warechange, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWarechangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break out of this block skips the return inside it and lands on the code that builds the
    // error message.
    missingId: {
      // Each lookup first stores its id, so id always matches the last view searched; if
      // addwc_DateTv and addwc_fromwareSp are found but addwc_ll is not, the checks stop there and
      // the message reports addwc_ll.
      id = R.id.addwc_DateTv;
      TextView addwcDateTv = rootView.findViewById(id);
      if (addwcDateTv == null) {
        break missingId;
      }

      id = R.id.addwc_fromwareSp;
      Spinner addwcFromwareSp = rootView.findViewById(id);
      if (addwcFromwareSp == null) {
        break missingId;
      }

      id = R.id.addwc_ll;
      LinearLayout addwcLl = rootView.findViewById(id);
      if (addwcLl == null) {
        break missingId;
      }

      id = R.id.addwc_remarks;
      TextView addwcRemarks = rootView.findViewById(id);
      if (addwcRemarks == null) {
        break missingId;
      }

      id = R.id.addwc_rmarks_ll;
      LinearLayout addwcRmarksLl = rootView.findViewById(id);
      if (addwcRmarksLl == null) {
        break missingId;
      }

      id = R.id.addwc_rmarks_tv;
      TextView addwcRmarksTv = rootView.findViewById(id);
      if (addwcRmarksTv == null) {
        break missingId;
      }

      id = R.id.addwc_SubmitBtn;
      Button addwcSubmitBtn = rootView.findViewById(id);
      if (addwcSubmitBtn == null) {
        break missingId;
      }

      id = R.id.addwc_towareSp;
      Spinner addwcTowareSp = rootView.findViewById(id);
      if (addwcTowareSp == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; a different root type fails here with
      // ClassCastException after all ids were found.
      return new ActivityAddWarechangeBinding((LinearLayout) rootView, addwcDateTv,
          addwcFromwareSp, addwcLl, addwcRemarks, addwcRmarksLl, addwcRmarksTv, addwcSubmitBtn,
          addwcTowareSp, homeIv, titleLl, titleTv);
    }
    // Converts the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
