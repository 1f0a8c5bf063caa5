package com.jalvilio.connections;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数。只有文字参数时按表单(application/x-www-form-urlencoded)发送, 带文件时按 multipart/form-data 发送。
 * 值为 null 的参数不发送。
 */
public class RequestParams {

	private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

	/**
	 * Insertion order is kept in the body. Putting a key again replaces its value but keeps its
	 * first position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();

	public void put(String key, Object value) {
		// A null key or value is dropped without error. Values are sent as String.valueOf.
		if (key != null && value != null) {
			params.put(key, String.valueOf(value));
		}
	}

	public void put(String key, File file) throws FileNotFoundException {
		// Checked here, so a missing file fails when added rather than during the upload.
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(key + ": " + file);
		}
		files.put(key, file);
	}

	RequestBody getRequestBody() {
		// With no files the body is always urlencoded, even when params is empty.
		if (files.isEmpty()) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				form.add(entry.getKey(), entry.getValue());
			}
			return form.build();
		}
		MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			multipart.addFormDataPart(entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, File> entry : files.entrySet()) {
			File file = entry.getValue();
			// Each file goes as application/octet-stream, with its own name as the filename.
			multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
		}
		return multipart.build();
	}

	@Override
	public String toString() {
		// Meant for logging. Values are not encoded and files show as "=FILE".
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) sb.append('&');
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		for (Map.Entry<String, File> entry : files.entrySet()) {
			if (sb.length() > 0) sb.append('&');
			sb.append(entry.getKey()).append("=FILE");
		}
		return sb.toString();
	}
}
