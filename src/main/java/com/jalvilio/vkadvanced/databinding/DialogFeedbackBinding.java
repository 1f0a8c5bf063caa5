/*
 * Wraps the dialog_feedback layout, holding eight views under a LinearLayout root: four Buttons, a
 * RecyclerView, a NestedScrollView, a TextView and an EditText. The RecyclerView and
 * NestedScrollView types come from AndroidX rather than the platform, so those layout elements
 * must be of these classes or their subclasses for the typed assignments to succeed. bind resolves
 * all eight in order and builds the holder only when every one is present.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFeedVideo;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnFeedpic;

  @NonNull
  public final RecyclerView feedbackLists;

  @NonNull
  public final NestedScrollView feedbackListsScrollview;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final EditText txtFeedback;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnFeedVideo, @NonNull Button btnFeedback, @NonNull Button btnFeedpic,
      @NonNull RecyclerView feedbackLists, @NonNull NestedScrollView feedbackListsScrollview,
      @NonNull TextView tvInfo, @NonNull EditText txtFeedback) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFeedVideo = btnFeedVideo;
    this.btnFeedback = btnFeedback;
    this.btnFeedpic = btnFeedpic;
    this.feedbackLists = feedbackLists;
    this.feedbackListsScrollview = feedbackListsScrollview;
    this.tvInfo = tvInfo;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookup order runs from btn_close to txt_feedback. That order decides which name appears when
    // more than one view is absent; the first miss skips all later lookups.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_feedVideo;
      Button btnFeedVideo = rootView.findViewById(id);
      if (btnFeedVideo == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      Button btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_feedpic;
      Button btnFeedpic = rootView.findViewById(id);
      if (btnFeedpic == null) {
        break missingId;
      }

      id = R.id.feedback_lists;
      // The assignment casts the found view to RecyclerView; a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      RecyclerView feedbackLists = rootView.findViewById(id);
      if (feedbackLists == null) {
        break missingId;
      }

      id = R.id.feedback_lists_scrollview;
      NestedScrollView feedbackListsScrollview = rootView.findViewById(id);
      if (feedbackListsScrollview == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      EditText txtFeedback = rootView.findViewById(id);
      if (txtFeedback == null) {
        break missingId;
      }

      // Reached only when all eight views are non-null; the root must be a LinearLayout for the
      // cast.
      return new DialogFeedbackBinding((LinearLayout) rootView, btnClose, btnFeedVideo, btnFeedback,
          btnFeedpic, feedbackLists, feedbackListsScrollview, tvInfo, txtFeedback);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
