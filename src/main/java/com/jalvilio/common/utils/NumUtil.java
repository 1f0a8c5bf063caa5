/*
 * Lenient number parsing with fallback values, plus money formatting to two decimals.
 */
package com.jalvilio.common.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumUtil {
    /**金额格式化*/
    public static final String PATTERN_MONEY = "0.00";

    public static double getDouble(String value) {
        return getDouble(value, 0);
    }

    public static double getDouble(String value, double defValue) {
        if (TextUtils.isEmpty(value)) return defValue;
        try {
            // defValue is overwritten only when parsing succeeds, so "abc" returns the caller's
            // default.
            defValue = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static String formatMoney(double money) {
        DecimalFormat decimalFormat = new DecimalFormat(PATTERN_MONEY);
        // DOWN truncates toward zero: 12.349 becomes 12.34 and -1.239 becomes -1.23.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(money);
    }

    public static int parseInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // -1 also covers null input, so it cannot be told apart from a real "-1".
        return -1;
    }
}
