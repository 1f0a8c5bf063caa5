/*
 * Gives typed access to the views of the activity_partscheck2 layout, so callers don't repeat
 * findViewById calls. Callers either inflate the layout, which passes the new tree straight to
 * bind, or call bind on a tree that already exists. bind looks up each required child under the
 * root in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names its ID. Otherwise it builds one instance holding every reference. The instance holds
 * nothing but these final references.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityPartscheck2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given, so the layout's
   * top-level element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final TextView stockcheckBeforeTv;

  @NonNull
  public final TextView stockcheckCountTv;

  @NonNull
  public final EditText stockcheckLaterEt;

  @NonNull
  public final TextView stockcheckPartNameTv;

  @NonNull
  public final TextView stockcheckRemarkTv;

  @NonNull
  public final TextView stockcheckRemarks;

  @NonNull
  public final LinearLayout stockcheckRmarksLl;

  @NonNull
  public final Button stockcheckSubmitBtn;

  @NonNull
  public final TextView stockcheckWareTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind once every lookup has succeeded, which is why each
   * argument can be non-null.
   */
  private ActivityPartscheck2Binding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
      @NonNull TextView stockcheckBeforeTv, @NonNull TextView stockcheckCountTv,
      @NonNull EditText stockcheckLaterEt, @NonNull TextView stockcheckPartNameTv,
      @NonNull TextView stockcheckRemarkTv, @NonNull TextView stockcheckRemarks,
      @NonNull LinearLayout stockcheckRmarksLl, @NonNull Button stockcheckSubmitBtn,
      @NonNull TextView stockcheckWareTv, @NonNull LinearLayout titleLl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.homeIv = homeIv;
    this.stockcheckBeforeTv = stockcheckBeforeTv;
    this.stockcheckCountTv = stockcheckCountTv;
    this.stockcheckLaterEt = stockcheckLaterEt;
    this.stockcheckPartNameTv = stockcheckPartNameTv;
    this.stockcheckRemarkTv = stockcheckRemarkTv;
    this.stockcheckRemarks = stockcheckRemarks;
    this.stockcheckRmarksLl = stockcheckRmarksLl;
    this.stockcheckSubmitBtn = stockcheckSubmitBtn;
    this.stockcheckWareTv = stockcheckWareTv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartscheck2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout parameters from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartscheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent instead of the new root, and bind
    // needs the root; passing the parent with false still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.activity_partscheck2, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartscheck2Binding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, so only the first missing view is reported: if
    // home_iv is found but stockcheck_beforeTv is not, id still holds R.id.stockcheck_beforeTv
    // when the exception below is built, and the later ten lookups never run.
    missingId: {
      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.stockcheck_beforeTv;
      TextView stockcheckBeforeTv = rootView.findViewById(id);
      if (stockcheckBeforeTv == null) {
        break missingId;
      }

      id = R.id.stockcheck_countTv;
      TextView stockcheckCountTv = rootView.findViewById(id);
      if (stockcheckCountTv == null) {
        break missingId;
      }

      id = R.id.stockcheck_laterEt;
      EditText stockcheckLaterEt = rootView.findViewById(id);
      if (stockcheckLaterEt == null) {
        break missingId;
      }

      id = R.id.stockcheck_partNameTv;
      TextView stockcheckPartNameTv = rootView.findViewById(id);
      if (stockcheckPartNameTv == null) {
        break missingId;
      }

      id = R.id.stockcheck_remarkTv;
      TextView stockcheckRemarkTv = rootView.findViewById(id);
      if (stockcheckRemarkTv == null) {
        break missingId;
      }

      id = R.id.stockcheck_remarks;
      TextView stockcheckRemarks = rootView.findViewById(id);
      if (stockcheckRemarks == null) {
        break missingId;
      }

      id = R.id.stockcheck_rmarks_ll;
      LinearLayout stockcheckRmarksLl = rootView.findViewById(id);
      if (stockcheckRmarksLl == null) {
        break missingId;
      }

      id = R.id.stockcheck_submitBtn;
      Button stockcheckSubmitBtn = rootView.findViewById(id);
      if (stockcheckSubmitBtn == null) {
        break missingId;
      }

      id = R.id.stockcheck_wareTv;
      TextView stockcheckWareTv = rootView.findViewById(id);
      if (stockcheckWareTv == null) {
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

      return new ActivityPartscheck2Binding((LinearLayout) rootView, homeIv, stockcheckBeforeTv,
          stockcheckCountTv, stockcheckLaterEt, stockcheckPartNameTv, stockcheckRemarkTv,
          stockcheckRemarks, stockcheckRmarksLl, stockcheckSubmitBtn, stockcheckWareTv, titleLl,
          titleTv);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
