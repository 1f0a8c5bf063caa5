/*
 * Object exposed to WebView script: both JavascriptInterface methods pass their string to the
 * JsonContentListener given at construction.
 */
package com.jalvilio.vkadvanced.inter;

import android.webkit.JavascriptInterface;

/**
 * @des 强制webview跟本地JS绑定
 *
 */
public class JSObj {
	private JsonContentListener listener;
	public JSObj(JsonContentListener listener){
		this.listener = listener;
	}
	/**
	 * @des 获取请求地址
	 * @param url
	 */
	@JavascriptInterface
    public void setJsonUrl(String url){
        listener.getContent(url);
    }

    /**
	 * @des 获取请求参数
	 * @param query
	 */
		@JavascriptInterface
	    public void setQueryJson(String query){
	        // Same callback as setJsonUrl, so getContent cannot tell a URL from query JSON by the
	        // call alone.
	        listener.getContent(query);
	    }

    public interface JsonContentListener{
        void getContent(String content);
    }
}
