/*
 * Shows a list of image URLs or paths as center-cropped pictures in an AdapterView such as a
 * ListView or GridView. The constructor keeps the activity only through a weak reference and
 * builds one inflater from it. getView reuses row views through a holder kept in each view's tag,
 * then hands the row's string to Glide with a placeholder and a cross-fade.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalvilio.vkadvanced.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DetailImageAdapter extends BaseAdapter {

	private List<String> items;
	private LayoutInflater inflater;
	/**
	 * Held weakly so the adapter does not keep the activity alive; getView dereferences it, so the
	 * activity must still be reachable whenever rows are drawn.
	 */
	private WeakReference<Activity> wact;

	public DetailImageAdapter(Activity act, List<String> items) {
		this.wact=new WeakReference<Activity>(act);
		this.items = items;
		inflater = LayoutInflater.from(act);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// A null convertView means no row can be reused: inflate one and keep its ImageView in a
		// holder on the tag, so later calls skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_detailimage, null);
			holder = new viewHolder();
			holder.detailImageIv = (ImageView) convertView.findViewById(R.id.detialImage_iv);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		final String item = getItem(position);
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.placeholder(R.drawable.bg_img)
				.error(R.drawable.bg_img);
		DrawableTransitionOptions drawableTransitionOptions=new DrawableTransitionOptions().crossFade();
		// Loads through the application context rather than the activity; on a reused row Glide
		// replaces the request it started earlier for the same ImageView.
		Glide.with(wact.get().getApplicationContext())
				.load(item)
				.apply(options)
				.transition(drawableTransitionOptions)
				.into(holder.detailImageIv);
		return convertView;
	}
	class viewHolder{
			ImageView detailImageIv;
		}
}
