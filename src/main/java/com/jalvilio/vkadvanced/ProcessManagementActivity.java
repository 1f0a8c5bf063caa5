/*
 * Hosts a WebView list page for the signed-in user and a native apply form (ProcessApplyFragment)
 * that is added over it whenever the user asks to create a new entry, whether from the header
 * button or from any page link containing "OaAdd". The fragment reports its state through
 * FragmentState codes. Those codes toggle the header button, rebind the home icon, flip isBackHome
 * and drive the progress dialog. The presenter and fragment feed option lists back through
 * startList/updateList, and selections come back through setSelected/getPos. File inputs on the
 * page go through MyChromeClient, which launches a chooser and is answered from onActivityResult.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvotro.multiphotopicker.adapter.ImagePublishBlankAdapter;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.frag.ProcessApplyFragment;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IProcessManagerView;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.presenter.ProcessManagementPresenter;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProcessManagementActivity extends BaseActivity implements IProcessManagerView
        , ProcessApplyFragment.ProcessListenner, ImagePublishBlankAdapter.IImageBlankDelListener, IUpdateListData, ChangeContentListener {
    private WebView process_webview = null;
    private MyChromeClient chromeClient;
    private ProgressBar process_progress;
    private String url;
    private User user;
    private ImageView home_iv;
    private TextView process_apply_tv;
    private SwipeRefreshLayout process_apply_srl;
    private ProgressDialog dialog;
    private List<KeyValuePair> list;
    private FragmentManager fragmentManager;
    private ProcessApplyFragment processApplyFragment;
    private ProcessManagementPresenter presenter;
    private boolean isPermissionGrant = false;
    /**
     * Request code shared by isPermissionGrant and onPermissionsGranted, so a grant result is
     * matched to the camera/storage request.
     */
    private static final int PIC_OTHER_PERMISSION = 20003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // webConfig runs right after the layout is set and reads process_webview, so that field
        // must already be bound by the time this method reaches it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_management);
        presenter = new ProcessManagementPresenter(this, this);
        fragmentManager = getSupportFragmentManager();
        processApplyFragment = new ProcessApplyFragment();
        webConfig();
        // Hands the application window manager to the WebView's static config callback, and
        // onDestroy hands it null again.
        setConfigCallback((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        ActivityList.addActivity(this);
    }
    /*-------初始化视图-------*/
    @Override
    public void initView() {
        process_webview = findViewById(R.id.process_webview);
        process_progress = findViewById(R.id.process_progress);
        home_iv = findViewById(R.id.home_iv);
        process_apply_tv = findViewById(R.id.process_apply_tv);
        process_apply_srl = findViewById(R.id.process_apply_srl);
        process_apply_srl.setColorSchemeResources(R.color.skin_blue);
        // Cancelable progress dialog that FragmentState opens on code 2003 and closes on 2004 or
        // 2005.
        dialog = new ProgressDialog(this);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在准备保存，请稍等......");
        dialog.setCancelable(true);
    }
    /*-------添加监听-------*/
    @Override
    public void addListener() {
        home_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        process_apply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyFragment();
            }
        });
        // Pull-to-refresh reloads the page, and MyChromeClient.onProgressChanged turns the spinner
        // off once progress reaches 100.
        process_apply_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                process_webview.reload();
            }
        });
    }
    /*-------显示新增界面-------*/
    private void showApplyFragment(){
        // The same fragment instance is reused: if it is still attached it is removed and re-added
        // in one transaction, since adding an already added fragment throws.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(processApplyFragment.isAdded()){
            transaction.remove(processApplyFragment);
        }
        transaction.add(R.id.process_fl, processApplyFragment);
        transaction.commit();
    }
    /*-------初始化标题栏-------*/
    @Override
    public void initHead() {
        // From API 19 the header's top margin grows by MeasureUtil.getTitleHeight; the cast
        // requires process_rl to sit in a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout ll = findViewById(R.id.process_rl);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll
                    .getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += statusBarHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    /*-------配置web加载参数-------*/
    @SuppressLint("SetJavaScriptEnabled")
    protected void webConfig() {
        WebSettings setting = process_webview.getSettings();

        process_webview.requestFocusFromTouch();
        //设置webview支持javascript脚本
        setting.setJavaScriptEnabled(true);

        // 设置可以访问文件
        setting.setAllowFileAccess(true);

        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        // The user is loaded from DataClass only once, and its host number, company id and user id
        // are built into the list page address.
        if(user == null){
            user = DataClass.getUser(this);
        }
        url = HttpRequestURL.URL1 + user.getHostNum() + ".service.example/forapp1/View/OA/OaList.aspx?comid="+user.getCompanyID()+"&uid="+user.getID();

        chromeClient = new MyChromeClient(this);
        // The cache is cleared before each load so the list is fetched fresh from the server.
        process_webview.clearCache(true);
        process_webview.setWebChromeClient(chromeClient);

        process_webview.setWebViewClient(new WebViewClient() {

            // 新增页面的链接改为打开本地新增界面，其余链接在当前webview中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("OaAdd")){
                    showApplyFragment();
                    return true;
                }
                // Returning true after loadUrl keeps every other link inside this WebView instead
                // of an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        process_webview.loadUrl(url);
        process_webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed, and only while the page has history;
                // otherwise false lets the key reach the activity and onBackPressed.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_BACK && process_webview.canGoBack()){
                        process_webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result without an intent, or any other request code, falls through to update() so
        // the pending web callback still receives null.
        if (requestCode == MyChromeClient.FILECHOOSER_RESULTCODE && intent != null) {// 构造时传递的requestCode
            // If the result carries an intent but no data, uri is null, and update(Uri[]) turns
            // that into a null answer.
            Uri uri = intent.getData();

            chromeClient.update(new Uri[]{uri});
        } else {
            chromeClient.update();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The list dialog is dismissed when the activity stops so it is not left showing over a
        // hidden window.
        if(listDialog != null){
            listDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(listDialog != null){
            listDialog.dismiss();
        }
        // Clears the reflected window manager reference before the WebView is torn down.
        setConfigCallback(null);
        process_webview.removeAllViews();
        process_webview.destroy();

        // Removing the decor view's children and leaving ActivityList detaches this screen's whole
        // view tree once it is destroyed.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        ActivityList.removeActivity(this);
        System.gc();
    }

    /**
     * Bridges page progress to the refresh spinner and progress bar, and bridges file inputs to a
     * system chooser. It holds at most one pending callback of each kind until update answers and
     * clears it.
     */
    class MyChromeClient extends WebChromeClient {
        public ValueCallback<Uri[]> valueCallbacks;
        public ValueCallback<Uri> uriValueCallback;
        public static final int FILECHOOSER_RESULTCODE = 5173;
        String CameraFilePath = "";
        String mCameraFilePath;
        private Activity maActivity;

        MyChromeClient(Activity activity){
            maActivity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the spinner stops and the bar hides; any other value, say 40, shows the bar
            // at 40.
            if (newProgress == 100) {
                process_apply_srl.setRefreshing(false);
                process_progress.setVisibility(View.GONE);
            }
            else {
                process_progress.setVisibility(View.VISIBLE);
                process_progress.setProgress(newProgress);
            }
        }

        // 使用input标签选择文件。ValueCallback：结果处理回调
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means this client now owns filePathCallback and must answer it
            // through update, or the page's file input stays waiting.
            valueCallbacks = filePathCallback;
            Intent intent = createDefaultOpenableIntent();
            maActivity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            return true;
        }

        /**
         * These openFileChooser variants take a single-Uri callback rather than an array, and they
         * store it in uriValueCallback.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            uriValueCallback = uploadMsg;
            Intent intent = createDefaultOpenableIntent();
            maActivity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uriValueCallback = uploadMsg;
            Intent intent = createDefaultOpenableIntent();
            maActivity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uriValueCallback = uploadMsg;
            Intent intent = createDefaultOpenableIntent();
            maActivity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);
        }

        /**
         * The chooser offers the gallery pick intent as an extra choice beside a generic any-type
         * openable content request.
         */
        private Intent createDefaultOpenableIntent() {
            // Create and return a chooser offering the image picker
            // alongside a generic OPENABLE content request.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            Intent chooser = createChooserIntent(createImageIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, intent);
            return chooser;
        }

        private Intent createImageIntent() {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            return intent;
        }

        /**
         * Varargs let several intents be listed as initial choices; only the image pick intent is
         * passed here.
         */
        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 直接使用摄像头
            File externalDataDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // 拍照存放本地的路径
            File cameraDataDir = new File(externalDataDir.getAbsolutePath()
                    + File.separator + "browser-photos");// 照片的文件夹
            cameraDataDir.mkdirs();// 如果没有browser-photos文件夹那么创建一个
            // The path is named by the current time, for example <millis>.jpg, and is stored in
            // mCameraFilePath.
            mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator
                    + System.currentTimeMillis() + ".jpg";// 照片的地址
            cameraIntent.putExtra("orientation", 0);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(CameraFilePath)));
            return cameraIntent;


        }
        public void update(Uri[] results) {
            // A null URI answers the pending callbacks with null; results must have at
            // least one element or this indexing throws.
            if (results[0] == null) {
                update();
                return;
            }
            // Each callback is answered at most once and then set to null, so a later result
            // cannot reach a finished chooser.
            if (valueCallbacks != null && results[0] != null) {
                valueCallbacks.onReceiveValue(results);
                valueCallbacks = null;
            }
            if (uriValueCallback != null && results[0] != null) {
                uriValueCallback.onReceiveValue(results[0]);
                uriValueCallback = null;
            }
        }

        /**
         * Answers any pending callback with null, so the page's chooser closes empty and a later
         * file input can open a new one.
         */
        public void update() {
            if (valueCallbacks != null) {
                valueCallbacks.onReceiveValue(null);
                valueCallbacks = null;
            }
            if (uriValueCallback != null) {
                uriValueCallback.onReceiveValue(null);
                uriValueCallback = null;
            }
        }
    }



    /**
     * Walks a chain of WebView internal fields by reflection to reach the static sConfigCallback
     * and set its mWindowManager. If that static is null it stops, and any missing field throws
     * and is caught, leaving nothing changed.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);

        } catch (Exception e) {

        }
    }


    /*-------判断是否授予权限-------*/
    @Override
    public boolean isPermissionGrant() {
        // Returns true only when all three permissions are held. Otherwise it asks for them and
        // returns the current flag, which stays false unless an earlier grant set it.
        if (checkPermission(Manifest.permission.CAMERA) &&
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            isPermissionGrant = true;
        }else {
            String[] Permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            requestPermission(PIC_OTHER_PERMISSION,Permissions[0], Permissions[1], Permissions[2]);
        }
        return isPermissionGrant;
    }

    /*-------ProcessApplyFragment设置视图的接口-------*/
    @Override
    public void FragmentState(int FragmentState) {
        // 2001 hides the apply button and makes home and Back remove the fragment. 2002 restores
        // the button, finish-on-home and finish-on-Back. 2003 and 2005 show and hide the dialog,
        // and 2004 hides it, removes the fragment and reloads the list.
        switch (FragmentState){
            case 2001:
                process_apply_tv.setVisibility(View.INVISIBLE);
                home_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(processApplyFragment);
                        transaction.commit();
                    }
                });
                isBackHome = false;
                break;
            case 2002:
                process_apply_tv.setVisibility(View.VISIBLE);
                home_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                isBackHome = true;
                break;
            case 2003:
                dialog.show();
                break;
            case 2005:
                dialog.dismiss();
                break;
            case 2004:
                dialog.dismiss();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(processApplyFragment);
                transaction.commit();
                process_webview.reload();
                break;
        }
    }
    /**
     * When true, Back closes the activity; when false, Back only removes the apply fragment.
     * FragmentState codes 2001 and 2002 switch it.
     */
    boolean isBackHome = true;
    @Override
    public void onBackPressed() {
        if(isBackHome) {
            finish();
        }else{
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(processApplyFragment);
            transaction.commit();
        }
    }
    /**
     * 权限获取回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        switch (requestCode) {
            case PIC_OTHER_PERMISSION:
                // The flag is set only when a recheck finds all three permissions held, since this
                // callback can fire when only some were granted.
                if (checkPermission(Manifest.permission.CAMERA) &&
                        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    isPermissionGrant = true;
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void startInputForResult(int requestCode, Intent temp) {

    }

    @Override
    public void delImageBlank(int pos) {
        // Sends the removed slot's position on the default EventBus wrapped in a
        // ProcessManegeMessage.
        EventBus.getDefault().post(new ProcessManegeMessage(pos));
    }

    @Override
    public void startDialog(int type) {

    }

    @Override
    public List<KeyValuePair> getData() {
        return list;
    }

    @Override
    public void startWaitersDialog(String pos) {

    }

    /**
     * Last selection from setSelected, read back by getPos.
     */
    private int key;
    @Override
    public void setSelected(int key) {
        this.key = key;
        // The fragment is told to refresh right after the key is stored, so getPos already returns
        // the new value during that refresh.
        processApplyFragment.update();
    }

    private ListDialog listDialog;
    @Override
    public void startList(List<KeyValuePair> list) {
        // getData returns this same list. A new dialog is built only for a non-empty list and
        // shown only while the activity is not finishing; a null or empty list is stored without
        // showing anything.
        this.list = list;
        if(this.list != null && this.list.size() > 0){
            listDialog = new ListDialog();
            listDialog.create(this);
            if(!isFinishing()){
                listDialog.show();
            }
        }
    }

    @Override
    public int getPos() {
        return this.key;
    }

    @Override
    public void updateList(List<KeyValuePair> list) {
        // Behaves exactly like startList: the list is stored, and a new dialog is shown when it is
        // non-empty.
        this.list = list;
        if(this.list != null && this.list.size() > 0){
            listDialog = new ListDialog();
            listDialog.create(this);
            if(!isFinishing()){
                listDialog.show();
            }
        }
    }

    /**
     * EventBus payload carrying the position passed to delImageBlank.
     */
    public static class ProcessManegeMessage{
        private int pos;

        ProcessManegeMessage(int pos){
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    @Override
    public void showToast(String msg) {
        // Each message is logged under the tag "task123" as well as shown as a short toast.
        LogUtil.e("task123", msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object getChange() {
        return null;
    }

    @Override
    public String getProductClassify() {
        return null;
    }
}
