/*
 * Watches an EditText, rejecting edits that break an optional regex, cutting text beyond a maximum
 * length and showing a "current/max" counter. onTextChanged repairs the field by rewriting its
 * text and cursor, and afterTextChanged then refreshes the counter from the field's current
 * length. isMatch treats a missing or empty regex, and empty text, as a match.
 */
package com.jalvilio.vkadvanced.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**设置文字输入监听*/
public class MaxLengthWatcher implements TextWatcher {
    private TextView numText = null;//字数显示
    private int maxLen = 0;//最大输入字数限制
    private EditText editText = null;//需要监听的输入框
    /**
     * Null when built with the three-argument constructor, which turns off pattern checks.
     */
    private String regex=null;// 输入内容的正则表达式

    public MaxLengthWatcher(int maxLen, EditText editText, TextView numText) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.numText = numText;

    }

    // 传入最大长度和正则表达式
    public MaxLengthWatcher(int maxLen, String regex, EditText editText, TextView numText) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.regex = regex;
        this.numText = numText;

    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = this.editText.getText();
        // For example, 7 characters with maxLen 20 shows "7/20".
        numText.setText(editable.length()+"/"+maxLen);
    }
    //文字改变前监听
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    //文字改变时监听
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = this.editText.getText();
        int len = editable.length();
        String content = editable.toString();
        // 判断输入的内容是否与正则相匹配
        if (!isMatch(content)) {
            // 如果不能匹配,则去掉刚输入的字符(删除时去掉最后一个字符)
            boolean typed = count > 0 && count < content.length();
            int cut = typed ? start : content.length() - 1;
            int cutEnd = typed ? start + count : content.length();
            content = content.substring(0, cut) + content.substring(cutEnd);
            editText.setText(content);
            Editable fixed = editText.getText();
            // Puts the cursor back where the removed text began, clamped to the new length.
            Selection.setSelection(fixed, Math.min(cut, fixed.length()));
            return;
        } else {
            if (len > maxLen) {
                // Captures the cursor position before setText resets it, then clamps it: with
                // maxLen 10 and the cursor at 12, it lands at 10.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = content.substring(0, maxLen);
                editText.setText(str);
                editable = editText.getText();

                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);//设置新的光标索引
            }
        }
    }

    // 判断字符串是否符合正则表达式
    public boolean isMatch(String content) {
        // 不传入正则表达式则不判断
        if (regex == null || regex.equals("")) {
            return true;
        }
        if (null != content && content.length() > 0) {
            Pattern p = Pattern.compile(this.regex);
            Matcher m = p.matcher(content);
            // matches needs the whole text to fit the pattern, not just part of it. The pattern is
            // compiled on every call.
            return m.matches();
        } else {
            // 输入的内容为空
            return true;
        }
    }

}
