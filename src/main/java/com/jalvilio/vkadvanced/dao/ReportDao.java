/*
 * Loads the per-salesperson billing report from the ToExcel.ashx endpoint on the current user's
 * host and maps each row of the JSON array to a Report bean. Like the other DAOs, it is a lazily
 * created shared instance whose context is replaced on each getInstance call.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Report;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*********************
 * 报表数据接口
 */
public class ReportDao {
	private Context context;
	private static ReportDao dao;
	private ReportDao(){}
	public static ReportDao getInstance(Context context){
		if (dao==null) {
			dao=new ReportDao();
		}
		dao.context=context;
		return dao;
	}
	
	/***
	 * 获取销售员开单信息
	 * @param ComId 公司标示
	 * @param timeType 时间类型
	 * @param timeValue 时间
	 */
	public List<Report> getServiceFee(String ComId,int timeType,String timeValue)throws IOException{
		// ComId and timeValue are appended unencoded, and timeType as its decimal text, so a
		// timeType of 2 becomes timeType=2.
		String url=HttpRequestURL.URL1+DataClass.getUser(context).getHostNum()+HttpRequestURL.URL2+"ToExcel.ashx?action=getServiceFee&comid="+ComId+"&timeType="+timeType+"&date="+timeValue;
		LogUtil.e("销售开单.获取销售员.url="+url);
		String result = HttpRequest.sendGet(url);
		if(!"".equals(result)){
			try {
				List<Report> reportLIST=new ArrayList<Report>();
				JSONArray array = new JSONArray(result);
				for(int i=0;i<array.length();i++){
					Report reportinfo=new Report();
					JSONObject obj=(JSONObject)array.get(i);
					String WaiterName=obj.getString("WaiterName");
					int TaskCount=obj.getInt("TaskCount");
					double SaleMoney=obj.getDouble("SaleMoney");
					double MoneyFinish=obj.getDouble("MoneyFinish");
					reportinfo.setWaiterName(WaiterName);
					reportinfo.setMoneyFinish(MoneyFinish);
					reportinfo.setSaleMoney(SaleMoney);
					reportinfo.setTaskCount(TaskCount);
					reportLIST.add(reportinfo);
				}
				return reportLIST;
			} catch (JSONException e) {
				LogUtil.e(e.getMessage());
				e.printStackTrace();
			}
		}
		// Unlike the other DAOs, this method never returns null. An empty reply or any JSON error
		// ends here as an IOException with no message, so callers handle both the same way as a
		// network failure.
		throw new IOException();
	}


}
