/*
 * Reads the detail of one outbound sell order and deletes sell-detail entries through the
 * PartDetail.ashx endpoint of the current user's host. getSellData expects one JSON object holding
 * the sold lines under SalesWares.Key.Table, the parts under PartDetail.Key.Table and a money
 * total, and packs all three into a SellOrderInfo. Each instance keeps the context it was built
 * with, which is used to look up the host number.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.SalesWares;
import com.jalvilio.vkadvanced.bean.SellOrderInfo;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailDao {
	private Context context;
	
	public SalesDetailDao(Context context){
		this.context = context;
	}

	/**
	 * 根据出库的id,查找出库详情
	 * @throws IOException 
	 */
	public SellOrderInfo getSellData(int id) throws IOException {
		String result = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 
				+ "PartDetail.ashx?action=searchSellDatail&sellOrderId=" + id);
		// An empty reply and any JSON error both give null, so a SellOrderInfo is returned only
		// when both arrays and money were read.
		if (!result.equals("")) {
			SellOrderInfo po = null;
			try {
				JSONObject obj0 = new JSONObject(result);
				JSONArray object = obj0.getJSONArray(SalesWares.Key.Table);
				JSONArray object1 = obj0.getJSONArray(PartDetail.Key.Table);
				ArrayList<SalesWares> sellList = new ArrayList<SalesWares>();
				ArrayList<PartDetail> proList = new ArrayList<PartDetail>();
				// Sold lines keep ID, count and sell price as strings, while the part list reads
				// the sell price as a double. This method builds the two lists independently and
				// does not pair them by index.
				for (int i = 0; i < object.length(); i++) {
					SalesWares pro = new SalesWares();					
					pro.setID(object.getJSONObject(i).getString(SalesWares.Key.ID));
					pro.setCount(object.getJSONObject(i).getString(SalesWares.Key.Count));
					pro.setPriceSell(object.getJSONObject(i).getString(SalesWares.Key.PriceSell));
					sellList.add(pro);
				}
				for (int k = 0; k < object1.length(); k++) {
					PartDetail pd = new PartDetail();
					pd.setCode(object1.getJSONObject(k).getString(PartDetail.Key.Code));
					pd.setName(object1.getJSONObject(k).getString(PartDetail.Key.Name));
					pd.setPriceSell(object1.getJSONObject(k).getDouble(PartDetail.Key.PriceSell));
					proList.add(pd);
				}
				po = new SellOrderInfo();
				po.setProList(proList);
				po.setSellList(sellList);
				po.setMoney(obj0.getDouble("money"));
			} catch (JSONException e) {
				po = null;
			}
			return po;
		} else {
			return null;
		}
	}
	/**
	 * 进入删除
	 * @param id
	 * @throws IOException 
	 */
	public Boolean delete(int id) throws IOException{
		// The delete counts as successful only when the reply body is exactly "1"; any other text,
		// including an empty reply, returns false.
		String data = "id="+id;
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 
				+ "PartDetail.ashx?action=delSellDatail";
		String result = HttpRequest.sendPost(url,data);
		if(result.equals("1")){
			return true;
		}else{
			return false;
		}

	}
}
