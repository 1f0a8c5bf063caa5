/*
 * Gives typed access to the activity_partsaudit layout: an image, a button, a SwipeMenuListView,
 * two LinearLayouts, a TextView, an EditText and a Spinner under a LinearLayout root. Both inflate
 * overloads inflate the layout and call bind. bind resolves the eight views in declaration order
 * and constructs the binding only if all are present. Otherwise it throws naming the first id not
 * found.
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

public final class ActivityPartsauditBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final Button partsauditBtn;

    @NonNull
    public final SwipeMenuListView partsauditLv;

    @NonNull
    public final LinearLayout partsauditMenu;

    @NonNull
    public final TextView partsauditNullTv;

    @NonNull
    public final EditText partsauditQueryEt;

    @NonNull
    public final Spinner partsauditState2Sp;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Private, so each instance comes from bind with all eight views already checked non-null.
     */
    private ActivityPartsauditBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv, @NonNull Button partsauditBtn, @NonNull SwipeMenuListView partsauditLv, @NonNull LinearLayout partsauditMenu, @NonNull TextView partsauditNullTv, @NonNull EditText partsauditQueryEt, @NonNull Spinner partsauditState2Sp, @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.homeIv = homeIv;
        this.partsauditBtn = partsauditBtn;
        this.partsauditLv = partsauditLv;
        this.partsauditMenu = partsauditMenu;
        this.partsauditNullTv = partsauditNullTv;
        this.partsauditQueryEt = partsauditQueryEt;
        this.partsauditState2Sp = partsauditState2Sp;
        this.titleLl = titleLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPartsauditBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent, so no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartsauditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent only informs layout params. attachToParent true with a null parent would call
        // addView on null.
        View root = inflater.inflate(R.layout.activity_partsaudit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPartsauditBinding bind(@NonNull View rootView) {

        int id;
        // Each step sets id before its lookup, so a null result leaves the missing view's id for
        // the throw.
        missingId:
        {
            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv != null) {
                // This id and the query and spinner ids below keep capital letters
                // (partsaudit_Btn, partsaudit_query_Et, partsaudit_state2_Sp). The constants must
                // match the layout's ids exactly, even though the field names drop the
                // underscores.
                id = R.id.partsaudit_Btn;
                Button partsauditBtn = rootView.findViewById(id);
                if (partsauditBtn != null) {
                    id = R.id.partsaudit_lv;
                    // The custom list view must be declared with this class under partsaudit_lv,
                    // or the direct assignment throws ClassCastException.
                    SwipeMenuListView partsauditLv = rootView.findViewById(id);
                    if (partsauditLv != null) {
                        id = R.id.partsaudit_menu;
                        LinearLayout partsauditMenu = rootView.findViewById(id);
                        if (partsauditMenu != null) {
                            id = R.id.partsaudit_null_tv;
                            TextView partsauditNullTv = rootView.findViewById(id);
                            if (partsauditNullTv != null) {
                                id = R.id.partsaudit_query_Et;
                                EditText partsauditQueryEt = rootView.findViewById(id);
                                if (partsauditQueryEt != null) {
                                    id = R.id.partsaudit_state2_Sp;
                                    Spinner partsauditState2Sp = rootView.findViewById(id);
                                    if (partsauditState2Sp != null) {
                                        id = R.id.title_ll;
                                        LinearLayout titleLl = rootView.findViewById(id);
                                        if (titleLl != null) {
                                            // Reached only after all eight lookups succeed. The
                                            // cast requires a LinearLayout root.
                                            return new ActivityPartsauditBinding((LinearLayout) rootView, homeIv, partsauditBtn, partsauditLv, partsauditMenu, partsauditNullTv, partsauditQueryEt, partsauditState2Sp, titleLl);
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
        // Example: if home_iv and partsaudit_Btn are found but partsaudit_lv is not, id is
        // R.id.partsaudit_lv here, and its package:type/entry name ends the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException marks a layout and binding mismatch, not a dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
