/*
 * Binds the activity_waiters layout. Its LinearLayout root holds a search text, a home image, an
 * inner LinearLayout and a MapView from the com.amap.api.maps package. inflate builds the tree and
 * calls bind, which looks up the four children by id and throws naming the first missing one. The
 * binding only holds references: bind makes no calls on the map view beyond finding it.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.jalvilio.vkadvanced.R;

public final class ActivityWaitersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapSearch;

  @NonNull
  public final ImageView naviUserHomeIv;

  @NonNull
  public final LinearLayout naviUserLl;

  /**
   * bind only locates this view; it makes no other calls on it.
   */
  @NonNull
  public final MapView userMap;

  private ActivityWaitersBinding(@NonNull LinearLayout rootView, @NonNull TextView mapSearch,
      @NonNull ImageView naviUserHomeIv, @NonNull LinearLayout naviUserLl,
      @NonNull MapView userMap) {
    this.rootView = rootView;
    this.mapSearch = mapSearch;
    this.naviUserHomeIv = naviUserHomeIv;
    this.naviUserLl = naviUserLl;
    this.userMap = userMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so inflate returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.activity_waiters, parent, false);
    // A true attachToParent with a null parent fails at addView, so a container must be passed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitersBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.map_search;
      TextView mapSearch = rootView.findViewById(id);
      if (mapSearch == null) {
        break missingId;
      }

      id = R.id.navi_user_home_iv;
      ImageView naviUserHomeIv = rootView.findViewById(id);
      if (naviUserHomeIv == null) {
        break missingId;
      }

      id = R.id.navi_user_ll;
      LinearLayout naviUserLl = rootView.findViewById(id);
      if (naviUserLl == null) {
        break missingId;
      }

      id = R.id.user_map;
      MapView userMap = rootView.findViewById(id);
      if (userMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a LinearLayout.
      return new ActivityWaitersBinding((LinearLayout) rootView, mapSearch, naviUserHomeIv,
          naviUserLl, userMap);
    }
    // getResourceName converts the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
