/*
 * Binds the frag_taskweixin layout to typed view references. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds twenty-one required descendants by id, in a fixed
 * order, before calling the private constructor. Any absent view stops the lookups and throws a
 * NullPointerException carrying that view's resource name. bind also casts the root to
 * LinearLayout, so the layout's top element must be one.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

/**
 * Instances only hold references; fields are final, so rebinding after the view tree changes needs
 * a new bind call.
 */
public final class FragTaskweixinBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id, parts2storage_menu, is looked up first, so a layout without it fails before any
   * taskweixin id is checked.
   */
  @NonNull
  public final LinearLayout parts2storageMenu;

  @NonNull
  public final LinearLayout taskweixinBootomLl;

  @NonNull
  public final Button taskweixinCancelBtn;

  @NonNull
  public final LinearLayout taskweixinDetail1Ll;

  @NonNull
  public final LinearLayout taskweixinDetail2Ll;

  @NonNull
  public final LinearLayout taskweixinDetailLl;

  @NonNull
  public final TextView taskweixinDividerTv;

  @NonNull
  public final ImageView taskweixinHomeIv;

  /**
   * Must be a SwipeMenuListView or subclass in the layout, since bind assigns the lookup result to
   * this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView taskweixinLv;

  @NonNull
  public final TextView taskweixinNullTv;

  @NonNull
  public final ImageView taskweixinSearch;

  @NonNull
  public final EditText taskweixinSearchEt;

  @NonNull
  public final ImageView taskweixinSearchIv;

  @NonNull
  public final ImageView taskweixinSearchNowIv;

  @NonNull
  public final Button taskweixinSelectBtn;

  @NonNull
  public final ImageView taskweixinSelectIv;

  @NonNull
  public final RelativeLayout taskweixinSelectRl;

  @NonNull
  public final TextView taskweixinSelectTv;

  /**
   * The lookup id is taskweixin_stateSp, with mixed case, which is why this field name keeps the
   * capital S.
   */
  @NonNull
  public final Spinner taskweixinStateSp;

  @NonNull
  public final TextView taskweixinTitle;

  @NonNull
  public final Button taskweixinToTaskBtn;

  /**
   * Reachable only from bind, after every argument was checked for null there.
   */
  private FragTaskweixinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parts2storageMenu, @NonNull LinearLayout taskweixinBootomLl,
      @NonNull Button taskweixinCancelBtn, @NonNull LinearLayout taskweixinDetail1Ll,
      @NonNull LinearLayout taskweixinDetail2Ll, @NonNull LinearLayout taskweixinDetailLl,
      @NonNull TextView taskweixinDividerTv, @NonNull ImageView taskweixinHomeIv,
      @NonNull SwipeMenuListView taskweixinLv, @NonNull TextView taskweixinNullTv,
      @NonNull ImageView taskweixinSearch, @NonNull EditText taskweixinSearchEt,
      @NonNull ImageView taskweixinSearchIv, @NonNull ImageView taskweixinSearchNowIv,
      @NonNull Button taskweixinSelectBtn, @NonNull ImageView taskweixinSelectIv,
      @NonNull RelativeLayout taskweixinSelectRl, @NonNull TextView taskweixinSelectTv,
      @NonNull Spinner taskweixinStateSp, @NonNull TextView taskweixinTitle,
      @NonNull Button taskweixinToTaskBtn) {
    this.rootView = rootView;
    this.parts2storageMenu = parts2storageMenu;
    this.taskweixinBootomLl = taskweixinBootomLl;
    this.taskweixinCancelBtn = taskweixinCancelBtn;
    this.taskweixinDetail1Ll = taskweixinDetail1Ll;
    this.taskweixinDetail2Ll = taskweixinDetail2Ll;
    this.taskweixinDetailLl = taskweixinDetailLl;
    this.taskweixinDividerTv = taskweixinDividerTv;
    this.taskweixinHomeIv = taskweixinHomeIv;
    this.taskweixinLv = taskweixinLv;
    this.taskweixinNullTv = taskweixinNullTv;
    this.taskweixinSearch = taskweixinSearch;
    this.taskweixinSearchEt = taskweixinSearchEt;
    this.taskweixinSearchIv = taskweixinSearchIv;
    this.taskweixinSearchNowIv = taskweixinSearchNowIv;
    this.taskweixinSelectBtn = taskweixinSelectBtn;
    this.taskweixinSelectIv = taskweixinSelectIv;
    this.taskweixinSelectRl = taskweixinSelectRl;
    this.taskweixinSelectTv = taskweixinSelectTv;
    this.taskweixinStateSp = taskweixinStateSp;
    this.taskweixinTitle = taskweixinTitle;
    this.taskweixinToTaskBtn = taskweixinToTaskBtn;
  }

  /**
   * Always the same LinearLayout passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragTaskweixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragTaskweixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent; parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.frag_taskweixin, parent, false);
    // The root is added before bind runs, so if bind throws, parent already holds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById search covers rootView and its descendants, and its result is cast to the
   * local's declared type.
   */
  @NonNull
  public static FragTaskweixinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Breaking out of this block skips the return and goes straight to the error; falling through
    // to the return means all twenty-one views were found.
    missingId: {
      id = R.id.parts2storage_menu;
      LinearLayout parts2storageMenu = rootView.findViewById(id);
      if (parts2storageMenu == null) {
        break missingId;
      }

      id = R.id.taskweixin_bootom_ll;
      LinearLayout taskweixinBootomLl = rootView.findViewById(id);
      if (taskweixinBootomLl == null) {
        break missingId;
      }

      id = R.id.taskweixin_cancel_btn;
      Button taskweixinCancelBtn = rootView.findViewById(id);
      if (taskweixinCancelBtn == null) {
        break missingId;
      }

      id = R.id.taskweixin_detail1_ll;
      LinearLayout taskweixinDetail1Ll = rootView.findViewById(id);
      if (taskweixinDetail1Ll == null) {
        break missingId;
      }

      id = R.id.taskweixin_detail2_ll;
      LinearLayout taskweixinDetail2Ll = rootView.findViewById(id);
      if (taskweixinDetail2Ll == null) {
        break missingId;
      }

      id = R.id.taskweixin_detail_ll;
      LinearLayout taskweixinDetailLl = rootView.findViewById(id);
      if (taskweixinDetailLl == null) {
        break missingId;
      }

      id = R.id.taskweixin_divider_tv;
      TextView taskweixinDividerTv = rootView.findViewById(id);
      if (taskweixinDividerTv == null) {
        break missingId;
      }

      id = R.id.taskweixin_home_iv;
      ImageView taskweixinHomeIv = rootView.findViewById(id);
      if (taskweixinHomeIv == null) {
        break missingId;
      }

      id = R.id.taskweixin_lv;
      SwipeMenuListView taskweixinLv = rootView.findViewById(id);
      if (taskweixinLv == null) {
        break missingId;
      }

      id = R.id.taskweixin_null_tv;
      TextView taskweixinNullTv = rootView.findViewById(id);
      if (taskweixinNullTv == null) {
        break missingId;
      }

      id = R.id.taskweixin_search;
      ImageView taskweixinSearch = rootView.findViewById(id);
      if (taskweixinSearch == null) {
        break missingId;
      }

      id = R.id.taskweixin_search_et;
      EditText taskweixinSearchEt = rootView.findViewById(id);
      if (taskweixinSearchEt == null) {
        break missingId;
      }

      id = R.id.taskweixin_search_iv;
      ImageView taskweixinSearchIv = rootView.findViewById(id);
      if (taskweixinSearchIv == null) {
        break missingId;
      }

      id = R.id.taskweixin_search_now_iv;
      ImageView taskweixinSearchNowIv = rootView.findViewById(id);
      if (taskweixinSearchNowIv == null) {
        break missingId;
      }

      id = R.id.taskweixin_select_btn;
      Button taskweixinSelectBtn = rootView.findViewById(id);
      if (taskweixinSelectBtn == null) {
        break missingId;
      }

      id = R.id.taskweixin_select_iv;
      ImageView taskweixinSelectIv = rootView.findViewById(id);
      if (taskweixinSelectIv == null) {
        // With taskweixin_select_iv absent, fifteen lookups succeed first, the break leaves id at
        // R.id.taskweixin_select_iv, and later views are never checked.
        break missingId;
      }

      id = R.id.taskweixin_select_rl;
      RelativeLayout taskweixinSelectRl = rootView.findViewById(id);
      if (taskweixinSelectRl == null) {
        break missingId;
      }

      id = R.id.taskweixin_select_tv;
      TextView taskweixinSelectTv = rootView.findViewById(id);
      if (taskweixinSelectTv == null) {
        break missingId;
      }

      id = R.id.taskweixin_stateSp;
      Spinner taskweixinStateSp = rootView.findViewById(id);
      if (taskweixinStateSp == null) {
        break missingId;
      }

      id = R.id.taskweixin_title;
      TextView taskweixinTitle = rootView.findViewById(id);
      if (taskweixinTitle == null) {
        break missingId;
      }

      id = R.id.taskweixin_toTask_btn;
      Button taskweixinToTaskBtn = rootView.findViewById(id);
      if (taskweixinToTaskBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child lookup passed.
      return new FragTaskweixinBinding((LinearLayout) rootView, parts2storageMenu,
          taskweixinBootomLl, taskweixinCancelBtn, taskweixinDetail1Ll, taskweixinDetail2Ll,
          taskweixinDetailLl, taskweixinDividerTv, taskweixinHomeIv, taskweixinLv, taskweixinNullTv,
          taskweixinSearch, taskweixinSearchEt, taskweixinSearchIv, taskweixinSearchNowIv,
          taskweixinSelectBtn, taskweixinSelectIv, taskweixinSelectRl, taskweixinSelectTv,
          taskweixinStateSp, taskweixinTitle, taskweixinToTaskBtn);
    }
    // getResourceName gives a name of the form package:id/entry; the local's name matches the
    // label without conflict, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing entry, for example one ending in id/taskweixin_select_iv in the case
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
