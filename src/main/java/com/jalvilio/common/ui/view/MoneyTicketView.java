/*
 * A ticker text view that shows a formatted money amount, with an optional prefix, and animates
 * changes. The prefix comes from an XML attribute or from setPrefix. Digits 0 to 9 form the
 * animated character list and the animation lasts 500 ms. The last amount set decides which way
 * the next change scrolls.
 */
package com.jalvilio.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.robinhood.ticker.TickerView;
import com.jalvilio.common.R;
import com.jalvilio.common.utils.NumUtil;

public class MoneyTicketView extends TickerView {

    /**
     * Starts at 0, so a first positive amount scrolls down.
     */
    private double mLastMoney;
    private boolean isAnimate = true;
    private String mPrefix;


    public MoneyTicketView(Context context) {
        this(context, null);
    }

    public MoneyTicketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyTicketView);
        mPrefix = typedArray.getString(R.styleable.MoneyTicketView_prefix);
        typedArray.recycle();
        init();
    }

    private void init() {
        setCharacterLists("0123456789");
        setAnimationDuration(500);
    }



    public void setMoney(String moneyStr) {
        setMoney(moneyStr, isAnimate);
    }

    public void setMoney(double money) {
        setMoney(money, isAnimate);
    }


    public void setMoney(String moneyStr, boolean isAnimate) {
        // Null or empty strings are ignored, which leaves the shown amount unchanged.
        if (TextUtils.isEmpty(moneyStr)) {
            return;
        }
        setMoney(NumUtil.getDouble(moneyStr), isAnimate);
    }

    public void setMoney(double money, boolean isAnimate) {

        // A higher amount scrolls digits down, and a lower or equal amount scrolls them up. For
        // example, setting 5 and then 3 scrolls up.
        if (money > mLastMoney) {
            setPreferredScrollingDirection(ScrollingDirection.DOWN);
        } else {
            setPreferredScrollingDirection(ScrollingDirection.UP);
        }

        mLastMoney = money;

        String formatMoney = NumUtil.formatMoney(money);
        // A null prefix shows as nothing, and a prefix change appears only on the next setMoney
        // call.
        setText((mPrefix == null ? "" : mPrefix) + formatMoney, isAnimate);
    }

    public void setPrefix(@StringRes int text) {
        setPrefix(getContext().getString(text));
    }

    public void setPrefix(String text) {
        this.mPrefix = text;
    }

    public void setAnimate(boolean isAnimate) {
        this.isAnimate = isAnimate;
    }
}
