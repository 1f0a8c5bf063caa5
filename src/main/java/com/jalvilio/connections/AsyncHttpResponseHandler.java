package com.jalvilio.connections;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

/**
 * 请求结果回调; onSuccess 和 onFailure 都在主线程上调用, 可以直接操作界面。
 */
public abstract class AsyncHttpResponseHandler implements ResponseHandlerInterface {

	/**
	 * Bound to the main looper, so results land there whichever thread built this handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

	@Override
	public void sendSuccessMessage(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// Called on the network thread. Posting moves onSuccess onto the main thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(statusCode, headers, responseBody);
			}
		});
	}

	@Override
	public void sendFailureMessage(final int statusCode, final Header[] headers, final byte[] responseBody,
			final Throwable error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				onFailure(statusCode, headers, responseBody, error);
			}
		});
	}
}
