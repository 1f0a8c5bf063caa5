package com.jalvilio.vkadvanced.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 把图片转成 ESC/POS 光栅位图命令（GS v 0），供蓝牙小票打印机打印。
 * 宽于打印头（384 点，58mm 纸）的图片按比例缩小；灰度低于 128 的点打印为黑。
 */
public class PrintPic {
	private static final int MAX_WIDTH = 384;
	private static final PrintPic instance = new PrintPic();
	private Bitmap bitmap;

	private PrintPic() {
	}

	public static PrintPic getInstance() {
		return instance;
	}

	public void init(Bitmap source) {
		if (source.getWidth() > MAX_WIDTH) {
			// Keeps the aspect ratio: 1000x500 becomes 384x192. The height is at least 1 so a very
			// flat image still has a row.
			int height = Math.max(1, source.getHeight() * MAX_WIDTH / source.getWidth());
			bitmap = Bitmap.createScaledBitmap(source, MAX_WIDTH, height, true);
		} else {
			// The source itself is kept, not copied.
			bitmap = source;
		}
	}

	/**
	 * 先调用 init 设置图片。每行按 8 点一字节打包，高位在左。
	 */
	public byte[] printDraw() {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Rows round up to whole bytes: 384 dots give 48 bytes, and 100 dots give 13 with the last
		// 4 bits blank.
		int rowBytes = (width + 7) / 8;
		// A new array is all zeros (white), so only black dots need setting.
		byte[] data = new byte[8 + rowBytes * height];
		data[0] = 0x1D;
		data[1] = 0x76;
		data[2] = 0x30;
		data[3] = 0x00;
		// xL xH then yL yH: width in bytes and height in dots, low byte first.
		data[4] = (byte) (rowBytes & 0xff);
		data[5] = (byte) ((rowBytes >> 8) & 0xff);
		data[6] = (byte) (height & 0xff);
		data[7] = (byte) ((height >> 8) & 0xff);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = bitmap.getPixel(x, y);
				// The weights 30/59/11 sum to 100. White gives 255; pure red gives 76 and prints
				// black.
				int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
				// Mostly transparent pixels stay white; otherwise a transparent background (gray
				// 0) would print black.
				boolean transparent = Color.alpha(pixel) < 128;
				if (!transparent && gray < 128) {
					data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return data;
	}
}
