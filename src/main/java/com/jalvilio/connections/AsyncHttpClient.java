package com.jalvilio.connections;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步 HTTP 客户端: 在网络线程上发送请求, 结果交给 ResponseHandlerInterface.
 */
public class AsyncHttpClient {

	/**
	 * Static, so every new AsyncHttpClient() shares one client with its connection pool and
	 * threads.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();

	/**
	 * 以 POST 提交参数; 2xx 应答交给 sendSuccessMessage, 其余应答和网络失败交给 sendFailureMessage.
	 */
	public void post(String url, RequestParams params, final ResponseHandlerInterface responseHandler) {
		HttpUrl httpUrl = HttpUrl.parse(url);
		// An unparsable url fails at once on the calling thread, with status 0 as for network
		// errors.
		if (httpUrl == null) {
			responseHandler.sendFailureMessage(0, null, null, new IOException("无效的地址: " + url));
			return;
		}
		// getRequestBody picks form or multipart depending on whether files were added.
		Request request = new Request.Builder().url(httpUrl).post(params.getRequestBody()).build();
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Network errors report status 0 with null headers and body.
				responseHandler.sendFailureMessage(0, null, null, e);
			}

			@Override
			public void onResponse(Call call, Response response) {
				byte[] body;
				// try-with-resources closes the body. A read error is reported as a failure with
				// status 0.
				try (ResponseBody responseBody = response.body()) {
					body = responseBody != null ? responseBody.bytes() : new byte[0];
				} catch (IOException e) {
					responseHandler.sendFailureMessage(0, null, null, e);
					return;
				}
				Headers headers = response.headers();
				// The headers are copied into Apache Header objects to fit
				// ResponseHandlerInterface.
				Header[] apacheHeaders = new Header[headers.size()];
				for (int i = 0; i < headers.size(); i++) {
					apacheHeaders[i] = new BasicHeader(headers.name(i), headers.value(i));
				}
				// isSuccessful means a code from 200 to 299. Other codes still pass their headers
				// and body.
				if (response.isSuccessful()) {
					responseHandler.sendSuccessMessage(response.code(), apacheHeaders, body);
				} else {
					responseHandler.sendFailureMessage(response.code(), apacheHeaders, body,
							new IOException("HTTP " + response.code() + " " + response.message()));
				}
			}
		});
	}
}
