/*
 * Lets the user pick another worker from a list the host activity supplies through
 * IUpdateListData. The chosen row index goes back through setSelected. create() returns null when
 * the activity lacks that interface or the list is empty, so callers must check before show(). A
 * row tap only records the index and echoes the row's text. The confirm button commits the choice,
 * and cancel just closes.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.WorkerListArrayAdapter;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IUpdateListData;

import java.util.List;

/**
 * 改派师傅对话框
 *
 */
public class ChangeWorkerDialog implements IDialog{
	private AlertDialog dialog;
	/**
	 * Index of the last tapped row. It starts at 0 and is read only by the confirm button.
	 */
	private int position;
	
	/**
	 * The list returned by the activity, also given to the adapter; row indexes refer to it.
	 */
	private List<KeyValuePair> list;

	@Override
	public IDialog create(final Activity act) {
		 
		if(!(act instanceof IUpdateListData)){
			return null;
		}
		final IUpdateListData updater=(IUpdateListData) act;
		list=updater.getData();
		if(list==null||list.size()==0)
			return null;
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("其他师傅");
		View v=LayoutInflater.from(act).inflate(R.layout.dialog_change_worker, null);
		ListView change_select_lv=(ListView) v.findViewById(R.id.change_select_lv);
		Button change_sure_btn=(Button) v.findViewById(R.id.change_sure_btn);
		Button change_cancel_btn=(Button) v.findViewById(R.id.change_cancel_btn);
		final TextView change_select_tv=(TextView) v.findViewById(R.id.change_select_tv);
		
		WorkerListArrayAdapter adapter=new WorkerListArrayAdapter(act, R.layout.item_change_worker, list);
		change_select_lv.setAdapter(adapter);
		builder.setView(v);
		dialog=builder.create();
	
		change_select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int pos, long arg3) { 
				// pos is the adapter position. No headers are added, so it matches the list index.
				position=pos;
				change_select_tv.setText("选中了:"+list.get(pos).getText());
			}
		});
	
		change_sure_btn.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				// Confirm is refused while the label reads 请选择师傅. Any row tap overwrites the label
				// with "选中了:" text, so after a tap this check passes.
				if(change_select_tv.getText().toString().equals("请选择师傅")){
					Toast.makeText(act, "未选择改派师傅", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the index is sent, and it refers to the list returned by getData().
				updater.setSelected(position);
				dismiss();
			}
		});
	
		change_cancel_btn.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		return this;
	}

	@Override
	public void show() {
		if(dialog!=null)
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

}
