/*
 * Plays a quick pop effect on a view by animating its horizontal and vertical scale together from
 * one shared keyframe list.
 */
package com.image.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 
 *         图片动画
 */

public class ImageAnimation {

	public static void addAcaleAnimation(View v) {
		// The keyframes grow from half size past full size to 1.3 and settle back to 1, all within
		// 150 ms.
		float[] valueOne = {0.5f,0.6f, 0.7f, 0.8f,0.9f,1f,1.1f,1.2f,1.3f,1.25f,1.2f,1.15f,1.1f,1f};
		AnimatorSet animSetXY = new AnimatorSet();  
        ObjectAnimator x = ObjectAnimator.ofFloat(v, "scaleX", valueOne);  
        ObjectAnimator y = ObjectAnimator.ofFloat(v, "scaleY", valueOne);
        animSetXY.playTogether(x, y);  
        animSetXY.setDuration(150);  
        animSetXY.start();
	}

}
