/*
 * Presents a paged list of finished-product storage records on top of UpdatePresenter, which
 * supplies the wact, tLists, adapter, state and wareStr members used here. setListView binds a
 * Pro2StorageAdapter to the inherited list, and loadData overrides the superclass hook that
 * fetches one page from StorageDao. getWareList fetches the warehouses and passes them to
 * view.setWare. delStorage deletes one record on the server and removes it from the local list on
 * success.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.Pro2StorageAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IPro2StorageView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.util.List;

public class Pro2StoragePresenter extends UpdatePresenter<ProStorage>{
	private StorageDao dao;
	private IPro2StorageView view;
	
	public Pro2StoragePresenter(IPro2StorageView view, Activity act) {
		super(view, act);
		this.view = view;
		dao = StorageDao.getInstance(wact.get());
		
		view.initHead();
		view.initView();
		view.addListener();
	}
	
	@Override
	public void setListView(XListView listView) {
		adapter = new Pro2StorageAdapter(wact.get(), tLists);
		listView.setAdapter(adapter);
	}

	@Override
	public List<ProStorage> loadData(int num) {
		// The DAO is fetched again if it is missing; getWareList and delStorage repeat this check.
		if(dao == null){
			dao = StorageDao.getInstance(wact.get());
		}
		List<ProStorage> pro2storages = null;
		try {
			// The page size here is fixed at 10, and num is passed as the page number string; the
			// warehouse chosen on the screen is the search text (the screen sets no other).
			pro2storages = dao.getProStorageList(DataClass.getUser(wact.get()), state, String.valueOf(num), String.valueOf(10), wareStr);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the request throws an IOException.
		return pro2storages;
	}

	/**
	 * 获得库房列表
	 */
	public void getWareList(){
		if(dao == null){
			dao = StorageDao.getInstance(wact.get());
		}
		Thread thread = new Thread(new Runnable(){
			List<Warehouse> ware = null;
			public void run() {
				try {
					ware = dao.getWareList(DataClass.getUser(wact.get()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable(){
					public void run() {
						// A failed request leaves ware null, and then the view keeps its current
						// warehouse list.
						if(ware != null)	
							view.setWare(ware);
					}
				});
			}
		});
		thread.start();
	}
	
	/**
	 * 删除成品库存订单
	 * @param storageId
	 * @param positoin
	 */
	public void delStorage(final String storageId, final int positoin){
		if(dao == null){
			dao = StorageDao.getInstance(wact.get());
		}
		Thread thread = new Thread(new Runnable(){
			VerificationModel ver = null;
			public void run() {
				try {
					ver = dao.delProStorage(DataClass.getUser(wact.get()), storageId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable(){
					public void run() {
						if(ver != null){
							// Ret "1" means success, and the row at the position passed in is
							// removed locally. Any other ret shows the server's message, and a
							// null result (an IOException) shows a network-failure text.
							if(ver.getRet().equals("1")){
								tLists.remove(positoin);
								adapter.notifyDataSetChanged();
							}else{
								view.showOperationResult(ver.getMsg());
							}
						}else{
							view.showOperationResult("网络故障，请检查网络设置");
						}
					}
				});
			}
		});
		thread.start();
	}
}
