/*
 * Posts a new outbound order to PartDetail.ashx?action=add and wraps the server's reply text as
 * the new SalesOrder ID. It takes the host number from the User argument instead of from a
 * Context.
 */
package com.jalvilio.vkadvanced.dao;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.SalesOrder;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;

import java.io.IOException;

public class SalesOrderDao {

	/**
	 * 提交出库配件
	 * @throws IOException 
	 */
	public SalesOrder getSalesOrderID(User user,String client,Task task,String warehouse,String time) throws IOException {
		// Values are concatenated without URL encoding behind a leading '&'. A non-empty reply is
		// used verbatim as the ID, and an empty one gives null.
		String data = "&CompanyID=" + user.getCompanyID() 
				+ "&Client=" + client
				+ "&Warehouse=" + warehouse
				+ "&TaskID=" + task.getID()
				+ "&Name=" + user.getName()
				+ "&Time=" + time ;
		String result = HttpRequest.sendPost(HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2 + "PartDetail.ashx?action=add", data);
		if(!result.equals("")){
			SalesOrder po = new SalesOrder();
			po.setID(result);
			return po;
		} else {
			return null;
		}
	}
}
