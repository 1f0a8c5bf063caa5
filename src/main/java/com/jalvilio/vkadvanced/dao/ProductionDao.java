/*
 * Fetches the product stock list of one warehouse and posts stock-take entries to the
 * Product2.ashx endpoint of the current user's host, turning the JSON replies into Product,
 * PartDetail and VerificationModel beans. getInstance hands out one shared instance, and every URL
 * reads its host number through DataClass from the context most recently passed in.
 * getProductStockList builds one Product per row and hands each nested product object to parse,
 * while rows without a product are only counted in NullCount. Both request methods return null
 * instead of throwing when the reply is empty or not the expected JSON.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductionDao {
	private Context context;
	private static ProductionDao dao;
	
	private ProductionDao(){}
	
	/**
	 * Creates the instance on the first call and replaces its context on every call, so all
	 * holders of the instance build URLs from the context given last.
	 */
	public static ProductionDao getInstance(Context context){
		if (dao == null){
			dao = new ProductionDao();
		}
		dao.context = context;
		return dao;
	}

	
	/**
	 * Running total of stock rows whose Product field was JSON null. getProductStockList adds to
	 * it and nothing in this class resets it, so it grows across calls and pages.
	 */
	public int NullCount = 0;
	
	/**
	 * 根据仓库名称获取 产品信息
	 * @param user
	 * @param fromwareName
	 * @param query
	 * @param page
	 * @param pageSize
	 * @return
	 * @throws IOException
	 */
	public List<Product> getProductStockList(User user,String fromwareName,String query,String page,String pageSize) throws IOException{
		// Stays null unless the reply is non-empty and parses fully, so callers get null for both
		// an empty reply and malformed JSON. Only query and fromwareName are URL-encoded; comid,
		// page and pageSize go into the query string as given.
		List<Product> proList = null;
		String comid=user.getCompanyID();
		String encodedquery=URLEncoder.encode(query,"utf-8");
		String warehouse=URLEncoder.encode(fromwareName,"utf-8");
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 
				+ "Product2.ashx?action=getProductStockList&comid="+comid+"&warehouse="+warehouse+"&query="+encodedquery+"&page="+page+"&pageSize="+pageSize;
		LogUtil.e("task123","产品管理相关.对应仓库的产品信息.url = "+url);
		String result = HttpRequest.sendGet(url);
		LogUtil.e("task123","产品管理相关.对应仓库的产品信息 result="+result);
		if(!"".equals(result)){
			try {
				// only publish the list once the whole response has been parsed
				List<Product> parsedList = new ArrayList<Product>();
				JSONArray warehouses = new JSONArray(result);
				for(int i=0;i<warehouses.length();i++){
					JSONObject ware = warehouses.getJSONObject(i);
					Product wareid = new Product();
					wareid.setID(ware.getInt("ID"));
					wareid.setWarehouse(ware.getString("Warehouse"));
					wareid.setCountLeave(ware.getInt("CountLeave"));
					// Rows with a null Product are skipped rather than added. For example, a reply
					// of two rows where the first has "Product": null yields a one-element list
					// and raises NullCount by 1.
					if(ware.isNull("Product")){
						NullCount++;
					}else{
						JSONObject obj = ware.getJSONObject("Product");
						PartDetail pro = new PartDetail();
						parse(obj,pro);
						wareid.setPartDetail(pro);
						parsedList.add(wareid);
					}
				}
				proList = parsedList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return proList;
	}

	
	/**
	 * Copies the product fields by their PartDetail.Key names. A missing or mistyped key is caught
	 * here, so the setters after it are not run and the caller still attaches the partly filled
	 * PartDetail.
	 */
	private void parse(JSONObject obj,PartDetail pro){
		try {
			pro.setID(obj.getString(PartDetail.Key.ID));
			pro.setCode(obj.getString(PartDetail.Key.Code));
			pro.setName(obj.getString(PartDetail.Key.Name));
			pro.setPriceIn(obj.getDouble(PartDetail.Key.PriceIn));
			pro.setPriceSell(obj.getDouble(PartDetail.Key.PriceSell));
			pro.setBreed(obj.getString(PartDetail.Key.Breed));
			pro.setClassify(obj.getString(PartDetail.Key.Classify));
			pro.setPostscript(obj.getString(PartDetail.Key.Postscript));
			pro.setUnit(obj.getString(PartDetail.Key.Unit));
			pro.setSpec(obj.getString(PartDetail.Key.Spec));
			pro.setAddTime(obj.getString(PartDetail.Key.AddTime));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 产品盘点
	 * @param user
	 * @param pid
	 * @param count
	 * @param warehouse
	 * @param postscript
	 * @throws IOException
	 */
	public VerificationModel addTakeStock(User user,String pid,String count,String warehouse,String postscript)throws IOException{
		// Returns null when the reply is empty or lacks a string ret or msg. Otherwise the model
		// carries both values exactly as the server sent them, without interpreting them.
		VerificationModel ver = null;
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 
				+ "Product2.ashx?action=addTakeStock";
		// The form body is built by plain concatenation with a leading '&'; warehouse and postscript
		// are URL-encoded as UTF-8, the other values are appended as given.
		String data = "&userid="+user.getID()+"&comid="+user.getCompanyID()+"&count="+count+"&warehouse="+URLEncoder.encode(warehouse,"utf-8")+"&postscript="+URLEncoder.encode(postscript,"utf-8")+"&pid="+pid;
		LogUtil.e("产品盘点.盘点.url="+url+data);
		String result = HttpRequest.sendPost(url,data);
		LogUtil.e("产品盘点 result = "+result);
		if(!"".equals(result)){
			try {  
				VerificationModel parsed = new VerificationModel();
				JSONObject obj = new JSONObject(result);
				parsed.setRet(obj.getString("ret"));
				parsed.setMsg(obj.getString("msg"));
				ver = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ver;
	}
	
}
