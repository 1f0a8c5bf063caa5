/*
 * Lets the user hand a task on with a chosen service type and expected time. onCreate needs a Task
 * in the "task" extra and finishes at once without one. initData then asks FlowTaskPresenter for
 * the service list of the task's product classification and fills the time field with the
 * presenter's current date. The presenter answers through updateList, and the date and list
 * dialogs pair with setTime, getData and setSelected. submit checks the service, sends the fields
 * to the presenter as a map, and submitResult closes the page on success.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.inter.IFlowTaskView;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.presenter.FlowTaskPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowTaskActivity extends BaseActivity implements IFlowTaskView,View.OnClickListener,DateDialog.TimeListener,IUpdateListData{

	private DateDialog dateDialog;
	private ListDialog listDialog;
	private ImageView flow_home_iv;
	private TableRow flow_time_tr;
	private TableRow flow_service_tr;
	private TextView flow_time_tv;
	private TextView flow_service_tv;
	private Task task;
	private Button flow_sure_btn;
	private Button flow_cancel_btn;
	private FlowTaskPresenter presenter;
	/**
	 * Service options from the presenter. It stays null until updateList runs, and the service row
	 * will not open its dialog while it is null.
	 */
	private List<KeyValuePair> tempList;
	/**
	 * The service to submit. It defaults to the option whose trimmed text equals "安装", if one
	 * exists.
	 */
	private KeyValuePair selectedService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flow_task);
		task=(Task)getIntent().getSerializableExtra("task");
		if (task==null) {
			finish();
			return;
		}
		presenter=new FlowTaskPresenter(this, this);
		initData();
	}

	private void initData() {
		User user=DataClass.getUser(this);
		presenter.getSericeList(user.getCompanyID(),task.getProductClassifyID());
		// initView must already have looked up flow_time_tv by this point.
		flow_time_tv.setText(presenter.getCurrentDate());
	}

	@Override
	public void initHead() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			LinearLayout fiv_ll = (LinearLayout) findViewById(R.id.flow_ll);
			LinearLayout.LayoutParams fiv_ll_param = (LinearLayout.LayoutParams) fiv_ll.getLayoutParams();
			int height = MeasureUtil.getTitleHeight(FlowTaskActivity.this);
			fiv_ll_param.topMargin = fiv_ll_param.topMargin + height;
			fiv_ll.setLayoutParams(fiv_ll_param);
		}
	}

	@Override
	public void initView() {
		flow_home_iv=(ImageView)findViewById(R.id.flow_home_iv);
		flow_time_tr=(TableRow)findViewById(R.id.flow_time_tr);
		flow_service_tr=(TableRow)findViewById(R.id.flow_service_tr);
		flow_time_tv=(TextView)findViewById(R.id.flow_time_tv);
		flow_service_tv=(TextView)findViewById(R.id.flow_service_tv);
		flow_sure_btn=(Button)findViewById(R.id.flow_sure_btn);
		flow_cancel_btn=(Button)findViewById(R.id.flow_cancel_btn);
	}

	@Override
	public void addListener() {
		flow_home_iv.setOnClickListener(this);
		flow_time_tr.setOnClickListener(this);
		flow_service_tr.setOnClickListener(this);
		flow_sure_btn.setOnClickListener(this);
		flow_cancel_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.flow_home_iv:
			finish();
			break;
		case R.id.flow_time_tr:
			// The date dialog is built once and reused on later taps.
			if (dateDialog==null) {
				dateDialog=new DateDialog();
				dateDialog.create(this);
			}
			dateDialog.show();
			break;
		case R.id.flow_service_tr:
			if (tempList==null) {
				Toast.makeText(FlowTaskActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new list dialog is built on each tap, only after tempList is known to be non-null.
			listDialog=new ListDialog();
			listDialog.create(FlowTaskActivity.this);
			listDialog.show();
			break;
		case R.id.flow_sure_btn:
			submit();
			break;
		case R.id.flow_cancel_btn:
			finish();
			break;
		default:
			break;
		}
	}


	private void submit() {
		String waiterId = DataClass.getUser(FlowTaskActivity.this).getID();
		String taskId = task.getID();
		// A missing service, or one with blank text, stops the submit. The time is not checked and
		// falls back to the date set in initData.
		if (selectedService==null||selectedService.getText().equals("")) {
			Toast.makeText(FlowTaskActivity.this, "请先选择服务类型", Toast.LENGTH_SHORT).show();
			return;
		}
		String ServiceClassifyID = selectedService.getValue();
		String ServiceClassify = selectedService.getText();
		String ExpectantTime = flow_time_tv.getText().toString();
		
		// Keys are sent exactly as named here. For example, an option with value 3 and text X
		// gives ServiceClassifyID 3 and ServiceClassify X.
		Map<String,Object> params=new HashMap<>();
		params.put("waiterId", waiterId);
		params.put("taskId", taskId);
		params.put("ServiceClassifyID", ServiceClassifyID);
		params.put("ServiceClassify", ServiceClassify);
		params.put("ExpectantTime", ExpectantTime);
		
		presenter.flowTask(params);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page directly, and the key event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setTime(String li) {
		flow_time_tv.setText(li);
	}

	@Override
	public List<KeyValuePair> getData() {
		return tempList;
	}

	@Override
	public void setSelected(int selected) {
		// The index is into tempList, so 2 picks the third option; the index must be in range.
		selectedService= tempList.get(selected);
		flow_service_tv.setText(selectedService.getText());
	}

	@Override
	public void updateList(List<KeyValuePair> li) {
		tempList=li;
		for (KeyValuePair keyValuePair : li) {
			// The first match wins because of the break. If nothing matches, the earlier selection
			// (null at first) is kept, and submit asks for a service.
			if (keyValuePair.getText().trim().equals("安装")) {
				selectedService=keyValuePair;
				flow_service_tv.setText(keyValuePair.getText());
				break;
			}
		}
	}

	@Override
	public void submitResult(boolean result) {
		// Only a success closes the page; on failure the form stays open for another try.
		if (result) {
			Toast.makeText(FlowTaskActivity.this, "转单成功", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			Toast.makeText(FlowTaskActivity.this, "转单失败", Toast.LENGTH_SHORT).show();
		}
	}
}
