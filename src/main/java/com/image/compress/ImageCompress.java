package com.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按长边采样缩小、按拍摄方向转正，再以 JPEG 质量 60 写入目标目录。
 * 用法：ImageCompress.with(context).setTargetDir(dir).load(path)...get()
 */
public class ImageCompress {
	/** 压缩后长边大约不超过这个像素数 */
	private static final int MAX_SIDE = 1280;
	private static final int QUALITY = 60;

	public static Builder with(Context context) {
		return new Builder(context);
	}

	public static class Builder {
		private final Context context;
		private String targetDir;
		private final List<String> paths = new ArrayList<>();

		private Builder(Context context) {
			this.context = context;
		}

		public Builder load(String path) {
			paths.add(path);
			return this;
		}

		/**
		 * 压缩结果存放目录；为空时放到应用缓存目录
		 */
		public Builder setTargetDir(String targetDir) {
			this.targetDir = targetDir;
			return this;
		}

		/**
		 * 同步压缩全部图片，返回的文件与 load 的顺序一一对应。
		 * 无法解码的文件（不是图片）原样返回。
		 */
		public List<File> get() throws IOException {
			File dir = TextUtils.isEmpty(targetDir)
					? new File(context.getCacheDir(), "image_compress") : new File(targetDir);
			if (!dir.exists() && !dir.mkdirs()) {
				throw new IOException("无法创建目录：" + dir);
			}
			List<File> result = new ArrayList<>();
			long time = System.currentTimeMillis();
			for (int i = 0; i < paths.size(); i++) {
				result.add(compress(paths.get(i), new File(dir, time + "_" + i + ".jpg")));
			}
			return result;
		}

		private File compress(String path, File outFile) throws IOException {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				return new File(path);
			}
			int longSide = Math.max(options.outWidth, options.outHeight);
			options.inSampleSize = Math.max(1, (int) Math.ceil(longSide / (double) MAX_SIDE));
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap == null) {
				return new File(path);
			}
			bitmap = rotate(bitmap, readDegree(path));
			FileOutputStream fos = new FileOutputStream(outFile);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
			} finally {
				fos.close();
				bitmap.recycle();
			}
			return outFile;
		}

		private int readDegree(String path) {
			try {
				int orientation = new ExifInterface(path).getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						return 90;
					case ExifInterface.ORIENTATION_ROTATE_180:
						return 180;
					case ExifInterface.ORIENTATION_ROTATE_270:
						return 270;
					default:
						return 0;
				}
			} catch (IOException e) {
				return 0;
			}
		}

		private Bitmap rotate(Bitmap bitmap, int degree) {
			if (degree == 0) {
				return bitmap;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			return rotated;
		}
	}
}
