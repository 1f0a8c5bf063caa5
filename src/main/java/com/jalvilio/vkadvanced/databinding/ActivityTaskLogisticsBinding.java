/*
 * Binds the activity_task_logistics layout. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up twelve child views by id and stores them, with the
 * root, in final fields of one object that never changes. getRoot() gives back the top-level view,
 * and the public fields replace repeated findViewById calls. If the layout lacks any of the twelve
 * ids, bind throws, so every field of a built binding is non-null.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityTaskLogisticsBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout; it stays private and is
   * reached through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView logisticsApplyPhotoGv;

  @NonNull
  public final Button logisticsBackup;

  @NonNull
  public final Button logisticsCancel;

  @NonNull
  public final EditText logisticsCompany;

  @NonNull
  public final TextView logisticsFileTv;

  @NonNull
  public final ImageView logisticsHomeIv;

  @NonNull
  public final EditText logisticsNote;

  @NonNull
  public final Button logisticsScan;

  @NonNull
  public final Button logisticsSelectfile;

  @NonNull
  public final Button logisticsSure;

  @NonNull
  public final EditText logisticsTaskid;

  @NonNull
  public final TextView logisticsTitleTv;

  /**
   * The constructor is private, so instances come only from bind, which checks every view before
   * calling it.
   */
  private ActivityTaskLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull GridView logisticsApplyPhotoGv, @NonNull Button logisticsBackup,
      @NonNull Button logisticsCancel, @NonNull EditText logisticsCompany,
      @NonNull TextView logisticsFileTv, @NonNull ImageView logisticsHomeIv,
      @NonNull EditText logisticsNote, @NonNull Button logisticsScan,
      @NonNull Button logisticsSelectfile, @NonNull Button logisticsSure,
      @NonNull EditText logisticsTaskid, @NonNull TextView logisticsTitleTv) {
    this.rootView = rootView;
    this.logisticsApplyPhotoGv = logisticsApplyPhotoGv;
    this.logisticsBackup = logisticsBackup;
    this.logisticsCancel = logisticsCancel;
    this.logisticsCompany = logisticsCompany;
    this.logisticsFileTv = logisticsFileTv;
    this.logisticsHomeIv = logisticsHomeIv;
    this.logisticsNote = logisticsNote;
    this.logisticsScan = logisticsScan;
    this.logisticsSelectfile = logisticsSelectfile;
    this.logisticsSure = logisticsSure;
    this.logisticsTaskid = logisticsTaskid;
    this.logisticsTitleTv = logisticsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving attachment to the step below. Passing true here would make inflate return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_task_logistics, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskLogisticsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id of the view that
      // failed. If several views are missing, only the earliest one in this order is reported.
      id = R.id.logistics_applyPhoto_gv;
      GridView logisticsApplyPhotoGv = rootView.findViewById(id);
      if (logisticsApplyPhotoGv == null) {
        break missingId;
      }

      id = R.id.logistics_backup;
      Button logisticsBackup = rootView.findViewById(id);
      if (logisticsBackup == null) {
        break missingId;
      }

      id = R.id.logistics_cancel;
      Button logisticsCancel = rootView.findViewById(id);
      if (logisticsCancel == null) {
        break missingId;
      }

      id = R.id.logistics_company;
      EditText logisticsCompany = rootView.findViewById(id);
      if (logisticsCompany == null) {
        break missingId;
      }

      id = R.id.logistics_file_tv;
      TextView logisticsFileTv = rootView.findViewById(id);
      if (logisticsFileTv == null) {
        break missingId;
      }

      id = R.id.logistics_home_iv;
      ImageView logisticsHomeIv = rootView.findViewById(id);
      if (logisticsHomeIv == null) {
        break missingId;
      }

      id = R.id.logistics_note;
      EditText logisticsNote = rootView.findViewById(id);
      if (logisticsNote == null) {
        break missingId;
      }

      id = R.id.logistics_scan;
      Button logisticsScan = rootView.findViewById(id);
      if (logisticsScan == null) {
        break missingId;
      }

      id = R.id.logistics_selectfile;
      Button logisticsSelectfile = rootView.findViewById(id);
      if (logisticsSelectfile == null) {
        break missingId;
      }

      id = R.id.logistics_sure;
      Button logisticsSure = rootView.findViewById(id);
      if (logisticsSure == null) {
        break missingId;
      }

      id = R.id.logistics_taskid;
      EditText logisticsTaskid = rootView.findViewById(id);
      if (logisticsTaskid == null) {
        break missingId;
      }

      id = R.id.logistics_title_tv;
      TextView logisticsTitleTv = rootView.findViewById(id);
      if (logisticsTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a LinearLayout, even if all
      // twelve children were found.
      return new ActivityTaskLogisticsBinding((LinearLayout) rootView, logisticsApplyPhotoGv,
          logisticsBackup, logisticsCancel, logisticsCompany, logisticsFileTv, logisticsHomeIv,
          logisticsNote, logisticsScan, logisticsSelectfile, logisticsSure, logisticsTaskid,
          logisticsTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, for example one ending in id/logistics_sure, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding is constructed, so a failed bind never yields a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
