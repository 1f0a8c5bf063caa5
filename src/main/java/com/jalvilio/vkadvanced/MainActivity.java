package com.jalvilio.vkadvanced;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.databinding.ActivityMainBinding;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.FlagDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.dial.MenuWaiterDialog;
import com.jalvilio.vkadvanced.dial.PwdDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.frag.ApplyPartFragment;
import com.jalvilio.vkadvanced.frag.BaseFragment;
import com.jalvilio.vkadvanced.frag.MainFragment;
import com.jalvilio.vkadvanced.frag.PersonalCenterFragment;
import com.jalvilio.vkadvanced.frag.TaskFragment;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.ChangeContentListener2;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IMainView;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.MainPresenter;
import com.jalvilio.vkadvanced.ui.DeclareActivity;
import com.jalvilio.vkadvanced.util.ActivityUtil;
import com.jalvilio.vkadvanced.util.UpdateVersion;

import java.util.List;

/**
 * 主界面：底部四个标签（首页、任务、申请、我的）对应四个 Fragment。
 * 各 Fragment 和对话框通过宿主接口回调这里：打开其他界面、切换标签、保存任务列表的筛选状态等。
 */
public class MainActivity extends BaseActivity implements IMainView, View.OnClickListener,
        MainFragment.StartTaskListener, StartActListener, HideKeyBoardListener,
        ChangeContentListener, ChangeContentListener2, IUpdateListData, PagePermissionListener,
        FragmentHomeListener, TaskFragment.StateChangeListener,
        PersonalCenterFragment.PersonalListener, PwdDialog.ChangedListener, FlagDialog.FlagListener,
        MenuWaiterDialog.MenuWaiterListenner, DateDialog.TimeListener,
        UpdateVersion.UpdateVersionListener {

    /**
     * 申请"安装未知来源应用"权限的请求码，与各 Fragment 的请求码不重复
     */
    private static final int INSTALL_PERMISSION = 10001;

    private ActivityMainBinding binding;
    private MainPresenter presenter;
    private FragmentManager manager;
    private MainFragment mainFragment;
    private TaskFragment taskFragment;
    private ApplyPartFragment applyFragment;
    private PersonalCenterFragment personalFragment;
    private BaseFragment nowFragment;
    private UpdateVersion updateVersion;
    /**
     * One wait dialog is created in onCreate and reused by showWait and hideWait. onStop dismisses
     * it.
     */
    private IDialog waitDialog;

    /**
     * 任务列表的筛选状态，由首页搜索、扫码和任务页自己设置，任务页刷新时读回
     */
    private String state = Task.StateType.ALL;
    /**
     * These defaults mean the task page starts with no keyword or QR search and no date filter.
     */
    private boolean isSearch = false;
    private String searchContent = "";
    private boolean isQrSearch = false;
    private String qrContent = "";
    /**
     * This stays null until MenuWaiterDialog reports a selection.
     */
    private Waiter waiter;
    private String time = "";
    /**
     * 扫码结果或标记内容，首页和任务页在 update() 中通过 getChange() 读取
     */
    private Object change;
    /**
     * ListDialog 的数据和选中的位置
     */
    private List<KeyValuePair> listData;
    /**
     * A value of -1 means nothing has been picked yet in ListDialog.
     */
    private int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 由 presenter 回调 updateVersion、initView(Bundle) 和 addListener
        presenter = new MainPresenter(this, this, savedInstanceState);
        waitDialog = new WaitDialog().create(this).canCancel(true);
        ActivityList.addActivity(this);
    }

    @Override
    public void initView(Bundle bundle) {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manager = getSupportFragmentManager();
        // The transaction is committed even when nothing was added, so restore and fresh start
        // follow one path.
        FragmentTransaction transaction = manager.beginTransaction();
        // 恢复时 FragmentManager 已经按 tag 重新添加了各 Fragment，不能重复添加
        mainFragment = (MainFragment) manager.findFragmentByTag("mainFragment");
        taskFragment = (TaskFragment) manager.findFragmentByTag("taskFragment");
        applyFragment = (ApplyPartFragment) manager.findFragmentByTag("applyFragment");
        personalFragment = (PersonalCenterFragment) manager.findFragmentByTag("personalFragment");
        // If any one of the four fragments is missing, all four are created again together.
        if (bundle == null || mainFragment == null || taskFragment == null
                || applyFragment == null || personalFragment == null) {
            mainFragment = new MainFragment();
            taskFragment = new TaskFragment();
            applyFragment = new ApplyPartFragment();
            personalFragment = new PersonalCenterFragment();
            transaction.add(R.id.frame, mainFragment, "mainFragment");
            transaction.add(R.id.frame, taskFragment, "taskFragment");
            transaction.add(R.id.frame, applyFragment, "applyFragment");
            transaction.add(R.id.frame, personalFragment, "personalFragment");
            // 静态标志可能还留着上次登录时的值；新建的任务页第一次显示时要加载列表
            TaskFragment.selectedUpdate = TaskFragment.UPDATE_TASK;
        }
        transaction.commit();
        // Run the adds now, so that selectFragment's hide and show act on fragments that are
        // already attached.
        manager.executePendingTransactions();
        // The home tab is always shown after create, even when the activity is restored.
        nowFragment = mainFragment;
        selectFragment();
    }

    @Override
    public void initView() {
    }

    @Override
    public void addListener() {
        binding.bottomView.bottomMainFirst.setOnClickListener(this);
        binding.bottomView.bottomMainTask.setOnClickListener(this);
        binding.bottomView.bottomMainApply.setOnClickListener(this);
        binding.bottomView.bottomMainUser.setOnClickListener(this);
    }

    /**
     * 只显示当前标签的 Fragment；切到任务页时让它按 TaskFragment.selectedUpdate 刷新
     */
    private void selectFragment() {
        ActivityUtil.hideKeyBoard(this);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(mainFragment);
        transaction.hide(taskFragment);
        transaction.hide(applyFragment);
        transaction.hide(personalFragment);
        // Every tab is hidden before the current one is shown, so only one fragment is ever
        // visible.
        transaction.show(nowFragment);
        transaction.commit();
        binding.bottomView.bottomMainFirst.setSelected(nowFragment == mainFragment);
        binding.bottomView.bottomMainTask.setSelected(nowFragment == taskFragment);
        binding.bottomView.bottomMainApply.setSelected(nowFragment == applyFragment);
        binding.bottomView.bottomMainUser.setSelected(nowFragment == personalFragment);
        // 任务页的视图要在 Activity 启动后才建好，第一次显示时才加载任务列表
        if (nowFragment == taskFragment && taskFragment.getView() != null) {
            taskFragment.update();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_main_first:
                nowFragment = mainFragment;
                break;
            case R.id.bottom_main_task:
                nowFragment = taskFragment;
                break;
            case R.id.bottom_main_apply:
                nowFragment = applyFragment;
                break;
            case R.id.bottom_main_user:
                nowFragment = personalFragment;
                break;
            default:
                return;
        }
        selectFragment();
    }

    /**
     * 返回键：不在首页时回到首页，在首页时关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nowFragment == mainFragment) {
                this.finish();
            } else {
                selectHome();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selectHome() {
        nowFragment = mainFragment;
        selectFragment();
    }

    /**
     * 启动时自动检查新版本
     */
    @Override
    public void updateVersion() {
        updateVersion = new UpdateVersion(this);
    }

    /**
     * 没有调用方；主界面的操作一直可用
     */
    @Override
    public void enableOperation() {
    }

    // ---------------- 打开其他界面 ----------------

    /**
     * 首页和"我的"按请求码打开对应界面。配件查询 START_PARTQUERY 与库存查询同开按仓库和关键字查询配件的界面;
     * 代码中没有对应界面的请求码（项目管理 START_PRO_MANAGE）不做任何事。
     */
    @Override
    public void start(Intent intent, int code) {
        // The caller's Intent keeps its extras; only its target class is set here.
        Class<?> cls;
        switch (code) {
            case MainFragment.START_MAP:
                cls = WaitersActivity.class;
                break;
            case MainFragment.START_PARTS2STO:
                cls = Parts2StorageActivity.class;
                break;
            case MainFragment.START_WARECHANGE:
                cls = WarehouseChangeActivity.class;
                break;
            case MainFragment.START_SELLOREDER:
                cls = SaleOrderActivity.class;
                break;
            case MainFragment.START_STOCKSEARCH:
            case MainFragment.START_PARTQUERY:
                cls = StockSearchActivity.class;
                break;
            case MainFragment.START_PARTAUDIT:
                cls = PartsAuditActivity.class;
                break;
            case MainFragment.START_PARTCHECK:
                cls = PartsInventActivity.class;
                break;
            case MainFragment.START_PROBLEM:
            case MainFragment.START_NOTICE:
            case MainFragment.START_FEE:
            case MainFragment.START_POLICY:
            case PersonalCenterFragment.START_PERSON:
                cls = ChargingActivity.class;
                break;
            case MainFragment.START_MONEYTREND:
                cls = MoneyTrendActivity.class;
                break;
            case MainFragment.START_SELLTREND:
                cls = SellTrendActivity.class;
                break;
            case MainFragment.START_DATACENTER:
                cls = DataCenterActivity.class;
                break;
            case MainFragment.START_WXBD:
                cls = TaskWeixinActivity.class;
                break;
            case MainFragment.START_MYWALLET:
            case PersonalCenterFragment.START_MYWALLET:
                cls = WalletMyActivity.class;
                break;
            case MainFragment.START_DAYBILL:
                cls = DaybillListActivity.class;
                break;
            case MainFragment.START_PAYSTATUSLIST1:
                cls = PayStatus1ListActivity.class;
                break;
            case MainFragment.START_PAYSTATUSLIST2:
                cls = PayStatus2ListActivity.class;
                break;
            case MainFragment.START_STOCKWARN:
                cls = StockWarnActivity.class;
                break;
            case MainFragment.START_ACCOUNT:
                cls = AccountActivity.class;
                break;
            case MainFragment.START_PRO2STORAGE:
                cls = Pro2StorageActivity.class;
                break;
            case MainFragment.START_PRO_ALLOT:
                cls = ProWarehouseChangeActivity.class;
                break;
            case MainFragment.START_PRO_SELLORDER:
                cls = ProSaleOrderActivity.class;
                break;
            case MainFragment.START_PRO_STORAGE_QUERY:
                cls = ProductSearchActivity.class;
                break;
            case MainFragment.START_PRO_STOCK:
                cls = ProductInventoryhActivity.class;
                break;
            case PersonalCenterFragment.START_ATTEND:
                cls = AttendActivity.class;
                break;
            case PersonalCenterFragment.START_BLUETOOTH:
                cls = BlueToothChangeActivity.class;
                break;
            case PersonalCenterFragment.START_COMWALLET:
                cls = WalletActivity.class;
                break;
            case PersonalCenterFragment.START_REPROR:
                cls = ReportActivity.class;
                break;
            case PersonalCenterFragment.START_PROCESSM:
                cls = ProcessManagementActivity.class;
                break;
            // Codes not listed here return without starting anything.
            default:
                return;
        }
        // setClass replaces any component the caller put on the Intent.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * 需要返回结果的界面，结果在 onActivityResult 中交给对应的 Fragment
     */
    @Override
    public void startInputForResult(int code, Intent intent) {
        switch (code) {
            case MainFragment.START_TASKALERT:
                intent.setClass(this, TaskAlertActivity.class);
                break;
            case MainFragment.START_ADD:
                intent.setClass(this, DeclareActivity.class);
                break;
            case MainFragment.START_QRCODE:
                intent.setClass(this, MipcaActivity.class);
                break;
            case TaskFragment.START_DETAIL_ADVANCE:
                intent.setClass(this, TaskDetailAdvanceActivity.class);
                break;
            default:
                return;
        }
        // CLEAR_TOP means that, if the target is already in the task, the activities above it are
        // cleared rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainFragment.START_QRCODE:
                // 扫码结果交给首页，首页再通过 StartTaskListener 切到任务页按二维码搜索
                if (resultCode == RESULT_OK && data != null) {
                    change = data.getStringExtra("result");
                    mainFragment.update();
                }
                break;
            // The task list reloads whatever resultCode the detail page returns.
            case TaskFragment.START_DETAIL_ADVANCE:
                // 从任务详情返回后重新加载任务列表
                TaskFragment.selectedUpdate = TaskFragment.UPDATE_TASK2;
                taskFragment.update();
                break;
            case MainFragment.START_ADD:
                // 新建任务成功后任务列表重新加载
                if (resultCode == RESULT_OK) {
                    TaskFragment.selectedUpdate = TaskFragment.UPDATE_TASK2;
                    taskFragment.update();
                }
                break;
            case INSTALL_PERMISSION:
                // canRequestPackageInstalls exists only from API 26. The resultCode from the
                // settings screen is ignored, and the permission is re-queried instead.
                if (Build.VERSION.SDK_INT >= 26 && updateVersion != null
                        && getPackageManager().canRequestPackageInstalls()) {
                    // The install uses whichever UpdateVersion was created most recently,
                    // automatic or manual.
                    updateVersion.installApk();
                }
                break;
        }
    }

    // ---------------- 权限 ----------------

    /**
     * 扫码要相机权限，考勤要定位权限。已有权限返回 true；否则申请权限，授权后在 onPermissionsGranted 中打开界面
     */
    @Override
    public boolean pageCheckPermission(int index) {
        switch (index) {
            case MainFragment.START_QRCODE:
                if (checkPermission(Manifest.permission.CAMERA)) {
                    return true;
                }
                requestPermission(index, Manifest.permission.CAMERA);
                break;
            case PersonalCenterFragment.START_ATTEND:
                if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return true;
                }
                requestPermission(index, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The permission is checked again here, because this callback may report only part of a
        // multi-permission request. Attendance opens only when both location permissions are held.
        if (requestCode == MainFragment.START_QRCODE && checkPermission(Manifest.permission.CAMERA)) {
            startInputForResult(MainFragment.START_QRCODE, new Intent());
        } else if (requestCode == PersonalCenterFragment.START_ATTEND
                && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Attendance is started with a fresh Intent, so it receives no extras from the
            // original request.
            start(new Intent(), PersonalCenterFragment.START_ATTEND);
        }
    }

    /**
     * 下载的新版本安装前申请"安装未知来源应用"权限
     */
    @Override
    public void requestPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, INSTALL_PERMISSION);
    }

    // ---------------- 首页 → 任务页 ----------------

    @Override
    public void startTask() {
        // The flag is set before switching tabs, so selectFragment's update() reloads the list.
        TaskFragment.selectedUpdate = TaskFragment.UPDATE_TASK;
        nowFragment = taskFragment;
        selectFragment();
    }

    @Override
    public void setState(String state) {
        // These setters only store values. The task page reads them back through the getters when
        // it refreshes.
        this.state = state;
    }

    @Override
    public void setSearch(boolean isSearch, String keyword) {
        this.isSearch = isSearch;
        this.searchContent = keyword;
    }

    @Override
    public void setQrSearch(boolean b, String content) {
        this.isQrSearch = b;
        this.qrContent = content;
    }

    // ---------------- 任务页的筛选状态 ----------------

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void isSearch(boolean search) {
        this.isSearch = search;
    }

    @Override
    public void setSearch(String search) {
        this.searchContent = search;
    }

    @Override
    public boolean isSearch() {
        return isSearch;
    }

    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public boolean isQrSearch() {
        return isQrSearch;
    }

    @Override
    public String getQrSearchContent() {
        return qrContent;
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void hideWait() {
        waitDialog.delayDismiss(200);
    }

    @Override
    public Object getChange() {
        return change;
    }

    @Override
    public Waiter getWaiter() {
        return waiter;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public void startFlag() {
        new FlagDialog().create(this).show();
    }

    /**
     * 任务页不分大页加载，返回第一页
     */
    @Override
    public int getLargePage() {
        return 1;
    }

    /**
     * FlagDialog 确认后标记任务（TaskFragment 的 D_FLAG 分支）
     */
    @Override
    public void setFlag(String text) {
        // The flag text shares the change field with the QR scan result, so setting a flag
        // overwrites the last scan value.
        change = text;
        taskFragment.update();
    }

    /**
     * MenuWaiterDialog 选中的师傅或人员类型
     */
    @Override
    public void selectWaiter(Waiter waiter) {
        // The waiter is stored before update(), because the task page reads it back through
        // getWaiter().
        this.waiter = waiter;
        taskFragment.update();
    }

    /**
     * 任务页筛选中 DateDialog 选中的日期
     */
    @Override
    public void setTime(String time) {
        this.time = time;
        taskFragment.update();
    }

    // ---------------- 选择列表 ----------------

    @Override
    public void startList(List<KeyValuePair> lists) {
        // The list is kept here because ListDialog gets its rows through getData().
        listData = lists;
        IDialog dialog = new ListDialog().create(this);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public List<KeyValuePair> getData() {
        return listData;
    }

    /**
     * ListDialog 选中后，按任务页正在选择的内容（地址、服务类型、产品）交给任务页
     */
    @Override
    public void setSelected(int pos) {
        // pos is stored before dispatching, because the address and service branches read it
        // through getPos(). For any other selectType, it is only stored.
        this.pos = pos;
        if (taskFragment.selectType == TaskFragment.S_ADDRESS) {
            taskFragment.updateSelectAddress();
        } else if (taskFragment.selectType == TaskFragment.S_SERVICECLASSIFY) {
            taskFragment.updateServiceClassify();
        } else if (taskFragment.selectType == TaskFragment.S_PRODUCT) {
            taskFragment.updateSelectProductClassify(pos);
        }
    }

    @Override
    public int getPos() {
        return pos;
    }

    /**
     * 主界面的页面不选择产品类别
     */
    @Override
    public String getProductClassify() {
        return null;
    }

    /**
     * 主界面的页面不选择师傅
     */
    @Override
    public void startWaitersDialog(String type) {
    }

    // ---------------- 键盘 ----------------

    @Override
    public void show(View v) {
        ActivityUtil.showKeyBoard(this, v);
    }

    @Override
    public void hide() {
        ActivityUtil.hideKeyBoard(this);
    }

    // ---------------- 我的 ----------------

    @Override
    public void startDialog(int type) {
        switch (type) {
            case PersonalCenterFragment.D_VERSION:
                // 手动检查更新，已是最新版本时也提示
                updateVersion = new UpdateVersion(this);
                updateVersion.isTipsNotUpdate = true;
                break;
            case PersonalCenterFragment.D_PWD:
                new PwdDialog().create(this).show();
                break;
        }
    }

    /**
     * 退出登录：清除保存的密码（不再自动登录），回到登录界面
     */
    @Override
    public void exitLogin() {
        // The password is cleared before LoginActivity starts, so the login screen does not sign
        // in again automatically.
        presenter.clearPwd();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 修改密码成功后重新登录。PwdDialog 在后台线程中回调，所以切回主线程
     */
    @Override
    public void reLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exitLogin();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed when the activity is no longer visible, so it is not left
        // showing over another screen.
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }
}
