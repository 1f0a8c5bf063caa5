package com.jalvilio.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 项目中编辑框的基类
 */
public class AppEditText extends AppCompatEditText {

    /**
     * Only the three-argument constructor exists. Subclasses pass defStyleAttr through.
     */
    public AppEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
