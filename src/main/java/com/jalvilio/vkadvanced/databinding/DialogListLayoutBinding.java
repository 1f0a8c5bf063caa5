/*
 * Wraps the views of the dialog_list_layout resource in final fields, so callers reach the list,
 * the search button, the search text field and the search row without repeated lookups. Both
 * inflate overloads create the view tree and hand it to bind. bind resolves every child by id and
 * builds the instance only when all of them are present. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException there, not at a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDialogList;

  @NonNull
  public final Button searchBt;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  private DialogListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView lvDialogList,
      @NonNull Button searchBt, @NonNull EditText searchEt, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.lvDialogList = lvDialogList;
    this.searchBt = searchBt;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // always gets false for attaching, and the attach is done by hand below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lv_dialog_list;
      ListView lvDialogList = rootView.findViewById(id);
      if (lvDialogList == null) {
        break missingId;
      }

      id = R.id.search_bt;
      Button searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      return new DialogListLayoutBinding((LinearLayout) rootView, lvDialogList, searchBt, searchEt,
          searchLayout);
    }
    // Reached only by a break. id still holds the first id whose lookup returned null, and
    // getResourceName turns it into the package:type/entry form for the message; a missing search
    // button, for example, is reported by its search_bt entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
