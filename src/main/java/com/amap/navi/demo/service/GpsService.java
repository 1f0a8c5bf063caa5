package com.amap.navi.demo.service;

import android.app.Activity;
import android.util.Log;

import com.amap.navi.demo.inter.IGpsLocation;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.util.GPSUtil;

import org.apache.http.Header;

/**
 * Wraps an IGpsLocation; position reports go out through the static submit method.
 */
public class GpsService {
	IGpsLocation gpsLocation=null;
	

	
	public GpsService(IGpsLocation gpsLocation){
		this.gpsLocation=gpsLocation;
	}
	/**
	 * Static and set only by start, so submit fails until some instance has been started.
	 */
	static Activity activity;
	
	/**
	 * The listener is static, so each call replaces the one used by every instance.
	 */
	public void setOnGPSPositionListener(GPSPositionListener listener){
		this.listener=listener;
	}
	
	public void start(Activity ac){
		activity=ac;
		gpsLocation.start(activity);
	}
	
	public void stop(){
		gpsLocation.stop();
	}
	
	private static GPSPositionListener listener;
	/**
	 * Any exception, including a missing activity or user, is only logged and the post is skipped.
	 */
	public static void submit(final Double lat,final Double lng,final String info){
		
		try{
			Log.d("定位", "转化前的高德定位：位置"+lat+","+lng+","+info);
			//首先转化成百度坐标
			double[] bdPos=GPSUtil.gcj02_To_Bd09(lat, lng);
			// Index 0 is latitude and index 1 is longitude, matching the log order.
			Log.d("定位", "转化后的百度定位：位置"+bdPos[0]+","+bdPos[1]+","+info);
			AsyncHttpClient client=new AsyncHttpClient();
			RequestParams params=new RequestParams();
			params.put("userId", DataClass.getUser(activity.getApplicationContext()).getID());
			params.put("lat", 	bdPos[0]);
 			params.put("lng", 	bdPos[1]);
			params.put("locus", 	info);
			
 			// The listener gets the coordinates before conversion, not the converted ones.
 			if(listener!=null){
				listener.setPos(lat, lng,info);
			}
			// The server response is not used. Both callbacks are empty.
			client.post(HttpRequestURL.URL1+DataClass.getUser(activity).getHostNum()+HttpRequestURL.URL2+"/passport.ashx?action=gps",params, new AsyncHttpResponseHandler(){

				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2,
						Throwable arg3) {
					
				}

				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					
				}
				
			});
		}catch(Exception e){
			Log.e("定位", "提交定位出错"+e.getMessage());
 		}
		
		
	}
	
	public interface GPSPositionListener{
		public void setPos(double lat,double lng,String info);
	}
	
}
