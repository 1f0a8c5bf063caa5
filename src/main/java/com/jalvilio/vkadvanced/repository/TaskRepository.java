package com.jalvilio.vkadvanced.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.jalvilio.network.NetworkApi;
import com.jalvilio.network.bean.BaseResult;
import com.jalvilio.network.call.BaseCallback;
import com.jalvilio.vkadvanced.bean.CommpanySigned;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.network.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单相关的网络数据; 结果写入调用者给的 LiveData, 失败写入 errorLive.
 */
public class TaskRepository {

	/**
	 * Used on every call to read the current user and the base URL.
	 */
	private final Application application;
	private final MutableLiveData<Throwable> errorLive;

	public TaskRepository(Application application, MutableLiveData<Throwable> errorLive) {
		this.application = application;
		this.errorLive = errorLive;
	}

	private ApiService getService() {
		// The base URL is read on every call, so a changed server address applies from the next
		// request.
		return NetworkApi.getInstance().setBaseUrl(DataClass.getBaseUrl(application)).getService(ApiService.class);
	}

	/**
	 * 本公司的签约网点列表
	 */
	public void getSigningOutletsData(final MutableLiveData<List<CommpanySigned>> liveData) {
		String companyId = DataClass.getUser(application).getCompanyID();
		getService().getCompanySigned(companyId).enqueue(new BaseCallback<List<CommpanySigned>>(errorLive) {
			@Override
			public void onSuccess(List<CommpanySigned> data) {
				// Uses setValue, not postValue, so this relies on onSuccess running on the main
				// thread.
				liveData.setValue(data);
			}
		});
	}

	/**
	 * 给工单 taskId 设置签约网点
	 */
	public void saveCommpanySigned(int taskId, CommpanySigned commpanySigned, final MutableLiveData<BaseResult> liveData) {
		User user = DataClass.getUser(application);
		Map<String, Object> params = new HashMap<String, Object>();
		// Keys are sent exactly as written, including their mixed case.
		params.put("comid", user.getCompanyID());
		params.put("uid", user.getID());
		params.put("taskid", taskId);
		params.put("CompanyName", commpanySigned.getCompanyName());
		params.put("ServicePhone", commpanySigned.getServicePhone());
		// liveData is set only in onSuccess; it is left unchanged when the request does not
		// succeed.
		getService().saveompanySigned(params).enqueue(new BaseCallback<BaseResult>(errorLive) {
			@Override
			public void onSuccess(BaseResult data) {
				liveData.setValue(data);
			}
		});
	}
}
