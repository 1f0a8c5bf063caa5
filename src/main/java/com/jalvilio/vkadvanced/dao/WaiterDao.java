/*
 * Fetches the map positions for one company with a single GET, using the host number of the stored
 * user from DataClass. It returns null when the reply is empty or is not a JSON array.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.WaiterPos;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WaiterDao {

	private static WaiterDao waiterDao=null;
	private Context context;
	
	/**
	 * Each call replaces the stored context that getWaiterPos uses to read the stored user.
	 */
	public static WaiterDao getInstance(Context context){
		if(waiterDao==null)
			waiterDao=new WaiterDao();
		waiterDao.context=context;
		return waiterDao;
	}
	private WaiterDao(){
		
	}
	/**
	 * 获取地图上的点坐标
	 * @return
	 * @throws IOException
	 */
	public List<WaiterPos>getWaiterPos(String comid) throws IOException{
		
		// comid is appended without encoding. This path has no leading slash, so the joined URL
		// depends on how URL2 ends.
		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getWaiterPos&comid="+comid;
		
		List<WaiterPos> recordlist = null;
		
			String ret = HttpRequest.sendGet(modelpath);
			
			if (!"".equals(ret)) {
				try {
					
					// The reply must be a JSON array; otherwise the exception is printed and
					// recordlist stays null.
					JSONArray ROOT = new JSONArray(ret);
					
					// The anonymous TypeToken subclass keeps the generic element type, which Gson
					// needs to build WaiterPos objects instead of maps.
					Type type = new TypeToken<List<WaiterPos>>() {
					}.getType();
					
					recordlist = new Gson().fromJson(ROOT.toString(), type);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		

		return recordlist;
		
	}
	
}
