/*
 * Lets the user pick images from the device and return their paths to the calling screen as the
 * "imageList" result. A background thread queries MediaStore for JPEG, PNG and GIF images, newest
 * first, and groups them by the name of each image's parent directory, with a combined "all" group
 * kept first. A message to the UI-thread handler then builds the image grid and the folder
 * dropdown. Selection state lives on the shared ImageInfo objects, so the preview screen, the grid
 * and the send button read the same flags. Taking a photo, sending, or sending from the preview
 * all go through confirm, which merges paths, sets the result and finishes; the folder last shown
 * is saved to preferences in onDestroy.
 */
package com.image.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.image.adapter.ImageAdapter;
import com.image.adapter.ImageAdapter.RadioButtonClickListener;
import com.image.adapter.ImageFolderAdapter;
import com.image.bean.ImageFolderInfo;
import com.image.bean.ImageInfo;
import com.image.util.ImageContants;
import com.jalvilio.VKAdvanced.R;
import com.jalvilio.common.utils.StatusBarUtil;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PhotoMainActivity extends BaseActivity implements 
	OnClickListener, OnItemClickListener, RadioButtonClickListener {
	//整个手机的图片
	private LinkedHashMap<String, List<ImageInfo>> mGroupMap = new LinkedHashMap<String, List<ImageInfo>>();
	/**
	 * Internal key for the combined group; the dropdown shows ALL_IMAGE_STRING instead, and
	 * onItemClick maps that label back to this key.
	 */
	final String ALL_IMAGE = "all_image";
	
	private GridView gridView;  //照片
	//获取图片线程状态
	final int INIT_IMAGE_OK = 1;
	private Button photo_main_send; //确定(发送)
	private Button photo_main_look; //预览
	private TextView photo_main_cur_photo_name; //当前文件夹名称
	private LinearLayout photo_main_list_linea;
	private ListView photo_main_list;
	private ImageView photo_main_activity_back;
	
	private String photoFolderName = ALL_IMAGE;
	private ImageAdapter imageAdapter;
	private List<ImageInfo> imageList = new ArrayList<ImageInfo>();
	private List<ImageFolderInfo> imageFolderBeans = new ArrayList<ImageFolderInfo>();
	
	/**
	 * Tracks whether the folder dropdown is open; the title click toggles it and the back key
	 * closes it.
	 */
	boolean isSelectImageFolder = false;  //是否选择文件夹
	final String ALL_IMAGE_STRING = "图片和视频";
	/**
	 * Static, so it is shared by every instance of this screen; this class sets it from the
	 * caller's list size and zeroes it in getImages, confirm and onDestroy.
	 */
	public static int SELECT_COUNT;
	private SharedPreferences sharedPreferences=null;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case INIT_IMAGE_OK:
				getNormalFolder();
				photo_main_cur_photo_name.setText(photoFolderName.equals(ALL_IMAGE) ? ALL_IMAGE_STRING : photoFolderName);
	            imageList = mGroupMap.get(photoFolderName);
	            imageAdapter = new ImageAdapter(PhotoMainActivity.this, imageList, gridView);
	            gridView.setAdapter(imageAdapter);
	            imageAdapter.setRadioButtonClickListener(PhotoMainActivity.this);
	            setNormalData();
	            initImgaeFolder();
				break;
			}
		};
	};
	
	/**
	 * Request code for the preview screen; TAKE_PICTURE below is the camera request code.
	 */
	private final int LOOK_PHOTO = 1999;
	int currFolderPostion = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_main_activity);
		StatusBarUtil.setViewsPadding(findViewById(R.id.top_bar));
		initView();
		initData();
		setListener();
	}
	
	/**
	 * Picks the folder to open with: the saved preference, else "Camera" when storage is mounted.
	 * The saved value is selected only if it matches a map key. For example, saved "Screenshots"
	 * at key index 3 gives photoFolderName "Screenshots" and currFolderPostion 3. With no match,
	 * both fields keep their earlier values (ALL_IMAGE and 0 on first load).
	 */
	private void getNormalFolder() {
		String normalFolderName;
		normalFolderName = sharedPreferences.getString("normalImageFolder", null);
		if(normalFolderName == null || normalFolderName.length() == 0) {
			normalFolderName = getCameraPath();
		}
		if(normalFolderName == null) {
			photoFolderName = ALL_IMAGE;
		} else {
			if(mGroupMap == null || mGroupMap.size() <= 0) {
				return;
			}
			for (int i = 0; i < mGroupMap.keySet().size(); i++) {
				// Index i is the key's position in insertion order, which equals its row in the
				// folder dropdown built by initImgaeFolder.
				if(mGroupMap.keySet().toArray()[i].equals(normalFolderName)) {
					photoFolderName = normalFolderName;
					currFolderPostion = i;
					return;
				}
			}
		}
	}

	/**
	 * Builds one row per map key in the same order as getNormalFolder counts keys, so
	 * currFolderPostion highlights the right row. Rows are appended to imageFolderBeans, so this
	 * is run once, after the scan. An empty group gets a row with no count and no cover path.
	 */
	protected void initImgaeFolder() {
		if(mGroupMap != null && mGroupMap.size() > 0) {
			for (String key: mGroupMap.keySet()) {
				ImageFolderInfo imageFolderInfo = new ImageFolderInfo();
				imageFolderInfo.setFolderName(key.equals(ALL_IMAGE) ? ALL_IMAGE_STRING : key);
				List<ImageInfo> array = mGroupMap.get(key);
				if(array != null && array.size() > 0) {
					imageFolderInfo.setImageCounts(array.size());
					imageFolderInfo.setTopImagePath(array.get(0).getPath());
				}
				imageFolderBeans.add(imageFolderInfo);
			}
		}
		
		imageFolderAdapter = new ImageFolderAdapter(imageFolderBeans, this, photo_main_list);
		imageFolderAdapter.setCheckIndex(currFolderPostion);
		photo_main_list.setAdapter(imageFolderAdapter);
	}

	private void setListener() {
		photo_main_send.setOnClickListener(this);
		photo_main_look.setOnClickListener(this);
		photo_main_cur_photo_name.setOnClickListener(this);
		photo_main_list.setOnItemClickListener(this);
		gridView.setOnItemClickListener(this);
		photo_main_activity_back.setOnClickListener(this);
	}

	private void initData() {
		sharedPreferences = getSharedPreferences ("imageShare", MODE_PRIVATE); 
		getImages();
	}
	
	//初始化
	private void setNormalData() {
		// Restores the caller's earlier selection by marking matching paths as checked in the
		// combined list; matching is by exact path string.
		ArrayList<String> imageList = getIntent().getStringArrayListExtra("imageList");
		if (imageList != null && imageList.size() > 0) {
			List<ImageInfo> list = mGroupMap.get(ALL_IMAGE);
			for (String path : imageList) {
				if (this.imageList.size()>0) {
					for(ImageInfo pathNew:list){
						if (pathNew.getPath().equals(path)) {
							pathNew.setChecked(true);
						}
					}
				}
			}
			// Taken from the incoming list size, so paths with no matching image still count.
			SELECT_COUNT = imageList.size();
			photo_main_send.setEnabled(true);
			photo_main_send.setText(ImageContants.RIGHT_TITLE+"("+SELECT_COUNT+"/"+ImageContants.MAX_IMAGE_LENGTH+")");
			photo_main_look.setText("预览("+SELECT_COUNT+")");
			photo_main_look.setEnabled(true);
			imageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 利用ContentProvider扫描手机中的图片
	 */
	private void getImages() {
		// Runs on the UI thread before the worker starts, so the combined group is always the
		// first key and exists even when the query returns nothing.
		SELECT_COUNT = 0;
		mGroupMap.put(ALL_IMAGE, new ArrayList<ImageInfo>());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int i= 0 ;
				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = PhotoMainActivity.this.getContentResolver();
				// The selection accepts any of the three MIME types. Sorting by modification date
				// descending puts the newest image first in every group, and the counter i gives
				// ids in that order; LOOK_PHOTO later matches items by these ids.
				Cursor cursor = mContentResolver.query(mImageUri, null, 
						MediaStore.Images.Media.MIME_TYPE + "=? or "
								+ MediaStore.Images.Media.MIME_TYPE + "=? or "
								+ MediaStore.Images.Media.MIME_TYPE + "=? ", new String[] {
								"image/jpeg", "image/png", "image/gif" }, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
				while (cursor!=null && cursor.moveToNext()) {
					String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					// Groups by directory name only, so two directories with the same name in
					// different places share one group.
					File parentFile = new File(path).getParentFile();
					String parentName = parentFile.getName();
					ImageInfo imageInfo = new ImageInfo(path, i++);
					mGroupMap.get(ALL_IMAGE).add(imageInfo);
					if (!mGroupMap.containsKey(parentName)) {
						List<ImageInfo> list = new ArrayList<ImageInfo>();
						list.add(imageInfo);
						mGroupMap.put(parentName, list);
						continue;
					} else {
						mGroupMap.get(parentName).add(imageInfo);
					}
				}
				if (cursor!=null) {
					cursor.close();
				}
				// Sent after the cursor is closed; the UI thread reads mGroupMap only after this
				// message arrives.
				handler.sendEmptyMessage(INIT_IMAGE_OK);
			}
		}).start();
	}
	
	/**
	 * 默认相机路径
	 */
	private String getCameraPath() {
		// Returns a directory name, not a path, because map keys are bare parent directory names.
		if(Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)){
			return "Camera";
		}else{
			return null;
		}
	}

	public void initView() {
		gridView = (GridView) findViewById(R.id.photo_main_grid_list);
		photo_main_send = (Button) findViewById(R.id.photo_main_send);// 发送
		photo_main_send.setText(ImageContants.RIGHT_TITLE);
		photo_main_look = (Button) findViewById(R.id.photo_main_look); //预览
		// LOOKFLAG also gates opening the preview when a grid image is tapped.
		if(!ImageContants.LOOKFLAG){
			photo_main_look.setVisibility(View.GONE);
		}
		photo_main_cur_photo_name = (TextView) findViewById(R.id.photo_main_cur_photo_name); //照片文件夹
		photo_main_list_linea = (LinearLayout) findViewById(R.id.photo_main_list_linea);
		photo_main_list = (ListView) findViewById(R.id.photo_main_list);
		photo_main_activity_back = (ImageView) findViewById(R.id.photo_main_activity_back); //返回
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_main_activity_back: //返回
			onBackPressed();
			break;
		case R.id.photo_main_send:
			confirm(getSendFilePath());
			break;
		case R.id.photo_main_look: //预览
			//显示预览图片
			Intent intent = new Intent(PhotoMainActivity.this, PhotoLookActivity.class);
			intent.putExtra("position", 0);
			// getSelectImage returns an ArrayList, which is Serializable, so the list fits in the
			// intent extra.
			intent.putExtra("imageModels", (Serializable)getSelectImage());
			startActivityForResult(intent, LOOK_PHOTO);
			break;
		case R.id.photo_main_cur_photo_name: //文件夹下拉
			if(!isSelectImageFolder){
				photo_main_list_linea.setVisibility(View.VISIBLE);
			}
			else{
				photo_main_list_linea.setVisibility(View.GONE);
			}
			isSelectImageFolder = !isSelectImageFolder;
			break;
		}
	}

	/**
	 * Paths come out in combined-list order, which is newest first.
	 */
	private ArrayList<String> getSendFilePath() {
		List<ImageInfo> imageList = getSelectImage();
		ArrayList<String> imagePathList = new ArrayList<String>();
		for (int i = 0; i < imageList.size(); i++) {
			imagePathList.add(imageList.get(i).getPath());
		}
		return imagePathList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.photo_main_grid_list:
			// Grid position 0 is the camera cell, so image positions are one more than their list
			// index; the preview is given position - 1.
			if (position == 0) { // 启动相机
				if(checkPermission(Manifest.permission.CAMERA)
						&& checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
						&& checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					toOpenCamera();
				}else {
					// If access is granted, onPermissionsGranted checks all three permissions
					// again before opening the camera.
					requestPermission(PIC_PERMISSION, Manifest.permission.CAMERA,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}

			} else {
				if(ImageContants.LOOKFLAG){//是否可选
					Intent intent = new Intent(PhotoMainActivity.this, PhotoLookActivity.class);
					intent.putExtra("position", position - 1);
					intent.putExtra("imageModels", (Serializable)mGroupMap.get(photoFolderName));
					startActivityForResult(intent, LOOK_PHOTO);
				}
			}
			break;
		case R.id.photo_main_list:
			String newFolderName;
			if(imageFolderBeans.get(position).getFolderName().equals(ALL_IMAGE_STRING)) {
				newFolderName = ALL_IMAGE;
			}
			else {
				newFolderName = imageFolderBeans.get(position).getFolderName();
			}
			photo_main_cur_photo_name.setText(imageFolderBeans.get(position).getFolderName());
			// The grid is reloaded only when the chosen group differs from the one shown.
			if(!newFolderName.equals(photoFolderName)) {
				photoFolderName = newFolderName;
				imageList = mGroupMap.get(photoFolderName);
				imageAdapter.setList(imageList);
			}
			// The highlighted row is updated only when the row changes; the dropdown closes either
			// way.
			if(currFolderPostion != position) {
				imageFolderAdapter.setCheckIndex(position);
				imageFolderAdapter.notifyDataSetChanged();
				currFolderPostion = position;
			}
			photo_main_list_linea.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	/**
	 * Creates an empty file named after the current milliseconds under the app's own pictures
	 * directory in "Photo". Its path is stored in filePath for onActivityResult.
	 */
	private void toOpenCamera() {

		//创建存放照片的目录
		File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Photo");
		if (!dir.exists()) {
			dir.mkdir();
		}
		// 创建Photo文件名
		String filename = System.currentTimeMillis() + ".jpg";
		File file = new File(dir, filename);
		try {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			filePath = file.getPath();
			Uri uri;
			// From API 24 the file is shared as a FileProvider content URI, since file URIs may
			// not be passed to other apps there; the write grant lets the camera app fill the
			// file.
			if (Build.VERSION.SDK_INT >= 24) {
				uri = FileProvider.getUriForFile(this, "com.jalvilio.VKAdvanced.provider", file);
			} else {
				uri = Uri.fromFile(file);
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(intent, TAKE_PICTURE);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Request code for the camera, checked in onActivityResult.
	 */
	private final int TAKE_PICTURE = 1;
	/**
	 * Set by toOpenCamera and read when the camera result comes back.
	 */
	String filePath = null;
	ImageFolderAdapter imageFolderAdapter = null;
	public void toOpenCameraOld(){
		// 启动相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(ImageContants.CAMERA_PATH, System.currentTimeMillis()+ ".jpg");
		Uri cameraUri = null;
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		} else {
			if (file.exists()) {
				file.delete();
			}
		}
		filePath = file.getPath();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			if (intent.resolveActivity(getPackageManager()) != null) {
				cameraUri = FileProvider.getUriForFile(getApplicationContext(), "com.jalvilio.vkadvanced", file);
				LogUtil.e("cameraUri = " + cameraUri.toString());
				List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				for (ResolveInfo resolveInfo : resInfoList) {
					String packageName = resolveInfo.activityInfo.packageName;
					grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
			}
		}else{
			cameraUri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(intent, TAKE_PICTURE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for both requests.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case TAKE_PICTURE:
					File imageFile = new File(filePath);
					try {
						// Adds the photo to the media store, then broadcasts a scan request so
						// other gallery views find the file.
						MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), null);
						// 最后通知图片集刷新, 广播通知图库更新(所有图片)
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri uri = Uri.fromFile(imageFile);
						intent.setData(uri);
						sendBroadcast(intent);
						// The new photo's path comes first, followed by the images checked in the
						// grid; confirm then returns them and finishes.
						ArrayList<String> pathList = new ArrayList<String>();
						pathList.add(filePath);
						pathList.addAll(getSendFilePath());
						confirm(pathList);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					break;

				case LOOK_PHOTO: //查看照片大图
					// Each checked state coming back from the preview is copied onto the item with
					// the same id in the list of all images. The folder lists hold the same
					// objects, so every group sees it.
					List<ImageInfo> imageModels = (List<ImageInfo>) data.getSerializableExtra("imageModels");
					List<ImageInfo> allList = mGroupMap.get(ALL_IMAGE);
					for (int i = 0; i < imageModels.size(); i++) {
						ImageInfo imageInfo = imageModels.get(i);
						for (int j = 0; j < allList.size(); j++) {
							ImageInfo oldImageInfo = allList.get(j);
							if(imageInfo.getId() == oldImageInfo.getId())
								oldImageInfo.setChecked(imageInfo.getChecked());
						}
					}
					// When the preview asked to send, confirm finishes the screen, but the lines
					// after it still run in this call.
					if(data.getBooleanExtra("isSend", false)){
						confirm(getSendFilePath());
					}
					imageAdapter.notifyDataSetChanged();
					checkSendButtonState();
					break;
			}
		}
	}
	
	/**
	 * Merges the selection into the caller's "imageList": paths already there keep their order and
	 * new paths are appended without repeats. For example, incoming [a, b] with selection [b, c]
	 * gives [a, b, c]. A null argument returns an empty list.
	 */
	private void confirm(ArrayList<String> imageList) {
		SELECT_COUNT = 0;
		Intent intent = new Intent();
		if(imageList == null) {
			intent.putExtra("imageList", new ArrayList<>());
		} else {
			ArrayList<String> list = getIntent().getStringArrayListExtra("imageList");
			if(list != null) {
				for (String s : imageList) {
					if(!list.contains(s))
						list.add(s);
				}
			intent.putExtra("imageList", list);
			} else {
				intent.putExtra("imageList", imageList);
			}
		}
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void checkSendButtonState() {
		List<ImageInfo> selectImage = getSelectImage();
		if(selectImage == null || selectImage.size() == 0){
			photo_main_send.setText(ImageContants.RIGHT_TITLE);
			photo_main_look.setText("预览");
			photo_main_look.setEnabled(false);
		}else {
			photo_main_send.setText(ImageContants.RIGHT_TITLE+"("+SELECT_COUNT+"/"+ImageContants.MAX_IMAGE_LENGTH+")");
			photo_main_send.setEnabled(true);
			photo_main_look.setText("预览("+selectImage.size()+")");
			photo_main_look.setEnabled(true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the dropdown open, back only closes it and the event is consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK && isSelectImageFolder) {
			photo_main_list_linea.setVisibility(View.GONE);
			isSelectImageFolder = false;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * 将选中的图片返回
	 */
	private List<ImageInfo> getSelectImage() {
		List<ImageInfo> seletedList = new ArrayList<ImageInfo>();
		List<ImageInfo> list = mGroupMap.get(ALL_IMAGE);
		for (int i = 0; i < list.size(); i++) {
			ImageInfo info = list.get(i);
			if (info.getChecked()) {
				seletedList.add(info);
			}
		}
		return seletedList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SELECT_COUNT = 0;
		// Stores the group key shown last, ALL_IMAGE or a directory name, which getNormalFolder
		// reads on the next launch.
		saveShare();
	}
	
	private void saveShare(){
		Editor edit = sharedPreferences.edit();
		edit.putString("normalImageFolder", photoFolderName);
		edit.apply();
	}

	/**
	 * Request code shared by the permission request and its grant callback.
	 */
	private final static int PIC_PERMISSION = 20001;
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		super.onPermissionsDenied(requestCode, perms);
		if (requestCode == PIC_PERMISSION) {
			if(checkPermission(Manifest.permission.CAMERA)
					&& checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					&& checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				toOpenCamera();
			}
		}
	}
}
