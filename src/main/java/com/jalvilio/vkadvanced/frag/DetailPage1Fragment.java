/*
 * Shows the basic product and purchase details of one work order in a details tab, filled either
 * from the fragment's arguments in onCreateView or later by the host activity through the
 * InitDataListener callbacks. Rows listed in a hide setting stored under
 * "commentSet"/"TaskDetailHide" are collapsed when the views are bound, and the same setting
 * filters the text that the copy button puts on the clipboard. The service-node list is loaded on
 * a worker thread each time its header is tapped, and the adapter is posted back to the UI thread
 * through the weakly held activity. The task field is set only by initDatas, and both the copy
 * button and the node loader read it.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.common.helper.GsonHelper;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.adapter.TaskFlowAdapter;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskFlow;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.dao.TaskFlowDao;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.view.ListViewForScrollView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单详情页1 - 基本信息
 */
public class DetailPage1Fragment extends BaseFragment implements TaskDetailAdvanceActivity.InitDataListener {
	
	/**
	 * Root of the inflated layout; initView looks up every widget from it, so it must be assigned
	 * before initView runs.
	 */
	private View view;
	
	/**
	 * Set only by initDatas; copyTask returns early while it is null.
	 */
	private Task task;
	
	private TextView detail1_name_tv, detail1_kind_tv, detail1_type_tv, detail1_num_tv, detail1_pcode_tv
			, detail1_ocode_tv, detail1_shop_tv, detail1_btime_tv, detail1_money_tv
			, detail1_proVolume_tv, detail1_proWeight_tv
			, detail1_machineAppear_tv, detail1_randomAttach_tv
			, detail1_money_text, detail1_pcode_text, detail1_shop_text, detail1_ocode_text
			, detail1_proVolume_text, detail1_proWeight_text
			, detail1_machineAppear_text, detail1_randomAttach_text
			, detail1_istaskflow_tv, detail1_copy_tv;
	
	private TableRow detail1_name_tr, detail1_type_tr, detail1_num_tr
			, detail1_proVolume_tr, detail1_proWeight_tr
			, detail1_machineAppear_tr, detail1_randomAttach_tr
			, detail1_pcode_tr, detail1_ocode_tr, detail1_shop_tr, detail1_btime_tr, detail1_money_tr
			;
	
	private ListViewForScrollView detail1_taskflow_ll;
	
	private TaskFlowAdapter taskFlowAdapter;
	
	private List<TaskFlow> taskFlows;
	
	/**
	 * Tracks whether the service-node list is currently shown; each header tap flips it.
	 */
	private boolean istaskflow = false;
	
	/**
	 * Held weakly so the worker thread started in the header click does not keep a detached
	 * activity alive, and can stop when it has been collected.
	 */
	private WeakReference<Activity> wact;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		wact = new WeakReference<>(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A fresh layout is inflated and assigned to view every time, replacing any view that
		// initDatas inflated earlier.
		view = inflater.inflate(R.layout.pager_detail1, null);
		initView();
		addListenner();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// This local shadows the field; initDatas is what copies it into the field.
			Task task = (Task) bundle.getSerializable("detailTask");
			if (task != null) {
				initDatas(task, getActivity());
			}
		}
		// shareComment is created only here, after the initial data binding, and copyTask reads
		// it, so the copy button relies on onCreateView having completed.
		shareComment = new ModelShare(getActivity(), "commentSet");
		return view;
	}
	
	private ModelShare shareComment;
	
	private void addListenner() {
		detail1_istaskflow_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new worker thread starts on every tap, whether the list is opening or closing,
				// because the DAO call is not made on the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						TaskFlowDao taskFlowDao = TaskFlowDao.getInstance(getActivity());
						try {
							// On an IOException the field keeps whatever list an earlier tap
							// loaded, so the adapter may be rebuilt from that previous result.
							taskFlows = taskFlowDao.getTaskFlowList(task.getID());
						} catch (IOException e) {
							e.printStackTrace();
						}
						// An empty or null result leaves the current adapter in place, so the list
						// keeps its old rows or stays empty.
						if (taskFlows!=null && taskFlows.size()>0){
							Activity act = wact.get();
							if (act == null) {
								return;
							}
							act.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Adapter creation runs on the UI thread because setAdapter
									// touches views.
									taskFlowAdapter = new TaskFlowAdapter(getActivity(), taskFlows);
									detail1_taskflow_ll.setAdapter(taskFlowAdapter);
									taskFlowAdapter.notifyDataSetChanged();
								}
							});
						}
					}
				}).start();
				
				// Visibility flips at once on the UI thread without waiting for the worker; for
				// example, tapping while istaskflow is false shows the list and changes the header
				// to its collapse text, while rows arrive whenever the load finishes.
				if (istaskflow){
					istaskflow = false;
					detail1_taskflow_ll.setVisibility(View.GONE);
					detail1_istaskflow_tv.setText("服务节点（点击查看）");
				}
				else{
					istaskflow = true;
					detail1_taskflow_ll.setVisibility(View.VISIBLE);
					detail1_istaskflow_tv.setText("服务节点（点击收起）");
				}
			}
		});
		
		detail1_copy_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				copyTask();
			}
		});
	}
	
	private void initView() {
		detail1_name_tv = view.findViewById(R.id.detail1_name_tv);
		detail1_kind_tv = view.findViewById(R.id.detail1_kind_tv);
		detail1_type_tv = view.findViewById(R.id.detail1_type_tv);
		detail1_num_tv = view.findViewById(R.id.detail1_num_tv);
		detail1_pcode_tv = view.findViewById(R.id.detail1_pcode_tv);
		detail1_ocode_tv = view.findViewById(R.id.detail1_ocode_tv);
		detail1_shop_tv = view.findViewById(R.id.detail1_shop_tv);
		detail1_btime_tv = view.findViewById(R.id.detail1_btime_tv);
		detail1_money_tv = view.findViewById(R.id.detail1_money_tv);
		detail1_proVolume_tv = view.findViewById(R.id.detail1_proVolume_tv);
		detail1_proWeight_tv = view.findViewById(R.id.detail1_proWeight_tv);
		detail1_machineAppear_tv = view.findViewById(R.id.detail1_machineAppear_tv);
		detail1_randomAttach_tv = view.findViewById(R.id.detail1_randomAttach_tv);
		detail1_istaskflow_tv = view.findViewById(R.id.detail1_istaskflow_tv);
		detail1_taskflow_ll = view.findViewById(R.id.detail1_taskflow_ll);
		detail1_copy_tv = view.findViewById(R.id.detail1_copy_tv);
		detail1_name_tr = view.findViewById(R.id.detail1_name_tr);
		detail1_type_tr = view.findViewById(R.id.detail1_type_tr);
		detail1_num_tr = view.findViewById(R.id.detail1_num_tr);
		detail1_proVolume_tr = view.findViewById(R.id.detail1_proVolume_tr);
		detail1_proWeight_tr = view.findViewById(R.id.detail1_proWeight_tr);
		detail1_machineAppear_tr = view.findViewById(R.id.detail1_machineAppear_tr);
		detail1_randomAttach_tr = view.findViewById(R.id.detail1_randomAttach_tr);
		detail1_pcode_tr = view.findViewById(R.id.detail1_pcode_tr);
		detail1_ocode_tr = view.findViewById(R.id.detail1_ocode_tr);
		detail1_shop_tr = view.findViewById(R.id.detail1_shop_tr);
		detail1_btime_tr = view.findViewById(R.id.detail1_btime_tr);
		detail1_money_tr = view.findViewById(R.id.detail1_money_tr);
		
		// Runs after all rows are looked up and before the label texts are set; it depends on the
		// TableRow fields already holding their views.
		initRawVisitable();
		
		detail1_money_text = (TextView) view.findViewById(R.id.detail1_money_text);
		// Each label's text goes through CommonUtils.getCustomName with the built-in Chinese
		// caption as the key, with a colon appended.
		detail1_money_text.setText(CommonUtils.getCustomName(getContext(), "代收货款") + ":");
		detail1_shop_text = (TextView) view.findViewById(R.id.detail1_shop_text);
		detail1_shop_text.setText(CommonUtils.getCustomName(getContext(), "购买商场") + ":");
		detail1_pcode_text = (TextView) view.findViewById(R.id.detail1_pcode_text);
		detail1_pcode_text.setText(CommonUtils.getCustomName(getContext(), "产品条码") + ":");
		detail1_ocode_text = (TextView) view.findViewById(R.id.detail1_ocode_text);
		detail1_ocode_text.setText(CommonUtils.getCustomName(getContext(), "外机条码") + ":");
		detail1_proVolume_text = (TextView) view.findViewById(R.id.detail1_proVolume_text);
		detail1_proVolume_text.setText(CommonUtils.getCustomName(getContext(), "产品体积") + ":");
		detail1_proWeight_text = (TextView) view.findViewById(R.id.detail1_proWeight_text);
		detail1_proWeight_text.setText(CommonUtils.getCustomName(getContext(), "产品重量") + ":");
		detail1_machineAppear_text = (TextView) view.findViewById(R.id.detail1_machineAppear_text);
		detail1_machineAppear_text.setText(CommonUtils.getCustomName(getContext(), "机器外观") + ":");
		detail1_randomAttach_text = (TextView) view.findViewById(R.id.detail1_randomAttach_text);
		detail1_randomAttach_text.setText(CommonUtils.getCustomName(getContext(), "随机附件") + ":");
	}
	
	/**
	 * Hides a row when its caption appears anywhere in the stored setting string. The match is a
	 * plain substring search on the raw text, so for a stored value such as ["产品名称","购买时间"] the
	 * name row and the purchase-time row become GONE. Rows are only ever hidden here, never shown
	 * again.
	 */
	private void initRawVisitable() {
		String dataComment = CommonUtils.getSharedString(getContext(), "commentSet", "TaskDetailHide");
		if (dataComment.contains("产品名称"))
			detail1_name_tr.setVisibility(View.GONE);
		if (dataComment.contains("产品型号"))
			detail1_type_tr.setVisibility(View.GONE);
		if (dataComment.contains("产品数量"))
			detail1_num_tr.setVisibility(View.GONE);
		if (dataComment.contains("产品体积"))
			detail1_proVolume_tr.setVisibility(View.GONE);
		if (dataComment.contains("产品重量"))
			detail1_proWeight_tr.setVisibility(View.GONE);
		if (dataComment.contains("机器外观"))
			detail1_machineAppear_tr.setVisibility(View.GONE);
		if (dataComment.contains("随机附件"))
			detail1_randomAttach_tr.setVisibility(View.GONE);
		if (dataComment.contains("产品条码"))
			detail1_pcode_tr.setVisibility(View.GONE);
		if (dataComment.contains("外机条码"))
			detail1_ocode_tr.setVisibility(View.GONE);
		if (dataComment.contains("购买商场"))
			detail1_shop_tr.setVisibility(View.GONE);
		if (dataComment.contains("购买时间"))
			detail1_btime_tr.setVisibility(View.GONE);
		if (dataComment.contains("代收货款"))
			detail1_money_tr.setVisibility(View.GONE);
	}
	
	/**
	 * Builds a fixed-format summary from the buyer, product and service fields, with no hide
	 * filtering, and places it on the clipboard.
	 */
	private void copyTask0(){
		if (task==null)
			return;
		ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("taskInfo"
				, "流水号:" + task.getSwiftNumber()
						+"\n信息来源:"+task.getInfoFrom()
						+"\n用户:" +task.getBuyerName()+"，"+ task.getBuyerPhone() + "，" + task.getBuyerCity()
						+ "-" + task.getBuyerDistrict() + "-" + task.getBuyerTown()+ "-" + task.getBuyerAddress()
						+ "\n产品:" + task.getProductBreed() + " " + task.getProductClassify() + " " + task.getProductType() +"("+task.getProductCount()+"台"+")"
						+ "\n服务:" + task.getServiceClassify()+"("+task.getRepairType()+")"
						+ "\n故障现象:" + task.getBrokenPhenomenon()
						);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Builds a "label：value" line for each of sixteen fields and copies the result to the
	 * clipboard. The same hide setting that initRawVisitable checks is parsed here as a JSON array
	 * of captions, and each caption in it removes that exact key from the map. For example, a
	 * stored ["故障原因"] drops only the fault-reason line and keeps the rest in order.
	 */
	private void copyTask(){
		if (task==null)
			return;
		List<String> asList = null;
		String taskDetailHideJson = (String) shareComment.getObj("TaskDetailHide");
		// An empty string skips parsing, leaving asList null so that no keys are removed.
		if (!taskDetailHideJson.isEmpty()) {
			asList = GsonHelper.fromJsonArray(taskDetailHideJson, String.class);
		}
		StringBuilder stringBuilder = new StringBuilder();
		// LinkedHashMap keeps insertion order, so the copied lines always appear in the order of
		// the puts below.
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("工单号", task.getID());
		map.put("流水号", task.getSwiftNumber());
		map.put("单据号码", task.getBillCode());
		map.put("用户姓名", task.getBuyerName());
		map.put("联系电话", task.getBuyPhoneToo());
		// Town and address are joined with no separator.
		map.put("地址", task.getBuyerTown() + task.getBuyerAddress());
		map.put("品牌", task.getProductBreed());
		map.put("类别", task.getProductClassify());
		map.put("型号", task.getProductType());
		map.put("服务性质", task.getServiceClassify());
		map.put("保修性质", task.getRepairType());
		map.put("故障现象", task.getBrokenPhenomenon());
		map.put("故障原因", task.getBrokenReason());
		map.put("完工备注", task.getWorkPostscript());
		map.put("工单备注", task.getTaskPostscript());
		map.put("信息来源", task.getInfoFrom());
		// 去掉设置中隐藏的项
		if (asList != null && !asList.isEmpty()) {
			for (String key : asList) {
				// Keys that do not match any map entry are ignored by remove.
				map.remove(key);
			}
		}
		
		for (Map.Entry<String, Object> e : map.entrySet()) {
			// The caption goes through getCustomName only after filtering, so the hide list has to
			// hold the built-in captions rather than custom ones.
			stringBuilder.append(CommonUtils.getCustomName(getContext(), e.getKey()));
			stringBuilder.append("：");
			// A null field value is written as the text "null", since StringBuilder.append(Object)
			// does that.
			stringBuilder.append(e.getValue());
			stringBuilder.append("\n");
		}
		ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("task_detail_info", stringBuilder.toString());
		// The null check guards only setPrimaryClip; the success toast is shown whether or not the
		// clip was set.
		if (clipboard!=null){
			clipboard.setPrimaryClip(clipData);
		}
		Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void initDatas(Task task, Activity activity) {
		if (task==null)
			return;
		this.task = task;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.pager_detail1, null);
			initView();
		}
		
		String productBreed = task.getProductBreed();
		String productClassify = task.getProductClassify();
		String repairType = task.getRepairType();
		String productType = task.getProductType();
		String productCount = task.getProductCount() + "";
		String barCode = task.getBarCode();
		
		// Each null string becomes "" so that concatenation below never shows the text "null".
		productBreed = productBreed == null ? "" : productBreed;
		productClassify = productClassify == null ? "" : productClassify;
		repairType = repairType == null ? "" : repairType;
		productType = productType == null ? "" : productType;
		barCode = barCode == null ? "" : barCode;
		
		// Brand and category are joined with no space, and the repair type is shown wrapped in
		// square brackets.
		detail1_name_tv.setText(productBreed + productClassify);
		detail1_kind_tv.setText("[" + repairType + "]");
		detail1_type_tv.setText(productType);
		detail1_num_tv.setText(productCount);
		detail1_pcode_tv.setText(barCode);
		
		// Marks the value views as selected, which a TextView needs before any marquee ellipsizing
		// set in the layout can scroll.
		detail1_name_tv.setSelected(true);
		detail1_type_tv.setSelected(true);
		detail1_num_tv.setSelected(true);
		detail1_pcode_tv.setSelected(true);
		
		String productVolume = task.getProductVolume();
		String productWeight = task.getProductWeight();
		String machineAppear = task.getMachineAppearance();
		String randomAttach = task.getRandomAttach();
		
		productVolume = productVolume == null ? "" : productVolume;
		productWeight = productWeight == null ? "" : productWeight;
		machineAppear = machineAppear == null ? "" : machineAppear;
		randomAttach = randomAttach == null ? "" : randomAttach;
		
		detail1_proVolume_tv.setText(productVolume);
		detail1_proWeight_tv.setText(productWeight);
		detail1_machineAppear_tv.setText(machineAppear);
		detail1_randomAttach_tv.setText(randomAttach);
		
		detail1_proVolume_tv.setSelected(true);
		detail1_proWeight_tv.setSelected(true);
		detail1_machineAppear_tv.setSelected(true);
		detail1_randomAttach_tv.setSelected(true);
		
		String barCode2 = task.getBarCode2();
		String buyerAddress = task.getBuyAddress();
		String buyTime = task.getBuyTimeStr();
		
		barCode2 = barCode2 == null ? "" : barCode2;
		buyerAddress = buyerAddress == null ? "" : buyerAddress;
		// This leaves buyTime unchanged in every case, so a null purchase time reaches setText as
		// null.
		buyTime = "不详".equals(buyTime) ? "不详" : buyTime;
		
		detail1_ocode_tv.setText(barCode2);
		detail1_shop_tv.setText(buyerAddress);
		detail1_btime_tv.setText(buyTime);
		
		// "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5元", 10.0
		// gives "10元", and 3.456 rounds to "3.46元".
		DecimalFormat df = new DecimalFormat("#.##");  
		String moneyStr = df.format(task.getCollectionMoney());
		detail1_money_tv.setText(moneyStr + "元");
		
		detail1_ocode_tv.setSelected(true);
		detail1_shop_tv.setSelected(true);
		detail1_btime_tv.setSelected(true);
		detail1_money_tv.setSelected(true);
	}
	
	@Override
	public void initWeChatDatas(WechatTask task, Activity activity) {
		if (task==null)
			return;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.pager_detail1, null);
			initView();
		}
		
		String productBreed = task.getProductBreed();
		String productClassify = task.getProductClassify();
		String repairType = task.getRepairType();
		String productType = task.getProductType();
		String productCount = task.getProductCount() + "";
		String barCode = task.getBarCode();
		
		productBreed = productBreed == null ? "" : productBreed;
		productClassify = productClassify == null ? "" : productClassify;
		repairType = repairType == null ? "" : repairType;
		productType = productType == null ? "" : productType;
		barCode = barCode == null ? "" : barCode;
		
		detail1_name_tv.setText(productBreed + productClassify);
		detail1_kind_tv.setText("[" + repairType + "]");
		detail1_type_tv.setText(productType);
		detail1_num_tv.setText(productCount);
		detail1_pcode_tv.setText(barCode);
		
		detail1_name_tv.setSelected(true);
		detail1_type_tv.setSelected(true);
		detail1_num_tv.setSelected(true);
		detail1_pcode_tv.setSelected(true);
		
		String buyerAddress = task.getBuyerAddress();
		String buyTime = task.getBuyTime();
		
		buyerAddress = buyerAddress == null ? "" : buyerAddress;
		buyTime = "不详".equals(buyTime) ? "不详" : buyTime;
		
		// Cleared so that an outer-unit barcode from a previously bound Task does not stay on
		// screen.
		detail1_ocode_tv.setText("");	// 微信端无此项
		detail1_shop_tv.setText(buyerAddress);
		detail1_btime_tv.setText(buyTime);
		
		detail1_ocode_tv.setSelected(true);
		detail1_shop_tv.setSelected(true);
		detail1_btime_tv.setSelected(true);
		
		// INVISIBLE keeps the value's space in the row while hiding it; the label is left as it
		// was.
		detail1_money_tv.setVisibility(View.INVISIBLE);	// 微信端无此项
	}

	@Override
	public void initData(Task task, Activity activity) {
	
	}
}
