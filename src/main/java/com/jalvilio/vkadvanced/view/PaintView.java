/*
 * Works as a signature pad. Touch events extend a single Path, and onDraw strokes that path onto
 * the view. Each finger lift also strokes the path onto an offscreen white bitmap sized by the
 * constructor arguments. createSignFile saves a scaled copy of that bitmap as a PNG named after
 * the task id, and clear wipes both the path and the bitmap. The path is not reset between
 * strokes, so it holds every stroke since the last clear.
 */
package com.jalvilio.vkadvanced.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PaintView extends View {
	private Paint	mPaint;
	private Path	mPath;
	private Canvas	mCanvas;
	private Bitmap	mBitmap;
	private float	currentX;
	private float	currentY;
	private int screenWidth;
	private int screenHeight;
	/**
	 * @param context 上下文
	 * @param w 宽度
	 * @param h 高度
	 */
	public PaintView(Context context, int w,int h) {
		super(context);
		this.screenWidth = w;
		this.screenHeight = h;
		init();
	}

	/**
	 * The bitmap needs the positive w and h given to the constructor; it is filled opaque white so
	 * the saved PNG has a white background rather than transparency.
	 */
	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(10f);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.BLACK);
		mPath = new Path();
		mBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
				Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		mCanvas.drawARGB(255, 255, 255, 255);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
		canvas.save();
		canvas.restore();
	}

	public String createSignFile(String taskId) {
		// Any earlier file for the same taskId is deleted and replaced, and null is returned
		// when writing failed.
		String imagePath = Environment.getExternalStorageDirectory()
				+ File.separator + "VK90/paint" + File.separator + taskId + ".png";
		FileOutputStream outStream = null;
		ByteArrayOutputStream bos = null;
		try {
			File f = new File(imagePath);
			if (f.exists()) {
				f.delete();
			}
			// The folder is created before createNewFile, which would otherwise throw an
			// IOException and make the method return null.
			if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			f.createNewFile();
			outStream = new FileOutputStream(imagePath);

			bos = new ByteArrayOutputStream();
			// The whole PNG is encoded into memory first and then written to the file in one call.
			getPaintBitmap().compress(Bitmap.CompressFormat.PNG, 100, bos);
			byte[] buffer = bos.toByteArray();
			if (buffer != null) {
				outStream.write(buffer);
			}
			outStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			imagePath = null;
		} finally {
			try {
				if (outStream != null) {
					outStream.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return imagePath;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentX = x;
			currentY = y;
			mPath.moveTo(currentX, currentY);
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = x;
			currentY = y;
			mPath.quadTo(currentX, currentY, x, y);
			break;
		// Lifting the finger copies the whole accumulated path, earlier strokes included, onto the
		// offscreen bitmap that createSignFile saves.
		case MotionEvent.ACTION_UP:
			mCanvas.drawPath(mPath, mPaint);
			break;
		}
		// Returning true claims the gesture, so its later MOVE and UP events also reach this view.
		invalidate();
		return true;
	}

	/**
	 * 返回签名图
	 */
	public Bitmap getPaintBitmap() {
		// The bitmap was created at screenWidth by screenHeight, so both scale factors here come
		// out as 1.0.
		return resizeImage(mBitmap, screenWidth, screenHeight);
	}

	/**
	 * 返回path
	 */
	public Path getPath() {
		return mPath;
	}

	/**
	 * 缩放图片
	 */
	public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Each factor is target size over source size, so a 720 by 1280 bitmap resized to 360 by
		// 640 gets 0.5 on each axis.
		float scaleWidt = ((float) w / width);
		float scaleHeigh = ((float) h / height);
		matrix.postScale(scaleWidt, scaleHeigh);
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newbmp;
	}

	public void clear(){
		// The path is emptied and the bitmap refilled white, so a save made right after yields a
		// blank image.
		if (mCanvas != null) {
			mPath.reset();
			mCanvas.drawARGB(255, 255, 255, 255);
			invalidate();
		}
	}
}
