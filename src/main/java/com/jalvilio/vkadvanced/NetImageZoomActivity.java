/*
 * Full-screen, swipeable viewer for a list of image URLs passed in the launching intent, opening
 * at the given index. MyPageAdapter builds a zoomable PhotoView for each URL up front and loads it
 * with Glide; the pager only adds and removes those prebuilt views. A long press draws what that
 * view currently shows into a bitmap and inserts it into the system image store. It then asks the
 * media scanner to index the new image.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalvilio.common.ui.view.photo.PhotoView;
import com.jalvilio.common.utils.StatusBarUtil;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.util.FileUtils;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NetImageZoomActivity extends BaseActivity {
    private ViewPager pager;
    /**
     * Index of the page shown; starts from the intent extra and follows page swipes.
     */
    private int net_currentPosition;
    private MyPageAdapter adapter;
    private List<String> mDataList = new ArrayList<>();
    private Toolbar mToolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_net_zoom);
        // Must precede initView, because the adapter built there iterates mDataList.
        initData();
        initView();
    }

    private void initView() {
        //提示长按保存图片
        showToast("长按图片可以保存到本地");
        pager = findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(pageChangeListener);
        adapter = new MyPageAdapter(mDataList);
        pager.setAdapter(adapter);
        // Jumps to the requested image, which is 0 when the extra is missing.
        pager.setCurrentItem(net_currentPosition);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setViewsPadding(mToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        net_currentPosition = 0;
    }

    private void initData() {
        Intent intent = getIntent();
        net_currentPosition = intent.getIntExtra("current_net_img_position", 0);
        // Replaces the empty list assigned at the field declaration.
        mDataList = intent.getStringArrayListExtra("image_net_list");
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            net_currentPosition = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };
    class MyPageAdapter extends PagerAdapter {

        private final List<String> dataList;
        /**
         * One view per URL, created in the constructor and kept for the adapter's life, so
         * position i always maps to the same view.
         */
        private final ArrayList<ImageView> mViews = new ArrayList<>();

        public MyPageAdapter(List<String> dataList) {
            this.dataList = dataList;
            //初始化mViews的数据
            for (int i = 0; i < dataList.size(); i++) {
                PhotoView imageView = new PhotoView(NetImageZoomActivity.this);
                imageView.setOnLongClickListener(view -> {
                    // The bitmap uses the view's on-screen size in RGB_565 (2 bytes per pixel, no
                    // alpha), so a 1080×1920 view takes about 4 MB. The saved image matches the
                    // current zoom and pan rather than the source file.
                    Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(viewBitmap);
                    view.draw(c);
                    String name = ImageTimeUtils.getRandomName("jpg");
                    // Returns the new content URI as a string, or null when insertion fails, which
                    // selects the failure toast.
                    String insertUrl = MediaStore.Images.Media.insertImage(getContentResolver(), viewBitmap, name, null);
                    if (!TextUtils.isEmpty(insertUrl)) {
                        Uri imageUri = Uri.parse(insertUrl);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(imageUri);
                        sendBroadcast(intent);
                        showToast("成功保存到" + FileUtils.getPath(getApplicationContext(), imageUri) + "文件夹");
                    } else {
                        showToast("保存失败");

                    }


                    // Consumes the long press so no further click handling runs.
                    return true;
                });
                imageView.enable();
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.loadimg)
                        .error(R.drawable.error);
                DrawableTransitionOptions translate = new DrawableTransitionOptions().crossFade();
                // Uses the application context, so the loads follow the application's lifecycle
                // rather than this screen's.
                Glide.with(getApplicationContext())
                        .load(dataList.get(i))
                        .apply(options)
                        .transition(translate)
                        .into(imageView);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mViews.add(imageView);
            }
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mViews.get(position);
            // Adds the prebuilt view and returns it as the page key, which isViewFromObject then
            // compares by identity.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes a view that exists at that index.
            if (mViews.size() >= position + 1) {
                container.removeView(mViews.get(position));
            }
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed and rebuild them on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
