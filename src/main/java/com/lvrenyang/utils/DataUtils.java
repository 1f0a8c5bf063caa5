package com.lvrenyang.utils;

/**
 * 打印数据工具。
 */
public class DataUtils {

	/**
	 * 按顺序拼接多段字节；null 段视为空。
	 */
	public static byte[] byteArraysToBytes(byte[][] data) {
		// Two passes: the first sums the lengths so the result is allocated once. For example,
		// {[1,2], null, [3]} gives [1,2,3].
		int length = 0;
		for (byte[] part : data) {
			if (part != null) {
				length += part.length;
			}
		}
		byte[] result = new byte[length];
		int offset = 0;
		for (byte[] part : data) {
			if (part != null) {
				System.arraycopy(part, 0, result, offset, part.length);
				offset += part.length;
			}
		}
		return result;
	}
}
