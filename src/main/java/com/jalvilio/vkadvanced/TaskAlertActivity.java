/*
 * Shows two fragments, a task state list and an alert detail, inside one frame and switches
 * between them by hiding and showing, not by replacing. It also acts as the view for
 * TaskAlertPresenter, keeping the filter values the presenter reads and writes: state, type, time
 * text, search text and flag, title and expected time. It also drives the wait dialog. Child
 * screens are started for a result. When one returns RESULT_OK, the fragments are refreshed by
 * setting a static flag on the fragment class and then calling update(). nowFragment records which
 * fragment is meant to be current, and back-key handling and several result cases depend on it.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.frag.BaseFragment;
import com.jalvilio.vkadvanced.frag.TaskAlertDetailFragment;
import com.jalvilio.vkadvanced.frag.TaskStateFragment;
import com.jalvilio.vkadvanced.inter.ChangeStateListener;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.ITaskAlertView;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.TaskAlertPresenter;
import com.jalvilio.vkadvanced.util.ActivityUtil;

/**
 * 任务警报
 */
public class TaskAlertActivity extends BaseActivity implements ITaskAlertView,
        TaskStateFragment.StartTaskAlertDetailListener,
        TaskAlertDetailFragment.AlertStateChangeListener,
        StartActListener,
        HideKeyBoardListener,
        FragmentHomeListener,
        ChangeStateListener, DateDialog.TimeListener {

    private FragmentManager manager;
    private BaseFragment taskstateFragment;
    private BaseFragment taskAlertDetailFragment;
    private BaseFragment nowFragment;
    /**
     * Defaults: state starts as Task.StateType.ALL, type as "-1", and the time strings as empty.
     * searchContent stays null until setSearch is called.
     */
    private String state = Task.StateType.ALL;
    private String type="-1";
    private IDialog waitDialog;
    private String timeContent="";
    private TaskAlertPresenter presenter;
    private boolean isSearch = false;
    private String expectTime="";
    private String searchContent;
    private Object applyData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and fragments are not set up here. That is done in initView(Bundle), which
        // takes the saved state.
        presenter = new TaskAlertPresenter(this, this, savedInstanceState);
        waitDialog = new WaitDialog().create(this).canCancel(true);
        ActivityList.addActivity(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. On the state list it closes the activity; on the detail it
        // returns to the list instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nowFragment == taskstateFragment) {
                this.finish();
            } else {
                selectHome();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_task_alert);
        initFragments(saveInstanceState);
        selectFragment();
    }

    private void selectFragment() {
        ActivityUtil.hideKeyBoard(this);
        FragmentTransaction transaction = manager.beginTransaction();
        // Falls back to the state list when no fragment has been chosen yet.
        if (nowFragment == null) {
            nowFragment = taskstateFragment;
        }
        // Hiding both fragments and then showing the current one leaves exactly one visible,
        // whichever was shown before.
        transaction.hide(taskstateFragment);
        transaction.hide(taskAlertDetailFragment);
        transaction.show(nowFragment);
        // commit() only schedules the transaction, so update() below may run before the fragment
        // is actually shown.
        transaction.commit();
        if (nowFragment == taskAlertDetailFragment) {
            // Leaves 1 in the detail fragment's static flag before update(). onActivityResult sets
            // 3 in the same flag.
            TaskAlertDetailFragment.selectedUpdate = 1;
        }
        nowFragment.update();
    }

    private void initFragments(Bundle saved) {
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // These tags must match the ones used when adding below and the lookup in setTime.
        // Otherwise restored fragments are not found, and new duplicates get stacked into the
        // frame.
        taskstateFragment = (TaskStateFragment) manager.findFragmentByTag("taskAlertFragment");
        taskAlertDetailFragment = (TaskAlertDetailFragment) manager.findFragmentByTag("taskAlertDetailFragment");
        // New fragments are created on a fresh start or when the state fragment was not restored.
        // In every other case, the instances the fragment manager restored are reused.
        if (saved == null || taskstateFragment == null) {
            taskstateFragment = new TaskStateFragment();
            taskAlertDetailFragment = new TaskAlertDetailFragment();
            transaction.add(R.id.frame, taskstateFragment, "taskAlertFragment");
            transaction.add(R.id.frame, taskAlertDetailFragment, "taskAlertDetailFragment");
        }
        transaction.show(taskstateFragment);
        transaction.hide(taskAlertDetailFragment);
        transaction.commit();
        // Forces the adds to run now, so the fragments are attached and findable by tag before
        // selectFragment or setTime use them.
        manager.executePendingTransactions();
        nowFragment = taskstateFragment;
    }

    @Override
    public void addListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setState(String state) {
        this.state = state;
        // A null state is still stored. The toast only makes it visible.
        if(state == null){
            Toast.makeText(this,"statefragment state == null",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    @Override
    public void start(Intent intent, int actId) {

    }

    @Override
    public void startTaskAlertDetail() {
        nowFragment = taskAlertDetailFragment;
        selectFragment();

    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTimeContent() {
        return timeContent;
    }

    @Override
    public void showWait() {
        if(waitDialog != null){
            waitDialog.show();
        }else{
            new WaitDialog().create(this).canCancel(true).show();
        }

    }

    @Override
    public void hideWait() {
        // Dismisses after a delay, passed as 200 to the dialog. This acts on the dialog held in
        // waitDialog.
        waitDialog.delayDismiss(200);

    }

    @Override
    public Object getChange() {
        return applyData;
    }

    @Override
    public void setSearch(String content) {
        searchContent = content;
    }

    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void isSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public boolean isSearch() {
        return isSearch;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the wait dialog from staying up while the activity is not
        // visible.
        if(waitDialog != null){
            waitDialog.dismiss();
        }
    }

    @Override
    public void hide() {
        ActivityUtil.hideKeyBoard(this);
    }

    @Override
    public void show(View v) {
        ActivityUtil.showKeyBoard(this, v);
    }

    @Override
    public void selectHome() {
        selectMain();
    }

    private void selectMain() {
        nowFragment = taskstateFragment;
        selectFragment();
    }

    @Override
    public void startInputForResult(int actId, Intent intent) {
        // Request codes SENDED, START_SETWAITER and START_DETAIL_ADVANCE must match the cases in
        // onActivityResult; any other code starts nothing.
        switch (actId) {
            case TaskAlertDetailFragment.SENDED:
                // SENDED and START_SETWAITER open the same screen and differ only in the request
                // code, which decides the refresh in onActivityResult. setFlags replaces any flags
                // the caller already put on the intent.
                intent.setClass(this, SetApartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, actId);
                break;
            case TaskAlertDetailFragment.START_SETWAITER:
                intent.setClass(this, SetApartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, actId);
                break;
            case TaskAlertDetailFragment.START_DETAIL_ADVANCE:
                intent.setClass(this, TaskDetailAdvanceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, actId);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TaskAlertDetailFragment.SENDED:
                // START_SETWAITER refreshes only the detail view, while SENDED and
                // START_DETAIL_ADVANCE also ask the state list to reload.
                nowFragment = taskAlertDetailFragment;
                TaskAlertDetailFragment.selectedUpdate = 3;
                nowFragment.update();
                refreshState();
                break;
            case TaskAlertDetailFragment.START_SETWAITER:
                nowFragment = taskAlertDetailFragment;
                TaskAlertDetailFragment.selectedUpdate = 3;
                nowFragment.update();
                break;
            case TaskAlertDetailFragment.START_DETAIL_ADVANCE:
                // Refreshes only when the detail is the current fragment. If the user went back to
                // the list first, the result is ignored.
                if (nowFragment == taskAlertDetailFragment) {
                    TaskAlertDetailFragment.selectedUpdate = 3;
                    nowFragment.update();
                    refreshState();
                }
                break;

        }

    }

    @Override
    public void refreshState() {
        // The static flag is set before update(), so the state fragment sees it during that call.
        TaskStateFragment.selecet_refresh = 1;
        taskstateFragment.update();
    }

    /**
     * Package-private with an empty default. It is read through getTitle1.
     */
    String title = "";

    @Override
    public String getTitle1() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTime() {
        return expectTime;
    }

    @Override
    public void setTime(String time) {
        expectTime = time;
        // The detail fragment must already have a created view: getView() is chained directly, and
        // only the TextView lookup is null-checked. The time is stored in expectTime before any of
        // this.
        TextView time_tv = getSupportFragmentManager().findFragmentByTag("taskAlertDetailFragment")
                .getView().findViewById(R.id.ExpectantTime_tv);
        if (time_tv != null) {
            time_tv.setText(time);
        }
    }


}
