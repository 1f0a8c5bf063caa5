/*
 * Shows one service task and runs the actions on it. onCreate reads a Task from the launch intent,
 * then fills the header, picks a bottom button bar from the task state and builds a three-page
 * ViewPager whose tab buttons track the current page. Status dialogs get myHandler and report back
 * through it; a successful reply re-fetches the task on a worker thread, and TASK_UPDATE redraws
 * the header, bar and current page from the new copy. The activity also dials the buyer behind a
 * CALL_PHONE permission request and logs each call to the server. It geocodes the buyer address
 * for map-app navigation, feeds picked photos and recorded videos to the feedback dialog, and
 * sends shared text, image or raw files to the printer work thread. The handler is registered with
 * WorkService once a task is read and removed in onDestroy.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.image.activity.PhotoMainActivity;
import com.lvrenyang.myprinter.Global;
import com.lvrenyang.myprinter.WorkService;
import com.lvrenyang.utils.FileUtils;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.adapter.VKFragmentPagerAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.VideoItem;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dial.AppointDialog;
import com.jalvilio.vkadvanced.dial.BTUnconHintDialog;
import com.jalvilio.vkadvanced.dial.CallDialog;
import com.jalvilio.vkadvanced.dial.ChangeDialog;
import com.jalvilio.vkadvanced.dial.FeedbackDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.dial.PopMoreDialog;
import com.jalvilio.vkadvanced.dial.VerticalDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog4;
import com.jalvilio.vkadvanced.dial.WaitRemarkDialog;
import com.jalvilio.vkadvanced.frag.BaseFragment;
import com.jalvilio.vkadvanced.frag.DetailPage1Fragment;
import com.jalvilio.vkadvanced.frag.DetailPage2Fragment;
import com.jalvilio.vkadvanced.frag.DetailPage4Fragment;
import com.jalvilio.vkadvanced.frag.TaskFragment;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.service.RecordingService;
import com.jalvilio.vkadvanced.ui.CommpanySignedActivity;
import com.jalvilio.vkadvanced.util.BluetoothUtil;
import com.jalvilio.vkadvanced.util.CheckApkUtil;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.GPSUtil;
import com.jalvilio.vkadvanced.util.HttpUtil;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MapAppUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements many small callback interfaces so that the dialogs, fragments and popups it creates
 * can read data from it and report choices back, for example getData and setSelected for the list
 * dialog and getTaskData for the pages.
 */
public class TaskDetailAdvanceActivity extends com.jalvilio.vkadvanced.base.BaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener, StartActListener,
        CallDialog.AppointListener, AppointDialog.AppointListener,
        WaitRemarkDialog.WaitRemarkListener, VerticalDialog.VerticalListener, ChangeDialog.ChangeListener,
        IUpdateListData, GeocodeSearch.OnGeocodeSearchListener,
        FeedbackDialog.FeedbackListener, PopMoreDialog.PopListener {

    private ImageView detail_home_iv;
    private TextView detail_name_tv;
    private TextView detail_tel_tv;
    private TextView detail_addr_tv;
    private TextView detail_telnow_tv;
    private TextView detail_info_tv;
    private TextView detail_call_tv;
    private TextView detail_msg_tv;
    private TextView detail_route_tv;
    private TextView detail_parts_tv;
    private TextView detail_fujian_tv;
    private TextView detail_print_tv;
    private Button detail_product_btn;
    private Button detail_career_btn;
    private Button detail_other_btn;
    private TextView detail_product_tv;
    private TextView detail_career_tv;
    private TextView detail_other_tv;
    private ViewPager detail_vp;
    private Button selectedPage;
    private LinearLayout detail_dsh_ll;
    private TextView detail_vertical_tv;
    private TextView detail_change_tv;
    private TextView detail_waitNotify_tv;
    private TextView detail_waitPart_tv;
    private TextView detail_back_tv;
    private TextView detail_more_tv;
    private LinearLayout detail_dhf_ll;
    private TextView detail_hf_tv;
    private TextView detail_hf_back_tv;
    private TextView detail_hf_more_tv;
    private LinearLayout detail_default_ll;
    private TextView detail_default_more_tv;

    /**
     * Pager state: pages holds the three fragments in tab order, so list index 0, 1 and 2 match
     * the product, career and other buttons.
     */
    private VKFragmentPagerAdapter adapter;
    private ArrayList<BaseFragment> pages;
    private BaseFragment page1;
    private BaseFragment page2;
    private BaseFragment page3;

    /**
     * Dialog references are kept so MyHandler can dismiss the dialog that sent a status reply.
     * Most are replaced by a new instance on every click, so only the latest one is reachable.
     */
    private CallDialog callDialog;
    private IDialog listDialog;
    private IDialog waitPartDialog;
    private IDialog verticalDialog;
    private IDialog changeDialog;
    private IDialog waitNotifyDialog;
    private AppointDialog appointDialog;
    private IDialog backDialog;
    private IDialog waitDialog4;
    private FeedbackDialog feedbackDialog;

    /**
     * The task on screen. TASK_UPDATE replaces it with a fresh copy, and the setters in
     * onActivityResult change it in place.
     */
    private Task task;
    /**
     * Values for Message.what, posted to myHandler by the status dialogs (1000 to 1004) and by
     * getTaskById (1005).
     */
    public static final int TASK_VERTIVAL = 1000;
    public static final int TASK_CHANGETIME = 1001;
    public static final int TASK_WAITNOTIFY = 1002;
    public static final int TASK_WAITPART = 1003;
    public static final int TASK_BACK = 1004;
    public static final int TASK_UPDATE = 1005;
    /**
     * Type codes for start(): 1 dials a number, 2 also starts the recording service first.
     */
    public static final int START_TEL = 1;
    public static final int START_LISTEN_TEL = 2;
    public static final String MORE_SELECT_TYPE = "MoreSelect";

    /**
     * Used only as a selectType marker, kept apart from the Message.what codes even though it has
     * the same value as TASK_VERTIVAL.
     */
    private static final int TYPE_MAPAPP = 1000;
    private MyHandler myHandler;
    public static final int START_HFDETAIL = 1006;
    /**
     * Image paths handed in by selectPictures; openPhotoMain passes a copy to the picker as the
     * current selection.
     */
    private List<String> paths = new ArrayList<>();
    private boolean needRefresh = false;
    private boolean isFirstInitPrintService = false;
    /**
     * Number waiting for the CALL_PHONE grant. Null means that the no-argument callPhone should
     * dial the buyer number instead.
     */
    private String pendingCallNumber;
    /**
     * Lists shared with the feedback dialog through getPics and getVideos. A picker result
     * replaces imageList, while each recorded video is appended to videoList.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();

    /**
     * Static, so the value is shared by every instance of this activity. It stays TYPE_MAPAPP
     * after the first route click, and setSelected acts only while it holds that value.
     */
    private static int selectType = -1;

    private GeocodeSearch geocoderSearch;
    /**
     * The list shown by the map-app ListDialog, which reads it back through getData.
     */
    private List<KeyValuePair> tempList;
    /**
     * Stays null until a successful geocode fills it. Choosing a map app before the geocode
     * returns finds it null and shows the address hint.
     */
    private NaviLatLng mEndPoint = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before initHead and initView look up views.
        setContentView(R.layout.activity_task_detail_advance);
        initHead();
        // Created before the task check, so onDestroy and the print-ready message can use it even
        // when no task arrived.
        waitDialog4 = new WaitDialog4().create(this);
        Bundle bundle = getIntent().getBundleExtra("Task");
        task = (Task) bundle.get("task");
        // Without a task the views get no listeners, no pages are built and no handler is
        // registered, so the screen stays inert.
        if (task == null){
            return;
        }

        // Order matters: initView binds the bar and pager fields that addListener,
        // initBottomButton and addPages then use.
        initView();
        addListener();
        initHeadPanel(task);
        initBottomButton(task);
        addPages(task);

        // 注册打印机的Handler
        myHandler = new MyHandler(this);
        // Registered so that messages from the printer work service, such as what 100, reach this
        // screen. onDestroy removes it.
        WorkService.addHandler(myHandler);
        ActivityList.addActivity(this);

    }

    /**
     * On API 19 and above, adds the height returned by MeasureUtil.getTitleHeight to the
     * container's existing top margin. The value is added, not set, so it must run only once per
     * layout.
     */
    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout detail_ll = findViewById(R.id.detail_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detail_ll.getLayoutParams();
            int topMargin = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += topMargin;
            detail_ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * Looks the header views up again, so it also works when MyHandler calls it with a refreshed
     * task.
     */
    private void initHeadPanel(Task task) {

        detail_name_tv = findViewById(R.id.detail_name_tv);
        detail_tel_tv = findViewById(R.id.detail_tel_tv);
        detail_addr_tv = findViewById(R.id.detail_addr_tv);
        // The + "" turns any value, null included, into a String for setText.
        detail_name_tv.setText(task.getBuyerName() + "");

        // When the shared IsTaskShowStar flag is on, the masked phone number is shown instead of
        // the full one.
        if(TaskFragment.IsTaskShowStar){
            detail_tel_tv.setText(task.getBuyerPhoneHide() + "");
        }else{
            detail_tel_tv.setText(task.getBuyerPhone() + "");
        }

        // Selected text views can scroll as a marquee when the layout sets that ellipsize mode.
        detail_name_tv.setSelected(true);
        detail_tel_tv.setSelected(true);

        String distance = task.getBuyerDistance();
        detail_addr_tv.setSelected(true);
        // A numeric distance above zero is appended in brackets, so "3" gives "...[3.0km]" because
        // the parsed double is printed. "0" or a negative value shows the address alone. A
        // non-numeric distance is appended as it stands after a leading space, so "" gives " town
        // address[km]".
        if (CheckInputUtil.isDoubleNum(distance)) {
            double dissrt = Double.parseDouble(distance);
            if (dissrt > 0) {
                detail_addr_tv.setText(task.getBuyerTown()
                        + task.getBuyerAddress() + "[" + dissrt + "km]");
            } else {
                detail_addr_tv.setText(task.getBuyerTown()
                        + task.getBuyerAddress());
            }
        } else {
            detail_addr_tv.setText(" " + task.getBuyerTown()
                    + task.getBuyerAddress() + "["
                    + task.getBuyerDistance() + "km]");
        }
    }

    /**
     * Static nested handler holding a strong reference to the activity. It is created in onCreate,
     * so it runs on the main thread and can touch views. Dialogs, getTaskById and the registered
     * work service all post to it.
     */
    private static class MyHandler extends Handler {
        TaskDetailAdvanceActivity act;

        MyHandler(TaskDetailAdvanceActivity act) {
            this.act = act;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VerificationModel ver;
            // The five status replies share one shape: dismiss the dialog that sent the request,
            // if it still exists, then report the result.
            switch (msg.what) {
                case TASK_VERTIVAL:
                    ver = (VerificationModel) msg.obj;
                    if (act.verticalDialog != null) {
                        act.verticalDialog.dismiss();
                    }
                    ToastByVer(ver);
                    break;
                case TASK_CHANGETIME:
                    ver = (VerificationModel) msg.obj;
                    if (act.changeDialog != null) {
                        act.changeDialog.dismiss();
                    }
                    ToastByVer(ver);
                    break;
                case TASK_WAITNOTIFY:
                    ver = (VerificationModel) msg.obj;
                    if (act.waitNotifyDialog != null) {
                        act.waitNotifyDialog.dismiss();
                    }
                    ToastByVer(ver);
                    break;
                case TASK_WAITPART:
                    ver = (VerificationModel) msg.obj;
                    if (act.waitPartDialog != null) {
                        act.waitPartDialog.dismiss();
                    }
                    ToastByVer(ver);
                    break;
                case TASK_BACK:
                    ver = (VerificationModel) msg.obj;
                    if (act.backDialog != null) {
                        act.backDialog.dismiss();
                    }
                    ToastByVer(ver);
                    break;
                case TASK_UPDATE:
                    Task task = (Task) msg.obj;
                    // A failed fetch posts null, so the screen keeps the old task unchanged.
                    if (task == null) {
                        return;
                    }
                    act.task = task;
                    act.initHeadPanel(task);
                    act.initBottomButton(task);
                    // Pages are built only once. Later updates refresh the existing fragments
                    // through selectPage below.
                    if (act.page1 == null) {
                        act.addPages(task);
                    }
                    // Maps the selected tab button back to its page index and re-inits that page
                    // with the new task, so the visible page shows the refreshed data. With no
                    // selection it just moves to page 0 and marks the product button.
                    if (act.selectedPage == null) {
                        act.detail_vp.setCurrentItem(0);
                        act.selectedPage = act.detail_product_btn;
                    } else if (act.selectedPage == act.detail_product_btn) {
                        act.selectPage(0);
                    } else if (act.selectedPage == act.detail_career_btn) {
                        act.selectPage(1);
                    } else if (act.selectedPage == act.detail_other_btn) {
                        act.selectPage(2);
                    }
                    break;
                // Acts only when isFirstInitPrintService is set. It replays the activity's current
                // intent to the printer, then dismisses the wait dialog after 2000 ms; the null
                // check covers a destroy in between, since onDestroy clears the field.
                case 100:
                    // 打印服务初始化完成
                    if (act.isFirstInitPrintService) {
                        act.handleIntent(act.getIntent());
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (act.waitDialog4 != null) {
                                    act.waitDialog4.dismiss();
                                }
                            }
                        }, 2000);
                    }
                    break;
            }
        }

        /**
         * A ret of "1" counts as success: it shows the server message, marks the result RESULT_OK
         * so the caller knows the task changed, and re-fetches the task. Any other ret only shows
         * the message, and a null reply shows a fixed network-error message.
         */
        private void ToastByVer(VerificationModel ver) {
            if (ver != null) {
                if ("1".equals(ver.getRet())) {
                    Toast.makeText(act, ver.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                    act.setResult(RESULT_OK);
                    act.getTaskById();
                } else {
                    Toast.makeText(act, ver.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(act, "网络故障，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only the task state picks the bar: DSH shows the DSH bar and DHF shows the DHF bar, each
     * hiding the default bar. Any other state hides both of those and shows the default bar.
     */
    private void initBottomButton(Task task) {

        if (Task.StateType.DSH.equals(task.getState())) {
            detail_dsh_ll.setVisibility(View.VISIBLE);
            detail_default_ll.setVisibility(View.GONE);
        } else if (Task.StateType.DHF.equals(task.getState())) {
            detail_dhf_ll.setVisibility(View.VISIBLE);
            detail_default_ll.setVisibility(View.GONE);
        } else {
            detail_dsh_ll.setVisibility(View.GONE);
            detail_dhf_ll.setVisibility(View.GONE);
            detail_default_ll.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        detail_home_iv = findViewById(R.id.detail_home_iv);
        detail_name_tv = findViewById(R.id.detail_name_tv);
        detail_tel_tv = findViewById(R.id.detail_tel_tv);
        detail_addr_tv = findViewById(R.id.detail_addr_tv);
        detail_telnow_tv = findViewById(R.id.detail_telnow_tv);
        detail_info_tv = findViewById(R.id.detail_info_tv);
        detail_call_tv = findViewById(R.id.detail_call_tv);
        detail_msg_tv = findViewById(R.id.detail_msg_tv);
        detail_route_tv = findViewById(R.id.detail_route_tv);
        detail_parts_tv = findViewById(R.id.detail_parts_tv);
        detail_fujian_tv = findViewById(R.id.detail_fujian_tv);
        detail_print_tv = findViewById(R.id.detail_print_tv);

        detail_product_btn = findViewById(R.id.detail_product_btn);
        detail_career_btn = findViewById(R.id.detail_career_btn);
        detail_other_btn = findViewById(R.id.detail_other_btn);

        detail_product_tv = findViewById(R.id.detail_product_tv);
        detail_career_tv = findViewById(R.id.detail_career_tv);
        detail_other_tv = findViewById(R.id.detail_other_tv);

        detail_vp = findViewById(R.id.detail_vp);

        // The product tab starts selected, so selectedPage is non-null from the start.
        detail_product_btn.setSelected(true);
        selectedPage = detail_product_btn;

        // ViewPager treats any limit below 1 as its default of 1, so neighbouring pages are still
        // created.
        detail_vp.setOffscreenPageLimit(0);

        detail_dsh_ll = findViewById(R.id.detail_dsh_ll);
        detail_vertical_tv = findViewById(R.id.detail_vertical_tv);
        detail_change_tv = findViewById(R.id.detail_change_tv);
        detail_waitNotify_tv = findViewById(R.id.detail_waitNotify_tv);
        detail_waitPart_tv = findViewById(R.id.detail_waitPart_tv);
        detail_back_tv = findViewById(R.id.detail_back_tv);
        detail_more_tv = findViewById(R.id.detail_more_tv);
        // All three bars start hidden until initBottomButton picks one for the task state.
        detail_dsh_ll.setVisibility(View.GONE);

        detail_dhf_ll = findViewById(R.id.detail_dhf_ll);
        detail_hf_tv = findViewById(R.id.detail_hf_tv);
        detail_hf_back_tv = findViewById(R.id.detail_hf_back_tv);
        detail_hf_more_tv = findViewById(R.id.detail_hf_more_tv);
        detail_dhf_ll.setVisibility(View.GONE);

        detail_default_ll = findViewById(R.id.detail_default_ll);
        detail_default_more_tv = findViewById(R.id.detail_default_more_tv);
        detail_default_ll.setVisibility(View.GONE);
    }

    /**
     * Every clickable view goes to the single onClick switch, and page swipes go to
     * onPageSelected.
     */
    public void addListener() {
        detail_home_iv.setOnClickListener(this);
        detail_telnow_tv.setOnClickListener(this);
        detail_info_tv.setOnClickListener(this);
        detail_call_tv.setOnClickListener(this);
        detail_msg_tv.setOnClickListener(this);
        detail_route_tv.setOnClickListener(this);
        detail_parts_tv.setOnClickListener(this);
        detail_fujian_tv.setOnClickListener(this);
        detail_print_tv.setOnClickListener(this);

        detail_vp.addOnPageChangeListener(this);
        detail_product_btn.setOnClickListener(this);
        detail_career_btn.setOnClickListener(this);
        detail_other_btn.setOnClickListener(this);

        detail_vertical_tv.setOnClickListener(this);
        detail_change_tv.setOnClickListener(this);
        detail_waitNotify_tv.setOnClickListener(this);
        detail_waitPart_tv.setOnClickListener(this);
        detail_back_tv.setOnClickListener(this);
        detail_more_tv.setOnClickListener(this);

        detail_hf_tv.setOnClickListener(this);
        detail_hf_back_tv.setOnClickListener(this);
        detail_hf_more_tv.setOnClickListener(this);

        detail_default_more_tv.setOnClickListener(this);

        detail_other_btn.setOnClickListener(this);
    }

    /**
     * Only page1 gets the task as the "detailTask" argument. All three pages also receive the task
     * through initDatas each time selectPage shows them, and the adapter gets it as well.
     */
    private void addPages(Task task) {
        page1 = new DetailPage1Fragment();
        page2 = new DetailPage2Fragment();
        page3 = new DetailPage4Fragment();

        pages = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailTask", task);
        page1.setArguments(bundle);
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        adapter = new VKFragmentPagerAdapter(getSupportFragmentManager(),
                pages, task);
        detail_vp.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Fires when the current page changes, whether by swipe or by setCurrentItem from a tab
     * button, so both paths end in selectPage.
     */
    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
     }

    /**
     * Each selection moves the underline, re-inits that page with the current task and this
     * activity, and marks its button. Positions other than 0 to 2 do nothing.
     */
    public void selectPage(int position) {
        if (position == 0) {
            showUnderline(detail_product_tv);
            page1.initDatas(task, this);
            selectChange(detail_product_btn);
        } else if (position == 1) {
            showUnderline(detail_career_tv);
            page2.initDatas(task, this);
            selectChange(detail_career_btn);
        } else if (position == 2) {
            showUnderline(detail_other_tv);
            page3.initDatas(task, this);
            selectChange(detail_other_btn);
        }
    }

    /**
     * Hides all three underlines before showing one, so exactly one is visible.
     */
    private void showUnderline(TextView tv) {
        detail_product_tv.setVisibility(View.INVISIBLE);
        detail_career_tv.setVisibility(View.INVISIBLE);
        detail_other_tv.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the previous button's selected state, so only one tab looks active.
     */
    public void selectChange(Button b) {
        if (selectedPage != null) {
            selectedPage.setSelected(false);
        }
        b.setSelected(true);
        selectedPage = b;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_home_iv:
                finish();
                break;
            // The call dialog is created once and then reused. onDestroy dismisses it.
            case R.id.detail_call_tv:
                // 拨号
                if (callDialog == null) {
                    callDialog = new CallDialog();
                    callDialog.create(this);
                }
                callDialog.show();
                break;
            // The follow-up screen comes back as START_HFDETAIL, which triggers a re-fetch in
            // onActivityResult.
            case R.id.detail_hf_tv:
                Intent intent;
                intent = new Intent(this, HFDetailActivity.class);
                intent.putExtra("task", task);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, START_HFDETAIL);
                break;
            case R.id.detail_info_tv:
                // 反馈信息
                feedbackDialog = new FeedbackDialog();
                feedbackDialog.create(this);
                feedbackDialog.update();
                break;
            case R.id.detail_msg_tv:
                // 发送短信
                sendSMS(task.getBuyerPhone().trim());
                break;
            case R.id.detail_parts_tv:
                Intent intent2 = new Intent(this, DetailPartsActivity.class);
                intent2.putExtra("task", task);
                startActivity(intent2);
                break;
            case R.id.detail_fujian_tv:
                // 图片查看
                Intent intent6 = new Intent(this, DetailImagesActivity.class);
                intent6.putExtra("task", task);
                startActivity(intent6);
                break;
            case R.id.detail_print_tv:
                Intent intent20 = new Intent(this, TaskPrintActivity.class);
                intent20.putExtra("task", task);
                startActivity(intent20);
                break;
            // Tab buttons only move the pager; the underline and data refresh follow through
            // onPageSelected.
            case R.id.detail_product_btn:
                detail_vp.setCurrentItem(0);
                break;
            case R.id.detail_career_btn:
                detail_vp.setCurrentItem(1);
                break;
            case R.id.detail_other_btn:
                detail_vp.setCurrentItem(2);
                break;

            // Each status dialog gets myHandler and posts its VerificationModel reply with the
            // matching TASK_* code. Storing it in the field lets MyHandler dismiss it.
            case R.id.detail_vertical_tv:
                verticalDialog = new VerticalDialog(myHandler);
                verticalDialog.create(this);
                verticalDialog.show();
                break;
            case R.id.detail_change_tv:
                // 修改预约时间
                changeDialog = new ChangeDialog(myHandler);
                changeDialog.create(this);
                changeDialog.show();
                break;
            case R.id.detail_waitNotify_tv:
                // 待通知
                waitNotifyDialog = new WaitRemarkDialog(WaitRemarkDialog.TYPE_NOTIFY, myHandler);
                waitNotifyDialog.create(this);
                waitNotifyDialog.show();
                break;
            case R.id.detail_waitPart_tv:
                // 待配件
                waitPartDialog = new WaitRemarkDialog(WaitRemarkDialog.TYPE_PART, myHandler);
                waitPartDialog.create(this);
                waitPartDialog.show();
                break;
            // Both back buttons open the same TYPE_BACK remark dialog.
            case R.id.detail_back_tv:
            case R.id.detail_hf_back_tv:
                backDialog = new WaitRemarkDialog(WaitRemarkDialog.TYPE_BACK, myHandler);
                backDialog.create(this);
                backDialog.show();
                break;
            case R.id.detail_hf_more_tv:
            case R.id.detail_default_more_tv:
            case R.id.detail_more_tv:
                // The option lists depend on the state string, plus the repair type for the first
                // case. All three lists share the first four entries, which map to positions 0 to
                // 3 in setMoreSelect. The fifth and sixth entries differ by state, which is why
                // setMoreSelect checks the label text at position 4. For any other state no data
                // is set before create.
                PopMoreDialog popDialog = new PopMoreDialog();
                String stateStr = task.getStateStr();
                if ("已回访".equals(stateStr) && "保内".equals(task.getRepairType())) {
                    popDialog.setDatas(new String[]{"寄修发货", "寄修收货", "修复发货", "修复收货", "录入"});
                } else if ("待分配".equals(stateStr)) {
                    popDialog.setDatas(new String[]{"寄修发货", "寄修收货", "修复发货", "修复收货", "选派", "派签约网点"});
                } else if ("待完成".equals(stateStr)) {
                    popDialog.setDatas(new String[]{"寄修发货", "寄修收货", "修复发货", "修复收货", "改派", "派签约网点"});
                }
                popDialog.create(this);
                break;
            case R.id.detail_route_tv:
                // Shows the app list and starts geocoding at the same time. The lookup is
                // asynchronous, so mEndPoint is filled by onGeocodeSearched, not here.
                selectType = TYPE_MAPAPP;
                getMapAppList();
                try {
                    initGeocode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.detail_telnow_tv:
                // A masked number on an overtime task is refused with a toast instead of being
                // dialled.
                if(TaskFragment.IsTaskShowStar && task.isOverTime()){
                    showToast("号码已隐藏，请拨打有效号码");
                } else {
                    callPhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dials the buyer number, or asks for CALL_PHONE first. Every call it starts is also reported
     * through writeCallLog, whatever the call's outcome.
     */
    private void callPhone() {
        if(checkPermission(Manifest.permission.CALL_PHONE)){
            String number = task.getBuyerPhone().trim();
            // With '-' or '#', the number is split on non-digits and the longest digit run is
            // kept; on a tie the first run wins because the test is strictly greater. For example,
            // "010-12345678" gives "12345678", and "400-800-1234#567" gives "1234".
            if(number.contains("-") || number.contains("#")){
                String[] result = number.split("\\D");
                number = "";
                for (String s : result) {
                    if(s.length() > number.length()){
                        number = s;
                    }
                }
            }
            Intent intent = Tools.getCallIntent(number);
            startActivity(intent);
            writeCallLog(task.getID(),DataClass.getUser(this).getID());
        }else{
            // Request code 110 brings the user back to onRequestPermissionsResult, which dials the
            // buyer number when no number from the other overload is pending.
            pendingCallNumber = null;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},110);
        }
    }
    /**
     * Same cleanup and logging as callPhone(), for a number given by the caller. Without the
     * permission the number is parked in pendingCallNumber until the grant arrives.
     */
    private void callPhone(String number) {
        if(checkPermission(Manifest.permission.CALL_PHONE)){
            if(number.contains("-") || number.contains("#")){
                String[] result = number.split("\\D");
                number = "";
                for (String s : result) {
                    if(s.length() > number.length()){
                        number = s;
                    }
                }
            }
            Intent intent = Tools.getCallIntent(number);
            startActivity(intent);
            writeCallLog(task.getID(),DataClass.getUser(this).getID());
        }else{
            pendingCallNumber = number;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},110);
        }
    }

    /**
     * Builds the URL from the host parts in HttpRequestURL and the user's host number, with uid
     * and taskId appended as they are. The response is only logged and never changes the screen.
     */
    private void writeCallLog(String taskId ,String uid) {
        String url = HttpRequestURL.URL1+DataClass.getUser(this).getHostNum()+HttpRequestURL.URL2+"api.ashx?action=taskTelFlow&uid="+uid+"&taskId="+taskId;
        HttpUtil.sendRequestByOkhttp(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("CallLog", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("CallLog", response.body().string());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 110) {
            // A denial shows a toast. An empty permissions array is not treated as a denial and
            // goes on to the call branches, which check the permission again.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else if (pendingCallNumber != null) {
                // The pending number is cleared before retrying, so a later buyer call does not
                // reuse it.
                String number = pendingCallNumber;
                pendingCallNumber = null;
                callPhone(number);
            } else {
                callPhone();
            }
        }


    }

    /**
     * Fixed two-entry list. The position the user picks, not the key, reaches setSelected.
     */
    public void getMapAppList() {
        KeyValuePair baiduKey = new KeyValuePair("0", "百度地图");
        KeyValuePair gaodeKey = new KeyValuePair("1", "高德地图");
        List<KeyValuePair> datas = new ArrayList<>();
        datas.add(baiduKey);
        datas.add(gaodeKey);
        if (datas.size() == 0) {
            return;
        }
        tempList = datas;
        listDialog = new ListDialog();
        listDialog.create(this);
        listDialog.show();
    }

    @Override
    public List<KeyValuePair> getData() {
        return tempList;
    }

    @Override
    public void setSelected(int position) {
        // The destination text is city plus district (both trimmed) plus street address. Position
        // 0 launches the first app after converting the geocoded point with GPSUtil.gcj02_To_Bd09.
        // Every other position launches the second app with the point as geocoded. Each branch
        // first checks by package name that the app is installed.
        if (selectType == TYPE_MAPAPP) {
            String address = task.getBuyerCity().trim() +
                    task.getBuyerDistrict().trim() +
                    task.getBuyerAddress();
            if (position == 0) {
                if (CheckApkUtil.isAvilible(getApplicationContext(),
                        "com.baidu.BaiduMap")) {
                    if (mEndPoint != null) {
                        double[] doubles = GPSUtil.gcj02_To_Bd09(mEndPoint.getLatitude(), mEndPoint.getLongitude());
                        LogUtil.e("查询坐标信息", "百度坐标：lat="+doubles[0]+",lng="+doubles[1]);
                        MapAppUtil.startBaiduMap(getApplicationContext(),
                                doubles[0],
                                doubles[1],
                                address);
                    } else {
                        showToast("请检查地址信息是否正确");
                    }
                } else {
                    showToast("您尚未安装百度地图或地图版本过低");
                }
            } else {
                if (CheckApkUtil.isAvilible(getApplicationContext(),
                        "com.autonavi.minimap")) {
                    if (mEndPoint != null) {
                        double latitude = mEndPoint.getLatitude();
                        double longitude = mEndPoint.getLongitude();
                        MapAppUtil.startGaodeMap(getApplicationContext(),
                                latitude,
                                longitude,
                                address);
                    } else {
                        showToast("请检查地址信息是否正确");
                    }
                } else {
                    showToast("您尚未安装谷歌地图或地图版本过低");
                }
            }
        }


    }

    /**
     * A new GeocodeSearch is made per route click, with this activity as listener. An empty
     * address sends no query, and mEndPoint keeps whatever value it had.
     */
    private void initGeocode() throws AMapException {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        String address = task.getBuyerCity().trim() +
                task.getBuyerDistrict().trim() +
                task.getBuyerAddress();
        if (address.length() > 0) {
            getLatlon(address);
        }
    }

    public void getLatlon(final String name) {
        GeocodeQuery query = new GeocodeQuery(name, null);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only code 1000 with at least one result counts as success, and the first address in the
        // list is taken. Every other case shows a toast and leaves mEndPoint unchanged.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LogUtil.e("查询坐标信息", "经纬度值:" + address.getLatLonPoint()
                        + "\n位置描述:" + address.getFormatAddress());
                mEndPoint = new NaviLatLng();
                mEndPoint.setLatitude(address.getLatLonPoint().getLatitude());
                mEndPoint.setLongitude(address.getLatLonPoint().getLongitude());
            } else {
                Toast.makeText(TaskDetailAdvanceActivity.this, R.string.no_result,
                        Toast.LENGTH_SHORT).show();
            }

        } else if (rCode == 1806) {
            Toast.makeText(TaskDetailAdvanceActivity.this, R.string.error_network,
                    Toast.LENGTH_SHORT).show();

        } else if (rCode == 1002) {
            Toast.makeText(TaskDetailAdvanceActivity.this, R.string.error_key,
                    Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(TaskDetailAdvanceActivity.this, getString(R.string.error_other) + rCode,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request codes SELECT_PIC and 2000 come from the feedback
        // picker and recorder, 30 and 31 come from assign and reassign, and START_HFDETAIL comes
        // from the follow-up screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC:
                    // The picker result replaces the whole picture list. The feedback dialog is
                    // created if needed and refreshed to show it.
                    imageList = data.getStringArrayListExtra("imageList");
                    if (feedbackDialog == null) {
                        feedbackDialog = new FeedbackDialog();
                        feedbackDialog.create(this);
                    }
                    feedbackDialog.update();
                    break;
                case TAKE_CAMERA:
                    if (data != null) {
                        String videoPath = data.getStringExtra("video_path");
                        VideoItem item = new VideoItem();
                        item.sourcePath = videoPath;
                        // Videos accumulate: each recording adds one path to the list the feedback
                        // dialog reads.
                        videoList.add(videoPath);
                        feedbackDialog.updateVideo();

                        LogUtil.e("aaaaaaaaaaa", videoPath + " =========");

                    }
                    break;
                // Reassignment result: marks the caller's result OK even without data, then shows
                // the new waiter name on page 2.
                case 31: {
                    setResult(RESULT_OK);
                    if (data != null) {
                        String note = data.getStringExtra("waiter_name");
                        task.setWaiterName(note);
                        task.setWaiterShow(note);
                        page2.initDatas(task,this);
                    }
                    break;
                }
                // Assignment result: same as 31, but also sets the state string to the literal
                // used for the reassignable state in onClick.
                case 30: {
                    setResult(RESULT_OK);
                    if (data != null) {
                        String note = data.getStringExtra("waiter_name");
                        task.setWaiterName(note);
                        task.setWaiterShow(note);
                        task.setStateStr("待完成");
                        page2.initDatas(task,this);
                    }
                    break;
                }
                case START_HFDETAIL:
                    setResult(RESULT_OK);
                    getTaskById();
                    break;

            }
        }
    }

    /**
     * Sends raw bytes to the printer with offset 0 and the full length, but only when Bluetooth is
     * on and the work thread reports a connection; otherwise it shows the not-connected hint
     * dialog.
     */
    private void printTask(byte[] bts) {
        if (BluetoothUtil.isBluetoothEnabled()) {
            if (WorkService.workThread.isConnected()) {
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", bts);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", bts.length);
                WorkService.workThread.handleCmd(100100, data);
            } else {
                BTUnconHintDialog bd = new BTUnconHintDialog();
                IDialog listDialog = bd.create(this);
                listDialog.show();
            }
        } else {
            BTUnconHintDialog bd = new BTUnconHintDialog();
            IDialog dialog = bd.create(this);
            dialog.show();
        }
    }

    /**
     * Opens an SMS composer addressed through an smsto: URI with an empty body. A failure such as
     * no app handling the intent is only logged.
     */
    private void sendSMS(String number) {
        try {
            Uri smsTo = Uri.parse("smsto:" + number);
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsTo);
            mIntent.putExtra("sms_body", "");
            startActivity(mIntent);
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage(), e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field stops the delayed dismiss posted by MyHandler from running after
        // destroy.
        if (waitDialog4 != null) {
            waitDialog4 = null;
        }
        // 注销消息处理器
        WorkService.delHandler(myHandler);
        if (callDialog != null) {
            callDialog.dismiss();
        }
        ActivityList.removeActivity(this);
    }

    // 接口
    @Override
    public Task getTaskData() {
        // Returns the current task, which TASK_UPDATE replaces, so callers read the latest copy.
        return task;
    }

    public interface InitDataListener {
        void initData(Task task, Activity activity);
    }

    // 启动页面，拨打传入的号码
    @Override
    public void start(Intent data, int type) {
        String telNum;
        switch (type) {
            case START_TEL:
                // The number comes from the "telNum" extra and is dialled only when non-empty,
                // through the overload that keeps it across a permission request.
                telNum = data.getExtras().getString("telNum","");
                if (telNum != null && telNum.length() > 0) {
                    callPhone(telNum);
                }
                break;
            case START_LISTEN_TEL:
                // Starts the recording service with the task ID before dialling, so recording is
                // already running when the call begins.
                Intent recordIntent = new Intent(this, RecordingService.class);
                recordIntent.putExtra("task", task.getID());
                startService(recordIntent);

                telNum = data.getExtras().getString("telNum","");
                if (telNum != null && telNum.length() > 0) {
                    callPhone(telNum);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes: SELECT_PIC and TAKE_CAMERA come back in onActivityResult. The two permission
     * codes go to requestPermission, while this class's onRequestPermissionsResult handles only
     * code 110 itself after passing every result to super.
     */
    private static final int SELECT_PIC = 7;
    private static final int TAKE_CAMERA = 2000;
    private static final int STORAGE_PERMISSION = 20001;
    private static final int VIDEO_PERMISSION = 20002;

    private void openPhotoMain() {
        Intent intent = new Intent(this, PhotoMainActivity.class);
        // The current selection is passed as a copy, and only when non-empty, so the picker can
        // start from it.
        if (paths.size() > 0) {
            intent.putStringArrayListExtra("imageList", new ArrayList<>(paths));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SELECT_PIC);
    }

    /**
     * 选择照片
     */
    @Override
    public void selectPictures(List<String> imageList) {
        // Stored before the permission check, so openPhotoMain can use it once permission is
        // granted.
        paths = imageList;
        if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openPhotoMain();
        } else {
            requestPermission(STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public List<String> getPics() {
        // Returns the list object itself, so the feedback dialog sees later replacements only by
        // calling again.
        return imageList;
    }

    @Override
    public List<String> getVideos() {
        return videoList;
    }

    /**
     * 拍摄视频
     */
    @Override
    public void recordVideo() {
        // All four permissions must be held. The recorder returns the file path as "video_path"
        // under TAKE_CAMERA.
        if (checkPermission(Manifest.permission.CAMERA) &&
                checkPermission(Manifest.permission.RECORD_AUDIO) &&
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(this, VideoRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, TAKE_CAMERA);
        } else {
            requestPermission(VIDEO_PERMISSION, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public String getUserID() {
        return DataClass.getUser(this).getID();
    }

    @Override
    public void startInputForResult(int requestCode, Intent intent) {
    }

    /**
     * Loads the task again by ID on a new thread, because TaskDao may block and throws
     * IOException. The result, null on failure, comes back as TASK_UPDATE on the main thread. The
     * null check also covers the early return in onCreate, where myHandler is never created.
     */
    public void getTaskById() {
        if (task == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = myHandler.obtainMessage();
                Task task1 = null;
                try {
                    task1 = TaskDao.getInstance(TaskDetailAdvanceActivity.this).getTaskId(task.getID());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.obj = task1;
                msg.what = TASK_UPDATE;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shared content is handled only once the printer work thread exists. setIntent keeps the
        // new intent so a later print-ready message replays it through getIntent.
        if (WorkService.workThread != null) {
            setIntent(intent);
            handleIntent(intent);
        }
    }

    // 处理分享过来的内容并发送到打印机
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        // Only ACTION_SEND with a MIME type is handled. text/plain goes to the text path, any
        // image type goes to the bitmap path, and every other type is sent as raw bytes.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent);
            } else if (type.startsWith("image/")) {
                handleSendImage(intent);
            } else {
                handleSendRaw(intent);
            }
        }
    }

    /**
     * Only a stream URI whose path lies outside the app's own data directory is printed. After
     * handling, the activity finishes even when the printer was not connected. A missing or
     * rejected URI leaves the screen open.
     */
    private void handleSendText(Intent intent) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null && isOutsideAppData(uri.getPath())) {
            // The mode command is sent only when connected, and always before the file contents.
            if (WorkService.workThread.isConnected()) {
                //设置打印机为“标准”模式
                byte[] szBytes = new byte[]{0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0x01};
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", szBytes);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", szBytes.length);
                WorkService.workThread.handleCmd(100100, data);
            }

            if (WorkService.workThread.isConnected()) {
                byte[] szBytes;
                // The file is read as text and turned back into bytes with the platform default
                // charset, then sent with 128 as the third parameter.
                szBytes = FileUtils.ReadToString(uri.getPath()).getBytes();
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", szBytes);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", szBytes.length);
                data.putInt("intpara3", 128);
                WorkService.workThread.handleCmd(100307, data);
            } else {
                Toast.makeText(this, Global.toast_notconnect,
                        Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    /**
     * Same path check as the text case, but the file is sent byte for byte with 256 as the third
     * parameter, and the activity stays open afterwards.
     */
    private void handleSendRaw(Intent intent) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null && isOutsideAppData(uri.getPath())) {
            if (WorkService.workThread.isConnected()) {
                byte[] szBytes;
                szBytes = FileUtils.ReadToMem(uri.getPath());
                Bundle data = new Bundle();
                data.putByteArray("bytespara1", szBytes);
                data.putInt("intpara1", 0);
                data.putInt("intpara2", szBytes.length);
                data.putInt("intpara3", 256);
                WorkService.workThread.handleCmd(100307, data);
            } else {
                Toast.makeText(this, Global.toast_notconnect,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            // The media path is looked up through the content resolver. A null result fails
            // isOutsideAppData, which finishes the activity without printing.
            String realPathFromURI = getRealPathFromURI(imageUri);
            if (!isOutsideAppData(realPathFromURI)) {
                finish();
                return;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 设置为ture只获取图片大小
            opts.inJustDecodeBounds = true;
            // 返回为空
            BitmapFactory.decodeFile(realPathFromURI, opts);
            opts.inJustDecodeBounds = false;

            // 计算缩放比
            if (opts.outWidth > 1200) {
                opts.inSampleSize = opts.outWidth / 1200;
            }
            // 重新读取图片
            Bitmap mBitmap = BitmapFactory.decodeFile(realPathFromURI, opts);
            // A failed decode skips printing, but the activity still finishes.
            if (mBitmap != null) {
                if (WorkService.workThread.isConnected()) {
                    Bundle data = new Bundle();
                    data.putParcelable("parce1", mBitmap);
                    data.putInt("intpara1", 384);
                    data.putInt("intpara2", 0);
                    WorkService.workThread.handleCmd(100108, data);
                } else {
                    Toast.makeText(this, Global.toast_notconnect,
                            Toast.LENGTH_SHORT).show();
                }
            }
            finish();
        }
    }

    /**
     * Resolves both paths to canonical form, which removes ".." parts and follows links, then
     * rejects the data directory itself and anything under it. Adding the separator stops a
     * sibling such as ".../app2" from matching the prefix ".../app". A null path or an I/O error
     * also gives false.
     */
    private boolean isOutsideAppData(String path) {
        if (path == null) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return !target.equals(dataDir) && !target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Looks up the file path from the media DATA column of the first row. Returns null when there
     * is no cursor, no such column or no row.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null,
                null, null);
        // loadInBackground runs the query on the calling thread, here the main thread. The finally
        // block closes the cursor on every path.
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        String result = null;
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public View getPopView() {
        // The anchor is always the DHF bar's more button, whichever of the three more buttons
        // opened the popup.
        return detail_hf_more_tv;
    }

    /**
     * 更多选项选择时
     * @param position
     * @param moreSelect
     */
    @Override
    public void setMoreSelect(int position, String moreSelect) {
        // A negative position means nothing was chosen.
        if (position < 0) {
            return;
        }
        // Index 4 names a different action in each state's list, so the label text decides. The
        // assign and reassign screens report back under 30 and 31.
        if (position == 4) {
            // 录入 代办再次编辑录入
            if ("录入".equals(moreSelect)) {
                Intent intent = new Intent(this, InputTaskActivity.class);
                intent.putExtra("task_id", task.getID());
                intent.putExtra("bill_code", task.getBillCode());
                startActivity(intent);
            } else if ("选派".equals(moreSelect)) {
                List<Task> tasks = new ArrayList<>();
                tasks.add(task);
                Intent setIntent = new Intent(this,
                        SetApartActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("tasks", (Serializable) tasks);
                setIntent.putExtra("Tasks", mBundle);
                setIntent.putExtra("title", "选派");
                startActivityForResult(setIntent,
                        30);
            } else if ("改派".equals(moreSelect)) {
                List<Task> tasks = new ArrayList<>();
                tasks.add(task);
                Intent setIntent = new Intent(this,
                        SetApartActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("tasks", (Serializable) tasks);
                setIntent.putExtra("Tasks", mBundle);
                setIntent.putExtra("title", "改派");
                startActivityForResult(
                        setIntent, 31);
            }
        } else if (position == 5) {
            // Position 5 exists only in the six-entry lists. The task ID is parsed to an int for
            // the signed-outlet screen.
            int taskId = Integer.parseInt(task.getID());
            Intent intent = new Intent(this,
                    CommpanySignedActivity.class);
            intent.putExtra("task_id", taskId);
            startActivity(intent);
        } else {
            // Positions 0 to 3 are the four logistics entries shared by every list. The position
            // itself tells the logistics screen which one was chosen.
            Intent moreIntent = new Intent(this, TaskLogisticsActivity.class);
            moreIntent.putExtra(MORE_SELECT_TYPE, position);
            moreIntent.putExtra("TASK",task);
            startActivity(moreIntent);
        }
    }



    /**
     * The appointment dialog is created once and reused on every later call.
     */
    public void editExpectantTime() {
        if (appointDialog == null) {
            appointDialog = new AppointDialog();
            appointDialog.create(this);
        }
        appointDialog.show();
    }

    /**
     * Returns null until editExpectantTime has run at least once.
     */
    public AppointDialog getAppointDialog(){
        return appointDialog;
    }
}
