/*
 * Wraps the Head and CallUser returned for an upload command.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 整体上传命令返回实体类
 */
public class Response{

	private Head head;
	private CallUser user;
	

	public Head getHead() {
		return head;
	}

	public void setHead(Head head) {
		this.head = head;
	}
	
	public CallUser getUser() {
		return user;
	}

	public void setUser(CallUser user) {
		this.user = user;
	}

	/**
	 * Only head is printed, and head.toString() is called directly, so head must be set before
	 * toString is used; user never appears in the output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("[");
		builder.append("head=(").append(head.toString()).append(")");
		builder.append("]");
		
		return builder.toString();
	}
}
