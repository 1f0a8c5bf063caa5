/*
 * Builds one service-task submission from three form-page objects, the logged-in user and any
 * attached photos, and posts it to the server. The constructor sets up the view by calling
 * initHead, initView and addListener in that order. submitTask fills a RequestParams with user,
 * customer, product and service fields. It waits for builder.get() to return the compressed photo
 * files, then posts the request to a URL built from the user's host number. Both callbacks hide
 * the wait indicator and pass the view either a VerificationModel or null.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.image.compress.ImageCompress;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclarePage1Data;
import com.jalvilio.vkadvanced.bean.DeclarePage2Data;
import com.jalvilio.vkadvanced.bean.DeclarePage3Data;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.inter.IDeclareView;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclarePresenter {
	private  WeakReference<Activity> wact;
	private IDeclareView view;
	
	public DeclarePresenter(IDeclareView view,Activity act,Bundle saveData){
		this.view = view;
		wact = new WeakReference<Activity>(act);
		view.initHead();
		view.initView(saveData);
		view.addListener();
	}
	
	public void submitTask(PageDatas page1Data,PageDatas page2Data,PageDatas page3Data){
		// The casts throw ClassCastException unless callers pass the DeclarePage1Data,
		// DeclarePage2Data and DeclarePage3Data subtypes in this order.
		final DeclarePage1Data page1 = (DeclarePage1Data) page1Data;
		final DeclarePage2Data page2 = (DeclarePage2Data) page2Data;
		final DeclarePage3Data page3 = (DeclarePage3Data) page3Data;
		
		final AsyncHttpClient client = new AsyncHttpClient();
		final RequestParams params = new RequestParams();
		if(wact == null)
			return;
		//准备好数据
		view.showWait();
		// The user's ID is sent as userid and is also the fallback waiter ID further down.
		User user =  DataClass.getUser(wact.get());
		params.put("userid", user.getID());
		params.put("comid",user.getCompanyID());
		params.put(DeclarePage1Data.SUBMIT_NAME, page1.getName());
		params.put(DeclarePage1Data.SUBMIT_MOBILE, page1.getMobile());
		params.put(DeclarePage1Data.SUBMIT_CUSTOMTYPE, page1.getCustomType());
		params.put(DeclarePage1Data.SUBMIT_CODE, page1.getCode());
		params.put(DeclarePage1Data.SUBMIT_INFORFROM, page1.getInforFrom());
		params.put(DeclarePage1Data.SUBMIT_CITY, page1.getCity().getText());
		params.put(DeclarePage1Data.SUBMIT_CITYID, page1.getCity().getValue());
		params.put(DeclarePage1Data.SUBMIT_COUNTY, page1.getCounty().getText());
		params.put(DeclarePage1Data.SUBMIT_COUNTYID, page1.getCounty().getValue());
		params.put(DeclarePage1Data.SUBMIT_STREET, page1.getStreet().getText());
		params.put(DeclarePage1Data.SUBMIT_STREETID, page1.getStreet().getValue());
		params.put(DeclarePage1Data.SUBMIT_ADDRESS, page1.getAddress());
		
		//id 和text 赋值 有些没有
		if(page2.getBreed()==null){
			// A placeholder pair made from "0" and an empty string is written back onto the
			// caller's page object, so later reads of page2 see it and both the text and the ID
			// params are always sent.
			page2.setBreed(new KeyValuePair("0",""));
		}
		params.put("ProductBreed", page2.getBreed().getText());
		params.put("ProductBreedID",page2.getBreed().getValue());
		if(page2.getClassify() == null){
			page2.setClassify(new KeyValuePair("0",""));
		}
		params.put("ProductClassify", page2.getClassify().getText());
		params.put("ProductClassifyID",page2.getClassify().getValue());
		params.put("ProductType", page2.getType());
		params.put("ProductCount", page2.getNum());
		params.put("BarCode", page2.getProductCode());
		params.put("BarCode2", page2.getModelCode());
		params.put("BuyAddress", page2.getSuperMarket());
		params.put("BuyTime", page2.getBuyTime());
		//page3
		if(page3.getServiceType() ==null){
			page3.setServiceType(new KeyValuePair("0",""));
		}
		params.put("ServiceClassify", page3.getServiceType().getText());
		params.put("ServiceClassifyID", page3.getServiceType().getValue());
		params.put("RepairType", page3.getProductContent().getText());
		params.put("ExpectantTime", page3.getAppointTime());
		params.put("TaskPostscript", page3.getRemark());
		params.put("BrokenPhenomenon", page3.getBrokenPhenomenon());
		params.put("shelfCode2 ", page3.getStorageBin());//库位码
		// Appearance and attachment send an empty string when nothing was chosen, so their keys
		// are always present.
		if(page3.getmAppear()!=null){
			params.put("machineAppearance",page3.getmAppear().getText());
		}else{
			params.put("machineAppearance","");
		}
		if(page3.getmAttach()!=null){
			params.put("randomAttach",page3.getmAttach().getText());
		}else{
			params.put("randomAttach","");
		}
		//上门人员: 选了服务人员用所选的, 否则用当前用户的 userName，userid
		boolean picked = !TextUtils.isEmpty(page3.getWaiterId());
		params.put("WaiterNames", picked ? page3.getWaiterName() : user.getName());//上门人员
		params.put("waiterIds", picked ? page3.getWaiterId() : user.getID());
		//图片
		List<ImageItem> fiels =  page3.getMaintenanceVoucher();
		// Photo handling runs only for a non-null, non-empty list.
		if(fiels!=null&& fiels.size()>0){
			File outputDir = wact.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES); // context being the Activity pointer

			// getExternalFilesDir returns null when external storage is unavailable, and the
			// compressor is then given an empty target path.
			String outPutPath = outputDir !=null?outputDir.getAbsolutePath():"";
			ImageCompress.Builder builder = ImageCompress.with(wact.get()).setTargetDir(outPutPath);
			for(ImageItem item:fiels){
				builder.load(item.sourcePath);
			}
            try {
                List<File> files = builder.get();
                // Numbering starts at 1: with two photos the params are fileName1,
                // profile_picture1, fileName2 and profile_picture2.
                int size = 1;
                for (File file : files) {
                    params.put("fileName"+size, file.getName());
                    params.put("profile_picture"+size, file);
                    size++;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
		}
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(wact.get()).getHostNum()
				+ HttpRequestURL.URL2 + "/api.ashx?action=addTaskMult";
		LogUtil.e("DeclareTask.url=" + url);
		LogUtil.e("DeclareTask.params=" + params.toString());
		client.post(url,params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The indicator is hidden before parsing, so it is dismissed on every success
				// path.
				view.hideWait();
				String result=new String(responseBody);
				VerificationModel item = null;
				// item stays null for an empty body, malformed JSON or a missing "ret" or "msg".
				// It is set only after both fields parse, so the view never gets a half-filled
				// model.
				if(!result.equals("")){
					try {
						VerificationModel parsed = new VerificationModel();
						JSONObject json=new JSONObject(result);
						parsed.setRet(json.getString("ret"));
						parsed.setMsg(json.getString("msg"));
						item = parsed;
					}catch(JSONException e){
					}
				}
				view.submitResult(item);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				view.hideWait();
				// A transport failure reaches the view the same way as an unreadable response, as
				// null.
				view.submitResult(null);
				error.printStackTrace();	
			}
		});	
	}

}
