package com.jalvilio.vkadvanced.util;

import com.jalvilio.vkadvanced.bean.LogisticsTask;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp 异步请求; 结果在 OkHttp 的线程上交给 callback, 更新界面须切回主线程。
 */
public class HttpUtil {

	/**
	 * One shared client, so every call reuses its connection pool and threads and has the same
	 * timeouts.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.build();

	/**
	 * GET 请求
	 */
	public static void sendRequestByOkhttp(String address, Callback callback) {
		// url() throws IllegalArgumentException for an address that is not a valid http or https
		// URL.
		CLIENT.newCall(new Request.Builder().url(address).build()).enqueue(callback);
	}

	/**
	 * POST 请求, body 一般为 FormBody
	 */
	public static void sendPostByOkhttp(String address, RequestBody body, Callback callback) {
		CLIENT.newCall(new Request.Builder().url(address).post(body).build()).enqueue(callback);
	}

	/**
	 * 提交物流信息(multipart/form-data, 字段名同 LogisticsTask 的属性; file 为已上传文件名, 以逗号分隔)
	 */
	public static void sendLogisticsTaskPost(String address, LogisticsTask task, Callback callback) {
		// A null value fails when the part is built, so every getter here must return text, ""
		// when empty.
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("comid", String.valueOf(task.getComid()))
				.addFormDataPart("uid", String.valueOf(task.getUid()))
				.addFormDataPart("taskId", task.getTaskId())
				.addFormDataPart("excompany", task.getExcompany())
				.addFormDataPart("exNum", task.getExNum())
				.addFormDataPart("remark", task.getRemark())
				.addFormDataPart("file", task.getFile())
				.build();
		sendPostByOkhttp(address, body, callback);
	}
}
