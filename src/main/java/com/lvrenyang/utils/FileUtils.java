package com.lvrenyang.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 读取要打印的文件。读不到时返回空内容，不抛出异常。
 */
public class FileUtils {

	public static byte[] ReadToMem(String path) {
		try {
			return Files.readAllBytes(new File(path).toPath());
		} catch (IOException | RuntimeException e) {
			// A missing file, an unreadable file or a bad path gives an empty array, the same as
			// an empty file. ReadToString then gives "".
			return new byte[0];
		}
	}

	/**
	 * 按 UTF-8 读取文本文件。
	 */
	public static String ReadToString(String path) {
		return new String(ReadToMem(path), StandardCharsets.UTF_8);
	}
}
