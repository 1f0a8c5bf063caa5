/*
 * Retries pending video uploads kept in the local upload table. start reads every stored item,
 * keeps video entries whose result is not 1, deletes records whose file path is empty or whose
 * file no longer exists, and queues the rest to OssService. When OSS reports success, uploadResult
 * tells the server about the upload on a background thread and parses its JSON reply. A "ret" of
 * "1" marks the record done, deletes it and removes the local file; any other outcome marks it -1
 * so that the next start queues it again. The shared instance creates dao and OSS client once and
 * rebinds context on each getInstance call.
 */
package com.jalvilio.vkadvanced.util;

import android.content.Context;
import android.widget.Toast;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.UploadImageLocalDao;
import com.jalvilio.vkadvanced.ossService.OssService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoUtil implements OssService.OssServicePutListener {
    private Context context;
    private static UploadVideoUtil util;
    private OssService oss;
    private UploadImageLocalDao dao;

    private UploadVideoUtil() {
    }

    public static UploadVideoUtil getInstance(Context context) {
        if (util == null) {
            util = new UploadVideoUtil();
        }
        if (util.dao == null) {
            util.dao = UploadImageLocalDao.getInstance(context);
        }
        if (util.oss == null) {
            util.oss = new OssService(context);
            util.oss.setOssServicePutListener(util);
        }
        util.context = context;
        return util;
    }

    ArrayList<UploadImageItem> items = null;

    public void start() {
        UploadFromDb();
    }

    private void UploadFromDb() {
        items = (ArrayList<UploadImageItem>) dao.getImageItemList();
        for (UploadImageItem item : items) {
            if (!item.getUploadName().contains("video")) {
                continue;
            }
            // Result 1 means already reported; failed records (-1) are not skipped, which makes
            // start a retry pass.
            if (item.getUploadResult() == 1) {
                continue;
            }
            // A record with no path cannot be uploaded, so it is removed rather than retried
            // forever.
            if (item.getOriginalPath() == null || "".equals(item.getOriginalPath())) {
                dao.delImageByID(item.getID());
                continue;
            }
            File file = new File(item.getOriginalPath());
            if (!file.exists()) {
                dao.delImageByID(item.getID());
                continue;
            }
            // Uploads are queued and not awaited, so every pending video in one pass is in flight
            // at the same time.
            uploadByOss(item.getUploadName(), item.getOriginalPath(), item);
        }
    }

    //使用OSS上传视频数据
    private void uploadByOss(String uploadName, String uploadPath, UploadImageItem item) {
        oss.asyncPutImage(uploadName, uploadPath, item);
    }

    //上传成功以后将返回信息发送给服务器
    private void uploadResult(final UploadImageItem item) {
        final String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + item.getUploadUrl();
        // An item with no upload URL is treated as finished without contacting the server: marked
        // 1, deleted, and its local file removed.
        if (item.getUploadUrl() == null || "".equals(item.getUploadUrl())) {
            dao.setResult(item.getID(), 1);
            dao.delImageByID(item.getID());
            String origPath = item.getOriginalPath();
            if (origPath != null && !origPath.equals("")) {
                File file = new File(origPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            return;
        }
        new Thread(new Runnable() {
            String result = "";

            @Override
            public void run() {
                try {
                    result = HttpRequest.sendGet(url);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = "";
                }
                // model stays null when the GET failed, the reply was empty, or parsing threw, and
                // every such case takes the failure branch.
                VerificationModel model = null;
                //解析返回信息
                if (!"".equals(result)) {
                    try {
                        VerificationModel parsed = new VerificationModel();
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "ret" or "msg" is missing, so a
                        // reply lacking either key counts as a failure.
                        parsed.setRet(jsonObject.getString("ret"));
                        parsed.setMsg(jsonObject.getString("msg"));
                        model = parsed;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // On success the record is deleted and its local file removed, so a later pass
                // finds nothing to upload for it.
                if (model != null && model.getRet().equals("1")) {
                    dao.setResult(item.getID(), 1);
                    dao.delImageByID(item.getID());
                    String origPath = item.getOriginalPath();
                    if (origPath != null && !origPath.equals("")) {
                        File file = new File(origPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } else {
                    dao.setResult(item.getID(), -1);
                    // Stores the item's current upload count as held in the item; this method does
                    // not change the value.
                    dao.setUploadCount(item.getID(), item.getUploadCount());
                }

            }
        }).start();
    }


    //OSS上传数据成功
    @Override
    public void upLoadSuc(String info, UploadImageItem item) {
        if (item != null) {
            uploadResult(item);
        }
    }


    //OSS上传数据失败
    @Override
    public void upLoadFai(String info) {
        // No table update happens here, so the record keeps its earlier result and a later start
        // queues it again unless that result is 1.
        Toast.makeText(context, info.toString(), Toast.LENGTH_LONG).show();
    }


}
