package com.image.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.image.bean.ImageFolderInfo;
import com.image.util.NativeImageLoader;
import com.jalvilio.vkadvanced.databinding.PhotoMainImagefolderItemBinding;

import java.util.List;

/**
 * 图片文件夹列表：封面、名称、张数，当前文件夹打勾。
 */
public class ImageFolderAdapter extends BaseAdapter {
	private final List<ImageFolderInfo> mList;
	private final Context mContext;
	private final Point mPoint;
	private int checkIndex = 0;

	/**
	 * @param listView 不再使用（封面按 tag 回填），保留给已有的调用方
	 */
	public ImageFolderAdapter(List<ImageFolderInfo> list, Context context, ListView listView) {
		this.mList = list;
		this.mContext = context;
		Point screen = NativeImageLoader.getWidthAndHeight(context);
		mPoint = new Point(screen.x / 5, screen.x / 5);
	}

	/**
	 * 设置打勾的行
	 */
	public void setCheckIndex(int checkIndex) {
		this.checkIndex = checkIndex;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoMainImagefolderItemBinding holder;
		if (convertView == null) {
			holder = PhotoMainImagefolderItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
			// 勾选按钮只做显示，点击交给整行
			holder.photoMainItemChecked.setClickable(false);
			holder.photoMainItemChecked.setFocusable(false);
			convertView = holder.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (PhotoMainImagefolderItemBinding) convertView.getTag();
		}
		ImageFolderInfo info = mList.get(position);
		holder.photoMainItemName.setText(info.getFolderName());
		holder.photoMainItemCount.setText(info.getImageCounts() + "张");
		holder.photoMainItemChecked.setChecked(position == checkIndex);

		NativeImageLoader.getInstance().display(holder.photoMainItemImage, info.getTopImagePath(), mPoint);
		return convertView;
	}
}
