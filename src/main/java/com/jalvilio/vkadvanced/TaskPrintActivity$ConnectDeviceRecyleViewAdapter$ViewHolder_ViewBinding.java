/*
 * Looks up the five views of one device-list row in the inflated row view and stores them in the
 * row holder's fields, then clears those fields again on unbind. The constructor has to run before
 * unbind, and calling unbind a second time throws.
 */
package com.jalvilio.vkadvanced;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaskPrintActivity$ConnectDeviceRecyleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets this to null, which is how a repeated unbind is detected.
   */
  private TaskPrintActivity.ConnectDeviceRecyleViewAdapter.ViewHolder target;

  public TaskPrintActivity$ConnectDeviceRecyleViewAdapter$ViewHolder_ViewBinding(TaskPrintActivity.ConnectDeviceRecyleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id inside source. The quoted field name labels the
    // failure if the view is missing.
    target.mRl_recycleview_item = Utils.findRequiredViewAsType(source, R.id.rl_recycleview_item, "field 'mRl_recycleview_item'", RelativeLayout.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTv_content'", TextView.class);
    target.view_short = Utils.findRequiredView(source, R.id.view_short, "field 'view_short'");
    target.view_long = Utils.findRequiredView(source, R.id.view_long, "field 'view_long'");
    target.mImg_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'mImg_loading'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskPrintActivity.ConnectDeviceRecyleViewAdapter.ViewHolder target = this.target;
    // The holder is copied to a local variable and the field is nulled before the views are
    // cleared, so the holder is released even though the fields are reset afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl_recycleview_item = null;
    target.mTv_content = null;
    target.view_short = null;
    target.view_long = null;
    target.mImg_loading = null;
  }
}
