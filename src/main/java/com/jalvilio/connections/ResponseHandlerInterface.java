package com.jalvilio.connections;

import org.apache.http.Header;

/**
 * AsyncHttpClient 用来交回请求结果的接口; 两个方法都在网络线程上调用。
 */
public interface ResponseHandlerInterface {

	/** 收到 2xx 应答 */
	void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody);

	/** 非 2xx 应答, 或网络失败(此时 statusCode 为 0, headers 和 responseBody 为 null) */
	void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
