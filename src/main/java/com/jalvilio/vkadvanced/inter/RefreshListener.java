package com.jalvilio.vkadvanced.inter;

/**
 * 自定义接口
 * <p>
 * 用作刷新列表
 */
public interface RefreshListener {
    /**
     * 刷新方法
     */
    void refresh();
}
