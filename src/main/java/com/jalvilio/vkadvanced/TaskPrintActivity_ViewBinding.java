/*
 * Connects TaskPrintActivity's annotated fields and click handlers to its layout. The constructor
 * looks up ten views by id, checks each one's type, and stores it in the activity's fields. It
 * attaches debouncing click listeners to seven views: four call target.onClick and three radio
 * buttons call target.onRadioButtonClick. unbind reverses all of this once, clearing the fields
 * and listeners so neither side keeps the other reachable.
 */
package com.jalvilio.vkadvanced;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskPrintActivity_ViewBinding implements Unbinder {
  private TaskPrintActivity target;

  /**
   * Each clickable view is also kept here, because unbind has to remove its listener even after
   * the target's fields are nulled. lay_left, lay_right and the three radios have no target field
   * at all.
   */
  private View disconnetView;

  private View senddataView;

  private View leftLayView;

  private View rightLayView;

  private View cpclRadioView;

  private View tsplRadioView;

  private View escposRadioView;

  public TaskPrintActivity_ViewBinding(TaskPrintActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPrintActivity_ViewBinding(final TaskPrintActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description is used in that error message.
    target.mTitle_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitle_bar'", RelativeLayout.class);
    target.mImg_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mImg_left'", ImageView.class);
    target.mImg_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mImg_right'", ImageView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    // findRequiredView and castView are split here because the same view both fills a field and
    // gets a listener. The description names both uses for the error message.
    View btnDisconnet = Utils.findRequiredView(source, R.id.btn_disconnet, "field 'mBtn_disconnet' and method 'onClick'");
    target.mBtn_disconnet = Utils.castView(btnDisconnet, R.id.btn_disconnet, "field 'mBtn_disconnet'", Button.class);
    disconnetView = btnDisconnet;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onClick is not run twice for a double tap.
    btnDisconnet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View btnSenddata = Utils.findRequiredView(source, R.id.btn_senddata, "field 'mBtn_senddata' and method 'onClick'");
    target.mBtn_senddata = Utils.castView(btnSenddata, R.id.btn_senddata, "field 'mBtn_senddata'", Button.class);
    senddataView = btnSenddata;
    btnSenddata.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'mTv_none'", TextView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTv_content'", TextView.class);
    target.mRl_connectdevicename = Utils.findRequiredViewAsType(source, R.id.rl_connectdevicename, "field 'mRl_connectdevicename'", RelativeLayout.class);
    // These two layouts only get a click listener. No field is assigned, so the activity reaches
    // them only through the View passed to onClick.
    View view = Utils.findRequiredView(source, R.id.lay_left, "method 'onClick'");
    leftLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
    rightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_cpcl, "method 'onRadioButtonClick'");
    cpclRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for the handler's parameter. It throws
        // if radio_cpcl, radio_tspl or radio_escpos is not a RadioButton.
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_tspl, "method 'onRadioButtonClick'");
    tsplRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_escpos, "method 'onRadioButtonClick'");
    escposRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    TaskPrintActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, for example when the views
    // are gone before the activity.
    target.mTitle_bar = null;
    target.mImg_left = null;
    target.mImg_right = null;
    target.mTv_title = null;
    target.mRecycleView = null;
    target.mBtn_disconnet = null;
    target.mBtn_senddata = null;
    target.mTv_none = null;
    target.mTv_content = null;
    target.mRl_connectdevicename = null;

    // Clearing each listener breaks the link from the views back to the activity, since every
    // listener calls into target.
    disconnetView.setOnClickListener(null);
    disconnetView = null;
    senddataView.setOnClickListener(null);
    senddataView = null;
    leftLayView.setOnClickListener(null);
    leftLayView = null;
    rightLayView.setOnClickListener(null);
    rightLayView = null;
    cpclRadioView.setOnClickListener(null);
    cpclRadioView = null;
    tsplRadioView.setOnClickListener(null);
    tsplRadioView = null;
    escposRadioView.setOnClickListener(null);
    escposRadioView = null;
  }
}
