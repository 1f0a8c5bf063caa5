/*
 * Generic MyBaseAdapter that acts as a click listener itself and forwards each click to the
 * InnerItemClickListener set with setOnInnerItemClickListener.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyUpdateAdapter<T> extends MyBaseAdapter<T> implements View.OnClickListener
{
	public MyUpdateAdapter(Activity act, List<T> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// setOnInnerItemClickListener must be called before any click; the clicked view is passed
		// on unchanged.
		listener.itemClick(v);
	}

	/**
	 * 声明内部接口
	 */
	public interface InnerItemClickListener {
		public void itemClick(View v);
	}

	
	protected InnerItemClickListener listener;
	
	public void setOnInnerItemClickListener(InnerItemClickListener listener) {
		this.listener = listener;
	}
	
}
