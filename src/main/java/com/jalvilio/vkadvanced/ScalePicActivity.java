/*
 * Full-screen image viewer with three sources, chosen by Intent extras. With "fromGetPay" it
 * encodes the "picCodeUrl" text into a 500x500 QR bitmap. With "fromFeedBack" it loads the
 * "picUrl" address through Glide, using placeholder and error drawables. Otherwise it decodes the
 * "localUrl" file on a worker thread, scales it to the screen width and posts it to the UI thread.
 * A missing or empty source string finishes the activity, and tapping the image closes it; when
 * the Intent has no extras at all, onCreate returns before that tap listener is attached.
 */
package com.jalvilio.vkadvanced;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.util.ActivityUtil;
import com.jalvilio.vkadvanced.util.PicUtil;

import java.util.Hashtable;

/**
 * 查看大图界面，支持支付信息生成的二维码、意见反馈的网络图片和本地图片
 */
public class ScalePicActivity extends BaseActivity {

    private ImageView iv_scale_pic;

    private boolean fromGetPay = false;
    private boolean fromFeedBack = false;
    /**
     * Pixel size requested from the QR encoder and used for the bitmap, so no later rescaling is
     * applied.
     */
    private int QR_WIDTH = 500;
    private int QR_HEIGHT = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scale_pic);

        initActionBar();

        iv_scale_pic = (ImageView) this.findViewById(R.id.iv_scale_pic);

        // No extras means nothing to show; the screen stays blank and no tap-to-close listener is
        // added.
        if (getIntent().getExtras() == null) {
            return;
        }

        this.fromGetPay = getIntent().getExtras().getBoolean("fromGetPay", false);
        this.fromFeedBack = getIntent().getExtras().getBoolean("fromFeedBack", false);
        if (fromGetPay) {
            String picCodeInfoUrl = getIntent().getStringExtra("picCodeUrl");
            if (picCodeInfoUrl != null && picCodeInfoUrl.length() != 0) {
                createQRImage(picCodeInfoUrl);
            } else {
                finish();
            }
        } else if (fromFeedBack) {
            String url = getIntent().getStringExtra("picUrl");
            if (url != null && url.length() != 0) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.loadimg)
                        .error(R.drawable.error);
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade();
                // The application context ties the load to the app rather than to this activity's
                // lifecycle.
                Glide.with(this.getApplicationContext()).load(url).apply(options).transition(transitionOptions).into(iv_scale_pic);
            } else {
                finish();
            }
        } else {
            String url = getIntent().getStringExtra("localUrl");
            if (url != null && url.length() != 0) {
                loadLocal(url);
            } else {
                finish();
            }
        }

        iv_scale_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 加载本地图片
     */
    private void loadLocal(final String url) {
        // Disk decoding runs off the UI thread; compressBitmap then posts the result back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap pic = PicUtil.getDiskBitmap(url);
                compressBitmap(pic);
            }
        }).start();

    }

    /**
     * 隐藏标题栏
     */
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // getActionBar returns null when the theme has no action bar, so the check avoids a
            // crash.
            getActionBar().hide();
        }
    }

    /**
     * 按屏幕宽度等比缩放图片后显示
     */
    private void compressBitmap(Bitmap bitmap) {
        Bitmap corBmp = null;
        // A null decode, e.g. a missing file, leaves the view empty without reporting an error.
        if (bitmap != null) {
            int pixels = ActivityUtil.getScreenWidth(this);
            corBmp = toSquareCorner(bitmap, pixels);
        }
        if (corBmp == null) {
            return;
        }
        final Bitmap temp = corBmp;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv_scale_pic.setImageBitmap(temp);
            }
        });
    }

    /**
     * 生成二维码图片
     */
    public void createQRImage(String info) {
        try {
            // 判断URL合法性
            if (info == null || "".equals(info) || info.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(info,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int width = QR_WIDTH;
            int height = QR_HEIGHT;
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // 通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            iv_scale_pic.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the image view is simply left without a picture.
            e.printStackTrace();
        }
    }


    public static Bitmap toSquareCorner(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }

        Paint paint = new Paint();
        int compare = Float.compare(bitmap.getWidth(), bitmap.getHeight());
        // Keeps the aspect ratio at a fixed width, e.g. a 1000x2000 source at pixels = 1080 gives
        // 1080*2.0 = 2160 rows; a zero-width source would make this division invalid.
        int tempHeight = (int) (pixels * ((float) bitmap.getHeight() / (float) bitmap.getWidth()));

        Bitmap bitmapLogo = Bitmap.createBitmap(pixels, tempHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapLogo);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(0, 0, pixels, tempHeight);
        paint.setAntiAlias(true);
        // The canvas is first filled opaque black; with SRC_IN the drawn pixel alpha is the source
        // alpha times that full destination alpha, so the scaled source pixels replace the fill as
        // drawn.
        canvas.drawARGB(255, 0, 0, 0);
        paint.setColor(0xff424242);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return bitmapLogo;
    }


}
