/*
 * Records a shipping or receiving step for one task or several, in one of four modes that the
 * caller passes in the Intent. At startup it fetches a courier company list. The user picks a
 * company, types or scans a tracking number, adds a note, and attaches photos and files. Photos
 * are compressed and uploaded through OssService whenever the selection changes, and files upload
 * when the backup button is pressed. Each upload success appends a stored name to a
 * comma-terminated path string. postLogisticsTask then sends the form and both path strings to the
 * endpoint for the mode, and it reads those strings as they stand at that moment.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.activity.PhotoMainActivity;
import com.image.compress.ImageCompress;
import com.ralvotro.multiphotopicker.adapter.ImagePublishBlankAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.LogisticsCompany;
import com.jalvilio.vkadvanced.bean.LogisticsTask;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.dial.LogisticsActivityDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.ossService.OssService;
import com.jalvilio.vkadvanced.util.ClickUtil;
import com.jalvilio.vkadvanced.util.FileUtils;
import com.jalvilio.vkadvanced.util.HttpUtil;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own buttons and grid, supplies the company field to LogisticsActivityDialog
 * through PopListener, and receives upload results as an OssServicePutListener.
 */
public class TaskLogisticsActivity extends BaseActivity implements View.OnClickListener,LogisticsActivityDialog.PopListener,
        OssService.OssServicePutListener,AdapterView.OnItemClickListener {
    private ImageView logistics_home_iv;
    private TextView logistics_title_tv;
    private EditText logistics_company;
    private EditText logistics_taskid;
    private Button logistics_scan;
    private EditText logistics_note;
    private GridView logistics_applyPhoto_gv;
    private Button logistics_selectfile;
    private TextView logistics_file_tv;
    private Button logistics_backup;
    private Button logistics_sure;
    private Button logistics_cancel;

    //接受状态
    private int more_select_type = -1;
    /**
     * Filled from the "Tasks" bundle extra. A non-empty list makes the submission carry all of its
     * IDs instead of the single TASK extra.
     */
    private List<Task> selectTasks = new ArrayList<>();
    /**
     * Index order matches the names shown in the company dialog, so a chosen index from
     * setMoreSelect maps straight back into this list.
     */
    private List<LogisticsCompany> logisticsCompanies = new ArrayList<>();
    // 0寄修发货  1寄修收货  2修复发货  3修复收货
    private Task task;
    private int select_companies =  -1;
    /**
     * Set once in initData when selectTasks is non-empty, and never reset.
     */
    private boolean isMulTask = false;
    //图片多选
    private final int SELECT_IMAGE = 1000;
    /**
     * Request code for ImageZoomActivity. It shares its value with CAMERA_PERMISSION, but the two
     * arrive in different callbacks (onActivityResult and onPermissionsGranted), so they do not
     * collide.
     */
    private final int DELETE_IMAGE = 1001;
    /**
     * Static, so every instance of this screen shares it. initData clears it, and the grid adapter
     * is bound to this same list object, so changes must go through clear/add followed by
     * notifyDataChanged.
     */
    private static List<ImageItem> mDataList = new ArrayList<>();
    private ImagePublishBlankAdapter mAdapter;
    /**
     * Tells which kind of upload is in flight. reUploadImage sets it true and the backup button
     * sets it false. It decides which path string upLoadSuc appends to, and the order used when
     * submitting.
     */
    private boolean isUploadImage;
    /**
     * Count of image successes since the last reUploadImage. Reaching mDataList.size() closes the
     * wait dialog.
     */
    private int image_count;

    //附件多选
    private final int SELECT_FILE = 1002;
    /**
     * Static, and only appended to by selectFile, so a backup upload sends every file chosen since
     * initData cleared it.
     */
    private static List<File> fileList = new ArrayList<>();
    private int file_count;
    /**
     * Stored names of uploaded files, each followed by a comma, e.g. "a.pdf,b.doc,".
     */
    private String up_file_path = "";
    /**
     * Text of logistics_file_tv at the last backup press. A press with unchanged text is refused
     * as already uploaded.
     */
    private String before_filepath ="";
    private String up_image_path="";

    private OssService oss;

    private RefreshListViewHeightUtil rlvhu = RefreshListViewHeightUtil.getInstance();
    private WaitDialog waitDialog;
    /**
     * isDouble is checked in onItemClick so rapid repeat taps on the photo grid open only one
     * screen.
     */
    protected ClickUtil cu  = ClickUtil.getInstance();

    private final int START_QRCODE = 1;

    private final int CAMERA_PERMISSION = 1001;

    /**
     * initView must run before addListener and initData, because both use the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_logistics);
        initView();
        addListener();
        initData();
        ActivityList.addActivity(TaskLogisticsActivity.this);
    }

    private void initView() {
        logistics_home_iv= (ImageView) findViewById(R.id.logistics_home_iv);
        logistics_title_tv = (TextView) findViewById(R.id.logistics_title_tv);
        logistics_company = (EditText) findViewById(R.id.logistics_company);
        logistics_taskid = (EditText) findViewById(R.id.logistics_taskid);
        logistics_scan = (Button) findViewById(R.id.logistics_scan);
        logistics_note = (EditText) findViewById(R.id.logistics_note);
        logistics_applyPhoto_gv = (GridView) findViewById(R.id.logistics_applyPhoto_gv);
        logistics_selectfile = (Button) findViewById(R.id.logistics_selectfile);
        logistics_backup = (Button) findViewById(R.id.logistics_backup);
        logistics_file_tv = (TextView) findViewById(R.id.logistics_file_tv);
        logistics_sure = (Button) findViewById(R.id.logistics_sure);
        logistics_cancel = (Button) findViewById(R.id.logistics_cancel);
    }

    /**
     * Also creates the OssService and registers this activity as its put listener, so upload
     * results come back to upLoadSuc and upLoadFai.
     */
    private void addListener() {
        logistics_home_iv.setOnClickListener(this);
        logistics_company.setOnClickListener(this);
        logistics_scan.setOnClickListener(this);
        logistics_applyPhoto_gv.setOnItemClickListener(this);
        logistics_selectfile.setOnClickListener(this);
        logistics_backup.setOnClickListener(this);
        logistics_sure.setOnClickListener(this);
        logistics_cancel.setOnClickListener(this);
        oss = new OssService(TaskLogisticsActivity.this);
        oss.setOssServicePutListener(TaskLogisticsActivity.this);
    }

    private void initData() {
        Intent intent = getIntent();
        // The task list sits under key "tasks" inside a bundle extra. If the bundle or key is
        // absent, selectTasks ends up null or keeps its empty default, and single-task mode is
        // used.
        if (intent.getBundleExtra("Tasks") != null){
            selectTasks = (List<Task>) intent.getBundleExtra("Tasks").getSerializable("tasks");
        }
        if (selectTasks != null && selectTasks.size() > 0){
            isMulTask = true;
        }
        //0寄修发货  1寄修收货  2修复发货  3修复收货
        more_select_type = intent.getIntExtra("MoreSelect",-1);
        task = (Task) intent.getSerializableExtra("TASK");
        // An unknown mode only shows a toast and the screen stays open, but postLogisticsTask
        // later sends nothing because no URL matches.
        switch (more_select_type){
            case 0:
                logistics_title_tv.setText("寄修发货");
                break;
            case 1:
                logistics_title_tv.setText("寄修收货");
                break;
            case 2:
                logistics_title_tv.setText("修复发货");
                break;
            case 3:
                logistics_title_tv.setText("修复收货");
                break;
            default:
                Toast.makeText(this,"出错了~",Toast.LENGTH_SHORT).show();
        }
        // Runs asynchronously. Until the response arrives, logisticsCompanies is empty and the
        // company dialog receives an empty array.
        getLogisticsCompanyList();
        //防重复
        fileList.clear();
        // The picker and file lists are static, so they are cleared here to drop items left by an
        // earlier instance of this screen.
        mDataList.clear();
        if (mDataList == null)
            mDataList = new ArrayList<>();
        // The adapter holds the static list itself, so later clear/addAll calls on mDataList show
        // up after notifyDataSetChanged.
        mAdapter = new ImagePublishBlankAdapter(this, mDataList);
        // A transparent selector keeps grid cells from being highlighted on tap.
        logistics_applyPhoto_gv.setSelector(new ColorDrawable(0));
        logistics_applyPhoto_gv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.logistics_home_iv:
                finish();
                break;
            case R.id.logistics_company:
                // Names are copied by index, so the position the dialog reports equals the index
                // in logisticsCompanies.
                String[] company_list = new String[logisticsCompanies.size()];
                for (int i = 0; i < logisticsCompanies.size(); i++) {
                    company_list[i] = logisticsCompanies.get(i).getName();
                }
                //显示下拉菜单
                LogisticsActivityDialog wd = new LogisticsActivityDialog(company_list);
                // The chosen entry comes back through setMoreSelect, this class's PopListener
                // method.
                wd.create(TaskLogisticsActivity.this);
                break;
            case R.id.logistics_scan:
                // Without camera permission, a request is made instead, and onPermissionsGranted
                // opens the scanner once it is granted.
                if(checkPermission(Manifest.permission.CAMERA)){
                    Intent intent = new Intent(TaskLogisticsActivity.this,MipcaActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent,START_QRCODE);
                }else{
                    requestPermission(CAMERA_PERMISSION,Manifest.permission.CAMERA);
                }
                break;
                //附件上传
            case R.id.logistics_selectfile:
                // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, which
                // the DISPLAY_NAME query in selectFile relies on.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");//设置选择类型为任意类型./和/*是完全两个不同的概念。
                //跳转到文件选择的页面
                startActivityForResult(intent,SELECT_FILE);
                break;
            case R.id.logistics_backup:
                // The shown text grows by one "name,\n" per chosen file, so any new selection
                // changes it and allows another upload.
                String file_path = logistics_file_tv.getText().toString();
                if (file_path.equals("")){
                    Toast.makeText(this,"未选择文件",Toast.LENGTH_SHORT).show();
                }else if(file_path.equals(before_filepath)){
                    Toast.makeText(this,"文件已上传",Toast.LENGTH_SHORT).show();
                }else {
                    // Cleared before uploading so upLoadSuc counts these successes as files.
                    // file_count restarts so toasts number files from 1.
                    isUploadImage = false;
                    file_count = 0;
                    uploadFile(fileList);
                    // Recorded when the upload starts, not when it succeeds.
                    before_filepath = file_path;
                }
                break;
            case R.id.logistics_sure:
                postLogisticsTask();
                break;
            case R.id.logistics_cancel:
                finish();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (cu.isDouble()){
            return;
        }
        switch (parent.getId()) {
            case R.id.logistics_applyPhoto_gv:
                // The position equal to the image count is the cell after the last image, and it
                // opens the picker. With 3 images, positions 0–2 open the zoom view and position 3
                // opens the picker.
                if (position == getDataSize()) {
                    openImageMainActivity();
                } else {
                    Intent intent = new Intent(TaskLogisticsActivity.this, ImageZoomActivity.class);
                    // The whole list is sent. ImageZoomActivity returns the list that remains
                    // under "list" with request code DELETE_IMAGE.
                    intent.putExtra("image_list", (Serializable) mDataList);
                    intent.putExtra("current_img_position", position);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, DELETE_IMAGE);
                }
                break;
        }
    }

    private void getLogisticsCompanyList(){
        // The URL combines the user's host number and company ID with the getLogisticsCompany
        // action.
        String url = HttpRequestURL.URL1 +
                DataClass.getUser(TaskLogisticsActivity.this).getHostNum() +
                HttpRequestURL.URL2 +
                "SendRepair.ashx?action=getLogisticsCompany&comid=" +
                DataClass.getUser(TaskLogisticsActivity.this).getCompanyID();
        HttpUtil.sendRequestByOkhttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure it only logs, and the company list keeps its previous contents.
                Log.d("TaskLogisticsActivity", "onFailure: 查询失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseData = response.body().string();
                if (TextUtils.isEmpty(responseData)){
                    return;
                }
                if (logisticsCompanies == null){
                    logisticsCompanies = new ArrayList<>();
                }
                // "{}" is treated as no results. Any other body is parsed as a JSON array of
                // company objects.
                if (responseData.equals("{}")){
                    Log.d("TaskLogisticsActivity", "onResponse: 查找不到结果");
                }else {
                    try {
                        // Cleared before parsing so a fetch replaces the list. If a field is
                        // missing, getInt or getString throws and the list keeps only the entries
                        // parsed before that one.
                        logisticsCompanies.clear();
                        JSONArray jsonArray = new JSONArray(responseData);
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            LogisticsCompany logisticsCompany = new LogisticsCompany();
                            logisticsCompany.setID(object.getInt("ID"));
                            logisticsCompany.setName(object.getString("Name"));
                            logisticsCompany.setPostscript(object.getString("Postscript"));
                            logisticsCompany.setIsShow(object.getInt("IsShow"));
                            logisticsCompany.setSort(object.getInt("Sort"));
                            logisticsCompanies.add(logisticsCompany);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void postLogisticsTask(){
        String url = null;
        // The mode picks the server action: 0 sendDelivery, 1 sendReceiGoods, 2 repairDelivery, 3
        // repairReceiGoods.
        switch (more_select_type) {
            case 0:
                url = HttpRequestURL.URL1 +
                        DataClass.getUser(TaskLogisticsActivity.this).getHostNum() +
                        HttpRequestURL.URL2 +
                        "SendRepair.ashx?action=sendDelivery";
                break;
            case 1:
                url = HttpRequestURL.URL1 +
                        DataClass.getUser(TaskLogisticsActivity.this).getHostNum() +
                        HttpRequestURL.URL2 +
                        "SendRepair.ashx?action=sendReceiGoods";
                break;
            case 2:
                url = HttpRequestURL.URL1 +
                        DataClass.getUser(TaskLogisticsActivity.this).getHostNum() +
                        HttpRequestURL.URL2 +
                        "SendRepair.ashx?action=repairDelivery";
                break;
            case 3:
                url = HttpRequestURL.URL1 +
                        DataClass.getUser(TaskLogisticsActivity.this).getHostNum() +
                        HttpRequestURL.URL2 +
                        "SendRepair.ashx?action=repairReceiGoods";
                break;
        }
        // An unknown mode sends nothing and shows nothing.
        if (url == null){
            return;
        }
        final String company = logistics_company.getText().toString();
        final String ex_num = logistics_taskid.getText().toString();
        String task_id = "";
        if (isMulTask){
            // Joins the task IDs with commas and no trailing comma. IDs 12, 15 and 20 give
            // "12,15,20".
            for (int i = 0; i < selectTasks.size(); i ++){
                Task task = selectTasks.get(i);
                if (i == 0){
                    task_id = task.getID();
                }else {
                    task_id = task_id + "," +task.getID();
                }
            }
        }else {
            // In single-task mode without a TASK extra, nothing is sent and no message is shown.
            if (task == null){
                return;
            }
            task_id = task.getID();
        }
        LogisticsTask logisticsTask = new LogisticsTask();
        // Company and user IDs are parsed as ints. A non-numeric value throws
        // NumberFormatException before any request is made.
        logisticsTask.setComid(Integer.parseInt(DataClass.getUser(TaskLogisticsActivity.this).getCompanyID()));
        logisticsTask.setUid(Integer.parseInt(DataClass.getUser(TaskLogisticsActivity.this).getID()));
        logisticsTask.setTaskId(task_id);
        // The company is sent as the text in the field, not as the selected list index.
        logisticsTask.setExcompany(company);
        logisticsTask.setExNum(ex_num);
        logisticsTask.setRemark(logistics_note.getText().toString());
        // Both path lists are sent together, with the list of the kind uploaded last at the end.
        if(isUploadImage) {
            // Example: with images uploaded last, up_file_path "f1.pdf," and up_image_path
            // "i1.jpg," give "f1.pdf,i1.jpg,".
            logisticsTask.setFile(up_file_path + up_image_path);
        }else{
            logisticsTask.setFile(up_image_path + up_file_path);
        }
        HttpUtil.sendLogisticsTaskPost(url, logisticsTask, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TaskLogisticsActivity", "onFailure: 查询失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseData = response.body().string();
                if (TextUtils.isEmpty(responseData)){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // The reply must carry int "ret" and string "msg". If either is missing, the
                    // JSONException is caught and the user sees nothing.
                    final int ret = jsonObject.getInt("ret");
                    final String msg = jsonObject.getString("msg");
                    Log.d("TaskLogisticsActivity", "onResponse: ret="+ret + " masg="+msg);
                    TaskLogisticsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TaskLogisticsActivity.this,msg,Toast.LENGTH_SHORT).show();
                            // The server message is always shown. Only ret equal to 1 closes the
                            // screen, so any other value leaves the form for another try.
                            if (ret == 1){
                                finish();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives the dialog the company field as its view.
     */
    @Override
    public View getPopView() {
        return logistics_company;
    }

    @Override
    public void setMoreSelect(int selected) {
        // A negative index, such as a dismissed dialog, leaves the current company unchanged.
        if (selected < 0 || select_companies > logisticsCompanies.size()){
            return;
        }
        select_companies = selected;
        logistics_company.setText(logisticsCompanies.get(selected).getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored in every case, so the earlier state stays as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case START_QRCODE:
                String taskid = "";
                // The scanner returns its text under "result". With no extras, the tracking field
                // is cleared to "".
                Bundle bundle = data.getExtras();
                if (bundle !=null) {
                     taskid = bundle.getString("result");
                }
                logistics_taskid.setText(taskid);
                break;
            case SELECT_IMAGE:
                if (data == null)
                    break;
                // openImageMainActivity sent the current paths, so the returned list is the
                // complete selection and replaces mDataList rather than adding to it.
                List<String> list = data.getStringArrayListExtra("imageList");
                if (list == null || list.size() <= 0)
                    break;
                if (mDataList == null)
                    break;
                mDataList.clear();
                for (String path : list) {
                    ImageItem ii = new ImageItem();
                    ii.sourcePath = path;
                    mDataList.add(ii);
                }
                notifyDataChanged();
                // notifyDataChanged fixes the grid height right away, and updateHeight measures it
                // again after a delay.
                updateHeight();
                // Starts a fresh upload of every selected image, since reUploadImage discards the
                // earlier image names.
                reUploadImage();
                break;
            //删除图片
            case DELETE_IMAGE:
                if (data == null)
                    break;
                // Holds the images left after deleting in the zoom view. All of them are uploaded
                // again, so deleted images drop out of up_image_path.
                List<ImageItem> dlist = (List<ImageItem>) data.getSerializableExtra("list");
                if (dlist == null)
                    break;
                if (mDataList == null)
                    break;
                mDataList.clear();
                mDataList.addAll(dlist);
                notifyDataChanged();
                reUploadImage();
                break;
            case SELECT_FILE:
                if (data != null) {
                    // Each selection adds one file. Earlier selections are kept in fileList and in
                    // the shown text.
                    selectFile(data);
                }
                break;
        }
    }

    /**
     * Shows the chosen document's display name and adds its filesystem path to fileList, which the
     * backup upload sends.
     */
    private void selectFile(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            Cursor returnCursor =
                    getContentResolver().query(uri, null, null, null, null, null);
            // Try-with-resources closes the cursor on every path. A null cursor is allowed and
            // simply not closed.
            try (returnCursor) {
                /*
                 * Get the column indexes of the data in the Cursor,
                 * move to the first row in the Cursor, get the data,
                 * and display it.
                 */
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    String displayName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    // Appends "name,\n", so two picks show "a.pdf,\nb.doc,\n". That text is also
                    // what the backup button compares.
                    logistics_file_tv.append(displayName+",\n");
                }
            }
        }
        // The path is resolved even when the cursor gave no row. A URI with no file path adds no
        // file.
        String path = FileUtils.getPath(TaskLogisticsActivity.this,uri);
        if (path == null) {
            return;
        }
        // The path was already checked for null above, so requireNonNull never throws here.
        File file = new File(Objects.requireNonNull(path));
        fileList.add(file);
    }

    /*---------------附件上传---------------*/
    private void uploadFile(List<File> fileList){
        // The company ID is only logged.
        String company_id = DataClass.getUser(TaskLogisticsActivity.this).getCompanyID();
        ArrayList<UploadImageItem> items = new ArrayList<>();
        LogUtil.e("LogisticsTask","准备文件阿里云上传"+company_id);
        LogUtil.e("LogisticsTask","准备阿里云上传"+fileList.size());
        if (fileList.size() > 0){
            for (File file : fileList) {//将本次要上传的文件放入ArrayList
                UploadImageItem uploadImageItem = new UploadImageItem();
                // Each file gets a name made from the current time and its original name, and an
                // ID made from the time plus a random part.
                long time = System.currentTimeMillis();
                String file_name = ImageTimeUtils.getUpLoadFileName(time,file.getName());
                uploadImageItem.setID(time + ImageTimeUtils.getRandom());
                uploadImageItem.setFileName(file.getName());
                uploadImageItem.setOriginalPath(file.getAbsolutePath());
                uploadImageItem.setUploadImageType("");
                uploadImageItem.setUploadImageTypeId("");
                // The "voucher/TaskExpress/" prefix is the object key folder. upLoadSuc strips it
                // to get the name that goes into up_file_path.
                uploadImageItem.setUploadName("voucher/TaskExpress/" +file_name);
                uploadImageItem.setUploadCount(0);
                uploadImageItem.setUploadResult(0);
                LogUtil.e("LogisticsTask","准备文件阿里云上传"+file.getName());
                items.add(uploadImageItem);
            }
            LogUtil.e("LogisticsTask","阿里云上传Ready");
            // items was built from fileList in the same order, so index i pairs each item with its
            // own file.
            for (int i = 0; i < items.size(); i++) {//循环上传
                uploadByOss(items.get(i).getUploadName(), fileList.get(i), items.get(i));
            }
        }
    }

    /**
     * Synchronized so only one thread starts a put at a time. Results come back through upLoadSuc
     * or upLoadFai, not through a return value.
     */
    private synchronized void uploadByOss(String name, File file, final UploadImageItem uploadImageItem){
        LogUtil.e("LogisticsTask","阿里云开始上传");
        oss.asyncPutImage(name, file.getPath(), uploadImageItem);
    }

    @Override
    public void upLoadSuc(String file_name,final UploadImageItem uploadImageItem) {
        if (uploadImageItem == null)
            return;
        LogUtil.e("LogisticsTask","阿里云成功");
        final String filePath = uploadImageItem.getUploadName().replace("voucher/TaskExpress/","");
        TaskLogisticsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counters and path strings change only inside this UI-thread runnable, so
                // concurrent callbacks cannot interleave their updates.
                if (isUploadImage){
                    image_count++;
                    up_image_path = up_image_path + filePath +",";
                    Toast.makeText(TaskLogisticsActivity.this,"图片"+image_count+"上传成功",Toast.LENGTH_SHORT).show();
                }else{
                    file_count++;
                    up_file_path = up_file_path + filePath +",";
                    Toast.makeText(TaskLogisticsActivity.this,"文件"+file_count+"上传成功",Toast.LENGTH_SHORT).show();
                }
                // the wait dialog only exists once an image upload was started
                if (waitDialog != null && image_count == mDataList.size()){
                    waitDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void upLoadFai(String file_name) {
        LogUtil.e("LogisticsTask","阿里云上传失败"+file_name);
        TaskLogisticsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                Toast.makeText(TaskLogisticsActivity.this,"上传失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*-----------图片上传-------------*/
    private int getDataSize() {
        // A null list counts as zero images.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 打开PhotoMainActivity
     */
    private void openImageMainActivity() {
        try {
            Intent intent = new Intent(TaskLogisticsActivity.this, PhotoMainActivity.class);
            // The current paths go to the picker as "imageList". Its result then replaces
            // mDataList in onActivityResult.
            if (mDataList != null && mDataList.size() > 0) {
                ArrayList<String> ss = new ArrayList<>();
                for (ImageItem i : mDataList) {
                    ss.add(i.sourcePath);
                }
                intent.putStringArrayListExtra("imageList", ss);
            }

            startActivityForResult(intent, SELECT_IMAGE);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

    }

    private void notifyDataChanged() {

        mAdapter.notifyDataSetChanged();
        // Sizes the grid to its new item count right after the adapter refresh.
        rlvhu.setGridViewHeightFix(logistics_applyPhoto_gv);
    }

    /**
     * 延迟刷新gridview
     */
    private void updateHeight() {
        // Measures again after 500 ms, once the grid has laid out its new cells.
        logistics_applyPhoto_gv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (logistics_applyPhoto_gv != null)
                    RefreshListViewHeightUtil.getInstance().setGridViewHeight(logistics_applyPhoto_gv);
            }
        }, 500);
    }

    /**
     * 图片上传
     */
    private void uploadPhoto(List<ImageItem> mDataList) {
        // The company ID is only logged here.
        String lm_id = DataClass.getUser(TaskLogisticsActivity.this).getCompanyID();
        ArrayList<UploadImageItem> items = new ArrayList<>();
        LogUtil.e("LogisticsTask","准备图片阿里云上传"+lm_id);
        if (mDataList.size() > 0) {
            LogUtil.e("LogisticsTask","准备阿里云上传"+mDataList.size());
            for (ImageItem item : mDataList) {//将本次要上传的图片放入ArrayList
                long time = System.currentTimeMillis();
                // The upload name comes from the time only. The ID adds a random part to the time.
                String file_name = ImageTimeUtils.getUpLoadName(time);
                UploadImageItem uploadImageItem = new UploadImageItem();
                uploadImageItem.setID(time + ImageTimeUtils.getRandom());
                uploadImageItem.setOriginalPath(item.sourcePath);
                uploadImageItem.setUploadImageType("");
                uploadImageItem.setUploadImageTypeId("");
                uploadImageItem.setUploadName("voucher/TaskExpress/" + file_name);
                uploadImageItem.setUploadCount(0);
                uploadImageItem.setUploadResult(0);
                items.add(uploadImageItem);
            }
            LogUtil.e("LogisticsTask","准备图片阿里云上传"+items.size());
            LogUtil.e("LogisticsTask", "ITEMS" + items.size());
            String targetDir = "";
            // Compressed copies go to the app's pictures directory, or to "" if external storage
            // gives no directory.
            File fileDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (fileDir != null) {
                targetDir = fileDir.getAbsolutePath();
            }
            ImageCompress.Builder builder = ImageCompress.with(this).setTargetDir(targetDir);
            // Paths are loaded in item order, which the matching loop below relies on.
            for (UploadImageItem item: items){
                builder.load(item.getOriginalPath());
            }
            //压缩、上传图片
            List<File> result = null;
            try {
                result = builder.get();
                int i = 0;
                // The compressed files are matched to items by position. This assumes
                // builder.get() returns one file per loaded path, in the same order. Each upload
                // uses the item's generated "voucher/TaskExpress/" name, the one upLoadSuc reports.
                for (File file : result) {//循环上传
                    uploadByOss(items.get(i).getUploadName(), file, items.get(i));
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                Toast.makeText(this,"图片上传失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets image state before the empty check, so removing every image also clears up_image_path
     * from the submission.
     */
    private void reUploadImage(){
        isUploadImage = true;
        image_count = 0;
        up_image_path = "";
        // With no images there is nothing to upload, so no wait dialog is shown.
        if (mDataList.isEmpty()) {
            return;
        }
        // The dialog is created before uploadPhoto runs, and success callbacks are posted to the
        // UI thread. Because of that, waitDialog is already set when the first success runs on the
        // UI thread.
        waitDialog = new WaitDialog();
        waitDialog.create(TaskLogisticsActivity.this);
        waitDialog.setMyMessage("正在上传...");
        waitDialog.show();
        uploadPhoto(mDataList);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode == CAMERA_PERMISSION){
            Intent intent = new Intent(TaskLogisticsActivity.this,MipcaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent,START_QRCODE);
        }
    }
}
