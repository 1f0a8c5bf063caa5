package com.jalvilio.vkadvanced.inter;

/**
 * 自定义接口
 * <p>
 * 页面权限操作的接口
 * 方法pageCheckPermission，作用是一个公共权限判断方法
 */
public interface PagePermissionListener {
    /**
     * 公共权限方法
     * @param index_fragment
     */
    boolean pageCheckPermission(int index_fragment);
}
