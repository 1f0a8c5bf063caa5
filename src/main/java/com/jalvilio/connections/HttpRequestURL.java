package com.jalvilio.connections;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址。全部取自一个设置: 系统属性 vk.server, 没有时取类路径上 server.properties 的 server 项。
 * 业务接口为 URL1 + HostNum + URL2 + "xxx.ashx?action=...".
 */
public class HttpRequestURL {

	/**
	 * Read once when the class loads, so later property or file changes have no effect.
	 */
	private static final String SERVER = readServer();

	/** 服务器根地址, 以"/"结尾, 其后是用户的 HostNum */
	public static String URL1 = SERVER == null ? "" : SERVER + "/";
	/**
	 * Everything below is empty when no server is set, so requests then fail as invalid addresses.
	 */
	public static String URL2 = "/";
	/** 登录接口地址(登录前还没有 HostNum), 后接 "/Passport.ashx?..." */
	public static String LOGIN_URL = SERVER == null ? "" : SERVER;
	/** 服务器上的图片地址, 后接 "/upload/..." 或头像路径 */
	public static String PIC_URL = SERVER == null ? "" : SERVER;
	/** OSS 存储桶地址, 后接 "/voucher/..." */
	public static String PIC_URL1 = SERVER == null ? "" : SERVER + "/vk90";

	/**
	 * 设置的服务器地址(不以"/"结尾); 没有设置时返回 defaultHost.
	 */
	public static String server(String defaultHost) {
		return SERVER == null ? defaultHost : SERVER;
	}

	private static String readServer() {
		String value = System.getProperty("vk.server");
		// A blank system property counts as unset and falls back to the file.
		if (value == null || value.trim().isEmpty()) {
			Properties properties = new Properties();
			try (InputStream in = HttpRequestURL.class.getClassLoader().getResourceAsStream("server.properties")) {
				if (in != null) {
					properties.load(in);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A missing file or a load error leaves properties empty, so this returns null.
			value = properties.getProperty("server");
		}
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		value = value.trim();
		while (value.endsWith("/")) {
			value = value.substring(0, value.length() - 1);
		}
		return value;
	}
}
