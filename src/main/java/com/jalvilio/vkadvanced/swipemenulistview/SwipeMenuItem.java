package com.jalvilio.vkadvanced.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一项：背景、文字、文字颜色、文字大小（sp）和宽度（像素）。
 */
public class SwipeMenuItem {

    private Drawable background;
    private String title;
    /**
     * Defaults to 0, which is a fully transparent color, so the text is invisible until a color is
     * set.
     */
    private int titleColor;
    private int titleSize;
    /**
     * Width is in pixels. The sum of all item widths is how far the row can slide; if the sum is
     * 0, the row cannot be swiped.
     */
    private int width;

    /**
     * context 与菜单的创建方式保持一致；菜单项只保存外观，视图由列表创建。
     */
    public SwipeMenuItem(Context context) {
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
