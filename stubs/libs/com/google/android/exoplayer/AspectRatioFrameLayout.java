// Stand-in for ExoPlayer 1.x's AspectRatioFrameLayout (ExoPlayer 1.x is not available here): a plain
// FrameLayout; nothing sets an aspect ratio on it.
package com.google.android.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
