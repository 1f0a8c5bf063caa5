package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jalvilio.common.ui.view.photo.PhotoView;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.databinding.ActZoomBinding;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地已选图片的大图浏览，可删除当前图片。
 * 传入 "image_list"（List<ImageItem>）和 "current_img_position"；
 * 退出时以 RESULT_OK 把删除后的列表放在 "list" 中返回。
 */
public class ImageZoomActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The binding is inflated in onCreate, and both click handlers and delCurrent go through it.
     */
    private ActZoomBinding binding;
    private List<ImageItem> mDataList = new ArrayList<>();
    private int currentPosition;
    private PagerAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        List<ImageItem> list = (List<ImageItem>) intent.getSerializableExtra("image_list");
        if (list != null) {
            // Items are copied into this list, so deletions here never touch the list inside the
            // incoming Intent.
            mDataList.addAll(list);
        }
        // The position defaults to 0 when the extra is missing, and it is not range-checked
        // against the list size.
        currentPosition = intent.getIntExtra("current_img_position", 0);

        adapter = new PhotoPagerAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            protected void load(PhotoView imageView, int position) {
                Glide.with(getApplicationContext())
                        .load(new File(mDataList.get(position).sourcePath))
                        .into(imageView);
            }
        };
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setCurrentItem(currentPosition);
        binding.photoBtDel.setOnClickListener(this);
        binding.photoBtExit.setOnClickListener(this);
        ActivityList.addActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_bt_del:
                delCurrent();
                break;
            case R.id.photo_bt_exit:
                back();
                break;
        }
    }

    /**
     * 删除当前显示的图片，删完最后一张时直接返回
     */
    private void delCurrent() {
        // This guard is needed because remove() on an empty list would throw.
        if (mDataList.isEmpty()) {
            return;
        }
        // Read the page from the pager, because the user may have swiped since onCreate and
        // currentPosition would be stale.
        currentPosition = binding.viewpager.getCurrentItem();
        mDataList.remove(currentPosition);
        if (mDataList.isEmpty()) {
            back();
            return;
        }
        // Pages redraw only because getItemPosition returns POSITION_NONE, so every page is
        // rebuilt after this call.
        adapter.notifyDataSetChanged();
        // Deleting the last page moves back one page. For example, with 3 images, deleting index 2
        // leaves 2 images and shows index 1.
        binding.viewpager.setCurrentItem(Math.min(currentPosition, mDataList.size() - 1));
    }

    private void back() {
        Intent intent = new Intent();
        // mDataList is always an ArrayList, so this cast to Serializable holds.
        intent.putExtra("list", (Serializable) mDataList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK with the trimmed list, so deletions are reported even when the
        // exit button is not used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }

    /**
     * 可缩放大图的 ViewPager 适配器：每页一个 PhotoView，由 load 把第 position 张图放进去。
     * 这里和 DialogZoom 共用。
     */
    public abstract static class PhotoPagerAdapter extends PagerAdapter {
        protected abstract void load(PhotoView imageView, int position);

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the PhotoView that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.enable();
            load(imageView, position);
            // The view is added after load(), so the image request is already started when the
            // page attaches.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // ImageZoomActivity 删除图片后重建所有页面
            return POSITION_NONE;
        }
    }
}
