/*
 * Gives typed access to the activity_parts2storage layout: an image, three buttons, a Spinner, a
 * SwipeMenuListView, two LinearLayouts and a TextView under a LinearLayout root. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the nine views in
 * declaration order and builds the binding only when every one is found. Otherwise it throws
 * naming the first missing id. It shares the home_iv and title_ll ids with other layouts, but each
 * bind searches only its own root.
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

public final class ActivityParts2storageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeIv;

    /**
     * parts2_add and parts2storage_add are separate ids, each needing its own Button in the
     * layout.
     */
    @NonNull
    public final Button parts2Add;

    @NonNull
    public final Button parts2storageAdd;

    @NonNull
    public final Spinner parts2storageAudit;

    @NonNull
    public final LinearLayout parts2storageMenu;

    @NonNull
    public final Button parts2storageSure;

    /**
     * The custom list view is matched by id and must be declared with this class in the layout.
     */
    @NonNull
    public final SwipeMenuListView storageLv;

    @NonNull
    public final TextView storageNullTv;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Private, so instances exist only after bind confirmed all nine views.
     */
    private ActivityParts2storageBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIv, @NonNull Button parts2Add, @NonNull Button parts2storageAdd, @NonNull Spinner parts2storageAudit, @NonNull LinearLayout parts2storageMenu, @NonNull Button parts2storageSure, @NonNull SwipeMenuListView storageLv, @NonNull TextView storageNullTv, @NonNull LinearLayout titleLl) {
        this.rootView = rootView;
        this.homeIv = homeIv;
        this.parts2Add = parts2Add;
        this.parts2storageAdd = parts2storageAdd;
        this.parts2storageAudit = parts2storageAudit;
        this.parts2storageMenu = parts2storageMenu;
        this.parts2storageSure = parts2storageSure;
        this.storageLv = storageLv;
        this.storageNullTv = storageNullTv;
        this.titleLl = titleLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityParts2storageBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent, so no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParts2storageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is used for layout params only. When attachToParent is true it must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_parts2storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParts2storageBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each of the nine lookups, so it always names the view whose
        // lookup failed when the break runs.
        missingId:
        {
            // findViewById searches only rootView and its descendants, so a home_iv in another
            // layout never satisfies this lookup.
            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv != null) {
                id = R.id.parts2_add;
                Button parts2Add = rootView.findViewById(id);
                if (parts2Add != null) {
                    id = R.id.parts2storage_add;
                    Button parts2storageAdd = rootView.findViewById(id);
                    if (parts2storageAdd != null) {
                        id = R.id.parts2storage_audit;
                        // The generic result is assigned without a check, so a non-Spinner under
                        // this id throws ClassCastException.
                        Spinner parts2storageAudit = rootView.findViewById(id);
                        if (parts2storageAudit != null) {
                            id = R.id.parts2storage_menu;
                            LinearLayout parts2storageMenu = rootView.findViewById(id);
                            if (parts2storageMenu != null) {
                                id = R.id.parts2storage_sure;
                                Button parts2storageSure = rootView.findViewById(id);
                                if (parts2storageSure != null) {
                                    id = R.id.storage_lv;
                                    SwipeMenuListView storageLv = rootView.findViewById(id);
                                    if (storageLv != null) {
                                        id = R.id.storage_null_tv;
                                        TextView storageNullTv = rootView.findViewById(id);
                                        if (storageNullTv != null) {
                                            id = R.id.title_ll;
                                            LinearLayout titleLl = rootView.findViewById(id);
                                            if (titleLl != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null. The cast requires the root to be a
                                                // LinearLayout.
                                                return new ActivityParts2storageBinding((LinearLayout) rootView, homeIv, parts2Add, parts2storageAdd, parts2storageAudit, parts2storageMenu, parts2storageSure, storageLv, storageNullTv, titleLl);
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
        // Example: if the first six views are found but storage_lv is not, id holds
        // R.id.storage_lv here, and its package:type/entry name completes the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The exception reports a mismatch between the layout and this class, not a null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
