package com.image.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.image.activity.PhotoMainActivity;
import com.image.bean.ImageInfo;
import com.image.util.ImageAnimation;
import com.image.util.ImageContants;
import com.image.util.NativeImageLoader;
import com.jalvilio.vkadvanced.databinding.PhotoMainImageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页面的图片网格。第 0 格是拍照入口，之后每格一张图片，右上角的选择框改变选中状态，
 * 已选张数记在 PhotoMainActivity.SELECT_COUNT。
 */
public class ImageAdapter extends BaseAdapter {
	private final Context mContext;
	private List<ImageInfo> mList;
	private final Point mPoint;
	private RadioButtonClickListener radioButtonClickListener;

	/**
	 * @param gridView 不再使用（缩略图按 tag 回填），保留给已有的调用方
	 */
	public ImageAdapter(Context context, List<ImageInfo> list, GridView gridView) {
		this.mContext = context;
		this.mList = list == null ? new ArrayList<ImageInfo>() : list;
		// 缩略图按屏幕宽度的 1/4 解码
		Point screen = NativeImageLoader.getWidthAndHeight(context);
		mPoint = new Point(screen.x / 4, screen.x / 4);
	}

	public void setList(List<ImageInfo> list) {
		this.mList = list == null ? new ArrayList<ImageInfo>() : list;
		notifyDataSetChanged();
	}

	public void setRadioButtonClickListener(RadioButtonClickListener listener) {
		this.radioButtonClickListener = listener;
	}

	@Override
	public int getCount() {
		return mList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : mList.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PhotoMainImageItemBinding holder;
		if (convertView == null) {
			holder = PhotoMainImageItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
			// 选择框不抢焦点，否则整格的点击（看大图、拍照）收不到
			holder.imageItemSelect.setFocusable(false);
			convertView = holder.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (PhotoMainImageItemBinding) convertView.getTag();
		}

		if (position == 0) {
			holder.imageItemImage.setTag(null);
			holder.imageItemImage.setScaleType(ImageView.ScaleType.CENTER);
			holder.imageItemImage.setImageResource(android.R.drawable.ic_menu_camera);
			holder.imageItemSelect.setVisibility(View.GONE);
			return convertView;
		}

		final ImageInfo info = mList.get(position - 1);
		final String path = info.getPath();
		holder.imageItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.imageItemSelect.setVisibility(View.VISIBLE);
		holder.imageItemSelect.setChecked(info.getChecked());
		holder.imageItemSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean checked = !info.getChecked();
				if (checked && PhotoMainActivity.SELECT_COUNT >= ImageContants.MAX_IMAGE_LENGTH) {
					Toast.makeText(mContext, "最多只能选择" + ImageContants.MAX_IMAGE_LENGTH + "张图片...",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (checked) {
					PhotoMainActivity.SELECT_COUNT++;
					ImageAnimation.addAcaleAnimation(v);
				} else {
					PhotoMainActivity.SELECT_COUNT--;
				}
				info.setChecked(checked);
				holder.imageItemSelect.setChecked(checked);
				if (radioButtonClickListener != null) {
					radioButtonClickListener.checkSendButtonState();
				}
			}
		});

		NativeImageLoader.getInstance().display(holder.imageItemImage, path, mPoint);
		return convertView;
	}

	/**
	 * 选择框点击后通知页面刷新“发送/预览”按钮
	 */
	public interface RadioButtonClickListener {
		void checkSendButtonState();
	}
}
