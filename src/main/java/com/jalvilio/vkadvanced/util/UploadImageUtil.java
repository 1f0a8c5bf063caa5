/*
 * Uploads one media item through OssService while a wait dialog is shown, then reports the stored
 * file's URL to the server and shows a success or failure toast. getInstance returns one shared
 * instance, creates the OssService once with this instance as its put listener, and rebinds
 * context and activity on every call, so it must be called before start. start shows the dialog
 * and queues the OSS upload. OSS then calls upLoadSuc or upLoadFai: success leads to an HTTP GET
 * on a background thread that dismisses the dialog, toasts the outcome and broadcasts the
 * "com.upload.result" intent.
 */
package com.jalvilio.vkadvanced.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.dial.UploadImgWaitDialog;
import com.jalvilio.vkadvanced.ossService.OssService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class UploadImageUtil implements OssService.OssServicePutListener {

    private Context context;
    private Activity activity;
    private static UploadImageUtil util;
    private OssService oss;
    /**
     * Broadcast once per server report, after either the success or the failure path, so receivers
     * learn that the report finished, not how it ended.
     */
    Intent intent = new Intent("com.upload.result");

    private UploadImageUtil() {
    }

    public static UploadImageUtil getInstance(Context context, Activity activity) {
        if (util == null) {
            util = new UploadImageUtil();
        }
        // The OSS client and its listener are set up only once, and the listener is this shared
        // instance, so later callbacks use whatever context and activity the last getInstance call
        // stored.
        if (util.oss == null) {
            util.oss = new OssService(context);
            util.oss.setOssServicePutListener(util);
        }
        util.context = context;
        util.activity = activity;

        return util;
    }

    ArrayList<UploadImageItem> items = null;

    public void start(UploadImageItem imageItem) {
        UploadFromDb(imageItem);
    }

    private UploadImgWaitDialog waitDialog;

    /**
     * Dialog creation is posted to the UI thread while the upload is queued straight away. Names
     * containing "video" use the path-string overload and others the File overload; both pass the
     * item's original path to asyncPutImage.
     */
    private void UploadFromDb(UploadImageItem item) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitDialog = new UploadImgWaitDialog();
                waitDialog.create(activity);
                waitDialog.show();
            }
        });
        File file = new File(item.getOriginalPath());
        String uploadName = item.getUploadName();
        if (item.getUploadName().contains("video")) {
            uploadByOss(uploadName, item.getOriginalPath(), item);
        } else {
            uploadByOss(uploadName, file, item);
        }
    }

    //使用OSS上传照片数据
    private void uploadByOss(String uploadName, File backFile, UploadImageItem item) {
        oss.asyncPutImage(uploadName, backFile.getPath(), item);
    }

    //使用OSS上传视频数据
    private void uploadByOss(String uploadName, String uploadPath, UploadImageItem item) {
        oss.asyncPutImage(uploadName, uploadPath, item);
    }

    //上传成功以后将返回信息发送给服务器
    private void uploadResult(final UploadImageItem item) {
        // The report URL is URL1, the user's host number, URL2 and the item's upload URL joined in
        // that order.
        final String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + item.getUploadUrl();
        LogUtil.e("task123", "UploadImageUtil.UploadImageItem = " + item.getUploadName());
        LogUtil.e("task123", "UploadImageUtil.uploadResult = " + url);
        // The GET runs on its own thread because Android does not allow network calls on the main
        // thread; UI work is posted back through the activity.
        new Thread(new Runnable() {
            String result = "0";
            String verStr = "";

            @Override
            public void run() {
                try {
                    // The reply is stored in verStr, which decides the toast below.
                    verStr = HttpRequest.sendGet(url);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a reply of exactly "1" counts as success; any other text, or
                            // null, shows the failure toast.
                            if ("1".equals(verStr)) {
                                waitDialog.dismiss();
                                Toast.makeText(context, "图片上传成功", Toast.LENGTH_SHORT).show();
                            } else {
                                waitDialog.dismiss();
                                Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (IOException e) {
                    // A network error also dismisses the dialog and shows the failure toast, so
                    // the dialog closes whether or not a reply arrives.
                    e.printStackTrace();
                    result = "0";
                    verStr = "";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            waitDialog.dismiss();
                            Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                context.sendBroadcast(intent);
            }
        }).start();
    }

    //OSS上传数据成功
    @Override
    public void upLoadSuc(String info, UploadImageItem item) {
        LogUtil.e("task123", "UploadImageUtil.upLoadSuc");
        // A null item gets no server report.
        if (item != null) {
            uploadResult(item);
        }
    }

    //OSS上传数据失败
    @Override
    public void upLoadFai(String info) {
        LogUtil.e("task123", "UploadImageUtil.upLoadFai" + ".info = " + info);
        // Dismissal is posted to the UI thread; the OSS error text is then shown as a long toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitDialog.dismiss();
            }
        });
        Toast.makeText(context, info.toString(), Toast.LENGTH_LONG).show();
    }
}
