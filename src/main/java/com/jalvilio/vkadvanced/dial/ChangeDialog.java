/*
 * Collects a new appointment date and a remark for the host activity's task. It submits them on a
 * background thread and returns the server reply through the Handler given at construction.
 * create() binds to the activity only if it implements ChangeListener; it then inflates the form
 * and reads the task once. Tapping the date label opens a DateDialog, whose setTime callback
 * writes the chosen date back into the label. The confirm button checks both fields before calling
 * submit(), and submitting does not close the dialog itself.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.io.IOException;

/**
 * 改约对话框
 *
 */
public class ChangeDialog implements IDialog,View.OnClickListener,DateDialog.TimeListener{
	/**
	 * Stays null unless create() ran with a ChangeListener activity; show() checks it.
	 */
	private Dialog dialog;
	private Activity act;
	private TextView dialog_change_time_tv;
	
	private EditText dialog_change_remark_et;
	private Button sure_btn,cancel_btn;
	/**
	 * Captured in create(). If the activity later switches to another Task object, submit still
	 * uses this one.
	 */
	private Task task;
	
	/**
	 * The handler receives the result of submit() as message TASK_CHANGETIME; it must belong to a thread that
	 * has a Looper.
	 */
	public ChangeDialog(Handler handler){
		task=null;
        this.handler=handler;
	}
	
	@Override
	public IDialog create(Activity act) {
		// An activity without ChangeListener still gets this back, but no view or Dialog is built.
		if(act instanceof ChangeListener){
			listener=(ChangeListener) act;
			
			View view = LayoutInflater.from(act).inflate(
					R.layout.dialog_change, null);
			initView(view);
			addListener();
			
			if(listener!=null)
				task=listener.getTaskData();	
			this.act=act;
			dialog=new Dialog(act, R.style.MyDialog);
			dialog.setContentView(view);
		}
		return this;
	}
	private void addListener() {
		dialog_change_time_tv.setOnClickListener(this);
		sure_btn.setOnClickListener(this);
		cancel_btn.setOnClickListener(this);
	}
	private void initView(View view) {
		dialog_change_time_tv=(TextView) view.findViewById(R.id.dialog_change_time_tv);
		dialog_change_remark_et=(EditText) view.findViewById(R.id.dialog_change_remark_et);
		sure_btn=(Button) view.findViewById(R.id.sure_btn); 
		cancel_btn=(Button) view.findViewById(R.id.cancel_btn); 
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_change_time_tv:
			DateDialog dateDialog=new DateDialog();
			dateDialog.setTimeListener(this);
			// A new DateDialog is made on each tap, on the same activity. ChangeDialog receives
			// the date through setTime.
			dateDialog.create(act);
			dateDialog.show();
			break;
		case R.id.sure_btn:
			String time=dialog_change_time_tv.getText().toString();
			String remark=dialog_change_remark_et.getText().toString();
			// The label text "请选择" is treated like an empty label, so a date must actually have
			// been picked.
			if(time.length()<=0||time.equals("请选择")){
				Toast.makeText(act, "你忘记选择改约时间了", Toast.LENGTH_SHORT).show();
				return;
			}
			if(remark.length()<=0){
				Toast.makeText(act, "你忘记填写改约备注了", Toast.LENGTH_SHORT).show();
				return;
			}
			// Without a task there is no id to submit, so the click does nothing.
			if(task==null)
				return;
			// The dialog stays open here; the reply arrives later on the handler.
			submit(time,remark);
			
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		default:
			break;
		}
	}

	private Handler handler=null;
	
	private ChangeListener listener;
	
	/**
	 * The request runs off the UI thread. On IOException, obj is null but message TASK_CHANGETIME is still
	 * sent, so the handler must accept a null result.
	 */
	private void submit(final String time,final String remark) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg=handler.obtainMessage();
				VerificationModel vm=null;
				try {
					// The user id comes from DataClass for this activity, and the task id from the
					// task captured in create(). Note the argument order: remark comes before
					// time.
					vm=TaskDao.getInstance(act).taskChangeTime(DataClass.getUser(act).getID(), task.getID(), remark, time);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// what is set even when vm is null, so each submit() sends exactly one message.
				msg.what=TaskDetailAdvanceActivity.TASK_CHANGETIME;
				msg.obj=vm;
				handler.sendMessage(msg);
			}
		}).start();
	}
	@Override
	public void show() {
		if(dialog==null)
			return;
		
		dialog.show();
		// The width becomes 80% of the display width. It is applied after show() so the live
		// window picks it up.
		Display display=act.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();
		lp.width=(int)(display.getWidth()*0.8);
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		dialog.dismiss();
	}

	@Override
	public IDialog canCancel(boolean flag) {
		
		return this;
	}

	@Override
	public IDialog delayDismiss(int timeLong) {
		
		return this;
	}
	
	/**
	 * 改约数据提供方实现接口
	 *
	 */
	public static interface ChangeListener{
		public Task getTaskData();
	}



	@Override
	public void setTime(String str) {
		// Null or empty dates are ignored, so the label keeps its previous text.
		if(str!=null&&str.length()>0)
			dialog_change_time_tv.setText(str);
	}

}
