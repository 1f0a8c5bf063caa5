/*
 * Binds the activity_set_apart layout: a LinearLayout root holding three LinearLayouts, a
 * GridView, an ImageView, a Button and a TextView. inflate builds the tree and passes it to bind.
 * bind looks up seven required ids in field order. It returns the binding only when all seven are
 * present; otherwise it throws, naming the first one missing. Every field is public final and set
 * once in the private constructor.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivitySetApartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout gridviewLl;

    @NonNull
    public final LinearLayout nowaiterLl;

    /**
     * Typed GridView, so the view at setApart_gv must be a GridView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridView setApartGv;

    @NonNull
    public final ImageView setApartHomeIv;

    @NonNull
    public final LinearLayout setApartLl;

    @NonNull
    public final Button setApartSubmitBtn;

    @NonNull
    public final TextView setApartTitle;

    /**
     * Private so that instances come only from bind, which has already verified each argument is
     * non-null.
     */
    private ActivitySetApartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gridviewLl,
        @NonNull LinearLayout nowaiterLl, @NonNull GridView setApartGv,
        @NonNull ImageView setApartHomeIv, @NonNull LinearLayout setApartLl,
        @NonNull Button setApartSubmitBtn, @NonNull TextView setApartTitle) {
        this.rootView = rootView;
        this.gridviewLl = gridviewLl;
        this.nowaiterLl = nowaiterLl;
        this.setApartGv = setApartGv;
        this.setApartHomeIv = setApartHomeIv;
        this.setApartLl = setApartLl;
        this.setApartSubmitBtn = setApartSubmitBtn;
        this.setApartTitle = setApartTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetApartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetApartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps parent's layout params but returns the layout
        // root, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_set_apart, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetApartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then named in the exception.
        int id;
        // Since id is set before each lookup, a break leaves it holding the failing id; if
        // gridview_ll is absent, no later lookup runs.
        missingId: {
            id = R.id.gridview_ll;
            LinearLayout gridviewLl = rootView.findViewById(id);
            if (gridviewLl == null) {
                break missingId;
            }

            id = R.id.nowaiter_ll;
            LinearLayout nowaiterLl = rootView.findViewById(id);
            if (nowaiterLl == null) {
                break missingId;
            }

            // R.id names must match the layout spelling exactly, mixed case included, as in
            // setApart_gv.
            id = R.id.setApart_gv;
            GridView setApartGv = rootView.findViewById(id);
            if (setApartGv == null) {
                break missingId;
            }

            id = R.id.setApart_home_iv;
            ImageView setApartHomeIv = rootView.findViewById(id);
            if (setApartHomeIv == null) {
                break missingId;
            }

            id = R.id.setApart_ll;
            LinearLayout setApartLl = rootView.findViewById(id);
            if (setApartLl == null) {
                break missingId;
            }

            id = R.id.setApart_submit_btn;
            Button setApartSubmitBtn = rootView.findViewById(id);
            if (setApartSubmitBtn == null) {
                break missingId;
            }

            id = R.id.setApart_title;
            TextView setApartTitle = rootView.findViewById(id);
            if (setApartTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySetApartBinding((LinearLayout) rootView, gridviewLl, nowaiterLl,
                    setApartGv, setApartHomeIv, setApartLl, setApartSubmitBtn, setApartTitle);
        }
        // getResourceName resolves the id to its package:type/entry name for the message, and
        // throws Resources.NotFoundException if it cannot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
