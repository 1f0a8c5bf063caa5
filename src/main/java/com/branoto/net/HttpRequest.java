package com.branoto.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 同步 HTTP 请求(须在子线程调用)。返回应答正文; 空应答或非 2xx 应答返回 "", 网络失败抛出 IOException.
 */
public class HttpRequest {

	private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.build();

	public static String sendGet(String url) throws IOException {
		return execute(request(url).get());
	}

	/**
	 * @param param 已拼好的表单串, 如 "&userid=1&ids=2"
	 */
	public static String sendPost(String url, String param) throws IOException {
		return execute(request(url).post(RequestBody.create(FORM, param == null ? "" : param)));
	}

	/**
	 * 以表单提交 params; 值为 null 的参数按空串发送。
	 */
	public static String sendPost(String url, Map<String, Object> params) throws IOException {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			form.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
		}
		return execute(request(url).post(form.build()));
	}

	private static Request.Builder request(String url) throws IOException {
		HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
		if (httpUrl == null) {
			throw new IOException("无效的地址: " + url);
		}
		// 查询值按组件规则重新编码(如状态 "8|9" 的 '|'), 否则请求行不是合法的 URI, 服务器拒收
		HttpUrl.Builder valid = httpUrl.newBuilder().query(null);
		for (int i = 0; i < httpUrl.querySize(); i++) {
			valid.addQueryParameter(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
		}
		return new Request.Builder().url(valid.build());
	}

	private static String execute(Request.Builder builder) throws IOException {
		try (Response response = CLIENT.newCall(builder.build()).execute()) {
			ResponseBody body = response.body();
			if (!response.isSuccessful() || body == null) {
				return "";
			}
			return body.string();
		}
	}
}
