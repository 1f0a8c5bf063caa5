/*
 * Generic holder: tag-keyed Object slots alongside one typed data value.
 */
package com.jalvilio.vkadvanced.inter;

public interface IModelLocal<T> {
	public void setObj(String tag, Object data);
	public Object getObj(String tag);
	public void setData(T data);
	public T getData();
}
