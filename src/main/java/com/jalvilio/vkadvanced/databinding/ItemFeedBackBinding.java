/*
 * Provides typed fields for the item_feed_back layout: three TextViews and a nested RecyclerView
 * under a LinearLayout root. Callers reach it through inflate, which creates the tree and passes
 * the root to bind, or through bind on an existing view. bind resolves the four ids in order and
 * throws at the first missing one, so every field of a returned instance refers to a view in that
 * tree.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackListitemContent;

  /**
   * A RecyclerView nested inside the item; bind only locates it, so any adapter or layout manager
   * for it has to be set by the code holding the binding.
   */
  @NonNull
  public final RecyclerView feedbackListitemContentPics;

  @NonNull
  public final TextView feedbackListitemFromusername;

  @NonNull
  public final TextView feedbackListitemTime;

  private ItemFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackListitemContent,
      @NonNull RecyclerView feedbackListitemContentPics,
      @NonNull TextView feedbackListitemFromusername, @NonNull TextView feedbackListitemTime) {
    this.rootView = rootView;
    this.feedbackListitemContent = feedbackListitemContent;
    this.feedbackListitemContentPics = feedbackListitemContentPics;
    this.feedbackListitemFromusername = feedbackListitemFromusername;
    this.feedbackListitemTime = feedbackListitemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root that fit that
    // parent's type, even though the root is not attached at this point.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.feedback_listitem_content;
      TextView feedbackListitemContent = rootView.findViewById(id);
      if (feedbackListitemContent == null) {
        break missingId;
      }

      id = R.id.feedback_listitem_content_pics;
      RecyclerView feedbackListitemContentPics = rootView.findViewById(id);
      if (feedbackListitemContentPics == null) {
        break missingId;
      }

      id = R.id.feedback_listitem_fromusername;
      TextView feedbackListitemFromusername = rootView.findViewById(id);
      if (feedbackListitemFromusername == null) {
        break missingId;
      }

      id = R.id.feedback_listitem_time;
      TextView feedbackListitemTime = rootView.findViewById(id);
      if (feedbackListitemTime == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((LinearLayout) rootView, feedbackListitemContent,
          feedbackListitemContentPics, feedbackListitemFromusername, feedbackListitemTime);
    }
    // Only the first absent view is reported: for example, if both feedback_listitem_fromusername
    // and feedback_listitem_time are missing, id stops at the fromusername id, because the break
    // leaves the block before the time lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
