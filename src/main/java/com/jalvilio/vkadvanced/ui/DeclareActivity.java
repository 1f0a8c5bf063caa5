/*
 * Runs a three-step declaration form. Three fragments share one container, and the back and next
 * buttons move a page index from 0 to 2. Each page is asked to save() before the form moves past
 * it, and all three results go through DeclarePresenter after the last step. The activity is also
 * the hub for every dialog and sub-activity the pages start: each returned value is stored in the
 * one applyPage1Obj slot, getChange returns it, and the page currently shown is told to update().
 * Service types are loaded on a background thread when the activity is created.
 */
package com.jalvilio.vkadvanced.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.image.activity.PhotoMainActivity;
import com.image.util.CompressImageUtils;
import com.ralvotro.multiphotopicker.adapter.ImagePublishAdapter;
import com.jalvilio.vkadvanced.ActivityList;
import com.jalvilio.vkadvanced.InputActivity;
import com.jalvilio.vkadvanced.MipcaActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.SetApartActivity;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.CommenCustomer;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclareData;
import com.jalvilio.vkadvanced.bean.DeclarePage2Data;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dao.DeclareDataDao;
import com.jalvilio.vkadvanced.dial.CommenCustomerDialog;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.HintDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.dial.Waiters_Dialog;
import com.jalvilio.vkadvanced.frag.BaseFragment;
import com.jalvilio.vkadvanced.frag.DeclarePage1Fragment;
import com.jalvilio.vkadvanced.frag.DeclarePage2Fragment;
import com.jalvilio.vkadvanced.frag.DeclarePage3Fragment;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IDeclareView;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.inter.IWaitersDialogListner;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.SaveDataListener;
import com.jalvilio.vkadvanced.presenter.DeclarePresenter;
import com.jalvilio.vkadvanced.util.FileUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.File;
import java.util.List;

/**
 * Each callback interface is implemented here so that the fragments, dialogs and presenter all
 * report back to this one activity.
 */
public class DeclareActivity extends BaseActivity implements IDeclareView, View.OnClickListener, IUpdateListData,
        ChangeContentListener, HintDialog.HintListener, DateDialog.TimeListener, IWaitersDialogListner,
        CommenCustomerDialog.SelectCustomerListener, ImagePublishAdapter.IImageDelListener, PagePermissionListener {

    private ImageView declare_home_iv;
    private TextView declare_hint_tv;
    private Button declare_before_btn, declare_next_btn;

    // index of the page currently shown (0..2)
    private int page = 0;

    private FragmentManager manager;
    /**
     * nowPage is the fragment currently visible; selectPage shows it and hides the other two.
     */
    private BaseFragment nowPage, page1, page2, page3;
    private SaveDataListener page1Listener, page2Listener, page3Listener;
    /**
     * These hold what each page's save() returned, and they are passed together to submitTask at
     * the last step.
     */
    private PageDatas page1Data, page2Data, page3Data;

    /**
     * Options for the list dialog, handed back through getData.
     */
    private List<KeyValuePair> updateList;
    private List<DeclareData> serverTypeList;
    /**
     * Position picked in the list dialog, handed back through getPos.
     */
    private int key;

    private DeclarePresenter presenter;
    /**
     * Shared slot for the most recent value from any dialog or sub-activity. It may hold a String,
     * a list, a customer, a waiter list or an Integer, and each new result overwrites the one
     * before it.
     */
    private Object applyPage1Obj;
    /**
     * Task id from a successful submit, passed on to SetApartActivity by hintSure.
     */
    private String addtaskId;

    private ListDialog listDialog;
    private DateDialog dateDialog;

    private IDialog waitDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_declare);
        // Created early so that showWait and hideWait have a dialog to work with; showWait builds
        // a new one if this is null.
        waitDialog = new WaitDialog().create(this);
        presenter = new DeclarePresenter(this, this, bundle);
        ActivityList.addActivity(this);
        // serverTypeList stays null until this thread finishes, so getServerTypeIdByName returns
        // null until then. If the load throws, the stack trace is printed and the list stays null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String CompanyId = DataClass.getUser(DeclareActivity.this).getCompanyID();
                    serverTypeList = DeclareDataDao.getInstance(DeclareActivity.this).getServiceType(CompanyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void initHead() {
        // On KitKat and later, the title height from MeasureUtil is added to the layout's top
        // margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.declare_ll);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) layout.getLayoutParams();
            int height = MeasureUtil.getTitleHeight(this);
            p.topMargin += height;
            layout.setLayoutParams(p);
        }

    }

    @Override
    public void initView(Bundle bundle) {
        declare_home_iv = (ImageView) findViewById(R.id.declare_home_iv);
        declare_hint_tv = (TextView) findViewById(R.id.declare_hint_tv);
        declare_before_btn = (Button) findViewById(R.id.declare_before_btn);
        declare_next_btn = (Button) findViewById(R.id.declare_next_btn);

        // The form opens on page 0, where there is no earlier page to go back to.
        declare_before_btn.setVisibility(View.GONE);
        initFragment(bundle);
    }

    private void initFragment(Bundle savedInstanceState) {
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After the activity is recreated, the fragment manager may already hold these fragments
        // under their tags.
        page1 = (DeclarePage1Fragment) manager.findFragmentByTag("declarePage1");
        page2 = (DeclarePage2Fragment) manager.findFragmentByTag("declarePage2");
        page3 = (DeclarePage3Fragment) manager.findFragmentByTag("declarePage3");

        // On a fresh start, or when page1 was not restored, all three fragments are created and
        // added. Otherwise the restored instances are reused and only their visibility is reset
        // below.
        if (savedInstanceState == null || page1 == null) {
            page1 = new DeclarePage1Fragment();
            page2 = new DeclarePage2Fragment();
            page3 = new DeclarePage3Fragment();

            transaction.add(R.id.declare_frame, page1, "declarePage1");
            transaction.add(R.id.declare_frame, page2, "declarePage2");
            transaction.add(R.id.declare_frame, page3, "declarePage3");
        }
        // A page that does not implement SaveDataListener keeps a null listener, and onClick then
        // moves past that page without checking it.
        if (page1 instanceof SaveDataListener) {
            page1Listener = (SaveDataListener) page1;
        }
        if (page2 instanceof SaveDataListener) {
            page2Listener = (SaveDataListener) page2;
        }
        if (page3 instanceof SaveDataListener) {
            page3Listener = (SaveDataListener) page3;
        }

        // The form always restarts on page1 here, which matches page being 0.
        transaction.show(page1);
        transaction.hide(page2);
        transaction.hide(page3);
        transaction.commit();
        nowPage = page1;
    }

    // Returns true when the permissions needed for the request are already granted, otherwise requests them
    @Override
    public boolean pageCheckPermission(int requestCode) {
        // Request codes other than these three fall through and return false without asking for
        // anything.
        switch (requestCode) {
            case DeclarePage3Fragment.L_PIC: {
                if (checkPermission(CAMERA) && checkPermission(WRITE_EXTERNAL_STORAGE)) {
                    return true;
                } else {
                    // This request uses code 121, and onPermissionsGranted here launches nothing
                    // for that code.
                    requestPermission(121, CAMERA, WRITE_EXTERNAL_STORAGE);
                }
                break;
            }
            case DeclarePage2Fragment.S_PCODE1: {
                if (checkPermission(CAMERA)) {
                    return true;
                } else {
                    requestPermission(DeclarePage2Fragment.S_PCODE1, CAMERA);
                }
                break;
            }
            case DeclarePage2Fragment.S_OCODE1: {
                if (checkPermission(CAMERA)) {
                    return true;
                } else {
                    requestPermission(DeclarePage2Fragment.S_OCODE1, CAMERA);
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // For the two scan codes, the grant opens MipcaActivity at once under the same code, so
        // the result reaches onActivityResult just as it would if the permission had already been
        // held.
        if (requestCode == DeclarePage2Fragment.S_PCODE1 || requestCode == DeclarePage2Fragment.S_OCODE1) {
            Intent intent = new Intent();
            intent.setClass(this, MipcaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode);
        }
    }

    // Shows only the current page
    public void selectPage() {
        // Hiding all three fragments and then showing nowPage in one transaction leaves exactly
        // one page visible.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(page1);
        transaction.hide(page2);
        transaction.hide(page3);
        transaction.show(nowPage);
        transaction.commit();
    }

    @Override
    public void addListener() {
        declare_home_iv.setOnClickListener(this);
        declare_before_btn.setOnClickListener(this);
        declare_next_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.declare_home_iv:
                finish();
                break;
            case R.id.declare_before_btn:
                // Going back never needs to save. For example, back from page 2 sets page to 1 and
                // shows page2, and back from page 1 sets page to 0, shows page1 and hides the back
                // button. The next button gets its normal text again whenever the user leaves the
                // last page.
                page--;
                declare_next_btn.setText("下一步");
                if (page == 0) {
                    declare_hint_tv.setText("1.用户信息");
                    declare_before_btn.setVisibility(View.GONE);
                    nowPage = page1;
                    selectPage();
                } else if (page == 1) {
                    declare_hint_tv.setText("2.产品信息");
                    nowPage = page2;
                    selectPage();
                }
                break;
            case R.id.declare_next_btn:
                // page is raised first, and the raise is undone when the current page's save()
                // returns null. For example, on page 0 a null from page1 puts page back to 0 and
                // hides the back button again, so the user stays where they were.
                page++;
                if (declare_before_btn.getVisibility() == View.GONE) {
                    declare_before_btn.setVisibility(View.VISIBLE);
                }
                if (page == 1) {
                    if (page1Listener != null) {
                        page1Data = page1Listener.save();
                        if (page1Data == null) {
                            page--;
                            declare_before_btn.setVisibility(View.GONE);
                            break;
                        }
                    }
                    declare_hint_tv.setText("2.产品信息");
                    nowPage = page2;
                    selectPage();
                }
                // When page2 saves, the form moves to page3 and the next button becomes the save
                // button.
                if (page == 2) {
                    if (page2Listener != null) {
                        page2Data = page2Listener.save();
                        if (page2Data == null) {
                            page--;
                            break;
                        }
                    }
                    nowPage = page3;
                    selectPage();
                    declare_hint_tv.setText("3.业务信息");
                    declare_next_btn.setText("保存");
                } else if (page == 3) {
                    // selected state guards against submitting twice
                    if (declare_next_btn.isSelected()) {
                        return;
                    }
                    declare_next_btn.setSelected(true);
                    if (page3Listener != null) {
                        page3Data = page3Listener.save();
                        // page drops back to 2 straight after save(), because page3 stays on
                        // screen whether or not the submit goes ahead.
                        page--;
                        if (page3Data == null) {
                            declare_next_btn.setSelected(false);
                            break;
                        }
                        presenter.submitTask(page1Data, page2Data, page3Data);
                    }
                }
                break;
        }
    }

    // Starts the screen a page asked for; the result comes back in onActivityResult
    @Override
    public void startInputForResult(int requestCode, Intent intent) {
        // Scan codes open MipcaActivity and image selection opens PhotoMainActivity, both with the
        // caller's intent. TAKE_PHOTO starts the intent exactly as the page built it. Every result
        // comes back under the same request code.
        switch (requestCode) {
            case DeclarePage2Fragment.S_PCODE1:
            case DeclarePage2Fragment.S_OCODE1:
                intent.setClass(this, MipcaActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, requestCode);
                break;
            case DeclarePage3Fragment.TAKE_PHOTO:
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, requestCode);
                break;
            case DeclarePage3Fragment.SELECT_IMAGE:
                intent.setClass(this, PhotoMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, requestCode);
                break;
            default:
                // Any other code is treated as a text-input request. Its extras are copied into a
                // new InputActivity intent, with an empty string or -1 used for any extra that is
                // missing.
                Intent inputIntent = new Intent(this, InputActivity.class);
                String lastInput = intent.getExtras().getString("inputBefore", "");
                String inputHint = intent.getExtras().getString("inputContent", "");
                int inputType = intent.getIntExtra("inputType", -1);
                int inputMax = intent.getIntExtra("inputMax", -1);
                String inputRegex = intent.getExtras().getString("inputRegex", "");
                String inputRegex2 = intent.getExtras().getString("inputRegex2", "");
                inputIntent.putExtra("inputBefore", lastInput);
                inputIntent.putExtra("inputContent", inputHint);
                inputIntent.putExtra("inputType", inputType);
                inputIntent.putExtra("inputMax", inputMax);
                inputIntent.putExtra("inputRegex", inputRegex);
                inputIntent.putExtra("inputRegex2", inputRegex2);
                startActivityForResult(inputIntent, requestCode);
                break;
        }

    }

    @Override
    public Object getChange() {
        // The slot is not cleared after it is read, so it keeps the last value until the next
        // result replaces it.
        return applyPage1Obj;
    }

    // Stores the returned value and lets the page that asked for it refresh
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored and applyPage1Obj keeps its value. In each
        // case the page that owns the request code is refreshed only if it is still showing;
        // otherwise the value is stored and nothing is refreshed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13:
                case 14:
                    // Codes 13 and 14 deliver input text to page2, which has index 1.
                    applyPage1Obj = data.getExtras().getString("inputBack", "");
                    if (page == 1) {
                        page2.update();
                    }
                    break;
                case DeclarePage1Fragment.R_ADDR:
                    applyPage1Obj = data.getExtras().getString("inputBack", "");
                    if (page == 0) {
                        page1.update();
                    }
                    break;
                case DeclarePage2Fragment.S_PCODE1:
                case DeclarePage2Fragment.S_OCODE1:
                    // Scan results are read from the "result" extra instead of "inputBack".
                    applyPage1Obj = data.getExtras().getString("result", "");
                    if (page == 1) {
                        page2.update();
                    }
                    break;
                case DeclarePage3Fragment.R_MSG:
                case DeclarePage3Fragment.R_BROKEN:
                    applyPage1Obj = data.getExtras().getString("inputBack", "");
                    if (page == 2) {
                        page3.update();
                    }
                    break;
                case DeclarePage3Fragment.TAKE_PHOTO:
                    // A photo result stores nothing in applyPage1Obj; page3 is only told to
                    // update.
                    if (page == 2) {
                        page3.update();
                    }
                    break;
                case 17:
                case DeclarePage2Fragment.S_PCODE2:
                case DeclarePage2Fragment.S_OCODE2:
                case DeclarePage2Fragment.R_SHOP1:
                case DeclarePage2Fragment.R_PRODUCT1:
                    applyPage1Obj = data.getExtras().getString("inputBack", "");
                    if (page == 1) {
                        page2.update();
                    }
                    break;
                case DeclarePage3Fragment.SELECT_IMAGE:
                    if (data != null) {
                        // Here the slot holds a list of strings, not a single String.
                        applyPage1Obj = data.getStringArrayListExtra("imageList");
                        if (page == 2) {
                            page3.update();
                        }
                    }
                    break;

            }
        }
    }

    public void setListDialogSearchShow(boolean isVisible) {

        // This has no effect until startList has created a list dialog.
        if (listDialog != null) {
            listDialog.setSearchVisibility(isVisible);
        }

    }

    @Override
    public void startList(List<KeyValuePair> list) {
        // The list is stored even when it is empty, but a dialog opens only for a non-empty list.
        // Each call builds a new ListDialog.
        updateList = list;
        if (list != null && list.size() > 0) {
            listDialog = new ListDialog();
            listDialog.create(this);
            listDialog.show();
        }
    }

    @Override
    public List<KeyValuePair> getData() {
        return updateList;
    }

    // Called by the list dialog with the chosen position
    @Override
    public void setSelected(int key) {
        // Stores the position for getPos and refreshes whichever of the three pages is showing.
        this.key = key;
        if (page == 0) {
            page1.update();
        } else if (page == 1) {
            page2.update();
        } else if (page == 2) {
            page3.update();
        }
    }

    @Override
    public int getPos() {
        return key;
    }

    public String getServerTypeIdByName(String name) {
        if (serverTypeList == null) {
            return null;
        }
        // Linear search in which the first matching name wins. It returns null when nothing
        // matches or when the background load has not filled the list.
        for (DeclareData declareData : serverTypeList) {
            if (declareData.getName().equals(name)) {
                return declareData.getID();
            }
        }
        return null;
    }

    @Override
    public String getProductClassify() {
        // Null until page 2 has been saved. The casts assume page2's save() returns a
        // DeclarePage2Data.
        if (page2Data == null) {
            return null;
        }
        if (((DeclarePage2Data) page2Data).getClassify() == null) {
            return null;
        }
        return ((DeclarePage2Data) page2Data).getClassify().getValue();
    }

    @Override
    public void startDialog(int dialogType) {
        // dialogType is not used: every request shows the same date dialog, which is created on
        // first use and reused afterwards.
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    @Override
    public void setTime(String time) {
        // Only page indexes 1 and 2 are refreshed; on page 0 the time is stored and no page is
        // told to update.
        applyPage1Obj = time;
        if (page == 1) {
            page2.update();
        } else if (page == 2) {
            page3.update();
        }
    }

    @Override
    public void submitResult(VerificationModel result) {
        LogUtil.e("task123", "提交结果。result=" + result);
        // The double-submit guard set in onClick is cleared here first.
        declare_next_btn.setSelected(false);
        if (result == null) {
            Toast.makeText(this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // A ret of "0" shows the server's message and "1" means success; any other ret shows
            // nothing.
            if (result.getRet().equals("0")) {
                Toast.makeText(this, result.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else if (result.getRet().equals("1")) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                // The folder at CompressImageUtils.BACKUPS_PATH is deleted once a submit succeeds.
                FileUtils.deleteFile(new File(CompressImageUtils.BACKUPS_PATH));
                Intent intent = new Intent();
                intent.putExtra("taskId", result.getMsg());
                // The result is set before the hint dialog opens, so the caller receives RESULT_OK
                // with the task id whichever dialog button ends the activity.
                setResult(Activity.RESULT_OK, intent);
                addtaskId = result.getMsg();
                showHintDialog();
            }
        }
    }

    private void showHintDialog() {
        IDialog dialog = new HintDialog();
        dialog.create(this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialogs here means none of them outlives the activity.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        if (listDialog != null) {
            listDialog.dismiss();
        }
        // Removes the entry that onCreate added to ActivityList.
        ActivityList.removeActivity(this);
    }

    @Override
    public void startWaitersDialog(String selectedName) {
        // A new dialog is built on each call with the current selection passed in; its choice is
        // expected back through setWaiter.
        Waiters_Dialog dialog = new Waiters_Dialog(this, this, selectedName, this);
        dialog.show();
    }

    @Override
    public void setWaiter(List<Waiter> dataList) {
        // The chosen waiters are stored, and only page3 is refreshed, and only while it is
        // showing.
        applyPage1Obj = dataList;
        if (page == 2) {
            page3.update();
        }
    }

    @Override
    public void hintSure() {
        // Opens SetApartActivity for the task just submitted and then closes this form.
        Intent intent = new Intent();
        intent.setClass(this, SetApartActivity.class);
        intent.putExtra("isFromDeclar", true);
        intent.putExtra("declarTaskId", addtaskId);
        intent.putExtra("title", "选派");
        startActivity(intent);
        finish();
    }

    @Override
    public void hintCancel() {
        finish();
    }

    @Override
    public void setSelectCus(CommenCustomer data) {
        // A chosen customer refreshes only page1, and only while it is showing.
        applyPage1Obj = data;
        if (page == 0) {
            page1.update();
        }
    }

    @Override
    public void showWait() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog().create(this);
        }
        waitDialog.show();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void delImage(int del) {
        // Puts the fixed value 353 into the static DeclarePage3Fragment.selected, then stores the
        // deleted index as an Integer for page3.
        DeclarePage3Fragment.selected = 353;
        applyPage1Obj = del;
        if (page == 2) {
            page3.update();
        }
    }

    @Override
    public void initView() {}
}
