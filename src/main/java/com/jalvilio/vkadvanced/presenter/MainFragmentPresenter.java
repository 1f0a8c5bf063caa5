/*
 * Backs the information-center screen. It fetches a grid menu's permission JSON, builds web page
 * URLs for fixed page titles, shows the pay status header and staff positions, and supplies the
 * title. Each network call runs on a new thread. Results reach either the caller's Handler
 * (GET_PERMISSION) or the view through runOnUiThread on the weakly held activity. The pay status
 * item is cached in the "PayStatusItem" store along with its company id, and the server is asked
 * only when that id differs. addMenu must run before getMenuJson, and addWebUrls before readyWeb,
 * or their lookups find nothing.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.WaiterPos;
import com.jalvilio.vkadvanced.dao.PermissionDao;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dao.WaiterDao;
import com.jalvilio.vkadvanced.frag.MainFragment;
import com.jalvilio.vkadvanced.inter.IMainFragmentView;
import com.jalvilio.vkadvanced.model.ModelShare;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 信息中心-主界面
 */
public class MainFragmentPresenter 
{
	private WeakReference<Activity> wact;
	/**
	 * Page title to URL; addWebUrls fills it and readyWeb reads it.
	 */
	private Map<String,String> chargingMap= new HashMap<String,String>();
	private IMainFragmentView view;
	/**
	 * Taken from DataClass on the first addWebUrls call and reused after that.
	 */
	private User user;
	/**
	 * Grid menu number to menu name, filled by addMenu.
	 */
	private Map<Integer,String> menuMap = new HashMap<Integer,String>();
	private ModelShare allItem = null;
	
	public MainFragmentPresenter(IMainFragmentView view,Activity act)
	{
		wact = new WeakReference<Activity>(act);
		this.view = view;
		allItem = new ModelShare(act,"PayStatusItem");
		view.initHead();
		view.initView();
		view.addListener();
	}
	
	/**
	 * 
	*<p/>方法说明：添加九宫格菜单数据
	 */
	public void addMenu(){
		menuMap.put( 4 , "配件入库" );
		menuMap.put( 5 , "仓库调拨" );
		menuMap.put( 6 , "销售开单" );
		menuMap.put( 7 , "库存查询" );
		menuMap.put( 8 , "配件审核" );
		menuMap.put( 9 , "盘点记录" );
		menuMap.put( 10 , "配件查询" );
		menuMap.put( 25 , "日记账" );
		menuMap.put( 26 , "应付款" );
		menuMap.put( 27 , "应收款" );
	}
	
	/**
	 * 获取信息中心的九宫格菜单权限
	 */
	public void getMenuJson(final int menu, final Handler handler){
		// The menu name is looked up in menuMap. An unknown number, such as 3, or a call before
		// addMenu, passes a null name. On an IOException the handler still receives
		// GET_PERMISSION, with "" as the result.
		new Thread(new Runnable() {
			String result = "";
			Message msg = handler.obtainMessage();
			@Override
			public void run() {
				try {
					
					result = PermissionDao.getInstance(wact.get())
							.getMenuJson(DataClass.getUser(wact.get()).getID(), menuMap.get(menu));
				} catch (IOException e) {
					e.printStackTrace();
				}
				msg.obj = result;
				msg.what = MainFragment.GET_PERMISSION;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	
	/**
	*<p/>方法说明：创建所有的WebView对应的Url，并将他们的标题和Url放到Map中
	 */
	public void addWebUrls(){
		
		if (user == null) {
			user = DataClass.getUser(wact.get().getApplicationContext());
		}
		
		// Every URL has the form URL1 + hostNum + URL2 + "page.aspx?type=T&comid=C&uid=U". With
		// company 12 and user 34, the first one ends in "page.aspx?type=shoufei&comid=12&uid=34".
		String url_shoufei = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=shoufei"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//收费标准
		String url_tongzhi = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=tongzhi"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//通知公告
		String url_baoxiu = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=baoxiu"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//保修政策
		String url_erweima = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=erweima"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//二维码
		String url_gushi = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=guzhang"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//故障查询
		String url_ziliao = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2 + "page.aspx?type=doclist"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//技术资料
		String url_jishu = HttpRequestURL.URL1 + user.getHostNum()+ HttpRequestURL.URL2	+ "page.aspx?type=technicalSupportList"
				+ "&comid="+ user.getCompanyID() + "&uid=" + user.getID();//技术援助
			
		// The keys are the page titles that readyWeb is called with.
		chargingMap.put("收费标准",url_shoufei);
		chargingMap.put("通知公告",url_tongzhi);
		chargingMap.put("保修政策", url_baoxiu);
		chargingMap.put("二维码",url_erweima);
		chargingMap.put("故障查询",url_gushi);
		chargingMap.put("技术资料", url_ziliao);
		chargingMap.put("技术援助",url_jishu);
	}
	
	public String[] readyWeb(String key){
		// Returns {title, url}; url is null when the key is not one of the seven titles.
		String[] result = {key,chargingMap.get(key)};
		return result;
	}
	
	/**
	*<p/>方法说明：弹出键盘
	 */
	public void popKeyBoard()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					// Waits 100 ms off the UI thread, then asks the view to show the keyboard on
					// the UI thread.
					Thread.sleep(100);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				// If the activity is gone after the wait, nothing is shown.
				if(wact.get()==null)return;
				wact.get().runOnUiThread(new Runnable()
				{
					public void run()
					{
						view.showKeyBoard();
					}
				});
			}
		}).start();
	}
	
	/**
	*<p/>方法说明：获取信息中心最上方的PayStatusItem
	 */
	public void getPayStatusViewData(final String comid)
	{
		new Thread(new Runnable()
		{
			PayStatusItem item = null;
			public void run()
			{
				// The cache is used first. If the cached comid is "A", a call with "A" shows the
				// cached item and makes no request, while a call with "B" goes to the server.
				item = getLocalItem(comid);
				if(item !=null )
				{
					setPayStatusItem(item);
				}else{
					try
					{
						item = TaskDao.getInstance(wact.get()).getPayStatusItem(comid);
					} catch (IOException e)
					{
						e.printStackTrace();
						item = null;
					}
					// A failed request leaves both the view and the cache untouched.
					if(item!=null)
					{
						// The cache is written before the item is shown, so the next call with the
						// same comid skips the server.
						insertItemToLocal(item,comid);
						setPayStatusItem(item);
					}
				}
			}
		}).start();
	}
	
	/**
	*<p/>方法说明：刷新PayStatusView
	*@param item
	 */
	public void setPayStatusItem(final PayStatusItem item)
	{
		// The view is touched only on the UI thread, and not at all once the activity is gone.
		final Activity act = wact.get();
		if(act==null)return;
		act.runOnUiThread(new Runnable()
		{
			public void run()
			{
				view.setPayStatusItem(item);
			}
		});
	}
	
	/**
	*<p/>方法说明：将更新后的PayStatusItem存入本地
	*@param item
	 */
	private void insertItemToLocal(PayStatusItem item, String comid)
	{
		// Starts from the stored map so that keys not set here are kept.
		Map<String,Object> dataMap = allItem.getData();
		dataMap.put("comid", comid);
		dataMap.put("ReceivabelContent1Show", item.getReceivabelContent1Show());
		dataMap.put("ReceivabelContent2Show", item.getReceivabelContent2Show());
		dataMap.put("ReceivabelContent3Show", item.getReceivabelContent3Show());
		dataMap.put("PayContent1Show", item.getPayContent1Show());
		dataMap.put("PayContent2Show", item.getPayContent2Show());
		dataMap.put("PayContent3Show", item.getPayContent3Show());
		allItem.setData(dataMap);
	}
	
	/**
	*<p/>方法说明：从本地获取PayStatusItem，公司ID不一致时返回null
	 */
	private PayStatusItem getLocalItem(String comid)
	{
		Map<String,Object> dataMap = allItem.getData();
		String comidStr = (String) dataMap.get("comid");
		// With a null comid, the item is built from the cache even if the cache is empty, giving
		// an item whose fields are all null.
		if(comid!=null && !comid.equals(comidStr))
		{
			return null;
		}else{
			PayStatusItem item = new PayStatusItem();
			item.setReceivabelContent1Show((String)dataMap.get("ReceivabelContent1Show"));
			item.setReceivabelContent2Show((String)dataMap.get("ReceivabelContent2Show"));
			item.setReceivabelContent3Show((String)dataMap.get("ReceivabelContent3Show"));
			item.setPayContent1Show((String)dataMap.get("PayContent1Show"));
			item.setPayContent2Show((String)dataMap.get("PayContent2Show"));
			item.setPayContent3Show((String)dataMap.get("PayContent3Show"));
			return item;
		}
	}
	/**
	*<p/>方法说明：获取信息中心的人员位置数据
	 */
	public void getWaiterPos()
	{
		new Thread(new Runnable()
		{
			List<WaiterPos> lists = null;
			public void run()
			{
				try
				{
					// Positions are requested for the current user's company.
					lists  = WaiterDao.getInstance(wact.get()).getWaiterPos(DataClass.getUser(wact.get()).getCompanyID());
				} catch (IOException e)
				{
					e.printStackTrace();
					lists = null;
				}
				final Activity act = wact.get();
				if(act==null)return;
				act.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// A failed or empty result leaves the view unchanged.
						if(lists!=null && lists.size()>0)
						{
							view.setWaiterPos(lists);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	*<p/>方法说明：获取标题，公司名为空时返回默认标题
	 */
	public String getTitle()
	{
		// Falls back to "信息员" when the activity is gone or the company name is null or empty.
		if(wact.get()==null)return "信息员";
		String name = DataClass.getUser(wact.get()).getCompanyName();
		return name!=null && name.length()>0?name:"信息员";
	}
}
