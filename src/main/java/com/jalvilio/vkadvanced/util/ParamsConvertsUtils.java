/*
 * Turns a parameter map into URL query strings with values percent-encoded as UTF-8. Pairs appear
 * in the map's iteration order.
 */
package com.jalvilio.vkadvanced.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ParamsConvertsUtils {
	
	
	/**
	 * POST请求参数拼接
	 */
	public static String MapToPostURLParam(Map<String,Object> params){
		// Values are URL encoded as UTF-8 (keys are added as they are), and a null value is written as "null".
		StringBuffer sbf = new StringBuffer();
		// Skips the separator before the first pair, so {a=1, b="x y"} becomes "a=1&b=x+y" and an
		// empty map gives "".
		boolean isFirst = true;
		for(Map.Entry<String, Object> entry :params.entrySet()){
			if(!isFirst){
				sbf.append("&");
			}else
				isFirst=false;
			sbf.append(entry.getKey());
			sbf.append("=");
			sbf.append(encodePostValue(String.valueOf(entry.getValue())));
		}
		return sbf.toString();
	}

	private static String encodePostValue(String value) {
		try {
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Falls back to the raw value if the charset is unavailable.
			return value;
		}
	}
	/**
	 * Get中文编码问题
	 */
	public static String MapToGetURLParam2(Map<String,Object> params){
		StringBuffer sbf = new StringBuffer();
		try {
			for(Map.Entry<String, Object> entry :params.entrySet()){
				// Each value must be a non-null String because of the cast. Each pair, the first
				// included, is prefixed with "&", so {q="a b"} gives "&q=a+b".
				String str = URLEncoder.encode((String) entry.getValue(), "utf-8");
				sbf.append("&");
				sbf.append(entry.getKey());
				sbf.append("=");
				sbf.append(str);
			}
		} catch (UnsupportedEncodingException e) {
			// Pairs appended before the exception stay in the returned string.
			e.printStackTrace();
		}
		return sbf.toString();
	}
}
