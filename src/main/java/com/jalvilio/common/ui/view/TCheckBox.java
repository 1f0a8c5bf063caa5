package com.jalvilio.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 只显示选中状态的勾选框：自己不接收点击，点击交给所在的条目，由代码调用 setCheck 改变状态
 */
public class TCheckBox extends AppCompatCheckBox {

    public TCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps and focus fall through to the parent item, so only code changes the check state.
        setClickable(false);
        setFocusable(false);
    }

    public void setCheck(boolean isCheck) {
        setChecked(isCheck);
    }
}
