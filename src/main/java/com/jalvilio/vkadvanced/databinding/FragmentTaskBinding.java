/*
 * Wraps the task list layout, giving typed references to its search field and icons, its count,
 * filter and title texts, three inner LinearLayouts, a swipe-menu list and a further text view.
 * The inflate overloads create the view tree and hand its root to bind, and bind can also be
 * called on an existing tree. bind looks up thirteen ids in a fixed order and either returns a
 * fully populated binding or throws with the name of the first id that is absent.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class FragmentTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three declare-prefixed fields come from ids without the task_ prefix the others share,
     * but bind still requires them in this layout.
     */
    @NonNull
    public final EditText declareSearchEt;

    @NonNull
    public final ImageView declareSearchIv;

    @NonNull
    public final ImageView declareSearchNowIv;

    @NonNull
    public final TextView taskCount;

    @NonNull
    public final LinearLayout taskF1Ll;

    @NonNull
    public final LinearLayout taskF2Ll;

    @NonNull
    public final LinearLayout taskFLl;

    @NonNull
    public final TextView taskFilter;

    @NonNull
    public final ImageView taskHomeIv;

    /**
     * The element with id task_lv must be the app's SwipeMenuListView or a subclass; any other
     * view type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SwipeMenuListView taskLv;

    @NonNull
    public final TextView taskNullTv;

    @NonNull
    public final ImageView taskSearch;

    @NonNull
    public final TextView taskTitle;

    /**
     * Adjacent parameters often share a type (three LinearLayouts, several ImageViews and
     * TextViews), so their order must match the call in bind, or fields get swapped without a
     * compile error.
     */
    private FragmentTaskBinding(@NonNull LinearLayout rootView,
            @NonNull EditText declareSearchEt, @NonNull ImageView declareSearchIv,
            @NonNull ImageView declareSearchNowIv, @NonNull TextView taskCount,
            @NonNull LinearLayout taskF1Ll, @NonNull LinearLayout taskF2Ll,
            @NonNull LinearLayout taskFLl, @NonNull TextView taskFilter, @NonNull ImageView taskHomeIv,
            @NonNull SwipeMenuListView taskLv, @NonNull TextView taskNullTv,
            @NonNull ImageView taskSearch, @NonNull TextView taskTitle) {
        this.rootView = rootView;
        this.declareSearchEt = declareSearchEt;
        this.declareSearchIv = declareSearchIv;
        this.declareSearchNowIv = declareSearchNowIv;
        this.taskCount = taskCount;
        this.taskF1Ll = taskF1Ll;
        this.taskF2Ll = taskF2Ll;
        this.taskFLl = taskFLl;
        this.taskFilter = taskFilter;
        this.taskHomeIv = taskHomeIv;
        this.taskLv = taskLv;
        this.taskNullTv = taskNullTv;
        this.taskSearch = taskSearch;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches here; parent only supplies LayoutParams. addView is called by hand
     * when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not parent, because inflate was told not to
        // attach.
        return bind(root);
    }

    /**
     * rootView has to be a LinearLayout that contains all thirteen ids. The lookups run in
     * declaration order, and the first one that returns null decides the exception.
     */
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.declare_search_et;
            EditText declareSearchEt = rootView.findViewById(id);
            if (declareSearchEt == null) {
                break missingId;
            }

            id = R.id.declare_search_iv;
            ImageView declareSearchIv = rootView.findViewById(id);
            if (declareSearchIv == null) {
                break missingId;
            }

            id = R.id.declare_search_now_iv;
            ImageView declareSearchNowIv = rootView.findViewById(id);
            if (declareSearchNowIv == null) {
                break missingId;
            }

            id = R.id.task_count;
            TextView taskCount = rootView.findViewById(id);
            if (taskCount == null) {
                break missingId;
            }

            // task_f1_ll, task_f2_ll and task_f_ll are three separate ids, checked as f1, then f2,
            // then f. So with f2 and f both missing, the message names task_f2_ll.
            id = R.id.task_f1_ll;
            LinearLayout taskF1Ll = rootView.findViewById(id);
            if (taskF1Ll == null) {
                break missingId;
            }

            id = R.id.task_f2_ll;
            LinearLayout taskF2Ll = rootView.findViewById(id);
            if (taskF2Ll == null) {
                break missingId;
            }

            id = R.id.task_f_ll;
            LinearLayout taskFLl = rootView.findViewById(id);
            if (taskFLl == null) {
                break missingId;
            }

            id = R.id.task_filter;
            TextView taskFilter = rootView.findViewById(id);
            if (taskFilter == null) {
                break missingId;
            }

            id = R.id.task_home_iv;
            ImageView taskHomeIv = rootView.findViewById(id);
            if (taskHomeIv == null) {
                break missingId;
            }

            id = R.id.task_lv;
            SwipeMenuListView taskLv = rootView.findViewById(id);
            if (taskLv == null) {
                break missingId;
            }

            id = R.id.task_null_tv;
            TextView taskNullTv = rootView.findViewById(id);
            if (taskNullTv == null) {
                break missingId;
            }

            id = R.id.task_search;
            ImageView taskSearch = rootView.findViewById(id);
            if (taskSearch == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = rootView.findViewById(id);
            if (taskTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The LinearLayout cast is not checked by id
            // and throws ClassCastException for any other root type.
            return new FragmentTaskBinding((LinearLayout) rootView, declareSearchEt, declareSearchIv,
                    declareSearchNowIv, taskCount, taskF1Ll, taskF2Ll, taskFLl, taskFilter,
                    taskHomeIv, taskLv, taskNullTv, taskSearch, taskTitle);
        }
        // id still holds the failing lookup's value because each step assigns id before searching;
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
