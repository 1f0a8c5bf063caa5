/*
 * Binds the fragment_apply_parts layout to typed references for eight required views. inflate
 * builds the layout and passes its root to bind. bind finds each view by id and gives them to the
 * private constructor. A missing view throws a NullPointerException with its resource name, and a
 * root that is not a LinearLayout fails the cast in bind.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvilio.vkadvanced.R;

public final class FragmentApplyPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyLl;

  @NonNull
  public final Button applyNowBtn;

  @NonNull
  public final TextView applyNowTv;

  @NonNull
  public final Button applyRecentBtn;

  @NonNull
  public final TextView applyRecentTv;

  /**
   * An androidx ViewPager; the layout entry must be that class or a subclass, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager applyVp;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final TableRow tableRow1;

  private FragmentApplyPartsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout applyLl,
      @NonNull Button applyNowBtn, @NonNull TextView applyNowTv, @NonNull Button applyRecentBtn,
      @NonNull TextView applyRecentTv, @NonNull ViewPager applyVp, @NonNull ImageView homeIv,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.applyLl = applyLl;
    this.applyNowBtn = applyNowBtn;
    this.applyNowTv = applyNowTv;
    this.applyRecentBtn = applyRecentBtn;
    this.applyRecentTv = applyRecentTv;
    this.applyVp = applyVp;
    this.homeIv = homeIv;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, while a non-null parent still
    // supplies its LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apply_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyPartsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The first null lookup breaks out with id naming that view; passing all eight checks reaches
    // the return.
    missingId: {
      id = R.id.apply_ll;
      LinearLayout applyLl = rootView.findViewById(id);
      if (applyLl == null) {
        break missingId;
      }

      id = R.id.apply_now_btn;
      Button applyNowBtn = rootView.findViewById(id);
      if (applyNowBtn == null) {
        break missingId;
      }

      id = R.id.apply_now_tv;
      TextView applyNowTv = rootView.findViewById(id);
      if (applyNowTv == null) {
        break missingId;
      }

      id = R.id.apply_recent_btn;
      Button applyRecentBtn = rootView.findViewById(id);
      if (applyRecentBtn == null) {
        break missingId;
      }

      id = R.id.apply_recent_tv;
      TextView applyRecentTv = rootView.findViewById(id);
      if (applyRecentTv == null) {
        break missingId;
      }

      id = R.id.apply_vp;
      ViewPager applyVp = rootView.findViewById(id);
      if (applyVp == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        // If only tableRow1 is absent, the seven earlier lookups succeed and the message ends with
        // id/tableRow1.
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentApplyPartsBinding((LinearLayout) rootView, applyLl, applyNowBtn,
          applyNowTv, applyRecentBtn, applyRecentTv, applyVp, homeIv, tableRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
