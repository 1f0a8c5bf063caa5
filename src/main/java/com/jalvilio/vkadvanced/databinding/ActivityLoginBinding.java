/*
 * Binds the activity_login layout to references under a LinearLayout root: a Button, two
 * EditTexts, two TextViews and a CheckBox. Either inflate overload inflates the layout and
 * forwards its top view to bind, which can also wrap a tree inflated elsewhere. bind checks the
 * six ids in turn and builds the object only when all are found. Otherwise it throws with the name
 * of the first missing id.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final TextView loginForgetTv;

    @NonNull
    public final EditText loginNameEt;

    /**
     * Any input type on this EditText comes from the layout; this class sets none and only stores
     * the reference.
     */
    @NonNull
    public final EditText loginPwdEt;

    @NonNull
    public final TextView loginRegistTv;

    /**
     * The CheckBox is only bound here. Callers read or change its checked state through this
     * field.
     */
    @NonNull
    public final CheckBox loginRemCheck;

    /**
     * Private, so an instance exists only after bind has found all six views.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
            @NonNull TextView loginForgetTv, @NonNull EditText loginNameEt,
            @NonNull EditText loginPwdEt, @NonNull TextView loginRegistTv,
            @NonNull CheckBox loginRemCheck) {
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.loginForgetTv = loginForgetTv;
        this.loginNameEt = loginNameEt;
        this.loginPwdEt = loginPwdEt;
        this.loginRegistTv = loginRegistTv;
        this.loginRemCheck = loginRemCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the login layout itself, which bind casts to
        // LinearLayout. A non-null parent still provides layout parameters.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // This lookup runs first. A layout missing login_btn is reported by that id regardless
            // of what else is absent.
            id = R.id.login_btn;
            Button loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.login_forget_tv;
            TextView loginForgetTv = rootView.findViewById(id);
            if (loginForgetTv == null) {
                break missingId;
            }

            id = R.id.login_name_et;
            EditText loginNameEt = rootView.findViewById(id);
            if (loginNameEt == null) {
                break missingId;
            }

            id = R.id.login_pwd_et;
            EditText loginPwdEt = rootView.findViewById(id);
            if (loginPwdEt == null) {
                break missingId;
            }

            id = R.id.login_regist_tv;
            TextView loginRegistTv = rootView.findViewById(id);
            if (loginRegistTv == null) {
                break missingId;
            }

            id = R.id.login_rem_check;
            CheckBox loginRemCheck = rootView.findViewById(id);
            if (loginRemCheck == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout, or ClassCastException
            // is thrown.
            return new ActivityLoginBinding((LinearLayout) rootView, loginBtn, loginForgetTv,
                    loginNameEt, loginPwdEt, loginRegistTv, loginRemCheck);
        }
        // Worked case: if login_pwd_et is absent, the first three lookups succeed and id holds
        // R.id.login_pwd_et, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
