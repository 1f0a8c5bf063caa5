/*
 * Fetches the flow history of one task. A GET to Task.ashx with the task ID returns a JSON array,
 * and each entry becomes a TaskFlow bean holding its action, handler, postscript and time. The
 * singleton keeps the latest Context, which the request uses to look up the host number.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.TaskFlow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskFlowDao {
	private static TaskFlowDao dao;
	private Context context;
	
	private TaskFlowDao(){
		
	}
	public static TaskFlowDao getInstance(Context context){
		if(null == dao){
			dao = new TaskFlowDao();
		}
		// Replaced on every call, so the host number comes from the context of the most recent
		// caller.
		dao.context = context;
		
		return dao;
	}
	
	
	public List<TaskFlow> getTaskFlowList(String taskid) throws IOException {
		// taskid is appended without URL encoding.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + 
				"/Task.ashx?action=get_taskflow_list&taskId="+taskid;
		
		// The catch covers Exception, so an IOException from sendGet and any JSON error both end
		// as a null result instead of reaching the caller.
		try {
			String resultJSON = HttpRequest.sendGet(urlStr);
			if(!resultJSON.equals("")) {

				List<TaskFlow> taskflowList = new ArrayList<TaskFlow>();
				
				JSONArray taskflowArr = new JSONArray(resultJSON);
				for(int i = 0; i < taskflowArr.length(); i++) {
					TaskFlow taskflow = new TaskFlow();
					JSONObject taskflowObj = taskflowArr.getJSONObject(i);
					taskflow.setID(taskflowObj.getString(TaskFlow.Key.ID));
					taskflow.setTaskID(taskflowObj.getString(TaskFlow.Key.TaskID));
					taskflow.setAction(taskflowObj.getString(TaskFlow.Key.Action));
					taskflow.setPostscript(taskflowObj.getString(TaskFlow.Key.Postscript));
					taskflow.setHandler(taskflowObj.getString(TaskFlow.Key.Handler));
					taskflow.setAddTime(taskflowObj.getString(TaskFlow.Key.AddTime));
					taskflowList.add(taskflow);
				}
				return taskflowList;
			}
		} catch (Exception e) {
			return null;
		}
		// Reached only when the reply is an empty string.
		return null;
	}
	
}
