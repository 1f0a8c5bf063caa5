package com.jalvilio.vkadvanced.inter;

/**
 * 自定义接口
 * <p>
 * 通用更新指令
 */
public interface UpdateFragmentListener {
    /**
     * Called with no arguments; implementers decide what to update.
     */
    void update();
}
