/*
 * Caches fetched page text in a static table keyed by URL and fetches on a thread pool, so callers
 * never wait on the network. getUrlData classifies each URL with testUrlState. A missing or
 * timed-out entry gets an empty placeholder and a background fetch, and a loading entry has its
 * elapsed time refreshed. A fetched entry hands back its data once, is cleared, and triggers a new
 * fetch. Pool tasks run getUrl, which stores the text through returnSuccess, while threadRunGetUrl
 * records each launch time for the loading branch.
 */
package com.branoto.test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 测试网络数据缓存
 * <p>
 * 使用线程池获取网络数据，并将获取到的结果存放到内存缓存中。
 * 第一次请求时启动线程获取网络数据并返回空值，获取到数据后，
 * 同一Url的下一次请求直接返回缓存中的数据，同时再次启动线程更新数据。
 * </p>
 */
public class TestNetCache
{
	
	/**
	 * 线程池参数配置
	 * corePoolSize： 核心池的大小。
	 * maximumPoolSize：最大线程池大小。
	 * keepAliveTime：当线程数大于 corePoolSize的时候，这是多余的空闲线程在终止之前的最长等待时间。
	 * TimeUnit: keepAliveTime的时间的单位设置为：毫秒。
	 * workQueue：存放由execute方法提交的Runnable任务的队列。此处设置为无限队列·LinkedBlockingQueue。
	 */
	public static final int COREPOOLSIZE = 10;
	public static final int MAXIMUMPOOLSIZE = 15;
	/**
	 * Static, so all instances share this pool.
	 */
	private static ThreadPoolExecutor pool = new ThreadPoolExecutor(COREPOOLSIZE,
			MAXIMUMPOOLSIZE, 200, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue());
	
	//网络数据缓存，键为Url，值为缓存信息
	static Hashtable<String, Information> urls =new Hashtable<String, Information>();
	
	//Url获取数据状态枚举（不存在,加载中,获取数据,获取超时）
	enum URLState
	{
		NO_EXIST, LOADING, GETDATA, TIMEOUT
	}
	
	//网络数据缓存信息类，保存获取到的数据和时间记录
	class Information
	{
		/*
		 * 获取网络数据时间记录，
		 * 在url刚加入或重置时为0
		 * 在线程获取到数据时为-1
		 * 加载中时为距启动请求的毫秒数
		 */
		int time;
		String data;// 获取到的网络数据

		public Information(String data, int time)
		{
			this.data = data;
			this.time = time;
		}

		public Information()
		{

		}
	}
	
	public TestNetCache()
	{

	}
	
	// 请求网络超时时间，默认为两秒
	int TIMEOUT_TIME = 2000;
	
	public TestNetCache(int timeoutTime)
	{
		// Milliseconds, compared against the elapsed time that getUrlData stores in
		// Information.time.
		TIMEOUT_TIME = timeoutTime;
	}
	
	/**
	 * 测试Url状态
	 */
	public URLState testUrlState(String url)
	{
		if (!urls.containsKey(url))
		{
			return URLState.NO_EXIST;
		}
		else
		{
			Information result = urls.get(url);
			if (result == null)
			{
				return URLState.NO_EXIST;
			}
			String urlData = result.data;
			int state = result.time;
			// Any non-empty data counts as fetched, whatever time holds; only entries with null or
			// empty data are classified by time.
			if (urlData != null && urlData.length() > 0)
			{
				return URLState.GETDATA;
			}
			else
			{
				// A fresh placeholder holds 0, so the first check after a launch is always
				// LOADING.
				if (state == 0)
				{
					return URLState.LOADING;
				}
				// Only returnSuccess writes -1, so a completed fetch that read nothing still
				// reports GETDATA.
				if (state == -1)
				{
					return URLState.GETDATA;
				}
				// 测试超时间
				if (state > TIMEOUT_TIME)
				{
					// With the default 2000, a stored elapsed time of 2500 gives TIMEOUT and 1500
					// gives LOADING.
					return URLState.TIMEOUT;
				}
				else
				{
					return URLState.LOADING;
				}
			}
		}
	}
	
	
	//请求数据访问次数
	static int requestCount = 0;
	//获取数据的访问次数（网络实际请求访问次数）
	static int getUrlCount = 0;
	
	/**
	 * 从内存缓存中获取网络数据
	 */
	public String getUrlData(final String url)
	{
		// 启动请求计数器
		requestCount++;
		System.out.println("第"+requestCount+"次请求获取内存数据.状态为:"+testUrlState(url));
		
		//保存处理返回数据
		String result = null;
		
		//根据调出缓存的状态处理返回结果和新的操作
		switch (testUrlState(url))
		{
		case NO_EXIST:
			putData(url, new Information());
			threadRunGetUrl(url);
			break;
		case LOADING:
			Information result2 = getData(url);
			// The elapsed time is measured from the launch time recorded for this URL by
			// threadRunGetUrl.
			Long nowTime = System.currentTimeMillis();
			if (result2.time < 0)
			{
				result2.time = 0;
			}
			Long urlStartTime = startTimes.get(url);
			// Elapsed milliseconds since this URL's latest launch, falling back to this instance's
			// last launch of any URL. For example, launched at 10000 and checked at 12500, this
			// stores 2500.
			result2.time = (int) (nowTime - (urlStartTime != null ? urlStartTime : startTime));
			break;
		case GETDATA:
			Information result3 = getData(url);
			result = result3.data;
			// Clearing data and resetting time to 0 means each value is returned only once. Later
			// calls see LOADING until the fetch started below stores a new result.
			result3.data = "";
			result3.time = 0;
			threadRunGetUrl(url);
			return result;
		case TIMEOUT:
			// 重置Url缓存状态，重新发起网络请求
			removeUrl(url);
			putData(url, new Information());
			threadRunGetUrl(url);
			break;
		}

		// Every branch except GETDATA returns null, so callers get nothing until a fetch has
		// completed.
		return null;
	}
	
	
	
	/**
	 * 获取网络数据
	 */
	public String getUrl(final String url)
	{
		BufferedReader in = null;
		// 统计获取Url的访问计数器
		getUrlCount++;
		System.out.println("第" + getUrlCount + "次请求网络.");
		String result = "";
		try
		{
			// 创建URLConnection对象
			URLConnection connection = new URL(url).openConnection();

			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection
					.setRequestProperty("user-agent",
							"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");

			// 取消缓存
			connection.setUseCaches(false);
			// 建立实际连接
			connection.connect();

			// 获取输入流
			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));

			// 遍历读取返回值数据为字符串
			String line;
			while ((line = in.readLine()) != null)
			{
				// Lines are joined without line separators.
				result += line;
			}
			
			//返回结果
			returnSuccess(result, url);
			// Only a complete read reaches returnSuccess, which replaces the entry with the text
			// and time -1.
			return result;
		}
		catch (IOException e)
		{
			// The cache entry is left untouched, so it stays LOADING until the timeout branch
			// relaunches the fetch. Any partly read text is returned but not cached.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 放入值到内存缓存中
	 * 
	 * @param url
	 * @param data
	 */
	public void putData(String url, Information data)
	{
		urls.put(url, data);
	}

	/**
	 * 从内存缓存中取值
	 * 
	 * @param url
	 */
	public Information getData(String url)
	{
		if (urls.containsKey(url))
		{
			return urls.get(url);
		}
		else
		{
			return null;
		}
	}

	/**
	 * 从内存缓存中删除url
	 * 
	 * @param url
	 */
	public void removeUrl(String url)
	{
		urls.remove(url);
	}

	/**
	 * 获取网络获取信息成功(信息放回到内存中)
	 * @param result 网络获取信息
	 * @param url 网络请求地址
	 */
	public void returnSuccess(String result, String url)
	{
		putData(url, new Information(result, -1));
	}
	
	/**
	 * Launch time of the most recent fetch this instance started; read only when startTimes lacks
	 * the URL.
	 */
	public Long startTime = (long) 0;
	
	// 每个Url最近一次启动网络请求的时间
	private static Hashtable<String, Long> startTimes = new Hashtable<String, Long>();
	
	/**
	 * 网络数据获取任务类：启动线程池运行此任务
	 *
	 */
	class GetURLDateTask implements Runnable
	{
		String url;

		public GetURLDateTask(String url)
		{
			this.url = url;
		}

		@Override
		public void run()
		{
			// The returned text is discarded because getUrl stores it in the cache itself.
			getUrl(url);
		}
	}
	
	/**
	 * 通过线程池获取网络数据
	 * 
	 * @param url
	 */
	private void threadRunGetUrl(final String url)
	{
		
		startTime = System.currentTimeMillis();
		// Recorded before the task is submitted, so the loading branch finds this launch time even
		// if the fetch is still queued.
		startTimes.put(url, startTime);
		
		// 执行线程池，获取网络数据
		GetURLDateTask task = new GetURLDateTask(url);
		pool.execute(task);
		
		// 监控数据
		System.out.println("线程池中线程数量：" + pool.getPoolSize() + "队列中等待的线程数量："
				+ pool.getQueue().size() + "已执行完的任务数目:"
				+ pool.getCompletedTaskCount());
	}

}
