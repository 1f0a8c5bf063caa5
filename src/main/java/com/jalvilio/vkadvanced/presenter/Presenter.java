package com.jalvilio.vkadvanced.presenter;

/**
 * 各界面 Presenter 的公共父类。子类自己持有界面和 Activity 的引用，这里没有共用的成员。
 */
public abstract class Presenter {
}
