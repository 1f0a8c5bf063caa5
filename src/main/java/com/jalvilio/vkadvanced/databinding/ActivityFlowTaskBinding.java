/*
 * Holds typed references to the nine required views of the activity_flow_task layout. These
 * include two buttons, an ImageView, a ScrollView, and two TableRows, each bound together with its
 * own TextView. inflate builds R.layout.activity_flow_task and passes its root to bind. bind
 * checks every ID in a fixed order and throws for the first missing one, so a returned binding has
 * no null fields.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityFlowTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flowCancelBtn;

  @NonNull
  public final ImageView flowHomeIv;

  @NonNull
  public final LinearLayout flowLl;

  @NonNull
  public final ScrollView flowScroll;

  /**
   * The row and the TextView below are bound by separate IDs, and bind fails if either one is
   * missing.
   */
  @NonNull
  public final TableRow flowServiceTr;

  @NonNull
  public final TextView flowServiceTv;

  @NonNull
  public final Button flowSureBtn;

  @NonNull
  public final TableRow flowTimeTr;

  @NonNull
  public final TextView flowTimeTv;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityFlowTaskBinding(@NonNull LinearLayout rootView, @NonNull Button flowCancelBtn,
      @NonNull ImageView flowHomeIv, @NonNull LinearLayout flowLl, @NonNull ScrollView flowScroll,
      @NonNull TableRow flowServiceTr, @NonNull TextView flowServiceTv, @NonNull Button flowSureBtn,
      @NonNull TableRow flowTimeTr, @NonNull TextView flowTimeTv) {
    this.rootView = rootView;
    this.flowCancelBtn = flowCancelBtn;
    this.flowHomeIv = flowHomeIv;
    this.flowLl = flowLl;
    this.flowScroll = flowScroll;
    this.flowServiceTr = flowServiceTr;
    this.flowServiceTv = flowServiceTv;
    this.flowSureBtn = flowSureBtn;
    this.flowTimeTr = flowTimeTr;
    this.flowTimeTv = flowTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent and is not
   * attached.
   */
  @NonNull
  public static ActivityFlowTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.activity_flow_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here and skips the return, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.flow_cancel_btn;
      Button flowCancelBtn = rootView.findViewById(id);
      if (flowCancelBtn == null) {
        break missingId;
      }

      id = R.id.flow_home_iv;
      ImageView flowHomeIv = rootView.findViewById(id);
      if (flowHomeIv == null) {
        break missingId;
      }

      id = R.id.flow_ll;
      LinearLayout flowLl = rootView.findViewById(id);
      if (flowLl == null) {
        break missingId;
      }

      id = R.id.flow_scroll;
      // A view under flow_scroll that is not a ScrollView throws ClassCastException here rather
      // than being reported as missing.
      ScrollView flowScroll = rootView.findViewById(id);
      if (flowScroll == null) {
        break missingId;
      }

      id = R.id.flow_service_tr;
      TableRow flowServiceTr = rootView.findViewById(id);
      if (flowServiceTr == null) {
        break missingId;
      }

      id = R.id.flow_service_tv;
      TextView flowServiceTv = rootView.findViewById(id);
      if (flowServiceTv == null) {
        break missingId;
      }

      id = R.id.flow_sure_btn;
      Button flowSureBtn = rootView.findViewById(id);
      if (flowSureBtn == null) {
        break missingId;
      }

      id = R.id.flow_time_tr;
      TableRow flowTimeTr = rootView.findViewById(id);
      if (flowTimeTr == null) {
        break missingId;
      }

      id = R.id.flow_time_tv;
      TextView flowTimeTv = rootView.findViewById(id);
      if (flowTimeTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityFlowTaskBinding((LinearLayout) rootView, flowCancelBtn, flowHomeIv,
          flowLl, flowScroll, flowServiceTr, flowServiceTv, flowSureBtn, flowTimeTr, flowTimeTv);
    }
    // Example: if flow_sure_btn is absent, the six lookups before it succeed and getResourceName
    // supplies flow_sure_btn's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
