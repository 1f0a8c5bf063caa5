/*
 * Reduces an image file in size: it decodes the file at a smaller sample size, may stretch it to
 * an exact size, then re-encodes it as JPEG, lowering quality until the bytes are about 100 KiB or
 * less. zoomImage and zoomImageBytes pick the path by ZoomType. FixWidth, FixHeight and FixAll go
 * through zoomBitmap, which only samples down; the FixFix types go through zoomImageBitmapFix,
 * which samples and then scales. compressImageToFile writes the resulting bytes under
 * BACKUPS_PATH. The public static size and path fields are mutable, so changing them affects every
 * later default-size call.
 */
package com.image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class CompressImageUtils {
    /**
     * Default target width, paired with NORMAL_HEIGHT, used by the overloads that take only a
     * path; both are shared and mutable.
     */
    public static int NORMAL_WIDTH = 480;

    public static int NORMAL_HEIGHT = 800;

    /**
     * Built once when the class loads, from the external storage root; reassigning it redirects
     * every later backup.
     */
    public static String BACKUPS_PATH = Environment.getExternalStorageDirectory() + "/images_backups";

    public static final String BACKUPS_NAME = "/backups";

    /**
     * 按比例压缩图片
     *
     * @param zoomType 压缩类型
     * @param width    宽度
     * @param height   高度
     * @return 压缩后的图片
     */
    public static Bitmap zoomImage(String path, int width, int height, ZoomType zoomType) {

        // Both groups re-encode through compressImageByte; they differ only in whether the decoded
        // bitmap is stretched to the requested size.
        switch (zoomType) {
            //加载压缩图，范围居中显示
            case FixHeight:
            case FixWidth:
            case FixAll:
                return compressImage(zoomBitmap(path, width, height, zoomType));

            //加载压缩图后拉伸到指定大小
            case FixFixWidth:
            case FixFixHeight:
            case FixFixAll:
                return compressImage(zoomImageBitmapFix(path, width, height, zoomType));
        }

        // All six ZoomType constants are handled above, so this null is reached only for a
        // constant the switch does not list.
        return null;
    }

    public static Bitmap zoomImage(String path, int width, int height) {
        return CompressImageUtils.zoomImage(path, width, height, ZoomType.FixAll);
    }

    public static Bitmap zoomImage(String path) {
        return CompressImageUtils.zoomImage(path, NORMAL_WIDTH, NORMAL_HEIGHT, ZoomType.FixAll);
    }

    /**
     * 按比例压缩后图片压缩成bytes
     *
     * @param width  宽度
     * @param height 高度
     * @return 压缩后，图片压缩成的bytes
     */
    public static byte[] zoomImageBytes(String path, int width, int height, ZoomType zoomType) {

        // Mirrors zoomImage but returns the JPEG bytes directly instead of decoding them back into
        // a Bitmap.
        switch (zoomType) {
            //加载压缩图，范围居中显示
            case FixHeight:
            case FixWidth:
            case FixAll:
                return compressImageByte(zoomBitmap(path, width, height, zoomType));

            //加载压缩图后拉伸到指定大小
            case FixFixWidth:
            case FixFixHeight:
            case FixFixAll:
                return compressImageByte(zoomImageBitmapFix(path, width, height, zoomType));
        }

        return null;
    }

    public static byte[] zoomImageBytes(String path, int width, int height) {
        return CompressImageUtils.zoomImageBytes(path, width, height, ZoomType.FixAll);
    }

    public static byte[] zoomImageBytes(String path) {
        return CompressImageUtils.zoomImageBytes(path, NORMAL_WIDTH, NORMAL_HEIGHT, ZoomType.FixAll);
    }

    /**
     * @param width  重新加载图片宽度
     * @param height 重新加载图片高度
     * @return 拉伸压缩后的图片
     */
    private static Bitmap zoomImageBitmapFix(String path, int width, int height, ZoomType zoomType) {
        // 得到图片的宽，高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 不分配内存
        BitmapFactory.decodeFile(path, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        options.inJustDecodeBounds = false; // 分配内存
        switch (zoomType) {
            case FixFixWidth:
                // Keeps the aspect ratio: a 1920x1080 image with width 480 gives height
                // 480*1080/1920 = 270.
                height = width * imgHeight / imgWidth;
                break;
            case FixFixHeight:
                width = height * imgWidth / imgHeight;
                break;
            case FixFixAll:
                break;
            default:
                // Any other type clears the target, so the bitmap is only sampled and is returned
                // without scaling.
                height = 0;
                width = 0;
                break;
        }
        // These are output fields; the decode overwrites them, so the bitmap is sampled down
        // first and then stretched to the requested size.
        options.outHeight = height;
        options.outWidth = width;
        // The floor divisions and the min keep the sampled image no smaller than the target on
        // either axis; 1920x1080 to 480x270 gives min(4, 4) = 4. Math.max avoids dividing by zero.
        options.inSampleSize = Math.max(1, Math.min(imgWidth / Math.max(width, 1), imgHeight / Math.max(height, 1)));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A failed decode yields null, and a non-positive target returns the sampled bitmap as it
        // is, because createScaledBitmap needs positive sizes.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


    /**
     * 将源图片压缩到备份目录
     * 采用默认宽高
     *
     * @param path 源图片路径
     * @return 压缩之后的图片File
     */
    public static File compressImageToFile(String path) {
        return compressImageToFile(path, NORMAL_WIDTH, NORMAL_HEIGHT);
    }

    /**
     * 将源图片压缩到备份目录
     *
     * @param width  压缩后图片的宽
     * @param height 压缩后图片的高
     * @param path   源图片路径
     * @return 压缩之后的图片File
     */
    public static File compressImageToFile(String path, int width, int height) {
        return compressImageToFile(path, width, height, ZoomType.FixAll);
    }

    /**
     * 将源图片压缩到备份目录
     *
     * @param width   压缩后图片的宽
     * @param height  压缩后图片的高
     * @param path    源图片路径
     * @return 压缩之后的图片File
     */
    public static File compressImageToFile(String path, int width, int height, ZoomType zoomType) {
        File realFile = new File(path);
        // The backup takes the source name with a backup_ prefix, so compressing another file of
        // the same name replaces the earlier backup.
        File outFile = new File(BACKUPS_PATH, "backup_" + realFile.getName());
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            // FileOutputStream truncates any existing content; if zoomImageBytes returns null, the
            // write throws and the catch removes the file.
            fos = new FileOutputStream(outFile);
            bos = new BufferedOutputStream(fos);
            // 压缩图片
            bos.write(zoomImageBytes(path, width, height, zoomType));
        } catch (Exception e) {
            // Failures are printed; the incomplete file is deleted and null is returned.
            e.printStackTrace();
            outFile.delete();
            return null;
        } finally {
            // Closing bos flushes its buffer into fos before fos is closed, on both the success
            // and the failure path.
            try {
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outFile;
    }

    /**
     * 根据bitmap 通过循环压缩到大约 100kb
     *
     * @param image
     * @return 压缩后图片的bitmap
     */
    private static Bitmap compressImage(Bitmap image) {
        // Decoding the JPEG bytes back gives a bitmap with the lossy quality applied, but its
        // memory use depends on pixel size, not on the roughly 100 KiB byte count.
        ByteArrayInputStream isBm = new ByteArrayInputStream(compressImageByte(image));
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private static byte[] compressImageByte(Bitmap image) {
        // 压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 压缩的图片质量0到100，0压缩最小，100压缩最大
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality drops by 10 per pass until the JPEG is at most 100 KiB. It stops at quality 0
        // even if the result is still larger.
        int options = 100;
        // 循环判断如果压缩后图片是否大于100kb，大于继续压缩
        while ((baos.toByteArray().length / 1024) > 100 && options > 0) {
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            options -= 10;
            // baos压缩
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The check uses whole KiB, so any result under 101*1024 = 103424 bytes ends the loop; at
        // most ten lower-quality passes run, the last at quality 0.
        return baos.toByteArray();
    }

    /**
     * 指定path 按压缩类型比例压缩
     *
     * @param path 图片的原始存储位置
     * @param w    压缩后的图片宽度
     * @param h    压缩后的图片高度
     * @return 压缩后的图片
     */
    private static Bitmap zoomBitmap(String path, int w, int h, ZoomType zoomType) {
        /**
         * 通过这个bitmap获取图片的宽和高
         */
        Bitmap bitmap = null;
        /**
         * 为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放 原始Bitmap占用的内存
         */
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        // 此时返回bm为空
        BitmapFactory.decodeFile(path, opts);
        // The inner call gives the rounded-up ratio of source to target; the outer one keeps a
        // power of two and doubles anything else.
        opts.inSampleSize = getSampleSize(getSampleSize(opts, w, h, zoomType));
        // 重新读入图片，注意此时吧options.isJustDecodeBounds 设回false（即读取图片内容了）
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, opts);
        return bitmap;
    }

    /**
     * @param opts
     * @param width  目标最大宽度
     * @param height 目标最大高度
     * @return 压缩比例
     */
    private static int getSampleSize(BitmapFactory.Options opts, int width, int height, ZoomType zoomType) {
        int sampleSize = 1;
        final int picHeight = opts.outHeight;
        final int picWidth = opts.outWidth;
        int remindHeight;
        int remindWidth;
        switch (zoomType) {
            case FixAll:
                // The larger ratio wins so that both sides fit: 1920x1080 into 480x800 gives
                // heightRate 2 (1080/800 rounded up) and widthRate 4, so 4.
                if (picHeight > height || picWidth > width) {
                    remindHeight = picHeight % height;
                    int heightRate = picHeight / height;
                    if (remindHeight != 0) {
                        heightRate += 1;
                    }

                    remindWidth = picWidth % width;
                    int widthRate = picWidth / width;
                    if (remindWidth != 0) {
                        widthRate += 1;
                    }
                    sampleSize = heightRate > widthRate ? heightRate : widthRate;
                }
                break;
            // FixHeight and FixWidth look only at their own axis; the other side may stay larger
            // than its target.
            case FixHeight:
                if (picHeight > height) {
                    remindHeight = picHeight % height;
                    sampleSize = picHeight / height;
                    if (remindHeight != 0) {
                        sampleSize += 1;
                    }
                }
                break;
            case FixWidth:
                if (picWidth > width) {
                    remindWidth = picWidth % width;
                    sampleSize = picWidth / width;
                    if (remindWidth != 0) {
                        sampleSize += 1;
                    }
                }
                break;
        }
        // Any FixFix type, or a source already within the target, keeps sampleSize at 1.
        return sampleSize;
    }

    /**
     * 应该是二的指数 比如2 4 8 16 32 64 256此类的数字
     *
     * @param sampleSize 比例
     * @return 修改后的放大比例
     */
    private static int getSampleSize(int sampleSize) {
        // Minus binds tighter than &, so this is (sampleSize - 1) & sampleSize, which is zero for
        // powers of two: 4 stays 4, while 3 becomes 6 and 5 becomes 10.
        if ((sampleSize - 1 & sampleSize) == 0) {
            return sampleSize;
        } else {
            return sampleSize * 2;
        }
    }

    /**
     * Types without the FixFix prefix only sample down by a whole factor; the FixFix types then
     * scale to an exact size, which can distort the image under FixFixAll.
     */
    public enum ZoomType {
        // 压缩固定高度 宽度自适应
        FixHeight,
        // 压缩固定宽度 高度自适应
        FixWidth,
        // 压缩到指定宽高 保证不被变形
        FixAll,
        // 加载缩略到 指定宽度
        FixFixWidth,
        // 加载缩略到 指定高度
        FixFixHeight,
        // 加载缩略到 指定宽度与高度
        FixFixAll
    }


}
