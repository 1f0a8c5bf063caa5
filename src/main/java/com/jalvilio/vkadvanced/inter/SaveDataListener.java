/*
 * Lets a page hand its data back as a PageDatas object and take it in again later.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.PageDatas;

/**
 * 自定义接口
 * <p>
 * 保存/恢复页面数据的接口
 */
public interface SaveDataListener {
    /**
     * 显式的save和restore操作
     */
    PageDatas save();
    void restore(PageDatas datas);
}
