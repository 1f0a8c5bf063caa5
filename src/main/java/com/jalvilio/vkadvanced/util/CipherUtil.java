package com.jalvilio.vkadvanced.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录和修改密码前对密码做的变换：MD5 摘要的小写十六进制文本，服务器保存和比对的就是这个值。
 */
public class CipherUtil {

	public static String generatePassword(String password) {
		try {
			// UTF-8 is fixed so a Chinese password gives the same digest on every device.
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// b & 0xff makes the byte unsigned, so %02x gives two digits: -1 gives "ff". 16
				// bytes give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// 每个 Java 平台都必须提供 MD5
			throw new IllegalStateException(e);
		}
	}
}
