/*
 * Binds the frag_taskalert_detail layout to typed view references. The two inflate overloads build
 * the view tree from the layout and pass its root to bind. bind looks up twenty-seven required
 * descendants by id and hands them, with the root, to the private constructor. Callers either
 * inflate or call bind on a view they already have; either way only bind reaches the constructor,
 * so an instance exists only when every listed view was found. The first missing view aborts bind
 * with a NullPointerException naming its id, and the root must be a LinearLayout because bind
 * casts it.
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
 * All fields are final and set once, so a binding keeps pointing at the views found at bind time;
 * views added or replaced later are not picked up.
 */
public final class FragTaskalertDetailBinding implements ViewBinding {
  /**
   * Kept so that getRoot hands back the exact view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null on any instance, because bind throws before construction if a
   * lookup returns null; callers can use them without null checks.
   */
  @NonNull
  public final TextView ExpectantTimeTv;

  @NonNull
  public final Button taskalertAppointBtn;

  @NonNull
  public final LinearLayout taskalertBootomLl;

  @NonNull
  public final Button taskalertCancelBtn;

  @NonNull
  public final TextView taskalertCount;

  @NonNull
  public final LinearLayout taskalertDetail1Ll;

  @NonNull
  public final LinearLayout taskalertDetail2Ll;

  @NonNull
  public final LinearLayout taskalertDetailLl;

  @NonNull
  public final LinearLayout taskalertDfpMenuLl;

  @NonNull
  public final Button taskalertDfpResetBtn;

  @NonNull
  public final Button taskalertDfpSelectBtn;

  @NonNull
  public final Spinner taskalertDfpServiceSp;

  @NonNull
  public final TextView taskalertDividerTv;

  @NonNull
  public final ImageView taskalertHomeIv;

  /**
   * bind assigns the findViewById result to this type, so the layout entry with this id must be a
   * SwipeMenuListView or a subclass, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView taskalertLv;

  @NonNull
  public final Button taskalertMoreBtn;

  @NonNull
  public final TextView taskalertNullTv;

  @NonNull
  public final Button taskalertRobOrderBtn;

  @NonNull
  public final ImageView taskalertSearch;

  @NonNull
  public final EditText taskalertSearchEt;

  @NonNull
  public final ImageView taskalertSearchIv;

  @NonNull
  public final ImageView taskalertSearchNowIv;

  @NonNull
  public final Button taskalertSelectBtn;

  @NonNull
  public final RelativeLayout taskalertSelectRl;

  @NonNull
  public final TextView taskalertSelectTv;

  @NonNull
  public final Button taskalertSetapartBtn;

  @NonNull
  public final TextView taskalertTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind's null checks.
   */
  private FragTaskalertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ExpectantTimeTv, @NonNull Button taskalertAppointBtn,
      @NonNull LinearLayout taskalertBootomLl, @NonNull Button taskalertCancelBtn,
      @NonNull TextView taskalertCount, @NonNull LinearLayout taskalertDetail1Ll,
      @NonNull LinearLayout taskalertDetail2Ll, @NonNull LinearLayout taskalertDetailLl,
      @NonNull LinearLayout taskalertDfpMenuLl, @NonNull Button taskalertDfpResetBtn,
      @NonNull Button taskalertDfpSelectBtn, @NonNull Spinner taskalertDfpServiceSp,
      @NonNull TextView taskalertDividerTv, @NonNull ImageView taskalertHomeIv,
      @NonNull SwipeMenuListView taskalertLv, @NonNull Button taskalertMoreBtn,
      @NonNull TextView taskalertNullTv, @NonNull Button taskalertRobOrderBtn,
      @NonNull ImageView taskalertSearch, @NonNull EditText taskalertSearchEt,
      @NonNull ImageView taskalertSearchIv, @NonNull ImageView taskalertSearchNowIv,
      @NonNull Button taskalertSelectBtn, @NonNull RelativeLayout taskalertSelectRl,
      @NonNull TextView taskalertSelectTv, @NonNull Button taskalertSetapartBtn,
      @NonNull TextView taskalertTitle) {
    this.rootView = rootView;
    this.ExpectantTimeTv = ExpectantTimeTv;
    this.taskalertAppointBtn = taskalertAppointBtn;
    this.taskalertBootomLl = taskalertBootomLl;
    this.taskalertCancelBtn = taskalertCancelBtn;
    this.taskalertCount = taskalertCount;
    this.taskalertDetail1Ll = taskalertDetail1Ll;
    this.taskalertDetail2Ll = taskalertDetail2Ll;
    this.taskalertDetailLl = taskalertDetailLl;
    this.taskalertDfpMenuLl = taskalertDfpMenuLl;
    this.taskalertDfpResetBtn = taskalertDfpResetBtn;
    this.taskalertDfpSelectBtn = taskalertDfpSelectBtn;
    this.taskalertDfpServiceSp = taskalertDfpServiceSp;
    this.taskalertDividerTv = taskalertDividerTv;
    this.taskalertHomeIv = taskalertHomeIv;
    this.taskalertLv = taskalertLv;
    this.taskalertMoreBtn = taskalertMoreBtn;
    this.taskalertNullTv = taskalertNullTv;
    this.taskalertRobOrderBtn = taskalertRobOrderBtn;
    this.taskalertSearch = taskalertSearch;
    this.taskalertSearchEt = taskalertSearchEt;
    this.taskalertSearchIv = taskalertSearchIv;
    this.taskalertSearchNowIv = taskalertSearchNowIv;
    this.taskalertSelectBtn = taskalertSelectBtn;
    this.taskalertSelectRl = taskalertSelectRl;
    this.taskalertSelectTv = taskalertSelectTv;
    this.taskalertSetapartBtn = taskalertSetapartBtn;
    this.taskalertTitle = taskalertTitle;
  }

  /**
   * Returns the same LinearLayout on every call; nothing here re-inflates or looks views up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached; use the three-argument form when those params matter.
   */
  @NonNull
  public static FragTaskalertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragTaskalertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root rather than parent; bind needs that root to cast
    // it to LinearLayout.
    View root = inflater.inflate(R.layout.frag_taskalert_detail, parent, false);
    // Attaching happens before bind, so the root may already sit inside parent when a missing view
    // makes bind throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids; findViewById checks rootView itself and then
   * its descendants, and each result is cast to the declared local type.
   */
  @NonNull
  public static FragTaskalertDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every failed lookup breaks to the same error path below; reaching the return inside means
    // all twenty-seven checks passed.
    missingId: {
      id = R.id.ExpectantTime_tv;
      TextView ExpectantTimeTv = rootView.findViewById(id);
      if (ExpectantTimeTv == null) {
        // Lookups stop at the first gap: if taskalert_count and taskalert_title were both absent,
        // the first four lookups succeed, id holds R.id.taskalert_count, and only that one is
        // reported.
        break missingId;
      }

      id = R.id.taskalert_appoint_btn;
      Button taskalertAppointBtn = rootView.findViewById(id);
      if (taskalertAppointBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_bootom_ll;
      LinearLayout taskalertBootomLl = rootView.findViewById(id);
      if (taskalertBootomLl == null) {
        break missingId;
      }

      id = R.id.taskalert_cancel_btn;
      Button taskalertCancelBtn = rootView.findViewById(id);
      if (taskalertCancelBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_count;
      TextView taskalertCount = rootView.findViewById(id);
      if (taskalertCount == null) {
        break missingId;
      }

      id = R.id.taskalert_detail1_ll;
      LinearLayout taskalertDetail1Ll = rootView.findViewById(id);
      if (taskalertDetail1Ll == null) {
        break missingId;
      }

      id = R.id.taskalert_detail2_ll;
      LinearLayout taskalertDetail2Ll = rootView.findViewById(id);
      if (taskalertDetail2Ll == null) {
        break missingId;
      }

      id = R.id.taskalert_detail_ll;
      LinearLayout taskalertDetailLl = rootView.findViewById(id);
      if (taskalertDetailLl == null) {
        break missingId;
      }

      id = R.id.taskalert_dfp_menu_ll;
      LinearLayout taskalertDfpMenuLl = rootView.findViewById(id);
      if (taskalertDfpMenuLl == null) {
        break missingId;
      }

      id = R.id.taskalert_dfp_reset_btn;
      Button taskalertDfpResetBtn = rootView.findViewById(id);
      if (taskalertDfpResetBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_dfp_select_btn;
      Button taskalertDfpSelectBtn = rootView.findViewById(id);
      if (taskalertDfpSelectBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_dfp_service_sp;
      Spinner taskalertDfpServiceSp = rootView.findViewById(id);
      if (taskalertDfpServiceSp == null) {
        break missingId;
      }

      id = R.id.taskalert_divider_tv;
      TextView taskalertDividerTv = rootView.findViewById(id);
      if (taskalertDividerTv == null) {
        break missingId;
      }

      id = R.id.taskalert_home_iv;
      ImageView taskalertHomeIv = rootView.findViewById(id);
      if (taskalertHomeIv == null) {
        break missingId;
      }

      id = R.id.taskalert_lv;
      SwipeMenuListView taskalertLv = rootView.findViewById(id);
      if (taskalertLv == null) {
        break missingId;
      }

      id = R.id.taskalert_more_btn;
      Button taskalertMoreBtn = rootView.findViewById(id);
      if (taskalertMoreBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_null_tv;
      TextView taskalertNullTv = rootView.findViewById(id);
      if (taskalertNullTv == null) {
        break missingId;
      }

      id = R.id.taskalert_robOrder_btn;
      Button taskalertRobOrderBtn = rootView.findViewById(id);
      if (taskalertRobOrderBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_search;
      ImageView taskalertSearch = rootView.findViewById(id);
      if (taskalertSearch == null) {
        break missingId;
      }

      id = R.id.taskalert_search_et;
      EditText taskalertSearchEt = rootView.findViewById(id);
      if (taskalertSearchEt == null) {
        break missingId;
      }

      id = R.id.taskalert_search_iv;
      ImageView taskalertSearchIv = rootView.findViewById(id);
      if (taskalertSearchIv == null) {
        break missingId;
      }

      id = R.id.taskalert_search_now_iv;
      ImageView taskalertSearchNowIv = rootView.findViewById(id);
      if (taskalertSearchNowIv == null) {
        break missingId;
      }

      id = R.id.taskalert_select_btn;
      Button taskalertSelectBtn = rootView.findViewById(id);
      if (taskalertSelectBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_select_rl;
      RelativeLayout taskalertSelectRl = rootView.findViewById(id);
      if (taskalertSelectRl == null) {
        break missingId;
      }

      id = R.id.taskalert_select_tv;
      TextView taskalertSelectTv = rootView.findViewById(id);
      if (taskalertSelectTv == null) {
        break missingId;
      }

      id = R.id.taskalert_setapart_btn;
      Button taskalertSetapartBtn = rootView.findViewById(id);
      if (taskalertSetapartBtn == null) {
        break missingId;
      }

      id = R.id.taskalert_title;
      TextView taskalertTitle = rootView.findViewById(id);
      if (taskalertTitle == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new FragTaskalertDetailBinding((LinearLayout) rootView, ExpectantTimeTv,
          taskalertAppointBtn, taskalertBootomLl, taskalertCancelBtn, taskalertCount,
          taskalertDetail1Ll, taskalertDetail2Ll, taskalertDetailLl, taskalertDfpMenuLl,
          taskalertDfpResetBtn, taskalertDfpSelectBtn, taskalertDfpServiceSp, taskalertDividerTv,
          taskalertHomeIv, taskalertLv, taskalertMoreBtn, taskalertNullTv, taskalertRobOrderBtn,
          taskalertSearch, taskalertSearchEt, taskalertSearchIv, taskalertSearchNowIv,
          taskalertSelectBtn, taskalertSelectRl, taskalertSelectTv, taskalertSetapartBtn,
          taskalertTitle);
    }
    // Converts the numeric id to its full resource name, of the form package:id/entry, such as one
    // ending in id/taskalert_count; the local may share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised here with that name, so the caller learns which layout entry is absent instead of
    // hitting a null reference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
