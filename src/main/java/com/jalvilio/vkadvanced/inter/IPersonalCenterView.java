/*
 * IView plus head setup and setUserHead taking a Bitmap.
 */
package com.jalvilio.vkadvanced.inter;

import android.graphics.Bitmap;

public interface IPersonalCenterView extends IView {
	public void setUserHead(Bitmap bitmap);
	public void initHead();
}
