/*
 * Wraps a DatePickerDialog that opens on today's date and reports the picked date as a yyyy-MM-dd
 * string. The string goes to the activity if it implements TimeListener, and to an optional
 * explicit listener. create() must run before show().
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalvilio.vkadvanced.inter.IDialog;

import java.util.Calendar;

/**
 * 日期选择对话框
 *
 */
public class DateDialog implements IDialog{
	private DatePickerDialog dialog;
	private TimeListener timeListener;
	
	public DateDialog(){
		timeListener=null;
	}
	public DateDialog(TimeListener listener){
		this.timeListener=listener;
	}
	public void setTimeListener(TimeListener timeListener){
		this.timeListener=timeListener;
	}
	@Override
	public IDialog create(final Activity act) {
		
		final Calendar c=Calendar.getInstance();
		dialog=new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() { 
			@Override
			public void onDateSet(DatePicker arg0, int year, int month, int day) {
				// DatePicker months start at 0, so 1 is added. Single digits get a leading zero;
				// for example, month 0 and day 7 become "01" and "07".
				month++;
				String mon=month+"";
				String da=day+"";
				if(month<10)
					mon="0"+month;
				if(day<10)
					da="0"+day;
				String time=year+"-"+mon+"-"+da;
				
				
				// If the activity is also the explicit listener, it receives the date twice.
				if(act instanceof TimeListener){
					((TimeListener)act).setTime(time);
				}
				if(timeListener!=null){
					timeListener.setTime(time);
				}
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
		return this;
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public void dismiss() {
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

	/**
	 * Receivers of the formatted date string, which is never empty.
	 */
	public static interface TimeListener{
		public void setTime(String time);
	}
	
}
