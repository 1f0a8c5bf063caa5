/*
 * Two-call contract for showing and hiding a skeleton placeholder screen.
 */
package com.jalvilio.common.ui.skeleton;

/**
 * 骨架屏
 */
public interface SkeletonScreen {

    void show();

    void hide();
}
