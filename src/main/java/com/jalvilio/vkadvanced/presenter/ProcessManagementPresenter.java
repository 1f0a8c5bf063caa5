/*
 * Creates a process application and attaches uploaded photos and files to it. Construction sets up
 * the view, starts a background fetch of the audit list into mList and reads the current user.
 * getApplyType fetches the application types, prefixes a "0"/"--" placeholder entry and posts the
 * list to the view. save posts the form fields plus the ProcessAudit as JSON; when the reply's ret
 * is "1", it reports SUCCESSED through the ResultListener and uses the returned msg as the process
 * ID. Photos are then compressed and uploaded, and files uploaded as they are, through OssService,
 * each item tagged with that ID. The upLoadSuc callback registers each stored path with the server
 * through an OkHttp form post, choosing the endpoint from the item's upload URL, and setListenner
 * must be called before save because both response callbacks call the listener.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Environment;

import com.google.gson.Gson;
import com.image.compress.ImageCompress;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DataList;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.ProcessAudit;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.DataListDao;
import com.jalvilio.vkadvanced.inter.IProcessManagerView;
import com.jalvilio.vkadvanced.ossService.OssService;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessManagementPresenter implements OssService.OssServicePutListener {
    /**
     * Status codes passed to ResultListener.getStatus: SUCCESSED when the form is accepted,
     * POST_FORM_FALUE when it is rejected or the request fails.
     */
    public static final int SUCCESSED = 0;
    public static final int POST_FORM_FALUE = -1;
    /**
     * Filled by getAudits on a background thread; it stays null until that finishes, and stays
     * null if the request throws.
     */
    private ArrayList<ProcessAudit> mList;
    private WeakReference<Activity> wact;
    private IProcessManagerView view;
    private User user;
    private OssService oss;
    /**
     * Must be set before save runs, because both response callbacks call it without a null check.
     */
    private ResultListener listener;
    public void setListenner(ResultListener listenner){
        this.listener=listenner;
    }

    public ArrayList<ProcessAudit> getmList() {
        return mList;
    }

    /**
     * Receives only the outcome of the form post; the photo and file uploads that follow do not
     * report through it.
     */
    public interface ResultListener{
        void getStatus(int status);
    }

    /**
     * @param view 流程界面View
     * @param act Activity
     */
    public ProcessManagementPresenter(IProcessManagerView view, Activity act){
        this.view = view;
        this.wact = new WeakReference<Activity>(act);
        if(oss==null){
            // Registering this presenter as the put listener routes every upload outcome to
            // upLoadSuc or upLoadFai.
            oss = new OssService(wact.get());
            oss.setOssServicePutListener(this);
        }
        view.initHead();
        view.initView();
        view.addListener();
        getAudits();
        user = DataClass.getUser(wact.get().getApplication());
    }

    /**
     * 获取申请类型列表
     */
    public void getApplyType() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(wact.get() == null){
                        return ;
                    }
                    // Company ID of the stored user scopes the type list; an IOException is only
                    // printed, and the view is not updated then.
                    String cId = DataClass.getUser(wact.get()).getCompanyID();
                    List<DataList> list = DataListDao.getInstance(wact.get())
                            .getApplyType(cId);
                    List<KeyValuePair> ns = getNewList(list);
                    updateList(ns);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The fetch result is stored in mList instead of being posted to the view; callers read it
     * later through getmList.
     */
    private void getAudits(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(wact.get() == null){
                        return ;
                    }
                    String cId = DataClass.getUser(wact.get()).getCompanyID();
                    mList = DataListDao.getInstance(wact.get())
                            .getProcessAudit(cId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Posts to the UI thread without checking the activity, so it assumes the activity still
     * exists.
     */
    private void showToast(final String text){
        wact.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showToast(text);
            }
        });
    }

    /**
     * Returns without posting once the activity is gone.
     */
    protected void updateList(final List<KeyValuePair> list) {
        if(wact.get() == null){
            return;
        }
        wact.get().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                view.updateList(list);
            }
        });

    }

    /**
     * A null source still yields a list holding only the placeholder. For example, two DataList
     * rows give three pairs, with the placeholder first.
     */
    private List<KeyValuePair> getNewList(List<DataList> od,
                                          KeyValuePair firstItem) {
        if (od != null) {
            List<KeyValuePair> item = new ArrayList<>();
            if (firstItem != null) {
                item.add(firstItem);
            }
            for (DataList dl : od) {
                item.add(new KeyValuePair(dl.getID(), dl.getName()));
            }
            return item;
        }else{
            List<KeyValuePair> item = new ArrayList<>();
            if (firstItem != null) {
                item.add(firstItem);
            }
            return item;
        }

    }

    private List<KeyValuePair> getNewList(List<DataList> od) {
        // The "0" key marks the unselected "--" entry that heads the list.
        KeyValuePair selectItem = new KeyValuePair("0", "--");
        return getNewList(od, selectItem);

    }

    /**
     * The request is asynchronous; the result arrives in the handler callbacks, and any exception
     * while building or sending the request is only printed.
     */
    public void save(final String applyName,final String applyType, String applyContext
                    ,final List<ImageItem> mDataList,final List<File> fileList,final ProcessAudit processAudit) {
        // The endpoint is built from the user's host number between the two URL constants, with
        // the company ID as a query parameter.
        String postUrl =  HttpRequestURL.URL1 + user.getHostNum() +  HttpRequestURL.URL2
                + "/OA.ashx?action=saveProcess&comid=" + user.getCompanyID();

        AsyncHttpClient client;
        try {
            client = new AsyncHttpClient();
            final VerificationModel ver = new VerificationModel();
            RequestParams param = new RequestParams();
            param.put("handlerId",user.getID());
            param.put("handlerName",user.getName());
            param.put("processClassId",applyType);
            param.put("processName",applyName);
            param.put("remark",applyContext);
            Gson gs = new Gson();
            // The whole ProcessAudit is serialized by Gson and sent as a single JSON string in
            // userlist.
            String params = gs.toJson(processAudit);
            param.put("userlist",params);
            client.post(postUrl, param, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Any other status reaching onSuccess is ignored, and the listener is not
                    // called.
                    if (statusCode == 200) {
                        try {
                            String resultStr = new String(responseBody, "utf-8");

                            //解析
                            JSONObject json = new JSONObject(resultStr);
                            ver.setRet(json.getString("ret"));
                            ver.setMsg(json.getString("msg"));
                            // On success, the msg field carries the new process ID that every
                            // upload below is tagged with.
                            final String processId=ver.getMsg();

                            LogUtil.e("PROCESS","Ret:"+ver.getRet()+"\n"+"Msg"+ver.getMsg()
                            +"\n"+"ProcessId"+processId);

                            // Only ret "1" counts as accepted; the photos upload first, then the
                            // files, both with the returned ID.
                            if(ver.getRet().equals("1")){
                                listener.getStatus(SUCCESSED);
                                uploadPhoto(mDataList,processId);
                                uploadFile(fileList,processId);
                            }else {
                                listener.getStatus(POST_FORM_FALUE);
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            LogUtil.e("PROCESS",e.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.e("PROCESS",e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The listener is told about the failure before the body is decoded for
                    // logging.
                    listener.getStatus(POST_FORM_FALUE);
                    try {
                        // no body when the connection itself failed
                        String resultStr = responseBody != null ? new String(responseBody,"utf-8") : "";


                        LogUtil.e("PROCESS","Fresult"+resultStr);
                        LogUtil.e("PROCESS","FstatusCode"+statusCode);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        LogUtil.e("PROCESS","F"+e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(List<ImageItem> mDataList,String processID) {
        String comid = user.getCompanyID();
        ArrayList<UploadImageItem> imageItems = new ArrayList<>();

        LogUtil.e("PROCESS", "\u51c6\u5907\u56fe\u7247\u963f\u91cc\u4e91\u4e0a\u4f20" + comid);

        // mDataList must be non-null; an empty list skips compression and upload entirely.
        if (mDataList.size() > 0) {
            LogUtil.e("PROCESS", "\u51c6\u5907\u963f\u91cc\u4e91\u4e0a\u4f20" + mDataList.size());
            for (ImageItem imageItem : mDataList) {
                long tTime = System.currentTimeMillis();
                String fileName = ImageTimeUtils.getUpLoadName(tTime);
                UploadImageItem item = new UploadImageItem();
                item.setID(tTime + ImageTimeUtils.getRandom());
                item.setOriginalPath(imageItem.sourcePath);
                item.setUploadImageType("");
                item.setUploadImageTypeId("");
                item.setUploadName("voucher/processpic/upvk90/" + fileName);
                item.setUploadUrl("/OA.ashx?action=updateProcessImage&comid="
                        + comid);
                item.setUploadCount(0);
                item.setUploadResult(0);
                item.setProcessId(processID);

                imageItems.add(item);
            }
            LogUtil.e("PROCESS", "\u51c6\u5907\u56fe\u7247\u963f\u91cc\u4e91\u4e0a\u4f20" + imageItems.size());
            String cacheDir;
            Activity act = wact.get();
            if (act == null) {
                return;
            }
            // Compressed copies go to the app's external pictures directory, or to an empty target
            // path when that directory is unavailable.
            File cachePath = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (cachePath != null) {
                cacheDir = cachePath.getAbsolutePath();
            } else {
                cacheDir = "";
            }
            //图片压缩
            ImageCompress.Builder pictureComPressBuilder = ImageCompress.with(act).setTargetDir(cacheDir);
            // Images are loaded in the same order as imageItems, so compressed file i is paired
            // with item i below.
            for (UploadImageItem item : imageItems) {
                pictureComPressBuilder.load(item.getOriginalPath());
            }
            LogUtil.e("PROCESS", "\u963f\u91cc\u4e91\u4e0a\u4f20Ready");
            // An exception while compressing or starting uploads is only printed, and the
            // remaining items are not uploaded.
            try {
                List<File> pictureFiles;
                pictureFiles = pictureComPressBuilder.get();
                for (int i = 0; i < imageItems.size(); i++)
                    uploadByOss(imageItems.get(i).getUploadName(), pictureFiles.get(i), imageItems.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(final List<File> fileList,String processID) {
        String comid = user.getCompanyID();
        final ArrayList<UploadImageItem> items = new ArrayList<>();

        LogUtil.e("PROCESS", "\u51c6\u5907\u6587\u4ef6\u963f\u91cc\u4e91\u4e0a\u4f20" + comid);
        LogUtil.e("PROCESS", "\u51c6\u5907\u963f\u91cc\u4e91\u4e0a\u4f20" + fileList.size());
        if (fileList.size() > 0) {
            for (File file : fileList) {
                UploadImageItem item = new UploadImageItem();

                long tTime = System.currentTimeMillis();
                String upLoadFileName=ImageTimeUtils.getUpLoadFileName(tTime,file.getName());
                // Time plus a random part keeps IDs distinct when several files are handled within
                // the same millisecond.
                item.setID(tTime + ImageTimeUtils.getRandom());
                item.setFileName(file.getName());
                item.setOriginalPath(file.getAbsolutePath());
                item.setUploadImageType("");
                item.setUploadImageTypeId("");
                item.setUploadName("voucher/process/upvk90/" + upLoadFileName);
                item.setUploadUrl("/OA.ashx?action=updatefile&comid="
                        + comid);
                item.setUploadCount(0);
                item.setUploadResult(0);
                item.setProcessId(processID);

                LogUtil.e("PROCESS", "\u51c6\u5907\u6587\u4ef6\u963f\u91cc\u4e91\u4e0a\u4f20" +file.getName()
                       );

                items.add(item);
            }
            Activity act = wact.get();
            if (act == null) {
                return;
            }
            // The puts for files are started from the UI thread; items and fileList share indices,
            // so item i uploads file i.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    LogUtil.e("PROCESS", "\u963f\u91cc\u4e91\u4e0a\u4f20Ready");
                    for (int i = 0; i < items.size(); i++)
                        uploadByOss(items.get(i).getUploadName(), fileList.get(i), items.get(i));
                }
            });
        }
    }
    //region OSS监听
    @Override
    public void upLoadSuc(String urlPath, UploadImageItem item) {
        if (item == null) {
            return;
        }
        // A new OkHttpClient is created for each successful upload.
        final OkHttpClient client=new OkHttpClient();

        LogUtil.e("PROCESS", "\u963f\u91cc\u4e91\u6210\u529f");
        if (item.getUploadUrl().contains("updateProcessImage")) {
            LogUtil.e("PROCESS","\u56fe\u7247\u63d0\u4ea4");
            String postUrl = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2
                    + item.getUploadUrl();
            // Stripping voucher/processpic/ leaves a path such as upvk90/<name>; an empty result
            // skips the server post.
            String filePath=item.getUploadName().replace("voucher/processpic/","");
            if(filePath.equals("")){
                return;
            }
            FormBody formBody= new FormBody.Builder()
                    .add("picpath",filePath)
                    .add("processId",item.getProcessId())
                    .build();
            Request request=new Request.Builder().url(postUrl).post(formBody).build();

            LogUtil.e("PROCESS","URL:"+postUrl);
            LogUtil.e("PROCESS","picpath:"+filePath);
            LogUtil.e("PROCESS","processId:"+item.getProcessId());


            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.e("PROCESS","\u56fe\u7247\u63d0\u4ea4\u5931\u8d25");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A body of "1" is logged as success; any other body is only logged, and
                    // nothing is retried.
                    String resultStr=response.body().string();
                    LogUtil.e("PROCESS",resultStr);
                    if(resultStr.equals("1")){
                        LogUtil.e("PROCESS","\u56fe\u7247\u63d0\u4ea4\u6210\u529f");
                    }
                }
            });

        }

        // A separate check from the image branch; file items carry updatefile in their upload URL.
        if (item.getUploadUrl().contains("updatefile")) {
            LogUtil.e("PROCESS","\u6587\u4ef6\u63d0\u4ea4");
            String postUrl = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2
                    + item.getUploadUrl();
            String fileName=item.getFileName();
            // Stripping voucher/process/ leaves upvk90/<name>; it is sent together with the
            // original file name.
            String filePath=item.getUploadName().replace("voucher/process/","");
            if(filePath.equals("")){
                return;
            }
            FormBody formBody= new FormBody.Builder()
                    .add("fileName",fileName)
                    .add("filepath",filePath)
                    .add("processId",item.getProcessId())
                    .build();
            Request request=new Request.Builder().url(postUrl).post(formBody).build();

            LogUtil.e("PROCESS","URL:"+postUrl);
            LogUtil.e("PROCESS","filepath:"+filePath);
            LogUtil.e("PROCESS","fileName:"+fileName);
            LogUtil.e("PROCESS","processId:"+item.getProcessId());


            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.e("PROCESS","\u6587\u4ef6\u63d0\u4ea4\u5931\u8d25");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultStr=response.body().string();
                    LogUtil.e("PROCESS",resultStr);
                    if(resultStr.equals("1")){
                        LogUtil.e("PROCESS","\u6587\u4ef6\u63d0\u4ea4\u6210\u529f");
                    }
                }
            });


        }
    }

    @Override
    public void upLoadFai(String urlPath) {
        LogUtil.e("PROCESS", "\u963f\u91cc\u4e91\u4e0a\u4f20\u5931\u8d25" + urlPath);
    }
    /**
     * Synchronized on the presenter, so the photo and file paths start their puts one at a time
     * even when called from different threads.
     */
    private synchronized void uploadByOss(String uploadName, File file, UploadImageItem item) {
        LogUtil.e("PROCESS", "\u963f\u91cc\u4e91\u5f00\u59cb\u4e0a\u4f20");
        oss.asyncPutImage(uploadName, file.getPath(), item);
    }

    //endregion
}
