/*
 * Gives typed access to the activity_order_sell layout: an image, two buttons, a Spinner, a
 * SwipeMenuListView from the app's swipemenulistview package, two LinearLayouts and a TextView.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the eight
 * views in declaration order and builds the binding only when all are found. Otherwise it throws
 * with the first missing resource name.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

public final class ActivityOrderSellBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final Button sellorderAdd;

    @NonNull
    public final Spinner sellorderAudit;

    /**
     * This custom list class is found by id like the stock widgets. The layout must declare it
     * with this class for the typed assignment to succeed.
     */
    @NonNull
    public final SwipeMenuListView sellorderLv;

    @NonNull
    public final LinearLayout sellorderMenu;

    @NonNull
    public final TextView sellorderNullTv;

    @NonNull
    public final Button sellorderSure;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Private, so instances come only from bind after each of the eight views was checked
     * non-null.
     */
    private ActivityOrderSellBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv, @NonNull Button sellorderAdd, @NonNull Spinner sellorderAudit, @NonNull SwipeMenuListView sellorderLv, @NonNull LinearLayout sellorderMenu, @NonNull TextView sellorderNullTv, @NonNull Button sellorderSure, @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.homeIv = homeIv;
        this.sellorderAdd = sellorderAdd;
        this.sellorderAudit = sellorderAudit;
        this.sellorderLv = sellorderLv;
        this.sellorderMenu = sellorderMenu;
        this.sellorderNullTv = sellorderNullTv;
        this.sellorderSure = sellorderSure;
        this.titleLl = titleLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOrderSellBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent, so no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is used for layout params only. attachToParent true with a null parent would call
        // addView on null.
        View root = inflater.inflate(R.layout.activity_order_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSellBinding bind(@NonNull View rootView) {

        int id;
        // Each level sets id before its lookup, so a null result carries that id through the break
        // to the throw.
        missingId:
        {
            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv != null) {
                id = R.id.sellorder_add;
                Button sellorderAdd = rootView.findViewById(id);
                if (sellorderAdd != null) {
                    id = R.id.sellorder_audit;
                    Spinner sellorderAudit = rootView.findViewById(id);
                    if (sellorderAudit != null) {
                        id = R.id.sellorder_lv;
                        // The generic findViewById result is assigned directly, so a different
                        // view class under this id throws ClassCastException here.
                        SwipeMenuListView sellorderLv = rootView.findViewById(id);
                        if (sellorderLv != null) {
                            id = R.id.sellorder_menu;
                            LinearLayout sellorderMenu = rootView.findViewById(id);
                            if (sellorderMenu != null) {
                                id = R.id.sellorder_null_tv;
                                TextView sellorderNullTv = rootView.findViewById(id);
                                if (sellorderNullTv != null) {
                                    id = R.id.sellorder_sure;
                                    Button sellorderSure = rootView.findViewById(id);
                                    if (sellorderSure != null) {
                                        id = R.id.title_ll;
                                        LinearLayout titleLl = rootView.findViewById(id);
                                        if (titleLl != null) {
                                            // Reached only when every lookup succeeded. The cast
                                            // requires a LinearLayout root.
                                            return new ActivityOrderSellBinding((LinearLayout) rootView, homeIv, sellorderAdd, sellorderAudit, sellorderLv, sellorderMenu, sellorderNullTv, sellorderSure, titleLl);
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
        // Example: if home_iv and sellorder_add exist but sellorder_audit does not, id is
        // R.id.sellorder_audit here, and its package:type/entry name is appended to the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The NullPointerException signals a layout and binding mismatch rather than a
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
