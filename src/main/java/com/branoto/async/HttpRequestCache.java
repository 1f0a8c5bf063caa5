package com.branoto.async;

import com.branoto.net.HttpRequest;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Polling cache. A caller gets a finished response at most once, and each read starts a fresh
 * fetch.
 */
public class HttpRequestCache {
	private final int COREPOOLSIZE = 10;
	private final int MAXIMUMPOOLSIZE = 15;
	/**
	 * 线程池
	 */
	private ThreadPoolExecutor pool = null;
	private Long startTime = 0l;
	private Hashtable<String, Information> urls = new Hashtable<String, Information>();

	private int TIMEOUT_TIME = 1000 * 6;

	enum URLState {
		NO_EXIST, LOADING, GETDATA, TIMEOUT
	}

	public HttpRequestCache() {
		// With an unbounded queue, no threads are added beyond the 10 core ones.
		pool = new ThreadPoolExecutor(COREPOOLSIZE, MAXIMUMPOOLSIZE, 200,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	}

	/**
	 * time holds -1 for a finished fetch, 0 for a fetch just started, and otherwise milliseconds
	 * since the last fetch start.
	 */
	private URLState testUrlState(String url, int timeout) {
		if (urls.containsKey(url)) {
			Information information = urls.get(url);
			if (information != null) {
				String data = information.data;
				int time = information.time;
				if (data != null && data.length() > 0) {
					return URLState.GETDATA;
				} else {
					if (time == 0) {
						return URLState.LOADING;
					} else if (time == -1) {
						return URLState.GETDATA;
					} else if (time > timeout) {
						return URLState.TIMEOUT;
					} else {
						return URLState.LOADING;
					}
				}
			}
		}
		return URLState.NO_EXIST;
	}

	/**
	 * 带超时时间
	 * 
	 * @param url
	 * @param timeout
	 * @return
	 */
	public String getUrlData(String url, int timeout) {
		// Zero or negative means use the default of 6000 ms.
		if (timeout <= 0) {
			timeout = TIMEOUT_TIME;
		}
		URLState state = testUrlState(url, timeout);
		switch (state) {
		case NO_EXIST:
			putData(url, new Information());
			// The first call for a URL always returns null.
			threadRunGetUrl(url);
			break;
		case LOADING:
			Information data1 = getData(url);
			Long time = System.currentTimeMillis();
			if (data1.time < 0) {
				data1.time = 0;
			}
			// Measures time since the most recent fetch of this URL.
			data1.time = (int) (time - data1.startTime);
			break;
		case GETDATA:
			Information data = getData(url);
			String result = data.data;
			// Empties the entry so the next read waits for the refresh started below.
			data.data = "";
			data.time = 0;
			threadRunGetUrl(url);
			return result;
		case TIMEOUT:
			removeUrl(url);
			putData(url, new Information());
			threadRunGetUrl(url);
			break;
		default:
			break;
		}
		return null;
	}

	private String getUrl(String url) {
		String result = null;
		try {
			result = HttpRequest.sendGet(url);
			// An empty or failed response stores nothing, so the entry stays LOADING until it
			// times out.
			if (result != null && !result.equals("")) {
				returnSuccess(result, url);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void putData(String k, Information data) {
		urls.put(k, data);
	}

	private Information getData(String k) {
		if (urls.containsKey(k)) {
			return urls.get(k);
		}
		return null;
	}

	private void removeUrl(String k) {
		urls.remove(k);
	}

	private void returnSuccess(String result, String k) {
		putData(k, new Information(result, -1));// -1 为响应成功
	}

	private void threadRunGetUrl(String url) {
		startTime = System.currentTimeMillis();
		Information information = getData(url);
		if (information != null) {
			information.startTime = startTime;
		}
		GetURLDateTask task = new GetURLDateTask(url);
		pool.execute(task);
	}

	class GetURLDateTask implements Runnable {
		String url;

		public GetURLDateTask(String urlString) {
			url = urlString;
		}

		public void run() {
			getUrl(url);
		}
	}

	class Information {
		String data;
		int time;
		long startTime;

		public Information(String data, int time) {
			this.data = data;
			this.time = time;
		}

		public Information() {
		}
	}
}
