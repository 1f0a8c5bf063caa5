/*
 * Drives one page of a declaration form whose tappable table rows set service type, warranty type,
 * appointment time, waiters, fault, remark, machine appearance, attachments, on-site photos and
 * storage bin; save turns them into a DeclarePage3Data. Each tap stores an action code in the
 * static selected field, then asks either the presenter for a choice list or the host activity
 * (through ChangeContentListener) for a dialog or input screen. The outcome is applied in update,
 * which reads listener.getChange or listener.getPos and dispatches on selected, so selected must
 * still hold the code from the last tap. Lists come back through updateList and are kept in
 * tempList, so a picked position can be mapped to its KeyValuePair. On attach the page also
 * fetches the company's default service type over HTTP and applies it on the main thread through
 * MyHandler.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.image.util.ImageContants;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.BuyerData;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclarePage3Data;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dial.Storage_Dialog;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IDeclarePageView;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.SaveDataListener;
import com.jalvilio.vkadvanced.presenter.DeclarePagesPresenter;
import com.jalvilio.vkadvanced.ui.DeclareActivity;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.HttpUtil;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four interfaces let the presenter, the row views, the host activity and the storage dialog
 * all call back into this one page object.
 */
public class DeclarePage3Fragment extends BaseFragment implements IDeclarePageView, View.OnClickListener, SaveDataListener, Storage_Dialog.OnItemClickListener {

    /**
     * Codes 30 to 39 mark which row was tapped; the 35x and 36x codes mark follow-up steps, and
     * several also serve as request codes for startInputForResult or startActivityForResult.
     */
    public static final int D_TIME = 30;//时间的dialog
    public static final int R_MSG = 31;//备注
    public static final int C_WAITER = 32;//服务人员
    public static final int M_APPERAR = 33;//机器外观
    public static final int M_ATTACH = 34;//随机附件
    public static final int L_PIC = 35;//照片
    public static final int L_SERVICE = 38;//服务类型
    public static final int L_PROTECT = 39;//保修性质
    public static final int SELECT_IMAGE = 352;//选择图片
    public static final int DEL_IMAGE = 353;
    public static final int TAKE_PHOTO = 351;//拍照
    public static final int CHOOSE_STORAGE = 354;//库位
    public static final int R_BROKEN = 360;//手动输入故障现象
    public static final int L_BROKEN = 361;//故障现象列表
    private TableRow declare3_service_tr;//服务类型
    private TableRow declare3_protect_tr;//保修性质
    private TableRow declare3_time_tr;//预约日期
    private TableRow declare3_waiters_tr;//服务人员
    private TableRow declare3_broken_tr;//现象故障
    private TableRow declare3_msg_tr;//备注

    private TableLayout service_tl;

    private TableRow declare3_machine_outlook_tr;//机器外观
    private TableRow declare3_fujian_tr;//随机附件
    private TableRow declare3_photo_tr;//现场拍照
    private TableRow declare3_storage_tr;

    private TextView  declare3_service_tv;//服务类型
    private TextView  declare3_protect_tv;//保修性质
    private TextView  declare3_time_tv;//预约专日期
    private TextView  declare3_waiters_tv;//服务人员
    private TextView  declare3_broken_tv;//现象故障
    private TextView  declare3_msg_tv;//备注
    private TextView  declare3_machine_outlook_tv;//机器外观
    private TextView  declare3_fujian_tv;//随机附件
    private TextView  declare3_photo_tv;//现场拍照
    private TextView  declare3_storage_tv;

    private TextView declare3_service_text;//服务类型
    private TextView declare3_protect_text;//保修性质
    private TextView declare3_time_text;//预约专日期
    private TextView declare3_broken_text;//现象故障
    private TextView declare3_msg_text;//备注
    private TextView declare3_waiters_text;
    private TextView declare3_machine_outlook_text;//机器外观
    private TextView declare3_fujian_text;//随机附件
    private TextView declare3_photo_text;//现场拍照
    private TextView declare3_storage_text;

    private DeclarePagesPresenter presenter;
    private GridView declare3_photo_grid;

    /**
     * Static, so every instance of this fragment shares it. A value of -1 means nothing is
     * pending, and update ignores any value that has no matching case.
     */
    public static int selected = -1;
    /**
     * Path of the empty file created for the camera shot; onActivityResult passes it to the
     * presenter once the camera returns.
     */
    private  String filePath;

    private View view;//对应的布局文件

    /**
     * Held weakly so the page does not keep the activity alive; every use goes through wact.get(),
     * which is null once the activity is gone.
     */
    private WeakReference<Activity> wact;

    private ChangeContentListener listener;

    private PagePermissionListener permissionListener;

    /**
     * Last non-empty list from updateList; the update cases index it with listener.getPos(), so
     * that position must refer to this same list.
     */
    private List<KeyValuePair> tempList;

    //机器外观 随机附件
    private KeyValuePair selectedAppear;
    private KeyValuePair selectedAttach;
    /**
     * selectedProtect starts as a text-only preset set in initView, while selectedService stays
     * null until the user picks one or the default service type arrives.
     */
    private KeyValuePair selectedProtect;
    private KeyValuePair selectedService;
    /**
     * Comma-joined values of the chosen waiters, built in update and reset to empty each time the
     * waiter dialog opens.
     */
    private String waiterValue = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each listener is set only when the activity implements that interface; otherwise it
        // stays null and the taps that need it do nothing.
        if (activity instanceof ChangeContentListener){
            listener = (ChangeContentListener) activity;
        }
        if (activity instanceof PagePermissionListener){
            permissionListener = (PagePermissionListener) activity;
        }
        wact = new WeakReference<Activity>(activity);

        // Created before the request starts because the response callback posts to it; a
        // no-argument Handler binds to the current thread's looper, which here is the main thread.
        myHandler = new MyHandler();
        // The request is asynchronous; its result reaches the screen later through MyHandler.
        getDefaultServerTypeName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and kept in view so that initView and setCustomName can look
        // up the rows.
        view = inflater.inflate(R.layout.pager_declare3,null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built only here, after the views exist, because initGrid needs
        // declare3_photo_grid and initTime needs declare3_time_tv.
        presenter = new DeclarePagesPresenter(this,getActivity());
        presenter.initGrid(declare3_photo_grid);
        initTime();
    }

    private void initTime(){
        // The presenter supplies the default appointment time, which stays on screen until the
        // time dialog returns a new string.
        String date = presenter.getTime();
        declare3_time_tv.setText(date);
    }

    @Override
    public void initView() {
        // Needs view from onCreateView, and further down it reads wact, so onAttach must already
        // have run.
        declare3_service_tr = view.findViewById(R.id.declare3_service_tr);
        declare3_protect_tr = view.findViewById(R.id.declare3_protect_tr);
        declare3_time_tr = view.findViewById(R.id.declare3_time_tr);
        declare3_waiters_tr = view.findViewById(R.id.declare3_waiters_tr);
        declare3_broken_tr = view.findViewById(R.id.declare3_broken_tr);
        declare3_msg_tr = view.findViewById(R.id.declare3_msg_tr);

        declare3_service_tv = view.findViewById(R.id.declare3_service_tv);
        declare3_protect_tv = view.findViewById(R.id.declare3_protect_tv);
        declare3_time_tv = view.findViewById(R.id.declare3_time_tv);
        declare3_waiters_tv = view.findViewById(R.id.declare3_waiters_tv);
        declare3_broken_tv = view.findViewById(R.id.declare3_broken_tv);
        declare3_msg_tv = view.findViewById(R.id.declare3_msg_tv);

        service_tl = view.findViewById(R.id.service_tl);
        // The service table starts hidden; update shows it only when the service type "送点维修" is
        // chosen.
        service_tl.setVisibility(View.GONE);

        declare3_machine_outlook_tr = view.findViewById(R.id.declare3_machine_outlook_tr);
        declare3_fujian_tr = view.findViewById(R.id.declare3_fujian_tr);
        declare3_photo_tr = view.findViewById(R.id.declare3_photo_tr);
        declare3_storage_tr = view.findViewById(R.id.declare3_storage_tr);

        declare3_machine_outlook_tv = view.findViewById(R.id.declare3_machine_outlook_tv);
        declare3_fujian_tv = view.findViewById(R.id.declare3_fujian_tv);
        declare3_photo_tv = view.findViewById(R.id.declare3_photo_tv);
        declare3_storage_tv = view.findViewById(R.id.declare3_storage_tv);

        declare3_photo_grid = view.findViewById(R.id.declare3_photo_grid);

        // Warranty is preset to "保内" both on screen and in selectedProtect, so save passes the
        // required warranty check without a tap; this preset pair carries text but no value.
        declare3_protect_tv.setText("保内");
        selectedProtect = new KeyValuePair();
        selectedProtect.setText("保内");
        //对自定义名称进行设置
        initCustomNames();
        // Labels of rows to hide are read from the "commentSet" preferences under
        // "addTaskHideItem"; the empty default hides nothing.
        SharedPreferences sp = wact.get().getSharedPreferences("commentSet", Activity.MODE_PRIVATE);
        String hideStr = sp.getString("addTaskHideItem", "");
        hideView(hideStr);
    }


    /**
     * Matching is by substring, so a stored value such as "备注,库位" hides the remark and storage
     * rows; each label is checked on its own, so order and separators do not matter.
     */
    private void hideView(String str) {
        if (str.contains("服务类型")) {
            declare3_service_tr.setVisibility(View.GONE);
        }
        if (str.contains("保修性质")) {
            declare3_protect_tr.setVisibility(View.GONE);
        }
        if (str.contains("预约日期")) {
            declare3_time_tr.setVisibility(View.GONE);
        }
        if (str.contains("服务人员")) {
            declare3_waiters_tr.setVisibility(View.GONE);
        }
        if (str.contains("现象故障")) {
            declare3_broken_tr.setVisibility(View.GONE);
        }
        if (str.contains("备注")) {
            declare3_msg_tr.setVisibility(View.GONE);
        }
        if (str.contains("机器外观")) {
            declare3_machine_outlook_tr.setVisibility(View.GONE);
        }
        if (str.contains("随机附件")) {
            declare3_fujian_tr.setVisibility(View.GONE);
        }
        if (str.contains("现场拍照")) {
            declare3_photo_tr.setVisibility(View.GONE);
        }
        if (str.contains("库位")) {
            declare3_storage_tr.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the ten label views and renames each one to the company's custom name.
     */
    private void initCustomNames() {
        declare3_service_text = view.findViewById(R.id.declare3_service_text);
        declare3_protect_text = view.findViewById(R.id.declare3_protect_text);
        declare3_time_text = view.findViewById(R.id.declare3_time_text);
        declare3_broken_text = view.findViewById(R.id.declare3_broken_text);
        declare3_msg_text = view.findViewById(R.id.declare3_msg_text);
        declare3_waiters_text = view.findViewById(R.id.declare3_waiters_text);
        declare3_machine_outlook_text = view.findViewById(R.id.declare3_machine_outlook_text);
        declare3_fujian_text = view.findViewById(R.id.declare3_fujian_text);
        declare3_photo_text = view.findViewById(R.id.declare3_photo_text);
        declare3_storage_text = view.findViewById(R.id.declare3_storage_text);
        setCustomName(declare3_service_text);//服务类型
        setCustomName(declare3_protect_text);//保修性质
        setCustomName(declare3_time_text);//预约专日期
        setCustomName(declare3_broken_text);//现象故障
        setCustomName(declare3_msg_text);//备注
        setCustomName(declare3_waiters_text);//服务人员
        setCustomName(declare3_machine_outlook_text);//机器外观
        setCustomName(declare3_fujian_text);//随机附件
        setCustomName(declare3_photo_text);//现场拍照
        setCustomName(declare3_storage_text);//库位
    }

    private void setCustomName(TextView tv){
        // The lookup key is the label's text from the layout, so that text must match the key
        // CommonUtils expects; running this twice would look up the already-renamed text.
        String text = tv.getText().toString();
        tv.setText(CommonUtils.getCustomName(view.getContext(),text));
    }

    @Override
    public void addListener() {
        // All ten rows route to onClick below; the photo grid and the service table get no
        // listener here.
        declare3_service_tr.setOnClickListener(this);
        declare3_waiters_tr.setOnClickListener(this);//服务人员
        declare3_protect_tr.setOnClickListener(this);
        declare3_time_tr.setOnClickListener(this);//时间
        declare3_broken_tr.setOnClickListener(this);//现象故障
        declare3_msg_tr.setOnClickListener(this);//备注
        declare3_machine_outlook_tr.setOnClickListener(this);//机器外观
        declare3_fujian_tr.setOnClickListener(this);//随机附件
        declare3_photo_tr.setOnClickListener(this);//现场拍照
        declare3_storage_tr.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String msg;
        switch (view.getId()){
            case R.id.declare3_service_tr://服务类型
                selected = L_SERVICE;
                if (wact.get() == null){
                    return;
                }
                if (listener != null){
                    // The service list is filtered both by company and by the product
                    // classification that the host activity reports.
                    presenter.getSericeList(DataClass.getUser(wact.get()).getCompanyID(),listener.getProductClassify());
                }
                break;
            case R.id.declare3_protect_tr:
                selected = L_PROTECT;
                if (wact.get() == null){
                    return;
                }
                if (listener != null) {
                    presenter.getProtectList(DataClass.getUser(wact.get()).getCompanyID());
                }
                break;
            case R.id.declare3_time_tr:
                selected = D_TIME;
                if (listener!= null) {
                    // The chosen time comes back as a String from getChange in update's D_TIME
                    // case.
                    listener.startDialog(0);
                }
                break;
            case R.id.declare3_waiters_tr:
                selected = C_WAITER;
                // The current names go to the dialog, with the placeholder "请选择" turned into an
                // empty string.
                msg =declare3_waiters_tv.getText().toString();
                waiterValue = "";
                if ("请选择".equals(msg)){
                    msg = "";
                }
                if (listener!= null) {
                    listener.startWaitersDialog(msg);
                }
                break;
            case R.id.declare3_broken_tr:
                selected = L_BROKEN;
                if (wact.get() == null){
                    return;
                }
                if (listener != null){
                    presenter.getTroubleList(listener.getProductClassify());
                }
                break;
            case R.id.declare3_msg_tr:
                selected = R_MSG;
                intent = new Intent();
                msg = declare3_msg_tv.getText().toString();
                if (msg.equals("请输入")){
                    msg= "";
                }
                // The input screen receives the previous text, the custom field title, a 300
                // character limit and a pattern matching any non-empty text; the result comes back
                // as a String under R_MSG.
                intent.putExtra("inputBefore", msg);
                intent.putExtra("inputContent", CommonUtils.getCustomName(getContext(),"备注"));
                intent.putExtra("inputMax", 300);
                intent.putExtra("inputRegex", "^[\\w\\W]+$");
                if (listener!= null) {
                    listener.startInputForResult(R_MSG, intent);
                }
                break;
            case R.id.declare3_machine_outlook_tr:
                selected = M_APPERAR;
                if (wact.get() == null){
                    return;
                }
                presenter.getMachineAppearance(DataClass.getUser(wact.get()).getCompanyID());
                break;
            case R.id.declare3_fujian_tr:
                selected = M_ATTACH;
                if (wact.get() == null){
                    return;
                }
                presenter.getRandomAttach(DataClass.getUser(wact.get()).getCompanyID());
                break;
            case R.id.declare3_photo_tr:
                selected = L_PIC;
                if (wact.get() == null){
                    return;
                }
                if (permissionListener == null){
                    return;
                }
                // The camera and gallery choice list is only requested when the host's permission
                // check returns true.
                if (permissionListener.pageCheckPermission(L_PIC)){
                    presenter.getPicList();
                }
                break;
            case R.id.declare3_storage_tr:
                selected = CHOOSE_STORAGE;
                // The activity is passed twice, and this page is passed as the dialog's item
                // listener.
                new Storage_Dialog(wact.get(),wact.get(),this).show();
                break;
        }
    }

    @Override
    public void update() {
        super.update();
        // object stays null when there is no listener, and most cases then return without changes.
        Object object = null;
        String msg;
        if (listener != null){
            object = listener.getChange();
        }
        switch (selected){
            case D_TIME:
                if(object == null || !(object instanceof String)){
                    return;
                }
                declare3_time_tv.setText((String)object);
                break;
            case R_MSG:
                if(object == null || !(object instanceof String)){
                    return;
                }
                declare3_msg_tv.setText((String)object);
                break;
            case C_WAITER:
                if(object == null ){
                    return;
                }
                // Unchecked cast; this relies on the host returning a List<Waiter> for C_WAITER.
                List<Waiter> list = (List<Waiter>) object;
                // An empty selection restores the placeholder but leaves waiterValue as it was.
                if(list.size() == 0)
                    declare3_waiters_tv.setText("请选择");
                else{
                    StringBuffer ss = new StringBuffer();
                    StringBuffer sv = new StringBuffer();
                    // For waiters with texts "A" and "B" and values "7" and "9", the buffers end
                    // as "A,B," and "7,9,"; cutting at the last comma yields the label "A,B" and
                    // the waiterValue "7,9".
                    for (int i = 0; i < list.size(); i++) {
                        ss.append(list.get(i).getText()+",");
                        sv.append(list.get(i).getValue()+",");
                    }
                    String str = ss.toString();
                    str = str.substring(0, str.lastIndexOf(","));

                    String strVal = sv.toString();
                    strVal = strVal.substring(0, strVal.lastIndexOf(","));
                    waiterValue = strVal;
                    declare3_waiters_tv.setText(str);
                }
                break;
            case R_BROKEN:
                if(object == null || !(object instanceof String)){
                    return;
                }
                declare3_broken_tv.setText((String)object);
                break;
            case L_BROKEN:
                if (listener != null && tempList != null){
                    // The picked position indexes tempList directly; a position outside the list
                    // throws.
                    KeyValuePair pair = tempList.get(listener.getPos());
                    // The "手动输入" entry chains to free-text input: selected becomes R_BROKEN, so
                    // the next update takes the String case for R_BROKEN.
                    if ("手动输入".equals(pair.getText())){
                        selected = R_BROKEN;
                        Intent intent = new Intent();
                        msg = declare3_broken_tv.getText().toString();
                        if (msg.equals("请输入")){
                            msg= "";
                        }
                        intent.putExtra("inputBefore", msg);
                        intent.putExtra("inputContent", CommonUtils.getCustomName(getContext(),"故障现象"));
                        intent.putExtra("inputMax", 300);
                        intent.putExtra("inputRegex", "^[\\w\\W]+$");
                        if (listener!= null) {
                            listener.startInputForResult(R_BROKEN, intent);
                        }
                    }else {
                        // Only the text of the chosen fault is kept, not the pair.
                        declare3_broken_tv.setText(pair.getText());
                    }
                }
                break;
            case M_APPERAR:
                if (listener != null && tempList != null){
                    KeyValuePair pair = tempList.get(listener.getPos());
                    selectedAppear = pair;
                    if (selectedAppear != null)
                        declare3_machine_outlook_tv.setText(selectedAppear.getText());
                }
                break;
            case M_ATTACH:
                if (listener != null && tempList != null){
                    KeyValuePair pair = tempList.get(listener.getPos());
                    selectedAttach = pair;
                    if (selectedAttach != null)
                    declare3_fujian_tv.setText(selectedAttach.getText());
                }
                break;
            case L_PIC:
                if (listener == null){
                    return;
                }
                // Position 0 opens the camera and 1 opens the gallery; any other position does
                // nothing and leaves selected at L_PIC.
                switch (listener.getPos()){
                    case 0://拍照
                        // The camera result arrives in onActivityResult, not through update.
                        selected = TAKE_PHOTO;
                        toOpenCamera();
                        break;
                    case 1://从相册选
                        selected = SELECT_IMAGE;
                        openImageMainActivity();
                        break;
                }
                break;
            case SELECT_IMAGE:
                if(object == null || !(object instanceof List)){
                    return;
                }
                // The grid may have been hidden through hideGrid, so it is shown again before new
                // images go in.
                if (declare3_photo_grid.getVisibility() == View.GONE){
                    declare3_photo_grid.setVisibility(View.VISIBLE);
                }
                List<String> pathList = (List<String>)object;
                // The presenter loads the returned path list into the grid.
                presenter.updateImage(pathList,declare3_photo_grid);
                break;
            case DEL_IMAGE:
                if(object == null || !(object instanceof Integer)){
                    return;
                }
                // The Integer is unboxed and passed to the presenter as the index of the image to
                // delete.
                int position = (int)object;
                presenter.deleteImg(position);
                break;
            case L_SERVICE:
                if (listener != null && tempList != null){
                    KeyValuePair pair = tempList.get(listener.getPos());
                    selectedService = pair;
                    if (selectedService != null){
                        declare3_service_tv.setText(selectedService.getText());
                        // Only "送点维修" reveals service_tl; any other service type hides it again.
                        if (selectedService.getText().equals("送点维修")){
                            service_tl.setVisibility(View.VISIBLE);
                        }else {
                            service_tl.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case L_PROTECT:
                if (listener != null && tempList != null){
                    KeyValuePair pair = tempList.get(listener.getPos());
                    selectedProtect = pair;
                    if (selectedProtect != null) {
                        declare3_protect_tv.setText(selectedProtect.getText());
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful TAKE_PHOTO result is handled; it adds the file prepared in
        // toOpenCamera.
        if( resultCode== Activity.RESULT_OK){
            switch (requestCode) {
                case TAKE_PHOTO:
                    LogUtil.e(filePath+"=====----==========");
                    presenter.addImg(filePath);
                    break;
            }
        }
    }

    /**
     *  调用系统相机
     */
    private void toOpenCamera() {
        //判断是否已经有该文件夹，没有则创建
        File appDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Photo");
        // The folder lives under the app's external pictures directory, which getExternalFilesDir
        // resolves for this app.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by millisecond timestamp; any file of that name is deleted and an empty one
        // created for the camera to write into.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            filePath = file.getPath();
            Uri uri;
            // From API 24 a FileProvider content URI is needed because file URIs handed to other
            // apps are rejected; older versions use a plain file URI.
            if(Build.VERSION.SDK_INT>=24){
                uri = FileProvider.getUriForFile(getActivity(),"com.jalvilio.VKAdvanced.provider",file);
            }else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Started from the fragment itself so that the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, TAKE_PHOTO);
        }catch (IOException e){
            e.printStackTrace();
        }
    }


    /**
     * 跳转到照相界面，并生成uri
     */
    private void takePhoto() {
        // Another camera launch that writes under ImageContants.CAMERA_PATH and returns its result
        // through the host's startInputForResult.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = null;
        File cameraFile = new File(ImageContants.CAMERA_PATH, String.valueOf(System.currentTimeMillis()) + ".jpg");
        if(!cameraFile.exists()){
            cameraFile.getParentFile().mkdirs();
        }else {
            if(cameraFile.exists()){
                //如果已经存在，则先删除
                cameraFile.delete();
            }
        }
        filePath = cameraFile.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // On Android N and later the content URI is built only when some app resolves the
                // capture intent, and write access is granted to every matching package.
                cameraUri = FileProvider.getUriForFile(getContext(), "com.jalvilio.vkadvanced", cameraFile);
                LogUtil.e("cameraUri = "+cameraUri.toString());
                for (ResolveInfo resolveInfo : getContext().getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getActivity().grantUriPermission(packageName, cameraUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
        } else {
            cameraUri = Uri.fromFile(cameraFile);
        }
        // 将拍照结果保存至cameraFile的Uri中
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // 启动带有照相返回图片的intent
        listener.startInputForResult(TAKE_PHOTO, cameraIntent);
    }

    private void openImageMainActivity(){
        if (wact.get() == null){
            return;
        }
        // The paths already chosen go to the picker; the new list comes back under SELECT_IMAGE
        // through update.
        ArrayList<String> pathList = presenter.getPathList();
        if (listener != null) {
            Intent intent1 = new Intent();
            intent1.putStringArrayListExtra("imageList", pathList);
            listener.startInputForResult(SELECT_IMAGE, intent1);
        }
    }

    @Override
    public PageDatas save() {
        // Placeholder texts become empty strings; only warranty and time go through the required
        // check, and a null result tells the caller to stop.
        DeclarePage3Data data = new DeclarePage3Data();
        String serviceStr = declare3_service_tv.getText().toString();//服务类型
        String protectStr = declare3_protect_tv.getText().toString();//保修性质
        String timeStr = declare3_time_tv.getText().toString();//时间
        String brokenStr = declare3_broken_tv.getText().toString();//故障现象
        String msgStr = declare3_msg_tv.getText().toString();//备注
        String waiter = declare3_waiters_tv.getText().toString();//服务人员
        String storageStr = declare3_storage_tv.getText().toString();//库位

        if (serviceStr.equals("请选择")) {
            serviceStr = "";
        }

        if (protectStr.equals("请选择")) {
            protectStr = "";
        }

        if (waiter.equals("请选择")) {
            waiter = "";
        }

        if (brokenStr.equals("请输入")) {
            brokenStr = "";
        }

        if (storageStr.equals("请选择")) {
            storageStr = "";
        }
        if (msgStr.equals("请输入")) {
            msgStr = "";
        }

        List<KeyValuePair> checkList = new ArrayList<>();
        checkList.add(new KeyValuePair(protectStr,"请选择保修性质"));
        checkList.add(new KeyValuePair(timeStr,"请选择预约时间"));
        // When CheckInputUtil reports an empty entry, save returns null and builds no data.
        if (new CheckInputUtil().isEmpty(checkList,wact.get())){
            return null;
        }

        // Pairs rather than label text are stored for service, warranty, appearance and
        // attachment, so their values travel too; any of them may be null if nothing was chosen.
        data.setServiceType(selectedService);
        data.setProductContent(selectedProtect);

        data.setAppointTime(timeStr);
        data.setRemark(msgStr);
        data.setBrokenPhenomenon(brokenStr);
        data.setStorageBin(storageStr);
        // Waiter values and names go in as two matching comma-joined strings.
        data.setWaiterId(waiterValue);
        data.setWaiterName(waiter);

        data.setmAppear(selectedAppear);
        data.setmAttach(selectedAttach);

        // The photo list comes from the presenter, which owns the grid's contents.
        data.setMaintenanceVoucher(presenter.getAllList());

        return data;
    }

    @Override
    public void restore(PageDatas mData) {

    }

    @Override
    public void setBuyerData(BuyerData data) {

    }

    @Override
    public void updateList(List<KeyValuePair> list) {
        // A null list is treated as a network failure and an empty list as no data; both show a
        // toast and leave tempList as it was.
        if (list == null){
            Toast.makeText(wact.get(),"网络不给力，请稍后再试！",Toast.LENGTH_SHORT).show();
            return;
        }
        if (list.size() == 0){
            Toast.makeText(wact.get(),"暂时没数据哦！",Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is kept so that update can turn the picked position back into a pair.
        tempList = list;
        if (listener != null){
            listener.startList(list);
        }
    }

    @Override
    public void updateHeight() {
        if (wact.get() == null){
            return;
        }
        // Posted to the UI thread so the presenter may call this from any thread; the null check
        // covers calls that arrive before initView.
        wact.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (declare3_photo_grid != null) {
                    RefreshListViewHeightUtil.getInstance().setGridViewHeight(declare3_photo_grid);
                }
            }
        });
    }

    @Override
    public void hideGrid() {
        declare3_photo_grid.setVisibility(View.GONE);
    }

    @Override
    public void showGrid() {
        declare3_photo_grid.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStorageBinName(String name) {
        declare3_storage_tv.setText(name);
    }

    /**
     * Default service type name from the company settings response; null until that response has
     * been parsed.
     */
    private String DefaultServerType;
    private MyHandler myHandler;
    private void getDefaultServerTypeName() {
        // The request URL is built from the logged-in user's host number and company ID; onFailure
        // is empty, so a failed request applies no default.
        HttpUtil.sendRequestByOkhttp(HttpRequestURL.URL1+ DataClass.getUser(getContext()).getHostNum()+
                        HttpRequestURL.URL2+"Common.ashx?action=getcompanyset&comid="+ DataClass.getUser(getContext()).getCompanyID(),
                new okhttp3.Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body returns without messaging the handler.
                String resp = response.body().string();
                if (TextUtils.isEmpty(resp)){
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(resp);
                    // getString throws when the key is missing; DefaultServerType then keeps its
                    // earlier value, and the message below is still sent.
                    DefaultServerType = jo.getString("DefaultServerType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The view update is handed to the main thread because the OkHttp callback runs on
                // a background thread.
                Message msg = myHandler.obtainMessage();
                msg.what = 100;
                myHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Non-static inner class, so it reads this fragment's fields and views directly.
     */
    private class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    //根据serverType的名字，返回id
                    DeclareActivity activity = (DeclareActivity) getActivity();
                    if (activity==null){
                        return;
                    }
                    String id = activity.getServerTypeIdByName(DefaultServerType);
                    // Nothing changes when no name was received or the activity knows no ID for
                    // it.
                    if (id==null||DefaultServerType ==null){
                        return;
                    }
                    declare3_service_tv.setText(DefaultServerType);
                    // Unlike the warranty preset, the default service pair carries both the ID and
                    // the text.
                    selectedService = new KeyValuePair();
                    selectedService.setValue(id);
                    selectedService.setText(DefaultServerType);
                    break;
            }
        }
    }
}
