/*
 * Formats numbers as strings through two shared DecimalFormat patterns: format gives exactly two
 * decimals and formatNodoint gives none.
 */
package com.jalvilio.vkadvanced.util;

import java.text.DecimalFormat;

public class DecimalFormatUtil {
	/**
	 * Rounds half-even by default, so 3.14159 gives "3.14" and 5 gives "5.00".
	 */
	static DecimalFormat format = new DecimalFormat("0.00");
	static DecimalFormat format1 = new DecimalFormat("0");

	public static String format(double d) {
		return format.format(d);
	}
	/**
	 * DecimalFormat accepts only Number objects here and throws IllegalArgumentException for any
	 * other type.
	 */
	public static String format(Object obj) {
		return format.format(obj);
	}

	public static String format(long d) {
		return format.format(d);
	}

	public static String formatNodoint(long i) {
		return format1.format(i);
	}

	/**
	 * With the "0" pattern and half-even rounding, 2.6 gives "3" and 2.5 gives "2".
	 */
	public static String formatNodoint(double i) {
		return format1.format(i);
	}
	public static String formatNodoint(Object obj) {
		return format1.format(obj);
	}
}
