/*
 * Static emptiness checks and trimmed reads for text inputs.
 */
package com.jalvilio.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextUtil {


    public static boolean checkTextEmpty(CharSequence... strings) {
        for (CharSequence str : strings) {
            // Trimming makes whitespace-only text count as empty; a null element fails here on
            // toString.
            if (TextUtils.isEmpty(str.toString().trim()))
                return true;
        }
        return false;
    }

    /**
     * 检查EditText是否为空
     */
    public static boolean checkEditTextEmpty(EditText... editText) {
        for (EditText edit : editText) {
            // A null field stops the scan, so fields after it are never checked and the result is
            // false unless an earlier field was empty; text is not trimmed here.
            if (edit == null) break;
            if (TextUtils.isEmpty(edit.getText())) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkEditTextEmpty(AppCompatEditText... editText) {
        for (AppCompatEditText edit : editText) {
            if (edit == null) break;
            if (TextUtils.isEmpty(edit.getText())) {
                return true;
            }
        }
        return false;
    }

    public static String getEditStrTrim(EditText str) {
        return str.getText().toString().trim();
    }

    public static String getEditStrTrim(AppCompatEditText str) {
        Editable editable = str.getText();
        // A null Editable yields an empty string instead of failing.
        if (editable == null) return "";
        return editable.toString().trim();
    }

}
