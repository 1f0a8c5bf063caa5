/*
 * Holds typed references to the four required views of the activity_edit_task layout: a save
 * button, a Material TabLayout, an AppCompat Toolbar and a ViewPager. inflate builds
 * R.layout.activity_edit_task and passes the root to bind. bind checks the IDs in order and throws
 * for the first absent one.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvilio.vkadvanced.R;

public final class ActivityEditTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editTaskSaveBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar, so the
   * view under R.id.toolbar must be the AppCompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEditTaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button editTaskSaveBtn, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editTaskSaveBtn = editTaskSaveBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_edit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits this block with id set to the ID that was not found.
    missingId: {
      id = R.id.edit_task_save_btn;
      Button editTaskSaveBtn = rootView.findViewById(id);
      if (editTaskSaveBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with ID tab_layout of another type throws ClassCastException here instead of
      // counting as missing.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityEditTaskBinding((LinearLayout) rootView, editTaskSaveBtn, tabLayout,
          toolbar, viewPager);
    }
    // Example: if view_pager is the only missing ID, the first three lookups succeed and the
    // message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
