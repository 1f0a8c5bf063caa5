package com.jalvilio.vkadvanced.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密。密钥取种子 SHA-256 摘要的前 16 字节（AES-128），模式为 CBC/PKCS5Padding；
 * 密文为随机 IV 加加密结果，以十六进制文本表示。
 */
public class AESHelper {

	public static String encrypt(String seed, String cleartext) throws Exception {
		// A new random IV is used on every call, so the same text encrypts differently each time;
		// decrypt reads the IV back from the first 16 bytes.
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key(seed), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8));
		// The layout is the IV followed by the ciphertext. For example, a 5-byte text gives 16 +
		// 16 = 32 bytes, which is 64 hex characters.
		byte[] all = Arrays.copyOf(iv, iv.length + body.length);
		System.arraycopy(body, 0, all, iv.length, body.length);
		return toHex(all);
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		byte[] all = fromHex(encrypted);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Input shorter than 32 hex characters has no full IV, and building the IvParameterSpec
		// throws.
		cipher.init(Cipher.DECRYPT_MODE, key(seed), new IvParameterSpec(all, 0, 16));
		return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec key(String seed) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
		// Only the first 16 of the 32 digest bytes are used, which gives AES-128.
		return new SecretKeySpec(digest, 0, 16, "AES");
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking gives 0 to 255, so negative bytes still print as two digits; for example, -1
			// becomes "ff".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		// Two characters make one byte; either letter case is accepted, and a non-hex character
		// throws NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
