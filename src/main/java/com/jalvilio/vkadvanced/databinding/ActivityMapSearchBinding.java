/*
 * Gives typed access to the activity_map_search layout: a search button, a RecyclerView, an image,
 * a LinearLayout and seven TextViews under a LinearLayout root. Both inflate overloads create the
 * tree and hand it to bind. bind looks up all eleven required views in a fixed order, each only
 * after the previous one was found, and stores them in a single instance. An absent view ends
 * binding with a NullPointerException naming it, so the layout and this class must agree on every
 * id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityMapSearchBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as a LinearLayout rather
     * than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final RecyclerView mapSearchRecyclerview;

    @NonNull
    public final ImageView naviUserHomeIv;

    @NonNull
    public final LinearLayout naviUserLl2;

    @NonNull
    public final TextView refreshTime;

    @NonNull
    public final TextView theDayBeforeYesterday;

    @NonNull
    public final TextView time1;

    @NonNull
    public final TextView time2;

    @NonNull
    public final TextView today;

    @NonNull
    public final TextView tomorrow;

    @NonNull
    public final TextView yesterday;

    private ActivityMapSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch, @NonNull RecyclerView mapSearchRecyclerview, @NonNull ImageView naviUserHomeIv, @NonNull LinearLayout naviUserLl2, @NonNull TextView refreshTime, @NonNull TextView theDayBeforeYesterday, @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView today, @NonNull TextView tomorrow, @NonNull TextView yesterday) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.mapSearchRecyclerview = mapSearchRecyclerview;
        this.naviUserHomeIv = naviUserHomeIv;
        this.naviUserLl2 = naviUserLl2;
        this.refreshTime = refreshTime;
        this.theDayBeforeYesterday = theDayBeforeYesterday;
        this.time1 = time1;
        this.time2 = time2;
        this.today = today;
        this.tomorrow = tomorrow;
        this.yesterday = yesterday;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent, so no layout params from a container are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is used only to compute layout params here. Attachment happens through the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_map_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View rootView) {

        int id;
        // Each nested check reassigns id before its lookup. The first lookup that returns null
        // skips every deeper check and falls to the break.
        missingId:
        {
            id = R.id.btn_search;
            // findViewById searches rootView and its descendants. Its generic result is assigned
            // straight to the field type, so a view of another class under this id throws
            // ClassCastException.
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch != null) {
                id = R.id.map_search_recyclerview;
                RecyclerView mapSearchRecyclerview = rootView.findViewById(id);
                if (mapSearchRecyclerview != null) {
                    id = R.id.navi_user_home_iv;
                    ImageView naviUserHomeIv = rootView.findViewById(id);
                    if (naviUserHomeIv != null) {
                        id = R.id.navi_user_ll2;
                        // The view found under R.id.navi_user_ll2 ends up in the field
                        // naviUserLl2; only the local variable name differs.
                        LinearLayout naviUserLl = rootView.findViewById(id);
                        if (naviUserLl != null) {
                            id = R.id.refreshTime;
                            TextView refreshTime = rootView.findViewById(id);
                            if (refreshTime != null) {
                                id = R.id.theDayBeforeYesterday;
                                TextView theDayBeforeYesterday = rootView.findViewById(id);
                                if (theDayBeforeYesterday != null) {
                                    id = R.id.time1;
                                    TextView time1 = rootView.findViewById(id);
                                    if (time1 != null) {
                                        id = R.id.time2;
                                        TextView time2 = rootView.findViewById(id);
                                        if (time2 != null) {
                                            id = R.id.today;
                                            TextView today = rootView.findViewById(id);
                                            if (today != null) {
                                                id = R.id.tomorrow;
                                                TextView tomorrow = rootView.findViewById(id);
                                                if (tomorrow != null) {
                                                    id = R.id.yesterday;
                                                    TextView yesterday = rootView.findViewById(id);
                                                    if (yesterday != null) {
                                                        // Reached only when all eleven lookups returned
                                                        // non-null. The cast requires the layout's root to
                                                        // be a LinearLayout.
                                                        return new ActivityMapSearchBinding((LinearLayout) rootView, btnSearch, mapSearchRecyclerview, naviUserHomeIv, naviUserLl, refreshTime, theDayBeforeYesterday, time1, time2, today, tomorrow, yesterday);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if btn_search and map_search_recyclerview are found but navi_user_home_iv is
        // not, id still holds R.id.navi_user_home_iv here. getResourceName then turns it into its
        // package:type/entry name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the missing view even though nothing was dereferenced.
        // The message is a fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
