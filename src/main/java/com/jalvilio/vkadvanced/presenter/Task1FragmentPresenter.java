/*
 * A presenter that builds a filter string for the task list and pages through tasks on background
 * threads using TaskDao, then hands each page to ITask1FragmentView on the UI thread. setTime
 * replaces the shared query string. setServiceClassify, setCustomerType, setAddress and setProduct
 * append conditions to it, so setTime has to run before them. updateData and loadMoreData read
 * page, query, state, waiter and userTypeQuery, call loadTasks, and merge the rows into dbTask,
 * which backs the TaskAdapter. The dropdown loaders fetch lists on new threads and cache them in
 * soft references under fixed integer keys, and the clear* methods drop the dependent entries when
 * a selection changes.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.jalvilio.network.NetworkApi;
import com.jalvilio.network.call.BaseCallback;
import com.jalvilio.vkadvanced.adapter.TaskAdapter;
import com.jalvilio.vkadvanced.bean.CustomerType;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DataList;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskInfo;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.DataListDao;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.ITask1FragmentView;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.network.ApiService;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Task1FragmentPresenter
{
    /**
     * Time filter codes for setTime. Only EX_TIME, FI_TIME, AG_TIME and FL_TIME produce a
     * condition there; any other code leaves query empty.
     */
    public static final int	EX_TIME	= 1;
    public static final int	FI_TIME	= 2;
    public static final int	AG_TIME	= 3;
    public static final int	TODAY = 4;
    public static final int	TOMORROW = 5;
    public static final int	PREVIOUS = 6;
    public static final int	LATER = 7;
    public static final int	FL_TIME	= 8;
    public static final int	NO_TIME	= 0;
	private	String customerType;	//客情类型
	private WeakReference<Activity> wact;
	private ITask1FragmentView view;
	private TaskAdapter adapter;
	/**
	 * Accumulated condition text. Each appending setter adds a joiner only when the text is
	 * already non-empty.
	 */
	private String query = "";	// 查询所用的条件
	private String waiter = "0";// 工单的服务人
	private String	state	= Task.StateType.ALL;
	private String productBreed = "";
	private String productClassify = "";
	private String productType = "";
	private String userTypeQuery = "";
	private int type = 0;	// 时间筛选的类型
	private boolean	issearch = false;	// 是否是搜索
	private boolean isqrsearch = false;	// 是否是qr查询，默认不是
	private int	page = 1;				// 加载工单的页码
	private boolean isEnd = false;		// 是否是最后一页，或者搜索到的结果数量小于20
	/**
	 * Stays true until isLoadMore() runs, so every refresh in between clears dbTask before adding
	 * rows.
	 */
	private boolean	resetPage = false;	// 是否是第一页，有重置和刷新的效果
	private TaskDao taskDao;
	private Thread threadLoad;
	private Thread threadRefresh;
	private User user;
	/**
	 * The same list instance is handed to TaskAdapter, and it is only changed inside runnables
	 * posted to the UI thread.
	 */
	private ArrayList<Task> dbTask = new ArrayList<Task>();
	private String serviceClassify;
	private final int PAGE_SIZE = 20;	// 一页的工单个数
	private final int MAX_PAGE = 100;
	/**
	 * Maps each state button to its state value; setState(Button) reads it.
	 */
	private Map<Button, String> stateMap = new HashMap<Button, String>();
	private ArrayList<KeyValuePair> stateNumName = new ArrayList<KeyValuePair>();
	private KeyValuePair selectedBreed;
	private KeyValuePair selectedCity;
	private KeyValuePair selectedDistrict;

	/**
	 * Holds one soft reference per fixed key, and put(key, null) forgets a key. If the collector
	 * frees a list, getCache returns null and the matching loader fetches it again.
	 */
	private Map<Integer, SoftReference<List<KeyValuePair>>> cacheMap1 = new HashMap<>();
	private String districtName="";
	private String townName="";
	private String cityName="";
	private MutableLiveData<List<CustomerType>> mCustomerTypeLive;
	
	/**
	 * The view's head, views and listeners are set up before the state names are filled in. The
	 * DAO is fetched from the Activity once here and again lazily wherever it is still null.
	 */
	public Task1FragmentPresenter(Activity act, ITask1FragmentView view)
	{
		this.view = view;
		wact = new WeakReference<Activity>(act);
		taskDao = TaskDao.getInstance(wact.get());
		view.initHead();
		view.initView();
		view.addListener();
		this.initStateNumName();
	}

	/**
	 * Adds a CustomType condition, with " AND " only if query already has text. For example, an
	 * empty query and type "A" give " CustomType='A' ". Calling this twice appends the condition
	 * twice.
	 */
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(customerType)) {
			if (!TextUtils.isEmpty(query)) {
				builder.append(" AND ");
			}
			builder.append(" CustomType='").append(customerType).append("' ");
		}
		query += builder.toString();
	}

	public String getCustomerType() {
		return customerType;
	}
	public MutableLiveData<List<CustomerType>> getCustomerTypeLive() {
		if (mCustomerTypeLive == null) {
			mCustomerTypeLive = new MutableLiveData<>();
		}
		return mCustomerTypeLive;
	}
	/**
	 * The request is queued asynchronously, and only a successful result is published here,
	 * through the LiveData that getCustomerTypeLive returns.
	 */
	public void getCustomerTypeData() {
        String companyId = DataClass.getUser(wact.get()).getCompanyID();
		NetworkApi.getInstance()
				.setBaseUrl(DataClass.getBaseUrl(wact.get()))
				.getService(ApiService.class)
				.getCustomerType(companyId)
				.enqueue(new BaseCallback<List<CustomerType>>() {
					@Override
					public void onSuccess(List<CustomerType> resultData) {
						getCustomerTypeLive().setValue(resultData);
					}
				});
	}

	public void setServiceClassify(String serviceclassify)// 筛选所用的服务类别
	{
		// A null or empty class clears the field but leaves query untouched.
		if(serviceclassify==null||serviceclassify.isEmpty())
			this.serviceClassify ="";
		else
		{
			this.serviceClassify = serviceclassify;
			if(query != null && !query.isEmpty())
				query += " and ";
			query += " ServiceClassify ='"+serviceclassify+"' ";
		}
			
	}
	
	/**
	 * The adapter wraps dbTask itself, so rows added later appear after notifyDataSetChanged.
	 * refreshUIData and setFlag use the adapter, so this must run before they do.
	 */
	public void setListViewAdapter(XListView listview)// xlitview 关联适配器
	{
		adapter = new TaskAdapter(wact.get(), dbTask);
		listview.setAdapter(adapter);
	}
	
	// 设置查询条件
	public void setQuery(String query)
	{
		// A null argument is ignored, so this setter can never make query null.
		if(query == null)return;
		this.query  = query;
	}
	
	// 设置工单的状态
	public void setState(String state)
	{
		this.state = state;
	}
	
	/**
	 * 按时间条件筛选
	 * @param start
	 * @param end
	 * @param type
	 * 	EX_TIME	= 1 ;
	 *  FI_TIME	= 2;
	 *  AG_TIME	= 3;
	 *  FL_TIME	= 8;
	 */
	public void setTime(String start, String end, int type)
	{
		this.type  = type;
		// Any conditions added earlier are discarded, including when type is 0 or a date is blank.
		query="";
		if (type!=0 && !TextUtils.isEmpty(start)&&!TextUtils.isEmpty(end)) {
			// The start date gets the first second of its day and the end date the last, so both
			// whole days fall inside the inclusive range.
			start+=" 00:00:00 ";
			end+=" 23:59:59 ";
			if (type==EX_TIME) {
				query="ExpectantTime <= '"+end+"' AND ExpectantTime >= '"+start+"' ";
			}else if (type==FI_TIME) {
				query="FinishTimeAct <= '"+end+"' AND FinishTimeAct >='"+start+"' ";
			}else if (type==AG_TIME) {
				query="AddTime <= '"+end+"' AND AddTime >= '"+start+"' ";
			}else if (type==FL_TIME) {
				query="FinishTime <= '"+end+"' AND FinishTime >='"+start+"' ";
			}
			
		}
	}
	
	// 按工单的服务人条件筛选
	public void setWaiter(String waiter)
	{
		this.waiter = waiter;
	}

    /**
     * Builds column='text' using getValue as the column and getText as the value. For example,
     * value "UserType" and text "VIP" give UserType='VIP'. This string is sent to getTaskList on
     * its own and is not merged into query.
     */
    public void setUserTypeQuery(KeyValuePair typeEnum) {
	    if (typeEnum == null) {
	        this.userTypeQuery ="";
        } else {
	        this.userTypeQuery = typeEnum.getValue() + "='" + typeEnum.getText() +"'";
        }
    }
	// 获取当前工单的状态
	public String getState()
	{
		return state;
	}

	// 填充查询所用到的状态数字和对应的文字
	private void initStateNumName(){
		// getStateName returns the first entry whose value equals state. "8|9" is a separate value
		// from "8" and "9".
		stateNumName.add(new KeyValuePair("-1",	"全部工单"));
		stateNumName.add(new KeyValuePair("1",	"待分配"));
		stateNumName.add(new KeyValuePair("5",	"待完成"));
		stateNumName.add(new KeyValuePair("6", 	"待审核"));
		stateNumName.add(new KeyValuePair("7", 	"已核销"));
		stateNumName.add(new KeyValuePair("8|9","未完成"));
		stateNumName.add(new KeyValuePair("8", 	"等通知"));
		stateNumName.add(new KeyValuePair("9", 	"等配件"));
		stateNumName.add(new KeyValuePair("11", "待回访"));
		stateNumName.add(new KeyValuePair("15", "已回访"));
		stateNumName.add(new KeyValuePair("16", "已录入"));
		stateNumName.add(new KeyValuePair("17", "未录入"));
		stateNumName.add(new KeyValuePair("18", "已结单"));
		stateNumName.add(new KeyValuePair(Task.StateType.YWD,"已完单"));
	}

	// 获取查询状态的中文名称
	public String getStateName () {
		for (KeyValuePair kv:stateNumName) {
			if (kv.getValue().equals(state)) {
				return kv.getText();
			}
		}
		return null;
	}


    /**
     * The toast only reports a null button and does not stop the method. State still becomes
     * whatever stateMap holds for that key, which may be null.
     */
    public void setState(Button taskBtnSel) {
        if (taskBtnSel == null) {
            Toast.makeText(wact.get(), "selected==null", Toast.LENGTH_SHORT).show();
        }
        this.state = stateMap.get(taskBtnSel);
    }

    public void setStateMap(Map<Button, String> stateMap) {
        this.stateMap = stateMap;
    }
	
	/**
	 * Turns off clearing, so the next refreshUIData appends to the rows already shown.
	 */
	public void isLoadMore()
	{
		resetPage = false;
	}
	
	/**
	 * Call this before updateData for a fresh first page. It clears isEnd so the load guard
	 * passes, and it sets resetPage so old rows are cleared.
	 */
	public void resetPage()
	{
		isEnd = false;
		this.page = 1;
		resetPage = true;
	}
	
	public void updateData()
	{
		updateData(page,query);
	}
	
	/**
	 * 刷新数据，用于一些操作后的刷新
	 * @param page
	 * @param query
	 */
	public void updateData(final int page , final String query)
	{
		// If the Activity has been collected, nothing loads and no wait indicator is shown.
		if(wact.get()==null)
		{
			return;
		}
		view.showWait();
		
		// Asks the previous refresh thread to stop before a new one replaces it in threadRefresh.
		if(threadRefresh!=null&&threadRefresh.isAlive())
		{
			threadRefresh.interrupt();
		}
		threadRefresh = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Once the last page has been seen, a refresh does nothing until resetPage()
					// clears isEnd.
					if (!isEnd)
					{
						List<Task> data = loadTasks(query, page);
						// loadTasks returns null both for a missing response and for zero rows.
						// Either case goes to showNullUIData, which marks the list as ended and
						// sets the count to 0.
						if (data != null)
						{
							isEnd = false;
							refreshUIData(data);
						}
						else
						{
							showNullUIData();
						}
					}
				}
				catch (Exception e)
				{
					// Any failure, including an IOException from the DAO, restores the view and
					// shows the failure toast.
					e.printStackTrace();
					showLoadError();
				}
			}
		});
		threadRefresh.start();
	}
		
	/**
	 * 加载更多数据
	 */
	public void loadMoreData()
	{
		loadMoreData(page,query);
	}
	
	/**
	 * The page number is advanced on the calling thread before the worker starts, and each worker
	 * keeps its own copy in finalPage.
	 */
	private void loadMoreData(final int page, final String query)
	{
		if(wact.get()==null)
		{
			return;
		}
		view.showWait();

		if(threadLoad!=null&&threadLoad.isAlive())
		{
			threadLoad.interrupt();
		}
		this.page++;
		final int finalPage = this.page;
		threadLoad = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (!isEnd)
					{
						List<Task> data = loadTasks(query, finalPage);
						// An empty result still goes through refreshUIData. Because 0 is less than
						// PAGE_SIZE, that sets isEnd and ends loading.
						if (data != null && data.size() > 0)
						{
							isEnd = false;
							refreshUIData(data);
						}
						else
						{
							refreshUIData(new ArrayList<Task>());
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// The page is rolled back only if no later loadMoreData has advanced it. For
					// example, if page goes from 2 to 3 and that load fails while page is still 3,
					// page returns to 2 and the next call asks for page 3 again.
					if (Task1FragmentPresenter.this.page == finalPage)
						Task1FragmentPresenter.this.page--;
					showLoadError();
				}
			}
		});
		threadLoad.start();
	}
	
	
	/**
	 * 加载云端的工单数据
	 * @param query
	 */
	private List<Task> loadTasks(String query,int page) throws IOException
	{
		List<Task> data = null;
		if(taskDao==null)
		{
			taskDao = TaskDao.getInstance(wact.get());
		}
		if(user==null)
		{
			user = DataClass.getUser(wact.get());
		}
		TaskInfo info = null;
		// A QR search passes only the user, the page and query. State, waiter, userTypeQuery and
		// PAGE_SIZE are not passed.
		if (isqrsearch == true) {
			info = taskDao.getListbybarcodre(user, page+"", query);
		}
		else {
			info = taskDao.getTaskList(user, "-1", state, page+"",PAGE_SIZE+"", query, waiter, "",userTypeQuery);
		}
		if(info!=null)
		{
            int taskCount = 0;
            // A page count that is missing or cannot be parsed leaves the displayed count at 0.
            try {
                taskCount = Integer.parseInt(info.getResponseInfo().getPageCount());
            } catch (Exception e) {
            }
            if(wact.get()!=null)
            {
                final int finalCount = taskCount;
                // The count is posted to the UI thread because loadTasks runs on a worker thread.
                wact.get().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.updateTaskCount(finalCount);
                    }
                });
                
            }
			// A response with no tasks returns null, the same as no response.
			if(info.getTasks().size()>0)
			{
				data = info.getTasks();
			}
		}
		return data;
	}
	
	/**
	 * 刷新界面数据
	 * @param lists
	 */
	public void refreshUIData(final List<Task> lists)
	{
		if(wact.get()==null)
		{
			return;
		}
		wact.get().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// With resetPage set, the new rows replace the list instead of extending it.
				if(resetPage)
				{
					dbTask.clear();
				}
				if(lists!=null&&lists.size()>0)
				{
					dbTask.addAll(lists);
				}
				
				adapter.notifyDataSetChanged();//刷新所有可见项
				view.hideWait();
				if(dbTask.size()==0)
				{
					view.showNull();
				}
				else
				{
					view.hideNull();
				}
				view.finishRefresh();
				// A short page means the last page. For example, 13 rows set isEnd and call
				// endLoad, while exactly 20 rows keep loading open.
				if(lists.size()<PAGE_SIZE)
				{
					isEnd = true;
					view.endLoad();
				}
			}
		});
	}
	
	/**
	 * 没有查询到数据时刷新界面，清空原来的显示
	 */
	private void showNullUIData()
	{
		if(wact.get()==null)
		{
			return;
		}
		wact.get().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Used when the first query returns nothing. Rows are cleared only in reset mode,
				// but the empty view, end state and zero count are always applied.
				if(resetPage)
				{
					dbTask.clear();
				}
				adapter.notifyDataSetChanged();
				view.hideWait();
				view.showNull();
				view.finishRefresh();
				isEnd = true;
				view.endLoad();
				view.updateTaskCount(0);
			}
		});
	}

	/**
	 * 加载失败时恢复界面状态并提示
	 */
	private void showLoadError()
	{
		final Activity act = wact.get();
		if(act==null)
		{
			return;
		}
		act.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				view.hideWait();
				view.finishRefresh();
				Toast.makeText(act, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	// 根据左侧菜单的类型和条件加载工单数据
	public void delayLoad()
	{
		// Waits 100 ms on a worker thread, then calls loadByLeftMenu on the UI thread. An
		// interruption is only logged, and the call still happens.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				if(wact.get()!=null)
				{
					((Activity)wact.get()).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							view.loadByLeftMenu();
						}
					});
				}
			}
		}).start();

	}

	public Task getTask(int pos)
	{
		// Only the upper bound is checked, so a position at or past the size returns null.
		if(dbTask!=null&&dbTask.size()>pos)
		{
			return dbTask.get(pos);
		}
		return null;
	}
	
	/**
	 * 设置本地标记
	 * @param obj
	 * @param value
	 */
	public void setFlag(String obj,String value)
	{
		// Stores the flag in the "taskLocal" store and then redraws every row so the adapter can
		// show it.
		ModelShare modShare = new ModelShare(wact.get(), "taskLocal");
		modShare.setObj(obj,value);
		adapter.notifyDataSetChanged();// 刷新化所有view
	}

	public void setisQrSearch(boolean isqr)
	{
		this.isqrsearch = isqr;
	}
	public void setisSearch(boolean is)
	{
		this.issearch = is;
	}

	/**
	 * 获取市级数据
	 *@param companyID  公司id
	 * */
	public void getCity(final String companyID) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A cached city list is shown without a request. Otherwise the list is fetched,
				// cached by getNewList and posted.
				List<KeyValuePair> listDatas = getCache(123133);
				if (listDatas != null) {
					updateList(listDatas);
					return;
				}
				List<DataList> data = null;
				try {
					if (taskDao == null) {
						taskDao = TaskDao.getInstance(wact.get());
					}
					// A non-numeric companyID leaves data null. getNewList then returns null, and
					// that null is passed to the view.
					data = taskDao.getCity(Integer.parseInt(companyID));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123133, data, "--");
				updateList(kvp);
			}
		}).start();
	}

	/**
	 * @param keyValuePairs  下拉列表数据
	 */
	protected void updateList(final List<KeyValuePair> keyValuePairs) {
		if (wact.get() == null) {
			return;
		}
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.updateList(keyValuePairs);
			}
		});
	}

	/**
	 * 切换市时调用，true为有网络请求，false为没有网络请求
	 * @param city:当前市信息
	 * */
	public boolean clearArea(KeyValuePair city) {
		// The same city returns false and keeps the caches. A new city clears the district and
		// street caches so getArea and getStreet fetch again. The city must not be null.
		if (city.equals(this.selectedCity)) {
			return false;
		}
		this.cacheMap1.put(123131, null);    // 切换城市时，获取新的区县缓存清空
		this.cacheMap1.put(123132, null);    // 切换城市时，获取新的街道缓存清空

		this.selectedCity = city;
		return true;
	}

	/**
	 * 切换区时调用，true为有网络请求，false为没有网络请求
	 * @param district:当前区县信息
	 * */
	public boolean clearStreet(KeyValuePair district) {
		if (district.equals(this.selectedDistrict)) {
			return false;
		}
		this.cacheMap1.put(123132, null);    // 切换区县时，获取新的街道缓存清空

		this.selectedDistrict = district;
		return true;
	}

	/**
	 * @param sec:缓存key
	 * @param data:网络数据列表
	 * @param blankName:"--"或者""
	 * */
	private List<KeyValuePair> getNewList(int sec, List<DataList> data, String blankName) {
		if (null == data || data.size() == 0) {

			return null;
		}
		List<KeyValuePair> listk = new ArrayList<KeyValuePair>();
		for (DataList dataList : data) {
			listk.add(new KeyValuePair(dataList.getID(), dataList.getName()));
		}
		saveCache(sec, listk);
		return listk;
	}

	/**
	 * @param sec:key
	 * 从关键key获取数据节点
	 * */
	private List<KeyValuePair> getCache(int sec) {
		// A hit needs both a map entry for sec and a soft reference that still holds its list.
		if (this.cacheMap1.get(sec) != null) {
			// 一级缓存有数据
			SoftReference<List<KeyValuePair>> softReference = this.cacheMap1.get(sec);
			if (softReference.get() != null) {
				// 二级缓存有数据
				List<KeyValuePair> caches = softReference.get();
				return caches;
			}
		}
		return null;
	}

	/**
	 * @param sec:key
	 * @param kvp:值
	 * 两级缓存数据
	 * */
	private void saveCache(int sec, List<KeyValuePair> kvp) {
		// Replaces any earlier entry for the same key.
		SoftReference<List<KeyValuePair>> softReference = new SoftReference<>(kvp);
		this.cacheMap1.put(sec, softReference);
	}

	/**
	 * 获取区县数据
	 *@param companyID  公司id
	 *@param cityID  市id
	 * */
	public void getArea(final String companyID, final String cityID) {
		// The cache key does not depend on cityID, so clearArea must run when the city changes.
		// Otherwise the previous city's districts are served again.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<KeyValuePair> listData = getCache(123131);
				if (listData != null) {
					updateList(listData);
					return;
				}
				List<DataList> data = null;
				try {
					if (taskDao == null) {
						taskDao = TaskDao.getInstance(wact.get());
					}
					data = taskDao.getArea(Integer.parseInt(companyID), Integer.parseInt(cityID));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123131, data, "--");
				updateList(kvp);
			}
		}).start();
	}

	/**
	 * 获取街道数据
	 *@param companyID  公司id
	 *@param districtID  区id
	 * */
	public void getStreet(final String companyID, final String districtID) {
		// Like getArea, this cache ignores districtID and relies on clearStreet or clearArea to
		// drop it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<KeyValuePair> listDatas = getCache(123132);
				if (listDatas != null) {
					updateList(listDatas);
					return;
				}
				List<DataList> data = null;
				try {
					if (taskDao == null) {
						taskDao = TaskDao.getInstance(wact.get());
					}
					data = taskDao.getTown(Integer.parseInt(companyID), Integer.parseInt(districtID));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123132, data, "--");
				updateList(kvp);
			}
		}).start();
	}

	/**
	 * 从网络获取工单分类
	 *@param comid  公司id
	 * */
	public void getServiceClassify(final String comid) {
		// None of the shown clear methods drop this cache entry, so after the first successful
		// fetch the cached list is reused while its soft reference lives.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<KeyValuePair> kvpList = getCache(123134);
				if (kvpList != null) {
					updateList(kvpList);
					return;
				}
				List<DataList> data = null;
				try {
					if (taskDao == null) {
						taskDao = TaskDao.getInstance(wact.get());
					}
					data = taskDao.getServiceClassify(comid);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123134, data, "--");
				updateList(kvp);
			}
		}).start();
	}
/**
 * 	按用户地址筛选工单
 *@param city  市
 *@param district  区县
 *@param town  街道
 * */
	public void setAddress(String city, String district, String town) {
		// The district and town conditions are always prefixed with "and", whatever query holds.
		// For example, an empty query with city "C" and district "D" gives " BuyerCity='C'  and
		// BuyerDistrict='D' ".
		if (city != null && !city.isEmpty()) {
			cityName = city;
			if (query != null && !query.isEmpty()) {
				query += " and ";
			}
			query += " BuyerCity='" + city + "' ";
		}  else {
            cityName ="";
        }
		if (district != null && !district.isEmpty()) {
			districtName=district;
			query += " and BuyerDistrict='" + district + "' ";
		} else {
            districtName ="";
        }
		if (town != null && !town.isEmpty()) {
			townName=town;
			query += "and BuyerTown='" + town +"'";
		} else {
            townName ="";
        }
	}
    /**
     * Each non-empty part is appended with " and " only when query already has text. productType
     * is stored as given, even when null.
     */
    public void setProduct(String productBreed, String productClassify, String productType) {
        if (productBreed != null && !productBreed.isEmpty()) {
			this.productBreed = productBreed;
            if (query != null && !query.isEmpty()) {
                query += " and ";
            }
            query += " ProductBreed='" + productBreed + "' ";
        } else {
			this.productBreed = "";
        }

		if (productClassify != null && !productClassify.isEmpty()) {
			this.productClassify = productClassify;
			if (query != null && !query.isEmpty()) {
				query += " and ";
			}
			query += " ProductClassify='" + productClassify + "' ";
		}
		else {
			this.productClassify = "";
		}

		this.productType = productType;
		if(this.productType != null && !this.productType.isEmpty()) {
			if (query != null && !query.isEmpty()) {
				query += " and ";
			}
			query += " ProductType='" + productType + "' ";
		}
    }
	/**
	 * 获取品种
	 *@param companyID  公司id
	 *
	 * */
	public void getBreed(final String  companyID) {
		// If the request throws an IOException, the list stays empty, getNewList returns null and
		// nothing is cached.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<KeyValuePair> listData = getCache(123141);
				if (listData != null) {
					updateList(listData);
					return;
				}
				List<DataList> listDatas = new ArrayList<>();
				try {
					listDatas = DataListDao.getInstance(wact.get()).getProductBreed(Integer.parseInt(companyID));
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123141, listDatas, "--");
				updateList(kvp);
			}
		}).start();
	}

	/**
	 * 获取分类
	 *@param companyID 公司id
	 *@param breedID 品种id
	 * */
	public void getClassify(final String companyID, final String breedID) {
		// The cache key does not depend on breedID, so clearBreed must run when the breed changes.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<KeyValuePair> listData = getCache(123142);
				if (listData != null) {
					updateList(listData);
					return;
				}
				List<DataList> listDatas = new ArrayList<>();
				try {
					listDatas = DataListDao.getInstance(wact.get()).getProductClassify(Integer.parseInt(companyID),
							Integer.parseInt(breedID));
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> kvp = getNewList(123142, listDatas, "--");
				updateList(kvp);
			}
		}).start();
	}


	/**
	 * 切换品种时调用，true为有网络请求，false为没有网络请求
	 * @param productBreed:当前品种信息
	 * */
	public boolean clearBreed(KeyValuePair productBreed) {
		// The same breed returns false. A new breed drops the cached classify list so getClassify
		// fetches again. The breed must not be null.
		if (productBreed.equals(this.selectedBreed)) {
			return false;
		}
		this.cacheMap1.put(123142, null);    // 切换品种时，获取新的分类缓存清空

		this.selectedBreed = productBreed;
		return true;
	}
}
