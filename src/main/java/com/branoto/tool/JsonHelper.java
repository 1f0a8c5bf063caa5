/*
 * Static wrappers that pass each call straight to fastjson's JSON class. They serialize an object
 * to a JSON string, or parse JSON into one typed object or a typed list.
 */
package com.branoto.tool;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Json 工具类
 */
public class JsonHelper {
	
	/**
	 * 将对象转化成json字符串
	 */
	public static String toJSONString(Object obj){
		return JSON.toJSONString(obj);
	}

	/**
	 * 将json串转化成相应对象
	 */
	public static <T> T parseObject(String jsonString, Class<T> clazz) {
		return JSON.parseObject(jsonString, clazz);
	}
	
	/**
	 * 将json转成list
	 */
	public static <T> List<T> parseArray(String jsonString, Class<T> clazz){
		return JSON.parseArray(jsonString, clazz);
	}
}
