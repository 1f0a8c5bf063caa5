package com.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 图片的选择框：点击时不自己切换，由页面判断能否选中（最多 9 张）后调用 setChecked。
 */
public class MyCheckbox extends CheckBox {

    public MyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // 选中状态只由 setChecked 改变
    }
}
