/*
 * Binds the activity_task_print layout, whose root is a RelativeLayout. inflate builds the tree
 * and passes it to bind, which collects thirteen plain child views by id. Two entries are handled
 * differently. title is an included layout, so bind wraps the found view in a
 * LayoutBaseTitleBinding and stores that nested binding rather than the view. titleBar is not
 * looked up at all and is the root view itself. If any id is missing from this layout, bind throws
 * before an object exists.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityTaskPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDisconnet;

  @NonNull
  public final Button btnSenddata;

  @NonNull
  public final LinearLayout layConnectdevice;

  @NonNull
  public final LinearLayout layOtherconnectdevice;

  @NonNull
  public final RadioGroup printLanguageRg;

  @NonNull
  public final RadioButton radioCpcl;

  @NonNull
  public final RadioButton radioEscpos;

  @NonNull
  public final RadioButton radioTspl;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlConnectdevicename;

  /**
   * This field is a nested binding, not a View. LayoutBaseTitleBinding.bind builds it from the
   * view found under R.id.title, and its own fields expose the widgets of the included title
   * layout.
   */
  @NonNull
  public final LayoutBaseTitleBinding title;

  /**
   * This is the same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvUnconTip;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityTaskPrintBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDisconnet,
      @NonNull Button btnSenddata, @NonNull LinearLayout layConnectdevice,
      @NonNull LinearLayout layOtherconnectdevice, @NonNull RadioGroup printLanguageRg,
      @NonNull RadioButton radioCpcl, @NonNull RadioButton radioEscpos,
      @NonNull RadioButton radioTspl, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlConnectdevicename, @NonNull LayoutBaseTitleBinding title,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvContent, @NonNull TextView tvNone,
      @NonNull TextView tvUnconTip) {
    this.rootView = rootView;
    this.btnDisconnet = btnDisconnet;
    this.btnSenddata = btnSenddata;
    this.layConnectdevice = layConnectdevice;
    this.layOtherconnectdevice = layOtherconnectdevice;
    this.printLanguageRg = printLanguageRg;
    this.radioCpcl = radioCpcl;
    this.radioEscpos = radioEscpos;
    this.radioTspl = radioTspl;
    this.recyclerview = recyclerview;
    this.rlConnectdevicename = rlConnectdevicename;
    this.title = title;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvNone = tvNone;
    this.tvUnconTip = tvUnconTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be created; attaching is done separately
    // so that inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_task_print, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPrintBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always names the view currently being checked, which
      // is what the exit path reads after a break.
      id = R.id.btn_disconnet;
      Button btnDisconnet = rootView.findViewById(id);
      if (btnDisconnet == null) {
        break missingId;
      }

      id = R.id.btn_senddata;
      Button btnSenddata = rootView.findViewById(id);
      if (btnSenddata == null) {
        break missingId;
      }

      id = R.id.lay_connectdevice;
      LinearLayout layConnectdevice = rootView.findViewById(id);
      if (layConnectdevice == null) {
        break missingId;
      }

      id = R.id.lay_otherconnectdevice;
      LinearLayout layOtherconnectdevice = rootView.findViewById(id);
      if (layOtherconnectdevice == null) {
        break missingId;
      }

      id = R.id.print_language_rg;
      RadioGroup printLanguageRg = rootView.findViewById(id);
      if (printLanguageRg == null) {
        break missingId;
      }

      id = R.id.radio_cpcl;
      RadioButton radioCpcl = rootView.findViewById(id);
      if (radioCpcl == null) {
        break missingId;
      }

      id = R.id.radio_escpos;
      RadioButton radioEscpos = rootView.findViewById(id);
      if (radioEscpos == null) {
        break missingId;
      }

      id = R.id.radio_tspl;
      RadioButton radioTspl = rootView.findViewById(id);
      if (radioTspl == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_connectdevicename;
      RelativeLayout rlConnectdevicename = rootView.findViewById(id);
      if (rlConnectdevicename == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because it is handed to its own binding class instead of
      // being stored directly.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The lookups inside the included title layout are delegated here. This runs before
      // tv_content is checked, so anything this call throws comes out first.
      LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

      // There is no findViewById here, because the root itself serves as the title bar. The cast
      // throws ClassCastException if the root is not a RelativeLayout, before the last three
      // lookups run.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_uncon_tip;
      TextView tvUnconTip = rootView.findViewById(id);
      if (tvUnconTip == null) {
        break missingId;
      }

      // rootView and titleBar receive the same RelativeLayout instance.
      return new ActivityTaskPrintBinding((RelativeLayout) rootView, btnDisconnet, btnSenddata,
          layConnectdevice, layOtherconnectdevice, printLanguageRg, radioCpcl, radioEscpos,
          radioTspl, recyclerview, rlConnectdevicename, binding_title, titleBar, tvContent, tvNone,
          tvUnconTip);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
