/*
 * Drives a form for filing an application with a name, content, an optional type, a chosen
 * approver, picked photos and attached files. A ProcessManagementPresenter loads types and
 * approvers and performs the save, and it reports back through updateList and getStatus. The host
 * activity implements ProcessListenner: it gets the state codes, shows the type list and reports
 * which entry was picked. Photos are held in mDataList, which the grid adapter wraps, and attached
 * files build up in fileList. EventBus delivers image removals and approver picks, between
 * registration in onActivityCreated and unregistration in onDestroy.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.activity.PhotoMainActivity;
import com.ralvotro.multiphotopicker.adapter.ImagePublishBlankAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.vkadvanced.ImageZoomActivity;
import com.jalvilio.vkadvanced.ProcessManagementActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.ProcessAudit;
import com.jalvilio.vkadvanced.dial.Process_ProcessAudit_Dialog;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IProcessManagerView;
import com.jalvilio.vkadvanced.presenter.ProcessManagementPresenter;
import com.jalvilio.vkadvanced.util.ClickUtil;
import com.jalvilio.vkadvanced.util.FileUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请页面
 */
public class ProcessApplyFragment extends BaseFragment implements IProcessManagerView, View.OnClickListener, AdapterView.OnItemClickListener, ProcessManagementPresenter.ResultListener {

    private View view;
    private EditText process_applyName_et, process_applyContext_et;
    private TextView process_applyType_tv, process_chosedFileName_tv, process_Approver_tv;
    private Button process_chooseFile_btn, process_save_button;
    private GridView process_applyPhoto_gv;
    private DialogFragment dialog;
    private KeyValuePair selectedApplyType;
    /**
     * Static, so it is shared by every instance; onCreateView gives it a fresh list, and the
     * adapter wraps that list object, so later updates change it in place rather than reassigning
     * it.
     */
    private static List<ImageItem> mDataList;
    private WeakReference<Activity> wAct;
    private ProcessManagementPresenter presenter;
    private ProcessListenner listener;
    private ArrayList<ProcessAudit> list;
    private ImagePublishBlankAdapter mAdapter;
    /**
     * Stays null until getDialog stores the picked approver; save refuses to continue while it is
     * null.
     */
    private ProcessAudit processAudit = null;
    /**
     * Static and reset in onCreateView; in this class selectFile only ever appends to it.
     */
    private static List<File> fileList;

    /**
     * State codes passed to listener.FragmentState, so the host can react to visibility and to the
     * progress of a save.
     */
    public static final int SHOW_FRAGMENT = 2001;
    public static final int STOP_FRAGMENT = 2002;
    public static final int START_SAVE = 2003;
    public static final int SUCCESSED_SAVE = 2004;
    public static final int WRONG_SAVE = 2005;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the context to be an Activity; the listener is set only if the host
        // implements ProcessListenner, yet onStart, onStop and save call it without a null check.
        wAct = new WeakReference<>((Activity) context);
        if (context instanceof ProcessListenner) {
            this.listener = (ProcessListenner) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_apply_processs, null);
        mDataList = new ArrayList<>();
        fileList = new ArrayList<>();
        return view;
    }

    /**
     * Contract the host activity implements: FragmentState receives the codes above, and
     * isPermissionGrant gates opening the photo picker.
     */
    public interface ProcessListenner extends ChangeContentListener {

        /**
         * 告知Activity当前状态
         */
        void FragmentState(int state);

        boolean isPermissionGrant();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only while the activity is still reachable; onClick and save
        // use it afterwards without checking.
        if (wAct.get() != null) {
            this.presenter = new ProcessManagementPresenter(this, wAct.get());
            this.presenter.setListenner(this);
        }
        // Needed for handleEventbusMessage and getDialog to receive events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.listener.FragmentState(SHOW_FRAGMENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.listener.FragmentState(STOP_FRAGMENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.process_applyType_tv://申请类型
                // Records which picker was opened so update() knows to apply the host's selection
                // as the apply type.
                this.selected = SELECT_APPLYTYPE;
                if (wAct.get() == null) {
                    return;
                }
                presenter.getApplyType();
                break;
            case R.id.process_Approver_tv://审批人
                // The approver list comes from the presenter; an empty list means it has not
                // loaded yet, so the user is asked to wait.
                this.list = presenter.getmList();
                if (this.list.size() == 0) {
                    Toast.makeText(wAct.get(), "数据加载中，等待一下", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog and list are kept in fields so getDialog can index the pick and
                // dismiss this dialog.
                dialog = Process_ProcessAudit_Dialog.newInstance(list);
                dialog.show(wAct.get().getFragmentManager(), "dialog");

                break;
            case R.id.process_chooseFile_btn://选择附件
                // Asks for any openable content of any MIME type; the result returns to
                // onActivityResult under SELECT_FILE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, SELECT_FILE);
                break;
            case R.id.process_save_button://保存
                save();
                break;
        }
    }

    @Override
    public void updateList(List<KeyValuePair> list) {
        // A null list is shown as a network failure and an empty one as no data; otherwise it is
        // cached in tempList so update() can map the host's chosen position back to an entry.
        if (list == null) {
            Toast.makeText(wAct.get(), "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (list.size() == 0) {
            Toast.makeText(wAct.get(), "暂时没数据哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        this.tempList = list;
        if (null != listener) {
            listener.startList(list);
        }
    }

    private List<KeyValuePair> tempList;

    @Override
    public void showToast(String toast) {
        Toast.makeText(wAct.get(), toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initView() {
        process_applyName_et = (EditText) view.findViewById(R.id.process_applyName_et);
        process_applyContext_et = (EditText) view.findViewById(R.id.process_applyContext_et);
        process_applyType_tv = (TextView) view.findViewById(R.id.process_applyType_tv);
        process_chosedFileName_tv = (TextView) view.findViewById(R.id.process_chosedFileName_tv);
        process_Approver_tv = (TextView) view.findViewById(R.id.process_Approver_tv);
        process_chooseFile_btn = (Button) view.findViewById(R.id.process_chooseFile_btn);
        process_save_button = (Button) view.findViewById(R.id.process_save_button);
        process_applyPhoto_gv = (GridView) view.findViewById(R.id.process_applyPhoto_gv);
        initData();
    }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; SELECT_APPLYTYPE
     * equals the case 1 handled in update().
     */
    private final int SELECT_IMAGE = 1000;
    private final int DELETE_IMAGE = 1001;
    private final int SELECT_FILE = 1002;
    public int selected = 0;
    private final int SELECT_APPLYTYPE = 1;
    private RefreshListViewHeightUtil rlvhu = RefreshListViewHeightUtil.getInstance();
    protected ClickUtil cu = ClickUtil.getInstance();

    private void initData() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mAdapter = new ImagePublishBlankAdapter(wAct.get(), mDataList);
        // The transparent selector removes the grid's press highlight.
        process_applyPhoto_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        process_applyPhoto_gv.setAdapter(mAdapter);
    }

    @Override
    public void addListener() {
        process_applyType_tv.setOnClickListener(this);
        process_Approver_tv.setOnClickListener(this);
        process_chooseFile_btn.setOnClickListener(this);
        process_save_button.setOnClickListener(this);
        process_applyPhoto_gv.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps for which cu.isDouble() reports true are ignored.
        if (cu.isDouble()) {
            return;
        }
        switch (adapterView.getId()) {
            case R.id.process_applyPhoto_gv:
                // The position equal to the image count, one past the last image, opens the
                // picker: with 3 images, taps at 0 to 2 open the zoom view and a tap at 3 opens
                // the picker, but only if the host grants permission.
                if (i == getDataSize()) {
                    if(listener.isPermissionGrant()){
                        openImageMainActivity();
                    }
                } else {
                    Intent imgZoomIntent = new Intent(wAct.get(), ImageZoomActivity.class);
                    // The whole list is sent, and the zoom screen's edited list comes back under
                    // "list" with DELETE_IMAGE.
                    imgZoomIntent.putExtra("image_list", (Serializable) mDataList);
                    imgZoomIntent.putExtra("current_img_position", i);
                    imgZoomIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(imgZoomIntent, DELETE_IMAGE);
                }
                break;
        }
    }

    private void openImageMainActivity() {
        try {
            Intent intent = new Intent(wAct.get(), PhotoMainActivity.class);

            // Current source paths are passed under "imageList", the same key the result is read
            // back from.
            if (mDataList != null && mDataList.size() > 0) {
                ArrayList<String> oriImgLst = new ArrayList<>();
                for (ImageItem imageItem : mDataList) {
                    oriImgLst.add(imageItem.sourcePath);
                }
                intent.putStringArrayListExtra("imageList", oriImgLst);
            }
            startActivityForResult(intent, SELECT_IMAGE);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //刷新界面
            case DELETE_IMAGE:
                if (data == null) {
                    return;
                }
                List<ImageItem> list0 = (List<ImageItem>) data.getSerializableExtra("list");
                if (list0 != null) {
                    if (mDataList != null) {
                        // Clearing and refilling keeps the adapter's list object, so
                        // notifyDataChanged is enough to redraw.
                        mDataList.clear();
                        mDataList.addAll(list0);

                        notifyDataChanged();
                    }
                }
                break;
            //文件
            case SELECT_FILE:
                if (data != null) {
                    selectFile(data);
                }
                break;
            //选中刷新界面
            case SELECT_IMAGE:
                if (data != null) {
                    List<String> list1 = data.getStringArrayListExtra("imageList");
                    // A missing or empty result leaves the current images as they are; otherwise
                    // the picked paths replace every item, and each new ImageItem carries only
                    // sourcePath.
                    if (list1 != null && list1.size() > 0) {
                        if (mDataList != null) {
                            mDataList.clear();
                            for (String path : list1) {
                                ImageItem item = new ImageItem();
                                item.sourcePath = path;
                                mDataList.add(item);
                            }
                            notifyDataChanged();
                            // Runs after the immediate resize, as a second pass once the new cells
                            // have been laid out.
                            updateHeight();
                        }
                    }
                }
                break;
            default:
                ;

        }
    }

    /**
     * 保存表单
     */
    private void save() {
        // Checks run in order (name, content, approver); the first failure shows a toast and
        // returns before START_SAVE is sent.
        if (TextUtils.isEmpty(process_applyName_et.getText())) {
            Toast.makeText(wAct.get(), "申请名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(process_applyContext_et.getText())) {
            Toast.makeText(wAct.get(), "申请内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (processAudit == null) {
            Toast.makeText(wAct.get(), "您还未选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        listener.FragmentState(START_SAVE);
        String name = process_applyName_et.getText().toString();
        String type;
        String context = process_applyContext_et.getText().toString();

        // The type is sent as "0" when no type was picked or the label still reads "--".
        if (selectedApplyType == null || "--".equals(process_applyType_tv.getText().toString())) {
            type = "0";
        } else {
            type = selectedApplyType.getValue();
        }

        // The outcome comes back asynchronously through getStatus.
        presenter.save(
                name,
                type,
                context,
                mDataList,
                fileList,
                processAudit);
    }

    private void notifyDataChanged() {
        // The grid is resized through rlvhu after the adapter changes, so its height follows the
        // new item count.
        mAdapter.notifyDataSetChanged();
        rlvhu.setGridViewHeightFix(process_applyPhoto_gv);
    }

    private void updateHeight() {
        // The grid is measured again 500 ms later, and skipped if the grid reference is null by
        // then.
        process_applyPhoto_gv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != process_applyPhoto_gv) {
                    RefreshListViewHeightUtil.getInstance().setGridViewHeight(process_applyPhoto_gv);
                }
            }
        }, 500);
    }

    private int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private void selectFile(Intent data) {
        Uri uri = data.getData();
        // A uri that FileUtils cannot resolve to a path adds no file and no name.
        String filePath = FileUtils.getPath(wAct.get(), uri);
        if (filePath == null) {
            showToast("无法读取该文件");
            return;
        }
        if (uri != null) {
            // Looks up DISPLAY_NAME for the label; each name is appended with a trailing comma, so
            // two picks show "a.pdf,b.doc,".
            Cursor cursor = wAct.get().getContentResolver().query(
                    uri, null, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    process_chosedFileName_tv.append(displayName + ",");
                }
            } finally {
                // The cursor is closed in finally, even if reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // The file is added even if the cursor returned no row.
        File file = new File(filePath);
        fileList.add(file);
    }

    /**
     * Called on the main thread because it changes the adapter's data; p.getPos() must be a valid
     * index into mDataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventbusMessage(ProcessManagementActivity.ProcessManegeMessage p) {
        mDataList.remove(p.getPos());
        notifyDataChanged();
        updateHeight();
    }

    /**
     * Every Integer posted on the default EventBus reaches this method as an index into list; it
     * needs the approver branch of onClick to have filled list and dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDialog(Integer pos) {
        processAudit = list.get(pos);
        process_Approver_tv.setText(processAudit.getAuditorStr());
        dialog.dismiss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when registration never happened, for example when
        // onActivityCreated did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void update() {
        super.update();
        // Only SELECT_APPLYTYPE is handled: listener.getPos() indexes tempList, which updateList
        // cached, and the picked text replaces the type label.
        switch (selected) {
            case 1:
                if (listener != null) {
                    this.selectedApplyType = tempList.get(listener.getPos());
                    process_applyType_tv.setText(selectedApplyType.getText());
                }
                break;
            default:
                ;
        }
    }

    @Override
    public void initHead() {

    }

    @Override
    public void getStatus(int Flag) {
        // A flag of 0 means success and -1 means failure; any other value shows nothing and sends
        // no state.
        switch (Flag) {
            case 0:
                showToast("保存成功");
                listener.FragmentState(SUCCESSED_SAVE);
                break;
            case -1:
                showToast("保存失败");
                listener.FragmentState(WRONG_SAVE);
                break;
        }
    }
}
