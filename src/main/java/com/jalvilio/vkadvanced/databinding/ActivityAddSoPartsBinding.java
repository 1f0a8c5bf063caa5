/*
 * Binds the activity_add_so_parts layout: add and edit buttons, a parts list, a print container,
 * seller, time and ware text views, plus home_iv and title_ll. inflate builds the tree and bind
 * looks up all nine child views by ID, throwing NullPointerException at the first one absent. A
 * successful bind therefore fills every public field, and getRoot returns the LinearLayout they
 * live in.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityAddSoPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSoAddBtn;

  @NonNull
  public final Button addSoEditBtn;

  @NonNull
  public final ListView addSoPartsLv;

  /**
   * A LinearLayout, not a button, so anything done to it applies to the whole group.
   */
  @NonNull
  public final LinearLayout addSoPrintLl;

  @NonNull
  public final TextView addSoSellerTv;

  @NonNull
  public final TextView addSoTimeTv;

  @NonNull
  public final TextView addSoWareTv;

  @NonNull
  public final ImageView homeIv;

  /**
   * Unlike ActivityAddPartsBinding, no title_tv is bound here, so this layout need not contain
   * one.
   */
  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private and reached only from bind, after each view has passed its null check.
   */
  private ActivityAddSoPartsBinding(@NonNull LinearLayout rootView, @NonNull Button addSoAddBtn,
      @NonNull Button addSoEditBtn, @NonNull ListView addSoPartsLv,
      @NonNull LinearLayout addSoPrintLl, @NonNull TextView addSoSellerTv,
      @NonNull TextView addSoTimeTv, @NonNull TextView addSoWareTv, @NonNull ImageView homeIv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.addSoAddBtn = addSoAddBtn;
    this.addSoEditBtn = addSoEditBtn;
    this.addSoPartsLv = addSoPartsLv;
    this.addSoPrintLl = addSoPrintLl;
    this.addSoSellerTv = addSoSellerTv;
    this.addSoTimeTv = addSoTimeTv;
    this.addSoWareTv = addSoWareTv;
    this.homeIv = homeIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSoPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSoPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the new root, which bind
    // requires. It is attached with addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_so_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSoPartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one exit. The return inside is reached only when
    // all nine lookups succeed.
    missingId: {
      id = R.id.add_so_add_btn;
      Button addSoAddBtn = rootView.findViewById(id);
      if (addSoAddBtn == null) {
        break missingId;
      }

      id = R.id.add_so_edit_btn;
      Button addSoEditBtn = rootView.findViewById(id);
      if (addSoEditBtn == null) {
        break missingId;
      }

      id = R.id.add_so_parts_lv;
      ListView addSoPartsLv = rootView.findViewById(id);
      if (addSoPartsLv == null) {
        break missingId;
      }

      id = R.id.add_so_print_ll;
      LinearLayout addSoPrintLl = rootView.findViewById(id);
      if (addSoPrintLl == null) {
        break missingId;
      }

      id = R.id.add_so_seller_tv;
      TextView addSoSellerTv = rootView.findViewById(id);
      if (addSoSellerTv == null) {
        break missingId;
      }

      id = R.id.add_so_time_tv;
      TextView addSoTimeTv = rootView.findViewById(id);
      if (addSoTimeTv == null) {
        break missingId;
      }

      id = R.id.add_so_ware_tv;
      TextView addSoWareTv = rootView.findViewById(id);
      if (addSoWareTv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = rootView.findViewById(id);
      if (homeIv == null) {
        break missingId;
      }

      // title_ll is the last view checked, so a layout lacking it fails only after the eight
      // earlier lookups succeed.
      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new ActivityAddSoPartsBinding((LinearLayout) rootView, addSoAddBtn, addSoEditBtn,
          addSoPartsLv, addSoPrintLl, addSoSellerTv, addSoTimeTv, addSoWareTv, homeIv, titleLl);
    }
    // id holds the ID whose lookup failed, for example add_so_print_ll, and its resource name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
