package com.image.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.image.adapter.ImageFolderAdapter;
import com.image.bean.ImageFolderInfo;
import com.image.bean.ImageInfo;
import com.image.util.ImageContants;
import com.image.util.NativeImageLoader;
import com.jalvilio.common.utils.StatusBarUtil;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.databinding.PhotoCodeActivityBinding;
import com.jalvilio.vkadvanced.databinding.PhotoMainImageCodeItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选一张带条码/二维码的图片：点一张图片即把它的路径以 "imageCodePath" 返回，
 * 由调用页面解析图片里的码。
 */
public class PhotoCodeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String ALL_IMAGE = "all_image";
	private static final String ALL_IMAGE_STRING = "图片和视频";
	private static final int INIT_IMAGE_OK = 1;

	private PhotoCodeActivityBinding binding;
	/** 文件夹名 -> 图片，第一个是全部图片 */
	private final LinkedHashMap<String, List<ImageInfo>> mGroupMap = new LinkedHashMap<>();
	private final List<ImageFolderInfo> imageFolderBeans = new ArrayList<>();
	private List<ImageInfo> imageList = new ArrayList<>();
	private ImageFolderAdapter imageFolderAdapter;
	private CodeImageAdapter imageAdapter;
	private boolean isSelectImageFolder = false;

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == INIT_IMAGE_OK && !isFinishing()) {
				imageList = mGroupMap.get(ALL_IMAGE);
				imageAdapter.notifyDataSetChanged();
				for (String key : mGroupMap.keySet()) {
					List<ImageInfo> list = mGroupMap.get(key);
					ImageFolderInfo folder = new ImageFolderInfo();
					folder.setFolderName(key.equals(ALL_IMAGE) ? ALL_IMAGE_STRING : key);
					folder.setImageCounts(list.size());
					if (list.size() > 0) {
						folder.setTopImagePath(list.get(0).getPath());
					}
					imageFolderBeans.add(folder);
				}
				imageFolderAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PhotoCodeActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		StatusBarUtil.setViewsPadding(binding.photoCodeTitleLl);
		// 只选一张，点图片即返回，不需要预览和发送按钮
		binding.photoMainLook.setVisibility(View.GONE);
		binding.photoMainSend.setVisibility(View.GONE);
		binding.photoMainCurPhotoName.setText(ALL_IMAGE_STRING);

		imageAdapter = new CodeImageAdapter();
		binding.photoMainGridList.setAdapter(imageAdapter);
		imageFolderAdapter = new ImageFolderAdapter(imageFolderBeans, this, binding.photoMainList);
		imageFolderAdapter.setCheckIndex(0);
		binding.photoMainList.setAdapter(imageFolderAdapter);

		binding.photoCodeBack.setOnClickListener(this);
		binding.photoMainCurPhotoName.setOnClickListener(this);
		binding.photoMainGridList.setOnItemClickListener(this);
		binding.photoMainList.setOnItemClickListener(this);
		getImages();
	}

	/**
	 * 后台扫描手机里的图片，按所在文件夹分组，最新的在前
	 */
	private void getImages() {
		mGroupMap.put(ALL_IMAGE, new ArrayList<ImageInfo>());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[]{MediaStore.Images.Media.DATA},
						MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
						new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
				int i = 0;
				while (cursor != null && cursor.moveToNext()) {
					String path = cursor.getString(0);
					if (path == null) {
						continue;
					}
					ImageInfo info = new ImageInfo(path, i++);
					mGroupMap.get(ALL_IMAGE).add(info);
					File parent = new File(path).getParentFile();
					String parentName = parent == null ? "" : parent.getName();
					if (!mGroupMap.containsKey(parentName)) {
						mGroupMap.put(parentName, new ArrayList<ImageInfo>());
					}
					mGroupMap.get(parentName).add(info);
				}
				if (cursor != null) {
					cursor.close();
				}
				handler.sendEmptyMessage(INIT_IMAGE_OK);
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		if (v == binding.photoCodeBack) {
			onBackPressed();
		} else if (v == binding.photoMainCurPhotoName) {
			showFolderList(!isSelectImageFolder);
		}
	}

	private void showFolderList(boolean show) {
		binding.photoMainListLinea.setVisibility(show ? View.VISIBLE : View.GONE);
		isSelectImageFolder = show;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == binding.photoMainGridList) {
			Intent intent = new Intent();
			intent.putExtra(ImageContants.IMAGE_CODE_PATH, imageList.get(position).getPath());
			setResult(RESULT_OK, intent);
			finish();
		} else if (parent == binding.photoMainList) {
			String folderName = imageFolderBeans.get(position).getFolderName();
			binding.photoMainCurPhotoName.setText(folderName);
			List<ImageInfo> list = mGroupMap.get(position == 0 ? ALL_IMAGE : folderName);
			imageList = list == null ? new ArrayList<ImageInfo>() : list;
			imageAdapter.notifyDataSetChanged();
			imageFolderAdapter.setCheckIndex(position);
			imageFolderAdapter.notifyDataSetChanged();
			showFolderList(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 文件夹列表打开时，返回键只关闭列表
		if (keyCode == KeyEvent.KEYCODE_BACK && isSelectImageFolder) {
			showFolderList(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 当前文件夹的图片网格，只显示图片
	 */
	private class CodeImageAdapter extends BaseAdapter {
		private final Point mPoint;

		CodeImageAdapter() {
			Point screen = NativeImageLoader.getWidthAndHeight(PhotoCodeActivity.this);
			mPoint = new Point(screen.x / 4, screen.x / 4);
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public Object getItem(int position) {
			return imageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PhotoMainImageCodeItemBinding holder;
			if (convertView == null) {
				holder = PhotoMainImageCodeItemBinding.inflate(LayoutInflater.from(PhotoCodeActivity.this), parent, false);
				convertView = holder.getRoot();
				convertView.setTag(holder);
			} else {
				holder = (PhotoMainImageCodeItemBinding) convertView.getTag();
			}
			NativeImageLoader.getInstance().display(holder.imageCodeItem, imageList.get(position).getPath(), mPoint);
			return convertView;
		}
	}
}
