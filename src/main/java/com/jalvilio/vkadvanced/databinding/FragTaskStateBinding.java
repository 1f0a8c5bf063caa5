/*
 * Holds typed references to every view in the frag_task_state layout, so callers can reach them
 * without making their own findViewById calls. Callers get an instance from an inflate overload,
 * which builds the view tree, or from bind, which takes a tree that already exists. Both paths end
 * in bind, and the private constructor only stores what bind found. bind looks up sixty-four child
 * views by id in a fixed order and stops at the first one that is absent, so either every field is
 * filled or no instance exists. The fields are final and set once, so every reference points into
 * the same tree as getRoot for the life of the instance, and nothing here changes any view's
 * state.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot on it. The root
 * must be a LinearLayout, because bind casts the root view to that type.
 */
public final class FragTaskStateBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot and kept private so callers reach it only through that
   * accessor. It is always the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The next five fields share the Alert_DFP id prefix: a TextView with count in its id, a
   * FrameLayout, an ImageView, a RelativeLayout and a plain TextView. Each is non-null once
   * construction finishes, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView AlertDFPCountTv;

  @NonNull
  public final FrameLayout AlertDFPFl;

  @NonNull
  public final ImageView AlertDFPIv;

  @NonNull
  public final RelativeLayout AlertDFPRl;

  @NonNull
  public final TextView AlertDFPTv;

  /**
   * Same five-view shape for the Alert_DHF prefix. Field order matches the constructor's parameter
   * order and the lookup order in bind, so adding or removing a view means changing all three
   * places in step.
   */
  @NonNull
  public final TextView AlertDHFCountTv;

  @NonNull
  public final FrameLayout AlertDHFFl;

  @NonNull
  public final ImageView AlertDHFIv;

  @NonNull
  public final RelativeLayout AlertDHFRl;

  @NonNull
  public final TextView AlertDHFTv;

  /**
   * Alert_DLR group, in the same shape and order as the two before it.
   */
  @NonNull
  public final TextView AlertDLRCountTv;

  @NonNull
  public final FrameLayout AlertDLRFl;

  @NonNull
  public final ImageView AlertDLRIv;

  @NonNull
  public final RelativeLayout AlertDLRRl;

  @NonNull
  public final TextView AlertDLRTv;

  /**
   * Alert_DSH group; field names drop the underscores from the id and camel-case the rest, so
   * Alert_DSH_count_tv becomes AlertDSHCountTv.
   */
  @NonNull
  public final TextView AlertDSHCountTv;

  @NonNull
  public final FrameLayout AlertDSHFl;

  @NonNull
  public final ImageView AlertDSHIv;

  @NonNull
  public final RelativeLayout AlertDSHRl;

  @NonNull
  public final TextView AlertDSHTv;

  @NonNull
  public final TextView AlertDWCCountTv;

  @NonNull
  public final FrameLayout AlertDWCFl;

  @NonNull
  public final ImageView AlertDWCIv;

  @NonNull
  public final RelativeLayout AlertDWCRl;

  @NonNull
  public final TextView AlertDWCTv;

  /**
   * Alert_DYDL group; its prefix has four letters instead of three, but the naming rule is the
   * same, so Alert_DYDL_count_tv becomes AlertDYDLCountTv.
   */
  @NonNull
  public final TextView AlertDYDLCountTv;

  @NonNull
  public final FrameLayout AlertDYDLFl;

  @NonNull
  public final ImageView AlertDYDLIv;

  @NonNull
  public final RelativeLayout AlertDYDLRl;

  @NonNull
  public final TextView AlertDYDLTv;

  /**
   * The ids alert_home_iv and alert_ll start in lower case, so camel-casing them gives field names
   * that start in lower case too.
   */
  @NonNull
  public final ImageView alertHomeIv;

  @NonNull
  public final LinearLayout alertLl;

  /**
   * The more_20h, more_24h, more_48h and more_72h groups hold five views each. Their FrameLayout
   * id ends in _tv_fl, so the field is named more20hTvFl rather than ending in Fl alone as in the
   * Alert groups.
   */
  @NonNull
  public final TextView more20hCountTv;

  @NonNull
  public final ImageView more20hIv;

  @NonNull
  public final RelativeLayout more20hRl;

  @NonNull
  public final TextView more20hTv;

  @NonNull
  public final FrameLayout more20hTvFl;

  @NonNull
  public final TextView more24hCountTv;

  @NonNull
  public final ImageView more24hIv;

  @NonNull
  public final RelativeLayout more24hRl;

  @NonNull
  public final TextView more24hTv;

  @NonNull
  public final FrameLayout more24hTvFl;

  @NonNull
  public final TextView more48hCountTv;

  @NonNull
  public final ImageView more48hIv;

  @NonNull
  public final RelativeLayout more48hRl;

  @NonNull
  public final TextView more48hTv;

  @NonNull
  public final FrameLayout more48hTvFl;

  @NonNull
  public final TextView more72hCountTv;

  @NonNull
  public final ImageView more72hIv;

  @NonNull
  public final RelativeLayout more72hRl;

  @NonNull
  public final TextView more72hTv;

  @NonNull
  public final FrameLayout more72hTvFl;

  /**
   * The quickmore groups follow the Alert shape with a plain _fl id, which gives quickmore20hFl.
   * Only the 20h and 24h variants exist here, against four variants in the more groups.
   */
  @NonNull
  public final TextView quickmore20hCountTv;

  @NonNull
  public final FrameLayout quickmore20hFl;

  @NonNull
  public final ImageView quickmore20hIv;

  @NonNull
  public final RelativeLayout quickmore20hRl;

  @NonNull
  public final TextView quickmore20hTv;

  @NonNull
  public final TextView quickmore24hCountTv;

  @NonNull
  public final FrameLayout quickmore24hFl;

  @NonNull
  public final ImageView quickmore24hIv;

  @NonNull
  public final RelativeLayout quickmore24hRl;

  @NonNull
  public final TextView quickmore24hTv;

  /**
   * Last two fields, and the last two lookups in bind.
   */
  @NonNull
  public final ImageView taskalertSearch;

  @NonNull
  public final TextView taskalertTitle;

  /**
   * Only bind calls this constructor, passing views in exactly this parameter order. Many
   * neighbouring parameters share a type, so swapping two same-typed arguments would still compile
   * and would silently store the wrong view in a field.
   */
  private FragTaskStateBinding(@NonNull LinearLayout rootView, @NonNull TextView AlertDFPCountTv,
      @NonNull FrameLayout AlertDFPFl, @NonNull ImageView AlertDFPIv,
      @NonNull RelativeLayout AlertDFPRl, @NonNull TextView AlertDFPTv,
      @NonNull TextView AlertDHFCountTv, @NonNull FrameLayout AlertDHFFl,
      @NonNull ImageView AlertDHFIv, @NonNull RelativeLayout AlertDHFRl,
      @NonNull TextView AlertDHFTv, @NonNull TextView AlertDLRCountTv,
      @NonNull FrameLayout AlertDLRFl, @NonNull ImageView AlertDLRIv,
      @NonNull RelativeLayout AlertDLRRl, @NonNull TextView AlertDLRTv,
      @NonNull TextView AlertDSHCountTv, @NonNull FrameLayout AlertDSHFl,
      @NonNull ImageView AlertDSHIv, @NonNull RelativeLayout AlertDSHRl,
      @NonNull TextView AlertDSHTv, @NonNull TextView AlertDWCCountTv,
      @NonNull FrameLayout AlertDWCFl, @NonNull ImageView AlertDWCIv,
      @NonNull RelativeLayout AlertDWCRl, @NonNull TextView AlertDWCTv,
      @NonNull TextView AlertDYDLCountTv, @NonNull FrameLayout AlertDYDLFl,
      @NonNull ImageView AlertDYDLIv, @NonNull RelativeLayout AlertDYDLRl,
      @NonNull TextView AlertDYDLTv, @NonNull ImageView alertHomeIv, @NonNull LinearLayout alertLl,
      @NonNull TextView more20hCountTv, @NonNull ImageView more20hIv,
      @NonNull RelativeLayout more20hRl, @NonNull TextView more20hTv,
      @NonNull FrameLayout more20hTvFl, @NonNull TextView more24hCountTv,
      @NonNull ImageView more24hIv, @NonNull RelativeLayout more24hRl, @NonNull TextView more24hTv,
      @NonNull FrameLayout more24hTvFl, @NonNull TextView more48hCountTv,
      @NonNull ImageView more48hIv, @NonNull RelativeLayout more48hRl, @NonNull TextView more48hTv,
      @NonNull FrameLayout more48hTvFl, @NonNull TextView more72hCountTv,
      @NonNull ImageView more72hIv, @NonNull RelativeLayout more72hRl, @NonNull TextView more72hTv,
      @NonNull FrameLayout more72hTvFl, @NonNull TextView quickmore20hCountTv,
      @NonNull FrameLayout quickmore20hFl, @NonNull ImageView quickmore20hIv,
      @NonNull RelativeLayout quickmore20hRl, @NonNull TextView quickmore20hTv,
      @NonNull TextView quickmore24hCountTv, @NonNull FrameLayout quickmore24hFl,
      @NonNull ImageView quickmore24hIv, @NonNull RelativeLayout quickmore24hRl,
      @NonNull TextView quickmore24hTv, @NonNull ImageView taskalertSearch,
      @NonNull TextView taskalertTitle) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.AlertDFPCountTv = AlertDFPCountTv;
    this.AlertDFPFl = AlertDFPFl;
    this.AlertDFPIv = AlertDFPIv;
    this.AlertDFPRl = AlertDFPRl;
    this.AlertDFPTv = AlertDFPTv;
    this.AlertDHFCountTv = AlertDHFCountTv;
    this.AlertDHFFl = AlertDHFFl;
    this.AlertDHFIv = AlertDHFIv;
    this.AlertDHFRl = AlertDHFRl;
    this.AlertDHFTv = AlertDHFTv;
    this.AlertDLRCountTv = AlertDLRCountTv;
    this.AlertDLRFl = AlertDLRFl;
    this.AlertDLRIv = AlertDLRIv;
    this.AlertDLRRl = AlertDLRRl;
    this.AlertDLRTv = AlertDLRTv;
    this.AlertDSHCountTv = AlertDSHCountTv;
    this.AlertDSHFl = AlertDSHFl;
    this.AlertDSHIv = AlertDSHIv;
    this.AlertDSHRl = AlertDSHRl;
    this.AlertDSHTv = AlertDSHTv;
    this.AlertDWCCountTv = AlertDWCCountTv;
    this.AlertDWCFl = AlertDWCFl;
    this.AlertDWCIv = AlertDWCIv;
    this.AlertDWCRl = AlertDWCRl;
    this.AlertDWCTv = AlertDWCTv;
    this.AlertDYDLCountTv = AlertDYDLCountTv;
    this.AlertDYDLFl = AlertDYDLFl;
    this.AlertDYDLIv = AlertDYDLIv;
    this.AlertDYDLRl = AlertDYDLRl;
    this.AlertDYDLTv = AlertDYDLTv;
    this.alertHomeIv = alertHomeIv;
    this.alertLl = alertLl;
    this.more20hCountTv = more20hCountTv;
    this.more20hIv = more20hIv;
    this.more20hRl = more20hRl;
    this.more20hTv = more20hTv;
    this.more20hTvFl = more20hTvFl;
    this.more24hCountTv = more24hCountTv;
    this.more24hIv = more24hIv;
    this.more24hRl = more24hRl;
    this.more24hTv = more24hTv;
    this.more24hTvFl = more24hTvFl;
    this.more48hCountTv = more48hCountTv;
    this.more48hIv = more48hIv;
    this.more48hRl = more48hRl;
    this.more48hTv = more48hTv;
    this.more48hTvFl = more48hTvFl;
    this.more72hCountTv = more72hCountTv;
    this.more72hIv = more72hIv;
    this.more72hRl = more72hRl;
    this.more72hTv = more72hTv;
    this.more72hTvFl = more72hTvFl;
    this.quickmore20hCountTv = quickmore20hCountTv;
    this.quickmore20hFl = quickmore20hFl;
    this.quickmore20hIv = quickmore20hIv;
    this.quickmore20hRl = quickmore20hRl;
    this.quickmore20hTv = quickmore20hTv;
    this.quickmore24hCountTv = quickmore24hCountTv;
    this.quickmore24hFl = quickmore24hFl;
    this.quickmore24hIv = quickmore24hIv;
    this.quickmore24hRl = quickmore24hRl;
    this.quickmore24hTv = quickmore24hTv;
    this.taskalertSearch = taskalertSearch;
    this.taskalertTitle = taskalertTitle;
  }

  /**
   * Returns the root passed to bind. When the binding was built through inflate(inflater), this
   * view has no parent until the caller adds it to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so LayoutInflater does not turn the root
    // element's layout_ attributes into LayoutParams, and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView on it.
   */
  @NonNull
  public static FragTaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets LayoutInflater build the root's
    // LayoutParams from the parent's type. It also makes the call return the layout root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.frag_task_state, parent, false);
    // Attachment is done here by hand, so the view passed to bind is always the layout root,
    // whatever attachToParent says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which holds every required id. It
   * inflates nothing, so it can bind a tree that was inflated elsewhere.
   */
  @NonNull
  public static FragTaskStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // exception code, with id still holding the id that failed.
    missingId: {
      id = R.id.Alert_DFP_count_tv;
      // findViewById searches rootView and its descendants. The result goes into a typed local, so
      // a view of another class under this id fails with ClassCastException instead of the
      // missing-view message.
      TextView AlertDFPCountTv = rootView.findViewById(id);
      if (AlertDFPCountTv == null) {
        // If this first lookup fails, id is R.id.Alert_DFP_count_tv, no further lookups run, and
        // the exception names that id.
        break missingId;
      }

      id = R.id.Alert_DFP_fl;
      FrameLayout AlertDFPFl = rootView.findViewById(id);
      if (AlertDFPFl == null) {
        break missingId;
      }

      id = R.id.Alert_DFP_iv;
      ImageView AlertDFPIv = rootView.findViewById(id);
      if (AlertDFPIv == null) {
        break missingId;
      }

      id = R.id.Alert_DFP_rl;
      RelativeLayout AlertDFPRl = rootView.findViewById(id);
      if (AlertDFPRl == null) {
        break missingId;
      }

      id = R.id.Alert_DFP_tv;
      TextView AlertDFPTv = rootView.findViewById(id);
      if (AlertDFPTv == null) {
        break missingId;
      }

      id = R.id.Alert_DHF_count_tv;
      TextView AlertDHFCountTv = rootView.findViewById(id);
      if (AlertDHFCountTv == null) {
        break missingId;
      }

      // Example: a layout with every Alert_DFP view and Alert_DHF_count_tv but no Alert_DHF_fl
      // passes the six lookups before this one. id is then R.id.Alert_DHF_fl, and the break below
      // reports that name.
      id = R.id.Alert_DHF_fl;
      FrameLayout AlertDHFFl = rootView.findViewById(id);
      if (AlertDHFFl == null) {
        break missingId;
      }

      id = R.id.Alert_DHF_iv;
      ImageView AlertDHFIv = rootView.findViewById(id);
      if (AlertDHFIv == null) {
        break missingId;
      }

      id = R.id.Alert_DHF_rl;
      RelativeLayout AlertDHFRl = rootView.findViewById(id);
      if (AlertDHFRl == null) {
        break missingId;
      }

      id = R.id.Alert_DHF_tv;
      TextView AlertDHFTv = rootView.findViewById(id);
      if (AlertDHFTv == null) {
        break missingId;
      }

      id = R.id.Alert_DLR_count_tv;
      TextView AlertDLRCountTv = rootView.findViewById(id);
      if (AlertDLRCountTv == null) {
        break missingId;
      }

      id = R.id.Alert_DLR_fl;
      FrameLayout AlertDLRFl = rootView.findViewById(id);
      if (AlertDLRFl == null) {
        break missingId;
      }

      id = R.id.Alert_DLR_iv;
      ImageView AlertDLRIv = rootView.findViewById(id);
      if (AlertDLRIv == null) {
        break missingId;
      }

      id = R.id.Alert_DLR_rl;
      RelativeLayout AlertDLRRl = rootView.findViewById(id);
      if (AlertDLRRl == null) {
        break missingId;
      }

      id = R.id.Alert_DLR_tv;
      TextView AlertDLRTv = rootView.findViewById(id);
      if (AlertDLRTv == null) {
        break missingId;
      }

      id = R.id.Alert_DSH_count_tv;
      TextView AlertDSHCountTv = rootView.findViewById(id);
      if (AlertDSHCountTv == null) {
        break missingId;
      }

      id = R.id.Alert_DSH_fl;
      FrameLayout AlertDSHFl = rootView.findViewById(id);
      if (AlertDSHFl == null) {
        break missingId;
      }

      id = R.id.Alert_DSH_iv;
      ImageView AlertDSHIv = rootView.findViewById(id);
      if (AlertDSHIv == null) {
        break missingId;
      }

      id = R.id.Alert_DSH_rl;
      RelativeLayout AlertDSHRl = rootView.findViewById(id);
      if (AlertDSHRl == null) {
        break missingId;
      }

      id = R.id.Alert_DSH_tv;
      TextView AlertDSHTv = rootView.findViewById(id);
      if (AlertDSHTv == null) {
        break missingId;
      }

      id = R.id.Alert_DWC_count_tv;
      TextView AlertDWCCountTv = rootView.findViewById(id);
      if (AlertDWCCountTv == null) {
        break missingId;
      }

      id = R.id.Alert_DWC_fl;
      FrameLayout AlertDWCFl = rootView.findViewById(id);
      if (AlertDWCFl == null) {
        break missingId;
      }

      id = R.id.Alert_DWC_iv;
      ImageView AlertDWCIv = rootView.findViewById(id);
      if (AlertDWCIv == null) {
        break missingId;
      }

      id = R.id.Alert_DWC_rl;
      RelativeLayout AlertDWCRl = rootView.findViewById(id);
      if (AlertDWCRl == null) {
        break missingId;
      }

      id = R.id.Alert_DWC_tv;
      TextView AlertDWCTv = rootView.findViewById(id);
      if (AlertDWCTv == null) {
        break missingId;
      }

      id = R.id.Alert_DYDL_count_tv;
      TextView AlertDYDLCountTv = rootView.findViewById(id);
      if (AlertDYDLCountTv == null) {
        break missingId;
      }

      id = R.id.Alert_DYDL_fl;
      FrameLayout AlertDYDLFl = rootView.findViewById(id);
      if (AlertDYDLFl == null) {
        break missingId;
      }

      id = R.id.Alert_DYDL_iv;
      ImageView AlertDYDLIv = rootView.findViewById(id);
      if (AlertDYDLIv == null) {
        break missingId;
      }

      id = R.id.Alert_DYDL_rl;
      RelativeLayout AlertDYDLRl = rootView.findViewById(id);
      if (AlertDYDLRl == null) {
        break missingId;
      }

      id = R.id.Alert_DYDL_tv;
      TextView AlertDYDLTv = rootView.findViewById(id);
      if (AlertDYDLTv == null) {
        break missingId;
      }

      id = R.id.alert_home_iv;
      ImageView alertHomeIv = rootView.findViewById(id);
      if (alertHomeIv == null) {
        break missingId;
      }

      id = R.id.alert_ll;
      LinearLayout alertLl = rootView.findViewById(id);
      if (alertLl == null) {
        break missingId;
      }

      id = R.id.more_20h_count_tv;
      TextView more20hCountTv = rootView.findViewById(id);
      if (more20hCountTv == null) {
        break missingId;
      }

      id = R.id.more_20h_iv;
      ImageView more20hIv = rootView.findViewById(id);
      if (more20hIv == null) {
        break missingId;
      }

      id = R.id.more_20h_rl;
      RelativeLayout more20hRl = rootView.findViewById(id);
      if (more20hRl == null) {
        break missingId;
      }

      id = R.id.more_20h_tv;
      TextView more20hTv = rootView.findViewById(id);
      if (more20hTv == null) {
        break missingId;
      }

      // This FrameLayout's id is more_20h_tv_fl, not more_20h_fl, so a layout that uses the
      // shorter id fails at this lookup.
      id = R.id.more_20h_tv_fl;
      FrameLayout more20hTvFl = rootView.findViewById(id);
      if (more20hTvFl == null) {
        break missingId;
      }

      id = R.id.more_24h_count_tv;
      TextView more24hCountTv = rootView.findViewById(id);
      if (more24hCountTv == null) {
        break missingId;
      }

      id = R.id.more_24h_iv;
      ImageView more24hIv = rootView.findViewById(id);
      if (more24hIv == null) {
        break missingId;
      }

      id = R.id.more_24h_rl;
      RelativeLayout more24hRl = rootView.findViewById(id);
      if (more24hRl == null) {
        break missingId;
      }

      id = R.id.more_24h_tv;
      TextView more24hTv = rootView.findViewById(id);
      if (more24hTv == null) {
        break missingId;
      }

      id = R.id.more_24h_tv_fl;
      FrameLayout more24hTvFl = rootView.findViewById(id);
      if (more24hTvFl == null) {
        break missingId;
      }

      id = R.id.more_48h_count_tv;
      TextView more48hCountTv = rootView.findViewById(id);
      if (more48hCountTv == null) {
        break missingId;
      }

      id = R.id.more_48h_iv;
      ImageView more48hIv = rootView.findViewById(id);
      if (more48hIv == null) {
        break missingId;
      }

      id = R.id.more_48h_rl;
      RelativeLayout more48hRl = rootView.findViewById(id);
      if (more48hRl == null) {
        break missingId;
      }

      id = R.id.more_48h_tv;
      TextView more48hTv = rootView.findViewById(id);
      if (more48hTv == null) {
        break missingId;
      }

      id = R.id.more_48h_tv_fl;
      FrameLayout more48hTvFl = rootView.findViewById(id);
      if (more48hTvFl == null) {
        break missingId;
      }

      id = R.id.more_72h_count_tv;
      TextView more72hCountTv = rootView.findViewById(id);
      if (more72hCountTv == null) {
        break missingId;
      }

      id = R.id.more_72h_iv;
      ImageView more72hIv = rootView.findViewById(id);
      if (more72hIv == null) {
        break missingId;
      }

      id = R.id.more_72h_rl;
      RelativeLayout more72hRl = rootView.findViewById(id);
      if (more72hRl == null) {
        break missingId;
      }

      id = R.id.more_72h_tv;
      TextView more72hTv = rootView.findViewById(id);
      if (more72hTv == null) {
        break missingId;
      }

      id = R.id.more_72h_tv_fl;
      FrameLayout more72hTvFl = rootView.findViewById(id);
      if (more72hTvFl == null) {
        break missingId;
      }

      id = R.id.quickmore_20h_count_tv;
      TextView quickmore20hCountTv = rootView.findViewById(id);
      if (quickmore20hCountTv == null) {
        break missingId;
      }

      id = R.id.quickmore_20h_fl;
      FrameLayout quickmore20hFl = rootView.findViewById(id);
      if (quickmore20hFl == null) {
        break missingId;
      }

      id = R.id.quickmore_20h_iv;
      ImageView quickmore20hIv = rootView.findViewById(id);
      if (quickmore20hIv == null) {
        break missingId;
      }

      id = R.id.quickmore_20h_rl;
      RelativeLayout quickmore20hRl = rootView.findViewById(id);
      if (quickmore20hRl == null) {
        break missingId;
      }

      id = R.id.quickmore_20h_tv;
      TextView quickmore20hTv = rootView.findViewById(id);
      if (quickmore20hTv == null) {
        break missingId;
      }

      id = R.id.quickmore_24h_count_tv;
      TextView quickmore24hCountTv = rootView.findViewById(id);
      if (quickmore24hCountTv == null) {
        break missingId;
      }

      id = R.id.quickmore_24h_fl;
      FrameLayout quickmore24hFl = rootView.findViewById(id);
      if (quickmore24hFl == null) {
        break missingId;
      }

      id = R.id.quickmore_24h_iv;
      ImageView quickmore24hIv = rootView.findViewById(id);
      if (quickmore24hIv == null) {
        break missingId;
      }

      id = R.id.quickmore_24h_rl;
      RelativeLayout quickmore24hRl = rootView.findViewById(id);
      if (quickmore24hRl == null) {
        break missingId;
      }

      id = R.id.quickmore_24h_tv;
      TextView quickmore24hTv = rootView.findViewById(id);
      if (quickmore24hTv == null) {
        break missingId;
      }

      // taskalert_search is checked before taskalert_title, so a layout missing both reports
      // taskalert_search.
      id = R.id.taskalert_search;
      ImageView taskalertSearch = rootView.findViewById(id);
      if (taskalertSearch == null) {
        break missingId;
      }

      // Reaching the constructor call below means all sixty-four lookups returned non-null.
      id = R.id.taskalert_title;
      TextView taskalertTitle = rootView.findViewById(id);
      if (taskalertTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout. Otherwise a ClassCastException is
      // thrown here, after every lookup has passed, instead of the missing-view exception.
      return new FragTaskStateBinding((LinearLayout) rootView, AlertDFPCountTv, AlertDFPFl,
          AlertDFPIv, AlertDFPRl, AlertDFPTv, AlertDHFCountTv, AlertDHFFl, AlertDHFIv, AlertDHFRl,
          AlertDHFTv, AlertDLRCountTv, AlertDLRFl, AlertDLRIv, AlertDLRRl, AlertDLRTv,
          AlertDSHCountTv, AlertDSHFl, AlertDSHIv, AlertDSHRl, AlertDSHTv, AlertDWCCountTv,
          AlertDWCFl, AlertDWCIv, AlertDWCRl, AlertDWCTv, AlertDYDLCountTv, AlertDYDLFl,
          AlertDYDLIv, AlertDYDLRl, AlertDYDLTv, alertHomeIv, alertLl, more20hCountTv, more20hIv,
          more20hRl, more20hTv, more20hTvFl, more24hCountTv, more24hIv, more24hRl, more24hTv,
          more24hTvFl, more48hCountTv, more48hIv, more48hRl, more48hTv, more48hTvFl, more72hCountTv,
          more72hIv, more72hRl, more72hTv, more72hTvFl, quickmore20hCountTv, quickmore20hFl,
          quickmore20hIv, quickmore20hRl, quickmore20hTv, quickmore24hCountTv, quickmore24hFl,
          quickmore24hIv, quickmore24hRl, quickmore24hTv, taskalertSearch, taskalertTitle);
    }
    // Reached only through a break, so id is the first required id, in lookup order, that the tree
    // lacks. getResourceName turns it into a readable name in package:type/entry form, for example
    // one ending in id/Alert_DHF_fl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true. Callers that want to
    // handle a layout missing a view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
