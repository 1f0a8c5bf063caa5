/*
 * Binds the activity_stocksearch layout: a LinearLayout root holding an ImageView, a Button, the
 * app's own SwipeMenuListView, two LinearLayouts, a TextView, an EditText and a Spinner. inflate
 * builds the tree and passes it to bind. bind looks up eight required ids in field order. It
 * either builds the binding through the private constructor or throws, naming the first id that
 * was not found. The fields are public final and are never reassigned.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class ActivityStocksearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final Button stocksearchBtn;

    /**
     * SwipeMenuListView comes from the app's swipemenulistview package. The view at stocksearch_lv
     * must be that type or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final SwipeMenuListView stocksearchLv;

    @NonNull
    public final LinearLayout stocksearchMenu;

    @NonNull
    public final TextView stocksearchNullTv;

    /**
     * Typed EditText, so the view at stocksearch_query_Et must be an EditText or a subclass.
     */
    @NonNull
    public final EditText stocksearchQueryEt;

    @NonNull
    public final Spinner stocksearchWareSp;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Private so that instances come only from bind, which checked every argument for null first.
     */
    private ActivityStocksearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv,
        @NonNull Button stocksearchBtn, @NonNull SwipeMenuListView stocksearchLv,
        @NonNull LinearLayout stocksearchMenu, @NonNull TextView stocksearchNullTv,
        @NonNull EditText stocksearchQueryEt, @NonNull Spinner stocksearchWareSp,
        @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.homeIv = homeIv;
        this.stocksearchBtn = stocksearchBtn;
        this.stocksearchLv = stocksearchLv;
        this.stocksearchMenu = stocksearchMenu;
        this.stocksearchNullTv = stocksearchNullTv;
        this.stocksearchQueryEt = stocksearchQueryEt;
        this.stocksearchWareSp = stocksearchWareSp;
        this.titleLl = titleLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStocksearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStocksearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the return value for bind,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_stocksearch, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStocksearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        // Because id is set before each lookup, a break leaves it holding the failing id. For
        // example, a missing home_iv stops the block before stocksearch_Btn is looked up.
        missingId: {
            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv == null) {
                break missingId;
            }

            // Ids such as stocksearch_Btn, stocksearch_query_Et and stocksearch_ware_Sp keep their
            // capitals, while the fields drop the underscores. R.id names must match the layout
            // spelling exactly.
            id = R.id.stocksearch_Btn;
            Button stocksearchBtn = rootView.findViewById(id);
            if (stocksearchBtn == null) {
                break missingId;
            }

            id = R.id.stocksearch_lv;
            SwipeMenuListView stocksearchLv = rootView.findViewById(id);
            if (stocksearchLv == null) {
                break missingId;
            }

            id = R.id.stocksearch_menu;
            LinearLayout stocksearchMenu = rootView.findViewById(id);
            if (stocksearchMenu == null) {
                break missingId;
            }

            id = R.id.stocksearch_null_tv;
            TextView stocksearchNullTv = rootView.findViewById(id);
            if (stocksearchNullTv == null) {
                break missingId;
            }

            id = R.id.stocksearch_query_Et;
            EditText stocksearchQueryEt = rootView.findViewById(id);
            if (stocksearchQueryEt == null) {
                break missingId;
            }

            id = R.id.stocksearch_ware_Sp;
            Spinner stocksearchWareSp = rootView.findViewById(id);
            if (stocksearchWareSp == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityStocksearchBinding((LinearLayout) rootView, homeIv, stocksearchBtn,
                    stocksearchLv, stocksearchMenu, stocksearchNullTv, stocksearchQueryEt,
                    stocksearchWareSp, titleLl);
        }
        // getResourceName resolves the failing id to its package:type/entry name, and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
