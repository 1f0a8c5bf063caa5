/*
 * Single no-argument callback an implementer answers by refreshing its state.
 */
package com.jalvilio.vkadvanced.inter;

/**
 * 获取请求中改变状态的接口
 *
 */
public interface ChangeStateListener {
	public void refreshState();
}
