/*
 * Sends one GET request to a fixed URL through HttpRequest.sendGet and prints the returned string.
 */
package com.branoto.test;

import com.branoto.net.HttpRequest;

import java.io.IOException;

/**
 * 测试网络请求
 */
public class TestNet
{

	public static void main(String[] args) throws IOException
	{
		//发送 GET 请求
        String s = HttpRequest.sendGet("http://www.baidu.com");
        System.out.println(s);
	}

}
