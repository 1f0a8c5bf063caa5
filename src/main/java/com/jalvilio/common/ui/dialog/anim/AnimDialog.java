/*
 * Shared int constants that point at animation style resources, plus a zero-valued constant.
 */
package com.jalvilio.common.ui.dialog.anim;

import com.jalvilio.common.R;

public interface AnimDialog {

    int ANIM_EMPTY = 0;

    /**
     * 默认动画风格
     */
    int ANIM_DEFAULT = R.style.DefaultAnimStyle;

    /**
     * 缩放风格
     */
    int SCALE_DEFAULT = R.style.ScaleAnimStyle;


}
