/*
 * Callback for a rotation, given a point x, y and the change in angle.
 */
package com.jalvilio.common.ui.view.photo;

//! 旋转
interface OnRotateListener {
    void onRotate(float x, float y, float changeAngle);
}
