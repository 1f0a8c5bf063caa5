/*
 * Binds the activity_hf_detail layout to typed references under a LinearLayout root. These are six
 * SwitchButton toggles, three EditTexts, two Buttons, an ImageView, and a set of LinearLayouts and
 * TextViews. The two inflate overloads build the view tree and pass it to bind, and bind may also
 * be called on a tree inflated elsewhere. bind runs twenty-nine lookups in a fixed order and
 * constructs the object only after every one succeeds, so each public field holds a non-null view
 * for the object's whole life.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.jalvilio.vkadvanced.R;

public final class ActivityHfDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six toggles are kyleduo SwitchButton views, not platform widgets. The layout must
     * declare that class at each of these ids, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final SwitchButton check1Sb;

    @NonNull
    public final SwitchButton check2Sb;

    @NonNull
    public final SwitchButton check3Sb;

    @NonNull
    public final SwitchButton check4Sb;

    @NonNull
    public final SwitchButton check5Sb;

    @NonNull
    public final SwitchButton check6Sb;

    @NonNull
    public final TextView collect1ShowTv;

    @NonNull
    public final TextView collect2ShowTv;

    @NonNull
    public final TextView collect3ShowTv;

    @NonNull
    public final Button hfCancelBtn;

    @NonNull
    public final LinearLayout hfFinishWayLl;

    @NonNull
    public final TextView hfFinishWayTv;

    @NonNull
    public final LinearLayout hfGradleLl;

    @NonNull
    public final TextView hfGradleTv;

    /**
     * These EditTexts are only stored here. This class sets no text or input type on them and
     * parses nothing; callers read their contents through the fields.
     */
    @NonNull
    public final EditText hfInstallFeeEt;

    @NonNull
    public final EditText hfOtherFeeEt;

    @NonNull
    public final LinearLayout hfRemarkLl;

    @NonNull
    public final TextView hfRemarkTv;

    @NonNull
    public final TextView hfShortMsgTv;

    @NonNull
    public final EditText hfStuffFeeEt;

    @NonNull
    public final Button hfSureBtn;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final TextView review1ShowTv;

    @NonNull
    public final TextView review2ShowTv;

    @NonNull
    public final TextView review3ShowTv;

    @NonNull
    public final TextView review4ShowTv;

    @NonNull
    public final TextView review5ShowTv;

    @NonNull
    public final TextView review6ShowTv;

    @NonNull
    public final LinearLayout titleLl;

    /**
     * Takes all thirty views positionally. Only bind calls it, and only after every lookup has
     * returned non-null.
     */
    private ActivityHfDetailBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton check1Sb, @NonNull SwitchButton check2Sb,
            @NonNull SwitchButton check3Sb, @NonNull SwitchButton check4Sb,
            @NonNull SwitchButton check5Sb, @NonNull SwitchButton check6Sb,
            @NonNull TextView collect1ShowTv, @NonNull TextView collect2ShowTv,
            @NonNull TextView collect3ShowTv, @NonNull Button hfCancelBtn,
            @NonNull LinearLayout hfFinishWayLl, @NonNull TextView hfFinishWayTv,
            @NonNull LinearLayout hfGradleLl, @NonNull TextView hfGradleTv,
            @NonNull EditText hfInstallFeeEt, @NonNull EditText hfOtherFeeEt,
            @NonNull LinearLayout hfRemarkLl, @NonNull TextView hfRemarkTv,
            @NonNull TextView hfShortMsgTv, @NonNull EditText hfStuffFeeEt,
            @NonNull Button hfSureBtn, @NonNull ImageView homeIv, @NonNull TextView review1ShowTv,
            @NonNull TextView review2ShowTv, @NonNull TextView review3ShowTv,
            @NonNull TextView review4ShowTv, @NonNull TextView review5ShowTv,
            @NonNull TextView review6ShowTv, @NonNull LinearLayout titleLl) {
        // Each assignment copies a reference, so the fields and the live view tree point at the
        // same widgets. A change made through a field shows on screen.
        this.rootView = rootView;
        this.check1Sb = check1Sb;
        this.check2Sb = check2Sb;
        this.check3Sb = check3Sb;
        this.check4Sb = check4Sb;
        this.check5Sb = check5Sb;
        this.check6Sb = check6Sb;
        this.collect1ShowTv = collect1ShowTv;
        this.collect2ShowTv = collect2ShowTv;
        this.collect3ShowTv = collect3ShowTv;
        this.hfCancelBtn = hfCancelBtn;
        this.hfFinishWayLl = hfFinishWayLl;
        this.hfFinishWayTv = hfFinishWayTv;
        this.hfGradleLl = hfGradleLl;
        this.hfGradleTv = hfGradleTv;
        this.hfInstallFeeEt = hfInstallFeeEt;
        this.hfOtherFeeEt = hfOtherFeeEt;
        this.hfRemarkLl = hfRemarkLl;
        this.hfRemarkTv = hfRemarkTv;
        this.hfShortMsgTv = hfShortMsgTv;
        this.hfStuffFeeEt = hfStuffFeeEt;
        this.hfSureBtn = hfSureBtn;
        this.homeIv = homeIv;
        this.review1ShowTv = review1ShowTv;
        this.review2ShowTv = review2ShowTv;
        this.review3ShowTv = review3ShowTv;
        this.review4ShowTv = review4ShowTv;
        this.review5ShowTv = review5ShowTv;
        this.review6ShowTv = review6ShowTv;
        this.titleLl = titleLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to the constructor, the top of the tree that all the
        // public fields belong to.
        return rootView;
    }

    @NonNull
    public static ActivityHfDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHfDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the inflated layout itself. Passing true would make
        // inflate return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_hf_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHfDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // The lookups follow the fields' alphabetical order. That order decides which id is
            // reported when several views are missing at once.
            id = R.id.check1_sb;
            SwitchButton check1Sb = rootView.findViewById(id);
            if (check1Sb == null) {
                break missingId;
            }

            id = R.id.check2_sb;
            SwitchButton check2Sb = rootView.findViewById(id);
            if (check2Sb == null) {
                break missingId;
            }

            id = R.id.check3_sb;
            SwitchButton check3Sb = rootView.findViewById(id);
            if (check3Sb == null) {
                break missingId;
            }

            id = R.id.check4_sb;
            SwitchButton check4Sb = rootView.findViewById(id);
            if (check4Sb == null) {
                break missingId;
            }

            id = R.id.check5_sb;
            SwitchButton check5Sb = rootView.findViewById(id);
            if (check5Sb == null) {
                break missingId;
            }

            id = R.id.check6_sb;
            SwitchButton check6Sb = rootView.findViewById(id);
            if (check6Sb == null) {
                break missingId;
            }

            id = R.id.collect1Show_tv;
            TextView collect1ShowTv = rootView.findViewById(id);
            if (collect1ShowTv == null) {
                break missingId;
            }

            id = R.id.collect2Show_tv;
            TextView collect2ShowTv = rootView.findViewById(id);
            if (collect2ShowTv == null) {
                break missingId;
            }

            id = R.id.collect3Show_tv;
            TextView collect3ShowTv = rootView.findViewById(id);
            if (collect3ShowTv == null) {
                break missingId;
            }

            id = R.id.hf_cancel_btn;
            Button hfCancelBtn = rootView.findViewById(id);
            if (hfCancelBtn == null) {
                break missingId;
            }

            id = R.id.hf_finishWay_ll;
            LinearLayout hfFinishWayLl = rootView.findViewById(id);
            if (hfFinishWayLl == null) {
                break missingId;
            }

            id = R.id.hf_finishWay_tv;
            TextView hfFinishWayTv = rootView.findViewById(id);
            if (hfFinishWayTv == null) {
                break missingId;
            }

            id = R.id.hf_gradle_ll;
            LinearLayout hfGradleLl = rootView.findViewById(id);
            if (hfGradleLl == null) {
                break missingId;
            }

            id = R.id.hf_gradle_tv;
            TextView hfGradleTv = rootView.findViewById(id);
            if (hfGradleTv == null) {
                break missingId;
            }

            id = R.id.hf_installFee_et;
            EditText hfInstallFeeEt = rootView.findViewById(id);
            if (hfInstallFeeEt == null) {
                break missingId;
            }

            id = R.id.hf_otherFee_et;
            EditText hfOtherFeeEt = rootView.findViewById(id);
            if (hfOtherFeeEt == null) {
                break missingId;
            }

            id = R.id.hf_remark_ll;
            LinearLayout hfRemarkLl = rootView.findViewById(id);
            if (hfRemarkLl == null) {
                break missingId;
            }

            id = R.id.hf_remark_tv;
            TextView hfRemarkTv = rootView.findViewById(id);
            if (hfRemarkTv == null) {
                break missingId;
            }

            id = R.id.hf_shortMsg_tv;
            TextView hfShortMsgTv = rootView.findViewById(id);
            if (hfShortMsgTv == null) {
                break missingId;
            }

            id = R.id.hf_stuffFee_et;
            EditText hfStuffFeeEt = rootView.findViewById(id);
            if (hfStuffFeeEt == null) {
                break missingId;
            }

            id = R.id.hf_sure_btn;
            Button hfSureBtn = rootView.findViewById(id);
            if (hfSureBtn == null) {
                break missingId;
            }

            // findViewById searches only this rootView and its descendants, so home_iv may also be
            // used in other layouts without a clash.
            id = R.id.home_iv;
            ImageView homeIv = rootView.findViewById(id);
            if (homeIv == null) {
                break missingId;
            }

            id = R.id.review1Show_tv;
            TextView review1ShowTv = rootView.findViewById(id);
            if (review1ShowTv == null) {
                break missingId;
            }

            id = R.id.review2Show_tv;
            TextView review2ShowTv = rootView.findViewById(id);
            if (review2ShowTv == null) {
                break missingId;
            }

            id = R.id.review3Show_tv;
            TextView review3ShowTv = rootView.findViewById(id);
            if (review3ShowTv == null) {
                break missingId;
            }

            id = R.id.review4Show_tv;
            TextView review4ShowTv = rootView.findViewById(id);
            if (review4ShowTv == null) {
                break missingId;
            }

            id = R.id.review5Show_tv;
            TextView review5ShowTv = rootView.findViewById(id);
            if (review5ShowTv == null) {
                break missingId;
            }

            id = R.id.review6Show_tv;
            TextView review6ShowTv = rootView.findViewById(id);
            if (review6ShowTv == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            // Arguments are positional and many share a type. A reordered list would still compile
            // yet put, say, review2ShowTv into review1ShowTv, so the order must match the
            // constructor's parameters.
            return new ActivityHfDetailBinding((LinearLayout) rootView, check1Sb, check2Sb,
                    check3Sb, check4Sb, check5Sb, check6Sb, collect1ShowTv, collect2ShowTv,
                    collect3ShowTv, hfCancelBtn, hfFinishWayLl, hfFinishWayTv, hfGradleLl,
                    hfGradleTv, hfInstallFeeEt, hfOtherFeeEt, hfRemarkLl, hfRemarkTv, hfShortMsgTv,
                    hfStuffFeeEt, hfSureBtn, homeIv, review1ShowTv, review2ShowTv, review3ShowTv,
                    review4ShowTv, review5ShowTv, review6ShowTv, titleLl);
        }
        // Worked case: if review3Show_tv is absent, the first twenty-four lookups succeed and id
        // still holds R.id.review3Show_tv at the break. The views already found are dropped, and
        // this name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and leaves through either inflate overload too, because both
        // end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
