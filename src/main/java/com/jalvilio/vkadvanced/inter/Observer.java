package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Observable;

/**
 * 观察-模型类，用于观察自己感兴趣的模型{@link Observable}中的数据变化
 *
 * @param <T> 对象中数据类型的类型
 * @param <D> 对象中数据的类型
 */
public interface Observer<T, D> {
    /**
     * The observable is passed so one observer can watch several models; type says what changed.
     */
    public void onUpdate(Observable<T, D> observable, T type, D data);
}
