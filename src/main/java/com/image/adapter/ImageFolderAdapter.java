package com.image.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.image.bean.ImageFolderInfo;
import com.image.util.NativeImageLoader;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.databinding.PhotoMainImagefolderItemBinding;

import java.util.List;

/**
 * 图片文件夹列表：封面、名称、张数，当前文件夹打勾。
 */
public class ImageFolderAdapter extends BaseAdapter {
	private final List<ImageFolderInfo> mList;
	private final Context mContext;
	private final ListView mListView;
	private final Point mPoint;
	private int checkIndex = 0;

	public ImageFolderAdapter(List<ImageFolderInfo> list, Context context, ListView listView) {
		this.mList = list;
		this.mContext = context;
		this.mListView = listView;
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

		String path = info.getTopImagePath();
		holder.photoMainItemImage.setTag(path);
		Bitmap bitmap = null;
		if (path != null) {
			bitmap = NativeImageLoader.getInstance().loadNativeImage(path, mPoint,
					new NativeImageLoader.NativeImageCallBack() {
						@Override
						public void onImageLoader(Bitmap bitmap, String path) {
							ImageView imageView = (ImageView) mListView.findViewWithTag(path);
							if (bitmap != null && imageView != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
		}
		if (bitmap != null) {
			holder.photoMainItemImage.setImageBitmap(bitmap);
		} else {
			holder.photoMainItemImage.setImageResource(R.drawable.image_default);
		}
		return convertView;
	}
}
