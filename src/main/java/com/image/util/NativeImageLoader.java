package com.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.jalvilio.vkadvanced.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载器：在后台线程按目标尺寸采样解码，结果放进内存缓存，
 * 再在主线程通过回调交给页面。
 */
public class NativeImageLoader {
	private static NativeImageLoader mInstance;

	private final LruCache<String, Bitmap> mMemoryCache;
	private final ExecutorService mImageThreadPool = Executors.newSingleThreadExecutor();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private NativeImageLoader() {
		// 缓存最多占可用内存的 1/8，按图片字节数计算
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	public static synchronized NativeImageLoader getInstance() {
		if (mInstance == null) {
			mInstance = new NativeImageLoader();
		}
		return mInstance;
	}

	/**
	 * 屏幕的宽高（像素）
	 */
	public static Point getWidthAndHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * 加载本地图片。缓存里有就直接返回；没有则返回 null，后台解码完成后在主线程回调。
	 *
	 * @param path   图片路径
	 * @param size   目标宽高，为 null 或 0 时按原图解码
	 */
	public Bitmap loadNativeImage(final String path, final Point size, final NativeImageCallBack callBack) {
		final String key = size == null ? path : path + "_" + size.x + "x" + size.y;
		Bitmap bitmap = mMemoryCache.get(key);
		if (bitmap != null) {
			return bitmap;
		}
		mImageThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap result = decodeThumbBitmapForFile(path,
						size == null ? 0 : size.x, size == null ? 0 : size.y);
				if (result != null) {
					mMemoryCache.put(key, result);
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (callBack != null) {
							callBack.onImageLoader(result, path);
						}
					}
				});
			}
		});
		return null;
	}

	/**
	 * 把本地图片显示到 view：缓存里有就直接显示，否则先显示默认图，后台解码完成后
	 * 若 view 的 tag 仍是这张图（格子没被复用给别的图）再换上。path 为 null 时只显示默认图。
	 */
	public void display(final ImageView view, String path, Point size) {
		view.setTag(path);
		Bitmap bitmap = null;
		if (path != null) {
			bitmap = loadNativeImage(path, size, new NativeImageCallBack() {
				@Override
				public void onImageLoader(Bitmap bitmap, String path) {
					if (bitmap != null && path.equals(view.getTag())) {
						view.setImageBitmap(bitmap);
					}
				}
			});
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			view.setImageResource(R.drawable.image_default);
		}
	}

	private Bitmap decodeThumbBitmapForFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = computeScale(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 采样比例：宽高都不小于目标尺寸的最大整数倍
	 */
	private int computeScale(BitmapFactory.Options options, int width, int height) {
		int scale = 1;
		if (width <= 0 || height <= 0 || options.outWidth <= 0 || options.outHeight <= 0) {
			return scale;
		}
		int widthScale = options.outWidth / width;
		int heightScale = options.outHeight / height;
		scale = Math.min(widthScale, heightScale);
		return Math.max(scale, 1);
	}

	/**
	 * 图片加载完成的回调，在主线程调用；解码失败时 bitmap 为 null
	 */
	public interface NativeImageCallBack {
		void onImageLoader(Bitmap bitmap, String path);
	}
}
