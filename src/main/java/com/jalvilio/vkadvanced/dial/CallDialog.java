/*
 * Shows a dialog that offers up to two buyer phone numbers from the host activity's current task,
 * and hands the chosen number back to the activity. create() must run first. It takes the task
 * from the activity as AppointListener, fills or hides each row, and builds the Dialog. show()
 * does nothing until create() has built the Dialog. A tap on a call button reads the number from
 * that row's label. The number goes back to the activity as the "telNum" extra through
 * StartActListener.start.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.StartActListener;

/**
 * 拨号提示
 *
 */
public class CallDialog implements IDialog,View.OnClickListener{

	private Dialog dialog;
	private TimeDialog timeDialog;
	private AppointListener listener;
	private Activity act;
	private TextView call_phone_tv,call_phone2_tv;
	private LinearLayout call_phone_ll,call_phone2_ll; 
	private Button call_phone_btn,call_phone2_btn,call_cancel_btn;
	private StartActListener actListener;
	@Override
	public IDialog create(Activity act) {
		// Kept for show(), which sizes the window against this activity's display.
		this.act=act;
		if(act instanceof AppointListener){
			listener=(AppointListener) act;
		}
		if(act instanceof StartActListener)
			actListener=(StartActListener) act;
		// An activity without AppointListener has no task to offer, so the caller gets null
		// instead of this and must check for it.
		if(listener==null)
			return null;
		View view = LayoutInflater.from(act).inflate(
				R.layout.dialog_call, null);
		call_phone_tv=(TextView) view.findViewById(R.id.call_phone_tv);
		call_phone2_tv=(TextView) view.findViewById(R.id.call_phone2_tv);
		call_phone_ll=(LinearLayout) view.findViewById(R.id.call_phone_ll);
		call_phone2_ll=(LinearLayout) view.findViewById(R.id.call_phone2_ll);
		call_phone_btn=(Button) view.findViewById(R.id.call_phone_btn);
		call_phone2_btn=(Button) view.findViewById(R.id.call_phone2_btn);
		call_cancel_btn=(Button) view.findViewById(R.id.call_cancel_btn);

		Task task=listener.getTaskData();
		// No task also yields null, and no Dialog is built.
		if(task==null)
			return null;
		// The number is trimmed first, so a value of only spaces counts as empty and its row is
		// hidden.
		String phone=task.getBuyerPhone().trim();
		String phone2=task.getBuyerPhone2().trim();
		if(phone.length()>0){
			call_phone_tv.setText(phone);
		}else{
			// An empty number hides its whole row, button included, so that button's click can
			// never fire.
			call_phone_ll.setVisibility(View.GONE);
		}
		if(phone2.length()>0){
			call_phone2_tv.setText(phone2);
		}else{
			call_phone2_ll.setVisibility(View.GONE);
		}
		call_phone_btn.setOnClickListener(this);
		call_phone2_btn.setOnClickListener(this);
		call_cancel_btn.setOnClickListener(this);
		
		dialog=new Dialog(act, R.style.MyDialog);
		dialog.setContentView(view);
		return this;
	}


	@Override
	public void show() {
		if(dialog==null)
			return;
		
		dialog.show();
		if(act==null)
			return;
		Display display=act.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();
		// The width is set after dialog.show() so it applies to the live window. On a
		// 1080-pixel-wide display the dialog becomes 864 pixels wide.
		lp.width=(int)(display.getWidth()*0.8);
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		if(timeDialog!=null)
			timeDialog.dismiss();
		// The isShowing check lets dismiss be called on a dialog that was never shown or is
		// already closed, with no effect.
		if(dialog!=null&&dialog.isShowing())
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
	
	@Override
	public void onClick(View v) {
		// num stays null for cancel and for unknown ids, so only the two call buttons start
		// anything.
		String num=null;
		switch (v.getId()) {
		case R.id.call_cancel_btn:
			dismiss();
			return;
		case R.id.call_phone_btn:
			// The number comes from the label filled in create(), so it is the trimmed value.
			num=call_phone_tv.getText().toString();
			break;
		case R.id.call_phone2_btn:
			num=call_phone2_tv.getText().toString();
			break;
		default:
			break;
		}
		if(num!=null){
			Intent i=new Intent();
			i.putExtra("telNum", num);
			// The number travels only as the "telNum" extra. This Intent has no action or target
			// set here.
			actListener.start(i, S_RIGHT);
		}
	}
	
	private static final int S_LEFT=1;
	private static final int S_RIGHT=2;
	/**
	 * 拨号提供方实现接口
	 *
	 */
	public static interface AppointListener{
		public Task getTaskData();
	}
}
