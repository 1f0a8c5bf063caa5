/*
 * Wraps the inflated frag_apply_processs layout, whose root is a LinearLayout, together with eight
 * typed child views: two EditTexts, a GridView, three TextViews and two Buttons. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each child id in a fixed order and constructs the binding only
 * when all of them are found; otherwise it throws, naming the first absent id. Every reference is
 * final, so a binding points at the same views for its whole life.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class FragApplyProcesssBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText processApplyContextEt;

  @NonNull
  public final EditText processApplyNameEt;

  @NonNull
  public final GridView processApplyPhotoGv;

  @NonNull
  public final TextView processApplyTypeTv;

  @NonNull
  public final TextView processApproverTv;

  @NonNull
  public final Button processChooseFileBtn;

  @NonNull
  public final TextView processChosedFileNameTv;

  @NonNull
  public final Button processSaveButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragApplyProcesssBinding(@NonNull LinearLayout rootView,
      @NonNull EditText processApplyContextEt, @NonNull EditText processApplyNameEt,
      @NonNull GridView processApplyPhotoGv, @NonNull TextView processApplyTypeTv,
      @NonNull TextView processApproverTv, @NonNull Button processChooseFileBtn,
      @NonNull TextView processChosedFileNameTv, @NonNull Button processSaveButton) {
    this.rootView = rootView;
    this.processApplyContextEt = processApplyContextEt;
    this.processApplyNameEt = processApplyNameEt;
    this.processApplyPhotoGv = processApplyPhotoGv;
    this.processApplyTypeTv = processApplyTypeTv;
    this.processApproverTv = processApproverTv;
    this.processChooseFileBtn = processChooseFileBtn;
    this.processChosedFileNameTv = processChosedFileNameTv;
    this.processSaveButton = processSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApplyProcesssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApplyProcesssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.frag_apply_processs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; inflate(inflater) never reaches
      // this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApplyProcesssBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path with id
    // still holding the failed id: if process_applyContext_et is found but process_applyName_et is
    // absent, id stays R.id.process_applyName_et and none of the six later lookups run.
    missingId: {
      id = R.id.process_applyContext_et;
      EditText processApplyContextEt = rootView.findViewById(id);
      if (processApplyContextEt == null) {
        break missingId;
      }

      id = R.id.process_applyName_et;
      EditText processApplyNameEt = rootView.findViewById(id);
      if (processApplyNameEt == null) {
        break missingId;
      }

      id = R.id.process_applyPhoto_gv;
      GridView processApplyPhotoGv = rootView.findViewById(id);
      if (processApplyPhotoGv == null) {
        break missingId;
      }

      id = R.id.process_applyType_tv;
      TextView processApplyTypeTv = rootView.findViewById(id);
      if (processApplyTypeTv == null) {
        break missingId;
      }

      id = R.id.process_Approver_tv;
      TextView processApproverTv = rootView.findViewById(id);
      if (processApproverTv == null) {
        break missingId;
      }

      id = R.id.process_chooseFile_btn;
      Button processChooseFileBtn = rootView.findViewById(id);
      if (processChooseFileBtn == null) {
        break missingId;
      }

      id = R.id.process_chosedFileName_tv;
      TextView processChosedFileNameTv = rootView.findViewById(id);
      if (processChosedFileNameTv == null) {
        break missingId;
      }

      id = R.id.process_save_button;
      Button processSaveButton = rootView.findViewById(id);
      if (processSaveButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eight child lookups have passed.
      return new FragApplyProcesssBinding((LinearLayout) rootView, processApplyContextEt,
          processApplyNameEt, processApplyPhotoGv, processApplyTypeTv, processApproverTv,
          processChooseFileBtn, processChosedFileNameTv, processSaveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
