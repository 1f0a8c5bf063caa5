/*
 * Shared base for list adapters. It holds the backing list and an inflater built from the
 * activity, and supplies the count, item and id lookups, leaving getView to subclasses. The
 * activity is kept only through a weak reference.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter{
	private WeakReference<Activity> wact;
	public List<T> lists;
	public LayoutInflater inflater;	
	
	public MyBaseAdapter(Activity act, List<T> lists) {
		this.wact=new WeakReference<Activity>(act);
		this.lists = lists;
		// wact.get() cannot be null here because the act parameter still holds the activity.
		inflater = LayoutInflater.from(wact.get());
	}

	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public T getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
