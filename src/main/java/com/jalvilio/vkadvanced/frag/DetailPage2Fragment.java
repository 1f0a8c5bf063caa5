/*
 * Fills the second task-detail tab with a task's fields, from either a Task or a WechatTask. The
 * layout is inflated once and kept in view, so onCreateView, initDatas or initWeChatDatas can run
 * first and the others reuse the same widgets. initView looks up every widget and hides rows named
 * in a stored comma-separated setting. It also swaps the heading labels for custom names and wires
 * the edit button to the host activity's appointment dialog. The data methods then turn each field
 * into display text, using empty strings for missing values.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.dial.AppointDialog;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.Tools;

/**
 * 第二个标签，内容为task明细具体内容
 *
 */
public class DetailPage2Fragment extends BaseFragment implements TaskDetailAdvanceActivity.InitDataListener{

	private TextView detail2_agentMan_tv;
	private TextView detail2_agent_tv;
	private TextView detail2_kind_tv;
	private TextView detail2_appoint_tv;
	private TextView detail2_last_tv;
	private TextView detail2_problem_tv;
	private TextView detail2_cause_tv;
	private TextView detail2_msg_tv;
	private TextView detail2_waiters_tv;
	private Button detail_edit_btn;
	private View view;
	private TableRow detail2_agent_tr,detail2_agentMan_tr,detail2_last_tr,detail2_problem_tr,detail2_cause_tr,
			detail2_msg_tr,detail2_waiters_tr;
	private LinearLayout detail2_appoint_tr;
	private TextView detail2_msg_text;
	private TextView detail2_cause_text;
	private TextView detail2_problem_text;

	private TableRow detail2_confirmcode_tr,detail2_TakeGoodsAddress_tr,detail2_unFinishRemark_tr;
	private TextView detail2_confirmcode_tv,detail2_TakeGoodsAddress_tv,detail2_unFinishRemark_tv;
	private TextView detail2_TakeGoodsAddress_text;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only on the first call; later calls return the cached view, which
		// may already hold data from an earlier initDatas call.
		if (view == null) {
			view = inflater.inflate(R.layout.pager_detail2, null);
			initView();
		}
		return view;
	}

	private void initView() {
		detail2_agentMan_tv = (TextView) view
				.findViewById(R.id.detail2_agentMan_tv);
		detail2_agent_tv = (TextView) view.findViewById(R.id.detail2_agent_tv);
		detail2_kind_tv = (TextView) view.findViewById(R.id.detail2_kind_tv);
		detail2_appoint_tv = (TextView) view.findViewById(R.id.detail2_appoint_tv);
		detail2_last_tv = (TextView) view.findViewById(R.id.detail2_last_tv);
		detail2_problem_tv = (TextView) view
				.findViewById(R.id.detail2_problem_tv);
		detail2_cause_tv = (TextView) view.findViewById(R.id.detail2_cause_tv);
		detail2_msg_tv = (TextView) view.findViewById(R.id.detail2_msg_tv);
		detail2_waiters_tv = (TextView) view
				.findViewById(R.id.detail2_waiters_tv);
		detail2_confirmcode_tv = (TextView) view
				.findViewById(R.id.detail2_confirmcode_tv);

		detail2_TakeGoodsAddress_tv = (TextView) view
				.findViewById(R.id.detail2_TakeGoodsAddress_tv);

		detail2_unFinishRemark_tv = (TextView) view
				.findViewById(R.id.detail2_unFinishRemark_tv);

		detail2_confirmcode_tr = (TableRow) view
				.findViewById(R.id.detail2_confirmcode_tr);
		detail2_TakeGoodsAddress_tr = (TableRow) view
				.findViewById(R.id.detail2_TakeGoodsAddress_tr);

		detail2_unFinishRemark_tr = (TableRow) view
				.findViewById(R.id.detail2_unFinishRemark_tr);

		detail2_agent_tr = (TableRow) view.findViewById(R.id.detail2_agent_tr);
		detail2_agentMan_tr = (TableRow) view.findViewById(R.id.detail2_agentMan_tr);
		detail2_appoint_tr = (LinearLayout) view.findViewById(R.id.detail2_appoint_tr);
		detail2_last_tr = (TableRow) view.findViewById(R.id.detail2_last_tr);
		detail2_problem_tr = (TableRow) view.findViewById(R.id.detail2_problem_tr);
		detail2_cause_tr = (TableRow) view.findViewById(R.id.detail2_cause_tr);
		detail2_msg_tr = (TableRow) view.findViewById(R.id.detail2_msg_tr);
		detail2_waiters_tr = (TableRow) view.findViewById(R.id.detail2_waiters_tr);


		// Must run after the row lookups above, since it changes the visibility of those rows.
		initRawVisitable();

		detail2_TakeGoodsAddress_text = (TextView) view.findViewById(R.id.detail2_TakeGoodsAddress_text);
		// Each heading is the custom name returned for its default Chinese label, followed by a
		// colon.
		detail2_TakeGoodsAddress_text.setText(CommonUtils.getCustomName(getContext(),"提货地址")+":");

		detail2_problem_text=(TextView) view.findViewById(R.id.detail2_problem_text);
		detail2_problem_text.setText(CommonUtils.getCustomName(getContext(),"故障现象")+":");
		detail2_cause_text=(TextView) view.findViewById(R.id.detail2_cause_text);
		detail2_cause_text.setText(CommonUtils.getCustomName(getContext(),"故障原因")+":");

		detail2_msg_text=(TextView) view.findViewById(R.id.detail2_msg_text);
		detail2_msg_text.setText(CommonUtils.getCustomName(getContext(),"备注")+":");

		detail_edit_btn = view.findViewById(R.id.detail_edit_btn);

		// The host activity must be a TaskDetailAdvanceActivity, or the cast throws; a detached
		// fragment gets null and the click does nothing.
		detail_edit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TaskDetailAdvanceActivity taskDetailActivity = (TaskDetailAdvanceActivity) getActivity();
				if (taskDetailActivity != null) {
					taskDetailActivity.editExpectantTime();
					// The listener is set again on the activity's dialog on every click. It writes
					// the chosen time straight into the appointment text, without the time-range
					// suffix that initDatas adds.
					taskDetailActivity.getAppointDialog().setUpdateExpectantTimeListener(new AppointDialog.UpdateExpectantTimeListener() {
						@Override
						public void updateExpectantTime(String expectantTime) {
							detail2_appoint_tv.setText(expectantTime);
						}
					});
				}
			}
		});
	}

	/**
	 * Hides rows whose labels appear in the "TaskDetailHide" value under "commentSet". Names must
	 * match a case exactly, with no trimming: "受理,备注" hides two rows, but "受理, 备注" hides only the
	 * first, because " 备注" has a leading space. Unknown names are ignored.
	 */
	private void initRawVisitable(){
		// Only these eight rows can be hidden here; the confirm-code, pickup-address and
		// unfinished-remark rows are left as they are.
		String mTaskDetailHide = CommonUtils.getSharedString(getContext(), "commentSet", "TaskDetailHide");
		String[] taskDetailHide = mTaskDetailHide.split(",");
		for (String s : taskDetailHide) {
			switch (s){
				case "受理":
					detail2_agent_tr.setVisibility(View.GONE);
					break;
				case "受理人":
					detail2_agentMan_tr.setVisibility(View.GONE);
					break;
				case "预约":
					detail2_appoint_tr.setVisibility(View.GONE);
					break;
				case "时限":
					detail2_last_tr.setVisibility(View.GONE);
					break;
				case "故障现象":
					detail2_problem_tr.setVisibility(View.GONE);
					break;
				case "故障原因":
					detail2_cause_tr.setVisibility(View.GONE);
					break;
				case "备注":
					detail2_msg_tr.setVisibility(View.GONE);
					break;
				case "服务人员":
					detail2_waiters_tr.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}


	}


	@Override
	public void initDatas(Task task, Activity act) {
		super.initDatas(task, act);
		// A null task leaves whatever text an earlier call put on screen.
		if (task == null)
			return;

		// Covers a call made before onCreateView; onCreateView later returns this same view, so
		// these texts reach the screen.
		if (view==null) {
			view = LayoutInflater.from(act).inflate(R.layout.pager_detail2, null);
			initView();
		}

		String addTime=task.getAddTime();
		String serviceClassify = task.getServiceClassify();
		String expectantTime = task.getExpectantTime();
		detail2_agentMan_tv.setText(task.getHandler());
		
		
		// The add time is shown as "yyyy-MM-dd HH:mm"; a null add time gives an empty field.
		String agentTime=addTime ==null ? "" : Tools.dateTimeToString(addTime,"yyyy-MM-dd HH:mm");
		// The service class is shown in brackets, so "安装" becomes "[安装]".
		String kindText=serviceClassify ==null ? "" : "["+serviceClassify+"]";

		detail2_agent_tv.setText(agentTime);
		detail2_kind_tv.setText(kindText);
		detail2_agent_tv.setSelected(true);
		
		// The leading "" + makes appointText a plain string even when the expectant date is
		// missing.
		String appointText="" +(expectantTime ==null ? "" : Tools.expectantDateForString(task.getExpectantTime())) ;
		//增加时间段
		String expectantTime1 = task.getExpectantTime1();
		String expectantTime2 = task.getExpectantTime2();
		if (expectantTime1 == null) {
			expectantTime1 = "";
		}
		if (expectantTime2 == null) {
			expectantTime2 = "";
		}
		// The literal text "null" is treated the same as a missing value.
		if (expectantTime1.equals("null")) {
			expectantTime1 = "";
		}
		if (expectantTime2.equals("null")) {
			expectantTime2 = "";
		}

		// The time range is appended only when both ends are present. With "09:00" and "12:00" the
		// text becomes the formatted date plus " 09:00-12:00"; if only one end is set, just the
		// date is shown.
		if (expectantTime1.length() > 0 && expectantTime2.length() > 0) {
			appointText = appointText + " " +expectantTime1 + "-" + expectantTime2;
		}

		String closeTime = task.getCloseTime();
		String brokenPhenomenon = task.getBrokenPhenomenon();
		String brokenReason = task.getBrokenReason();
		String taskPostscript = task.getTaskPostscript();
		String waiterShow = task.getWaiterShow();
		String checkCode = null;
		String  takeGoodsAddress= null;
		String unFinishRemarkTitle  = null;
		
		String  lastText=closeTime ==null ? "" : 
				Tools.closeDateForString(closeTime);
		String problemText = brokenPhenomenon ==null ? "" : brokenPhenomenon;
		String causeText = brokenReason ==null ? "" : brokenReason;
		String msgText = taskPostscript ==null ? "" : taskPostscript;
		// Unlike the other fields, a null waiter list is passed through as null rather than "".
		String waitersText = waiterShow;
		
		//个性
		if(task.getCheckCode() !=null && !"".equals(task.getCheckCode())){
			checkCode = task.getCheckCode();
			detail2_confirmcode_tr.setVisibility(View.VISIBLE);
		}
		
		if(task.getTakeGoodsAddress() !=null && !"".equals(task.getTakeGoodsAddress())){
			takeGoodsAddress = task.getTakeGoodsAddress();
			detail2_TakeGoodsAddress_tr.setVisibility(View.VISIBLE);
		}

		// A null remark passes both checks, because neither equals() call matches null, so null is
		// assigned and the text is cleared. Only "null" and "" leave unFinishRemarkTitle null. The
		// visibility of this row is never changed here.
		if(!"null".equals(task.getUnFinishRemark()) && !"".equals(task.getUnFinishRemark())){
			unFinishRemarkTitle = task.getUnFinishRemark();
		}
		detail2_unFinishRemark_tv.setText(unFinishRemarkTitle);

		detail2_unFinishRemark_tv.setSelected(true);
		detail2_confirmcode_tv.setText(checkCode);
		detail2_confirmcode_tv.setSelected(true);
		detail2_TakeGoodsAddress_tv.setText(takeGoodsAddress);
		detail2_TakeGoodsAddress_tv.setSelected(true);
		detail2_appoint_tv.setText(appointText);
		detail2_last_tv.setText(lastText);
		detail2_problem_tv.setText(problemText);
		detail2_waiters_tv.setText(waitersText);

		detail2_appoint_tv.setSelected(true);
		detail2_last_tv.setSelected(true);
		detail2_problem_tv.setSelected(true);

		detail2_cause_tv.setText(causeText);
		detail2_msg_tv.setText(msgText);
		detail2_cause_tv.setSelected(true);
		detail2_msg_tv.setSelected(true);
		detail2_waiters_tv.setSelected(true);
		
	}

	

	@Override
	public void initData(Task task, Activity act) {
		// Both listener entry points share one code path.
		initDatas(task, act);
		
	}


	@Override
	public void initWeChatDatas(WechatTask task, Activity act) {
		if (task == null){
			return;
		}
		// As in initDatas, this fills widgets that may not be shown yet; onCreateView later
		// returns the same cached view.
		if(view == null){
			view = LayoutInflater.from(act).inflate(R.layout.pager_detail2, null);
			initView();
		}
		String addTime=task.getAddTime();
		String serviceClassify = task.getServiceClassify();
		String expectantTime = task.getExpectantTime();
		
		String agentTime=addTime ==null ? "" : Tools.dateTimeToString(addTime,"yyyy-MM-dd HH:mm");
		String kindText=serviceClassify ==null ? "" : "["+serviceClassify+"]";
		detail2_agent_tv.setText(agentTime);
		detail2_kind_tv.setText(kindText);
		detail2_agent_tv.setSelected(true);
		// WeChat tasks have no time range, so the appointment text is the formatted date alone.
		String appointText="" +(expectantTime ==null ? "" : Tools.expectantDateForString(task.getExpectantTime())) ;
		
		String closeTime = task.getCloseTime();
		String brokenPhenomenon = task.getBrokenPhenomenon();
		// WeChat remarks fill the note field that Task fills from its postscript.
		String remarks = task.getRemarks();
		String lastText=closeTime ==null ? "" : Tools.closeDateForString(closeTime);
		String problemText = brokenPhenomenon ==null ? "" : brokenPhenomenon;
		String msgText = remarks ==null ? "" : remarks;
		
		
		detail2_appoint_tv.setText(appointText);
		detail2_last_tv.setText(lastText);
		detail2_problem_tv.setText(problemText);
		// Waiters and cause have no WeChat source and are cleared, so values from an earlier Task
		// call do not remain. The agent-man, confirm-code, pickup-address and unfinished-remark
		// fields are left untouched.
		detail2_waiters_tv.setText(null);
		
		detail2_appoint_tv.setSelected(true);
		detail2_last_tv.setSelected(true);
		detail2_problem_tv.setSelected(true);
		detail2_cause_tv.setText("");
		detail2_msg_tv.setText(msgText);
		detail2_cause_tv.setSelected(true);
		detail2_msg_tv.setSelected(true);
		detail2_waiters_tv.setSelected(true);
	}
}
