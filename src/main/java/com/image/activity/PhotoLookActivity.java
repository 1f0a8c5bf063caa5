/*
 * Shows a swipeable preview of the images passed in by intent, lets the user tick or untick each
 * one, and hands the list back to PhotoMainActivity. onCreate binds the views, then initData reads
 * the "position" and "imageModels" extras, builds one MyImageView per model for ImagePagerAdapter
 * and sets the start page, then setListener wires the clicks. The selected count lives in the
 * static PhotoMainActivity.SELECT_COUNT, which this screen reads and changes in step with each
 * model's checked flag. Every exit goes through backPhotoMain, which puts the list and an isSend
 * flag into the result.
 */
package com.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.image.adapter.ImagePagerAdapter;
import com.image.bean.ImageInfo;
import com.image.util.ImageContants;
import com.image.util.NativeImageLoader;
import com.image.view.MyCheckbox;
import com.image.view.MyImageView;
import com.jalvilio.VKAdvanced.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片，点击顶部的文字将会通过意图把已选择的照片传递回上一个页面
 */
public class PhotoLookActivity extends Activity implements View.OnClickListener,ViewPager.OnPageChangeListener {

	ViewPager viewPager; //图片滑动的控件
	ImageView photo_look_main_back; //顶部的图标，返回页面
	Button photo_look_main_send; //顶部的文字，返回页面时携带图片的信息
	TextView photo_look_main_position; //图片的位置信息下标
	MyCheckbox photo_look_main_check;//图片的选择按钮

	ImagePagerAdapter imagePagerAdapter; //viewpager的适配器
	/**
	 * imageModels and imageViews share indexes: the view at index i shows imageModels.get(i), so
	 * one position value addresses both.
	 */
	List<ImageInfo> imageModels;//图片的数据模型集合
	List<ImageView> imageViews = new ArrayList<ImageView>(); //图片集合
	/**
	 * Kept current by onPageSelected and used by the send and check clicks to find the shown
	 * image's model.
	 */
	int position=0; //表示当前viewpager展示第几张图片
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_look_activity);
		
		// initView must run first, since initData and setListener use the fields it fills.
		initView();
		initData();
		setListener();
	}

	/**
	 * 为控件添加响应事件
	 */
	private void setListener() {
		photo_look_main_back.setOnClickListener(this);
		photo_look_main_send.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
		photo_look_main_check.setOnClickListener(this);
	}

	/**
	 * 加载显示图片的控件的内容
	 */
	private void initData() {
		Intent intent = getIntent();
		if(intent != null){
			position = intent.getIntExtra("position", 0);
			imageModels = (List<ImageInfo>) intent.getSerializableExtra("imageModels");
			//viewpager展示的图片集合
			for (int i = 0; i < imageModels.size(); i++) {
				MyImageView imageView = new MyImageView(this);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

				//获得屏幕的宽高
				Point outSize = NativeImageLoader.getWidthAndHeight(this);
				// Decodes at one sixth of the screen in each dimension, e.g. a 1080x1920 screen
				// gives a 180x320 target. A non-null return is shown at once; otherwise the
				// default drawable is set below and the callback may later replace it with the
				// loaded bitmap.
				Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage(imageModels.get(i).getPath(), new Point(outSize.x/6,outSize.y/6),new NativeImageLoader.NativeImageCallBack() {
					@Override
					public void onImageLoader(Bitmap bitmap, String path) {
						if(bitmap != null && imageView != null){
							imageView.setImageBitmap(bitmap);
						}
					}
				});
				if(bitmap != null){
					imageView.setImageBitmap(bitmap);
				}else{
					imageView.setImageResource(R.drawable.image_default);
				}
				imageViews.add(imageView);
			}
		}

		//viewpager的适配器
		imagePagerAdapter=new ImagePagerAdapter(imageViews);

		//viewPage设置适配器
		viewPager.setAdapter(imagePagerAdapter);

		if(position>0 || position < imageViews.size()){
			viewPager.setCurrentItem(position);
		}

		// The count is shown only when something is selected, e.g. with 3 selected the text is
		// RIGHT_TITLE followed by "(3/", MAX_IMAGE_LENGTH and ")".
		if(PhotoMainActivity.SELECT_COUNT >0){
			//显示当前已选择的图片个数
			photo_look_main_send.setText(ImageContants.RIGHT_TITLE+"("+PhotoMainActivity.SELECT_COUNT+"/"+ImageContants.MAX_IMAGE_LENGTH+")");
		}else{
			photo_look_main_send.setText(ImageContants.RIGHT_TITLE);
		}

		//图片是否被选中
		photo_look_main_check.setChecked(imageModels.get(position).getChecked());
		//位置信息,例如，下标0位置的图标当作第一张图片展示（下标+1），2/3张图也就是集合的个数,2/4等等
		photo_look_main_position.setText((position+1)+"/"+imageViews.size());
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.photo_look_viewpager);
		photo_look_main_back = (ImageView) findViewById(R.id.photo_look_main_back);
		photo_look_main_send = (Button) findViewById(R.id.photo_look_main_send);
		photo_look_main_send.setText(ImageContants.RIGHT_TITLE);
		photo_look_main_position = (TextView) findViewById(R.id.photo_look_main_position);
		photo_look_main_check = (MyCheckbox) findViewById(R.id.photo_look_main_check);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_look_main_back://点击退出页面，不携带数据
			backPhotoMain(false);
			break;
		// Sending with nothing selected marks the shown image checked and raises the count from 0
		// to 1, so the returned list holds at least that image.
		case R.id.photo_look_main_send://如果预览时多选的话，点击标题前面的按钮没有选中，点击底部标题的按钮将当前页面选中，并且将图片展示状态改为选中
			//判断用户如果没有选该图片，我们也在已选择数量做+1
			if(PhotoMainActivity.SELECT_COUNT == 0){
				//预览时多选的话，点击标题前面的按钮没有选中，当前这一张图选中
				imageModels.get(position).setChecked(true);
				//已选个数+1
				PhotoMainActivity.SELECT_COUNT++;
				//展示是否全部选择
				photo_look_main_send.setText(ImageContants.RIGHT_TITLE+"("+PhotoMainActivity.SELECT_COUNT+"/"+ImageContants.MAX_IMAGE_LENGTH+")");
			}
			backPhotoMain(true);
			break;
		case R.id.photo_look_main_check://点击标题前面的按钮，判断图片的选定状态
			// checked is the state the image will have after this click.
			boolean checked=!(imageModels.get(position).getChecked()); //点击按钮之后就改变了选定与否的状态   做了取反
			//最多只能选择9张照片
			if(checked && PhotoMainActivity.SELECT_COUNT >= ImageContants.MAX_IMAGE_LENGTH){
				Toast.makeText(this, "最多只能选择9张图片...", Toast.LENGTH_SHORT).show();
				return;
			}

			// The count changes before the title is rebuilt so the title shows the new value.
			if(checked)
				PhotoMainActivity.SELECT_COUNT++;   //选中点击，已选择个数+1
			else
				PhotoMainActivity.SELECT_COUNT--;   //未选中点击，已选择个数-1

			//未滑动之前底部选择的图片个数展示提示
			if(PhotoMainActivity.SELECT_COUNT >0){
				photo_look_main_send.setText(ImageContants.RIGHT_TITLE+"("+PhotoMainActivity.SELECT_COUNT+"/"+ImageContants.MAX_IMAGE_LENGTH+")");
			}else{
				photo_look_main_send.setText(ImageContants.RIGHT_TITLE);
			}

			//选择或不选择同时改变了按钮的选中状态
			photo_look_main_check.setChecked(checked);
			//将整体的数据模型集合的checked属性同步
			imageModels.get(position).setChecked(checked);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		//更改位置信息
		photo_look_main_check.setChecked(imageModels.get(position).getChecked());
		photo_look_main_position.setText((position+1)+"/"+imageViews.size());
		this.position = position;
	}

	/**
	 * 监听返回键，返回上一个页面
	 * @param keyCode
	 * @param event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so the screen closes through backPhotoMain with isSend false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//当按下返回键的时候，不携带数据返回上一个页面
			backPhotoMain(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	 /**
	  * The result code is RESULT_OK on both back and send, so the caller must read isSend to tell
	  * them apart; the list goes back either way so checkbox changes carry over.
	  */
	 private  void backPhotoMain( boolean isSend){
		Intent intent = new Intent(this,PhotoMainActivity.class);
		intent.putExtra("isSend", isSend);
		intent.putExtra("imageModels",(Serializable)imageModels);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
