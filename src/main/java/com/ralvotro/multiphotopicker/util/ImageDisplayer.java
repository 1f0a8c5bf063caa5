package com.ralvotro.multiphotopicker.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvilio.vkadvanced.R;

import java.io.File;

/**
 * 把本地图片显示到 ImageView：有缩略图用缩略图，否则用原图。
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;
    private final Context mContext;

    private ImageDisplayer(Context context) {
        // The singleton keeps the application context, so the static instance holds no activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads can't both create the instance. The context from the first call
     * is the only one used.
     */
    public static synchronized ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        String path = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        if (TextUtils.isEmpty(path)) {
            // With both paths empty, the default image is set directly without Glide.
            imageView.setImageResource(R.drawable.image_default);
            return;
        }
        // The same default image shows while loading and when the file can't be decoded.
        Glide.with(mContext)
                .load(new File(path))
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .centerCrop()
                .into(imageView);
    }
}
