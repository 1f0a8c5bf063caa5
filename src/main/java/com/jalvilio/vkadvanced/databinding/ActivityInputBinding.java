/*
 * Binds the activity_input layout to references under a LinearLayout root: two Buttons, an
 * EditText, an ImageView, an inner LinearLayout and three TextViews. The inflate overloads build
 * the tree and hand its top view to bind. bind finds each of the eight views by id, stops at the
 * first one that is absent, and builds the object only after all are found. The fields are public
 * and final, so callers read widgets straight from the instance for as long as that view tree is
 * in use.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button inputCancelBtn;

    @NonNull
    public final EditText inputContentEt;

    @NonNull
    public final ImageView inputHomeIv;

    @NonNull
    public final LinearLayout inputLl;

    @NonNull
    public final Button inputSureBtn;

    @NonNull
    public final TextView inputSureTv;

    @NonNull
    public final TextView inputTitleTv;

    @NonNull
    public final TextView inputWordTv;

    /**
     * Reached only through bind, which has already confirmed every argument is non-null.
     */
    private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull Button inputCancelBtn,
            @NonNull EditText inputContentEt, @NonNull ImageView inputHomeIv,
            @NonNull LinearLayout inputLl, @NonNull Button inputSureBtn,
            @NonNull TextView inputSureTv, @NonNull TextView inputTitleTv,
            @NonNull TextView inputWordTv) {
        this.rootView = rootView;
        this.inputCancelBtn = inputCancelBtn;
        this.inputContentEt = inputContentEt;
        this.inputHomeIv = inputHomeIv;
        this.inputLl = inputLl;
        this.inputSureBtn = inputSureBtn;
        this.inputSureTv = inputSureTv;
        this.inputTitleTv = inputTitleTv;
        this.inputWordTv = inputWordTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent. The result is detached and
        // carries no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the inflated layout itself and not the parent that
        // inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_input, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps the parent's layout parameters from inflate while
            // still returning the child. A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // If input_cancel_btn is absent, bind breaks on this first lookup. The message names
            // input_cancel_btn even when later views are missing too.
            id = R.id.input_cancel_btn;
            Button inputCancelBtn = rootView.findViewById(id);
            if (inputCancelBtn == null) {
                break missingId;
            }

            id = R.id.input_content_et;
            EditText inputContentEt = rootView.findViewById(id);
            if (inputContentEt == null) {
                break missingId;
            }

            id = R.id.input_home_iv;
            ImageView inputHomeIv = rootView.findViewById(id);
            if (inputHomeIv == null) {
                break missingId;
            }

            id = R.id.input_ll;
            LinearLayout inputLl = rootView.findViewById(id);
            if (inputLl == null) {
                break missingId;
            }

            id = R.id.input_sure_btn;
            Button inputSureBtn = rootView.findViewById(id);
            if (inputSureBtn == null) {
                break missingId;
            }

            id = R.id.input_sure_tv;
            TextView inputSureTv = rootView.findViewById(id);
            if (inputSureTv == null) {
                break missingId;
            }

            id = R.id.input_title_tv;
            TextView inputTitleTv = rootView.findViewById(id);
            if (inputTitleTv == null) {
                break missingId;
            }

            id = R.id.input_word_tv;
            TextView inputWordTv = rootView.findViewById(id);
            if (inputWordTv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityInputBinding((LinearLayout) rootView, inputCancelBtn, inputContentEt,
                    inputHomeIv, inputLl, inputSureBtn, inputSureTv, inputTitleTv, inputWordTv);
        }
        // For example, if only input_word_tv is missing, seven lookups succeed and the message
        // carries input_word_tv's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
