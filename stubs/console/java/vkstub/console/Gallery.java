package vkstub.console;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Part of the phone console: stands in for the phone's media store (the "media" provider, which
 * Robolectric lacks). The console's "photo" action puts a picture in the gallery (DCIM/Camera),
 * optionally showing a QR code, as the phone's camera would have taken it.
 */
public class Gallery extends ContentProvider {

    private static Gallery current;
    private static Object phone;
    private SQLiteDatabase db;

    /** Saves a picture in DCIM/Camera, showing a QR code of the text when one is given, and lists it in the media store. */
    public static File addPicture(String name, String qrText) throws Exception {
        if (phone != RuntimeEnvironment.getApplication()) { // a new phone (test): a new, empty media store
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            phone = RuntimeEnvironment.getApplication();
        }
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(qrText == null ? Color.rgb(90, 140, 200) : Color.WHITE);
        if (qrText != null) {
            BitMatrix m = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (m.get(x, y)) picture.setPixel(x + 20, y + 20, Color.BLACK);
                }
            }
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        boolean png = name.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, file.getPath());
        v.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        v.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        current.db.insert("images", null, v); // as the phone's media scanner lists a new file
        return file;
    }

    @Override
    public boolean onCreate() {
        current = this;
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri is ignored, so every uri reads the one images table, unlike Android's media
        // store, which answers each uri from its own collection.
        return db.query("images", projection, selection, args, null, null, order);
    }

    /**
     * A row inserted through a content resolver is not stored here and the call gives null, unlike
     * Android's media store, which adds the row and returns its uri; only addPicture adds rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
