package com.jalvilio.vkadvanced.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ParamsConvertsUtils {
	
	
	/**
	 * POST请求参数拼接
	 */
	public static String MapToPostURLParam(Map<String,Object> params){
		// Keys and values are added without URL encoding, and a null value is written as "null".
		StringBuffer sbf = new StringBuffer();
		boolean isFirst = true;
		for(Map.Entry<String, Object> entry :params.entrySet()){
			if(!isFirst){
				sbf.append("&");
			}else
				isFirst=false;
			sbf.append(entry.getKey());
			sbf.append("=");
			sbf.append(entry.getValue());
		}
		return sbf.toString();
	}
	/**
	 * Get中文编码问题
	 */
	public static String MapToGetURLParam2(Map<String,Object> params){
		StringBuffer sbf = new StringBuffer();
		try {
			for(Map.Entry<String, Object> entry :params.entrySet()){
				// Every value is cast to String, so a value of any other type throws
				// ClassCastException. The result begins with '&', one for each pair.
				String str = URLEncoder.encode((String) entry.getValue(), "utf-8");
				sbf.append("&");
				sbf.append(entry.getKey());
				sbf.append("=");
				sbf.append(str);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sbf.toString();
	}
}
