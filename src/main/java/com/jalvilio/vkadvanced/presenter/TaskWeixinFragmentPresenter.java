/*
 * Drives a list screen of WechatTask records. Refresh and load-more each run the task query on a
 * background thread, then post the results to the UI thread, where they are merged into dbTask,
 * the list the adapter displays. Paging is tracked by page, resetPage and isEnd, and resetPage()
 * or isLoadMore() should be called before a fetch to choose between replacing and appending rows.
 * Selection is kept per row position in the map returned by TaskWeiXinAdapter.getIsSelected().
 * Transfer and cancel send the selected tasks' IDs, drop those tasks from dbTask on success and
 * report the result through a Handler message.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskWeixinActivity;
import com.jalvilio.vkadvanced.adapter.TaskWeiXinAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.bean.WechatTaskInfo;
import com.jalvilio.vkadvanced.dao.WechatTaskDao;
import com.jalvilio.vkadvanced.inter.ITaskWeixinFragmentView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskWeixinFragmentPresenter implements TaskWeiXinAdapter.InnerItemOnclickListener {
    private ITaskWeixinFragmentView view;
    private WeakReference<Activity> wact;
    private User user;
    private WechatTaskDao dao;
    /**
     * volatile so that a worker thread can compare itself with the latest refresh thread, which is
     * replaced on each updateData call.
     */
    private volatile Thread threadRefresh, threadLoad;
    private String query = "";
    /**
     * Task state filter sent with every query and passed to the adapter on each successful merge.
     */
    private String state = WechatTask.StateType.DCL;
    /**
     * Next page to request, counting from 1. It is advanced before each load-more request.
     */
    private int page = 1;
    /**
     * Set once a page comes back shorter than PAGE_SIZE or empty. While it is true, workers skip
     * the request entirely until resetPage() clears it.
     */
    private boolean isEnd = false;
    /**
     * When true, the UI-thread merge clears dbTask before adding rows, so a refresh replaces the
     * list instead of appending to it.
     */
    private boolean resetPage = false;
    /**
     * Backing list shared with the adapter. It is changed only inside runOnUiThread callbacks.
     */
    private ArrayList<WechatTask> dbTask = new ArrayList<>();
    /**
     * Rows per request; a reply shorter than this marks the last page.
     */
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;
    private TaskWeiXinAdapter adapter;
    private Map<Integer, Boolean> map = new HashMap<>();
    public TaskWeixinFragmentPresenter(Activity act, ITaskWeixinFragmentView view) {
        this.view = view;
        this.wact = new WeakReference<Activity>(act);
        // loadTasks fetches the dao again if it is null at request time.
        dao = WechatTaskDao.getInstance(wact.get());
        view.initHead();
        view.initView();
        view.addListener();
    }

    /**
     * Must run before any fetch completes, because refreshUIData and showNullUIData call the
     * adapter without a null check.
     */
    public void setListViewAdapter(XListView listview) {
        adapter = new TaskWeiXinAdapter(this.wact.get(), dbTask);
        listview.setAdapter(adapter);
        this.adapter.setOnInnerItemOnClickListener(this);
    }

    /**
     * Null and empty both become "", so the query passed to the dao is never null.
     */
    public void setQuery(String query) {
        if (query == null || query.isEmpty()) {
            this.query = "";
        } else {
            this.query = query;
        }
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getState(){
        return  state;
    }


    /**
     * Call before loadMoreData so that the next merge appends to dbTask instead of clearing it.
     */
    public void isLoadMore() {
        this.resetPage = false;
    }

    /**
     * Call before updateData for a full refresh: page returns to 1, the end flag is cleared so
     * workers fetch again, and the next merge replaces dbTask.
     */
    public void resetPage() {
        this.isEnd = false;
        this.page = 1;
        this.resetPage = true;
    }

    /**
     * Requests the current page value. After load-more calls, that is the last page fetched rather
     * than 1, unless resetPage() ran first.
     */
    public void updateData() {
        updateData(page, query);
    }

    public void updateData(int finalPage, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        // Interrupting the older thread only sets its interrupt flag. A fetch already in progress
        // still finishes, but drops its result once a newer refresh has replaced it.
        if (threadRefresh != null && threadRefresh.isAlive()) {
            threadRefresh.interrupt();
        }
        threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Once isEnd is set, the thread does nothing, and no UI callback runs for this
                    // request.
                    if (!isEnd) {
                        List<WechatTask> list = loadTasks(query, finalPage);
                        if (Thread.currentThread() != threadRefresh) {
                            return;
                        }
                        // A null list means no rows came back, so the screen shows its empty state
                        // and stops further loading.
                        if (list != null) {
                            isEnd = false;
                            refreshUIData(list);
                        } else {
                            showNullUIData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passing false hides the progress indicators without marking the end, so a
                    // later refresh can try again.
                    finishWaitOnUi(false);
                }
            }
        });
        threadRefresh.start();
    }

    public void loadMoreData() {
        loadMoreData(page, query);
    }

    private void loadMoreData(int page, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (threadLoad != null && threadLoad.isAlive()) {
            threadLoad.interrupt();
        }
        // page is advanced before the request starts. For example, page 1 becomes 2 and page 2 is
        // fetched; page stays 2 whether or not the request succeeds.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<WechatTask> list = loadTasks(query, finalPage);
                        // An empty or null page here ends paging through finishWaitOnUi(true) and
                        // leaves the rows already shown in place.
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        } else {
                            finishWaitOnUi(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finishWaitOnUi(false);
                }
            }
        });
        threadLoad.start();
    }

    /**
     * Runs on the worker thread. user is read once from DataClass and then reused for later pages.
     */
    private List<WechatTask> loadTasks(String query, int page) throws IOException {
        if (dao == null) {
            dao = WechatTaskDao.getInstance(wact.get());
        }
        if (user == null) {
            user = DataClass.getUser(wact.get());
        }
        WechatTaskInfo chatTaskInfoList = dao.getWechatTaskList(user.getCompanyID(), state, query, page + "", PAGE_SIZE + "");
        // An empty task list is turned into null, so callers get null both for a missing reply and
        // for zero rows.
        if (chatTaskInfoList != null && chatTaskInfoList.getWechatTasks().size() > 0) {
            List<WechatTask> lists = chatTaskInfoList.getWechatTasks();
            return lists;
        } else {
            return null;
        }
    }

    /**
     * The merge is posted to the UI thread because dbTask is the list the adapter reads.
     */
    public void refreshUIData(final List<WechatTask> lists) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resetPage) {
                        dbTask.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        dbTask.addAll(lists);
                    }
                    adapter.setState(state);
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (dbTask.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    // A short page marks the end. For example, 20 rows keep paging open, while 7
                    // rows set isEnd and call endLoad.
                    if (lists.size() < PAGE_SIZE) {
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }

    /**
     * Runs when a refresh finds no rows. It clears dbTask only if a reset was requested, then
     * shows the empty view and ends paging.
     */
    private void showNullUIData() {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resetPage) {
                        dbTask.clear();
                    }
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    view.showNull();
                    view.finishRefresh();
                    isEnd = true;
                    view.endLoad();
                }
            });
        }
    }

    /**
     * end=true also marks the last page. end=false only stops the wait indicator and the refresh
     * indicator.
     */
    private void finishWaitOnUi(final boolean end) {
        final Activity act = wact.get();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.hideWait();
                    view.finishRefresh();
                    if (end) {
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }

    /**
     * 任务转移
     */
    public void wechatTaskToTask(final List<WechatTask> selectTasks, final Handler handler) {
        // Builds the ID list with a comma after each ID; for example, IDs 12 and 34 give "12,34,".
        // The substring call keeps the whole string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectTasks.size(); i++) {
            String id = selectTasks.get(i).getID() + "";
            sb.append(id + ",");
        }
        String str = sb.toString();
        final String ids = str.substring(0, str.length());
        new Thread(new Runnable() {
            // Held as a field of the Runnable so that the inner UI callback can read the result
            // after the request.
            VerificationModel ver = null;
            @Override
            public void run() {
                // The message is taken from the handler before the request so it can be filled in
                // and sent afterwards.
                final Message message = handler.obtainMessage();
                try {
                    ver = dao.wechatTaskToTask(DataClass.getUser(wact.get()).getID(), ids);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                Activity act = wact.get();
                // If the activity is gone, neither the list update nor the handler message
                // happens.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A ret of "1" is taken as success. Only then are the tasks removed and
                        // every selection flag cleared, because flags are keyed by position and
                        // would point at shifted rows after the removal.
                        if (ver != null && ver.getRet().equals("1")) {
                            dbTask.removeAll(selectTasks);
                            revokeALL();
                        }

                    }
                });
                message.obj = ver;
                // WXTOTASK marks a transfer result and CANCELTASK marks a cancel result. obj is null
                // when the request threw an IOException.
                message.what = TaskWeixinActivity.WXTOTASK;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 任务取消
     */
    public void cancelWechatTask(final List<WechatTask> selectTasks, final Handler handler) {
        // Same comma-after-each-ID format as in wechatTaskToTask.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectTasks.size(); i++) {
            String id = selectTasks.get(i).getID() + "";
            sb.append(id + ",");
        }
        String str = sb.toString();
        final String ids = str.substring(0, str.length());
        new Thread(new Runnable() {

            VerificationModel ver = null;

            @Override
            public void run() {
                final Message message = handler.obtainMessage();
                try {
                    ver = dao.cancelWechatTask(DataClass.getUser(wact.get()).getID(), ids);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                Activity act = wact.get();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same success rule as the transfer: removal and flag clearing happen only
                        // when ret is "1".
                        if (ver != null && ver.getRet().equals("1")) {
                            dbTask.removeAll(selectTasks);
                            revokeALL();
                        }
                    }
                });
                message.obj = ver;
                message.what = TaskWeixinActivity.CANCELTASK;
                handler.sendMessage(message);
            }
        }).start();
    }

    public WechatTask getTask(int pos) {
        WechatTask task = null;
        // Returns null instead of throwing when pos is past the end of dbTask.
        if (dbTask != null && dbTask.size() > pos) {
            task = dbTask.get(pos);
        }
        return task;
    }

    public List<WechatTask> getSelectTasks() {
        List<WechatTask> taskList = new ArrayList<>();
        // An empty selection map gives null rather than an empty list, so callers need a null
        // check.
        if (TaskWeiXinAdapter.getIsSelected().size() == 0) {
            return null;
        }
        // Map keys are read as 0 to size-1 and mapped to dbTask rows at the same index, so the
        // flags must stay aligned with dbTask positions.
        for (int j = 0; j < TaskWeiXinAdapter.getIsSelected().size(); j++) {
            if (TaskWeiXinAdapter.getIsSelected().get(j)) {
                taskList.add(dbTask.get(j));
            }
        }
        return taskList;
    }

    public void selectAll() {
        // Marks each current row as selected; entries beyond dbTask.size() are left as they were.
        for (int i = 0; i < dbTask.size(); i++) {
            TaskWeiXinAdapter.getIsSelected().put(i, true);
        }
        updateAdapter();
    }

    public void selectTask(int position) {
        // The flag is unboxed directly here, so the position must already have a flag. itemclick,
        // by contrast, treats a missing flag as unselected.
        if (TaskWeiXinAdapter.getIsSelected().get(position)) {
            TaskWeiXinAdapter.getIsSelected().put(position, false);
        } else {
            TaskWeiXinAdapter.getIsSelected().put(position, true);
        }
        updateAdapter();
    }

    public void revokeALL() {
        // Loops to the larger of the two sizes so that leftover flags past the end of the list are
        // cleared too. For example, 5 rows with 8 flags clears positions 0 to 7.
        for (int i = 0; i < Math.max(dbTask.size(), TaskWeiXinAdapter.getIsSelected().size()); i++) {
            TaskWeiXinAdapter.getIsSelected().put(i, false);
        }
        updateAdapter();
    }
    /**
     * Skips the notify when no adapter has been set yet.
     */
    private void updateAdapter(){
        if(this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    @Override
    public void itemclick(View v) {
        // The row position is read from the clicked view's tag. Only the select button is handled.
        int position = (int)v.getTag();
        switch (v.getId()){
            case R.id.item_select_btn:
                // A missing flag counts as unselected, so the first click on a row selects it.
                if(TaskWeiXinAdapter.getIsSelected().get(position)!= null && TaskWeiXinAdapter.getIsSelected().get(position)){
                    TaskWeiXinAdapter.getIsSelected().put(position, false);
                }else
                    TaskWeiXinAdapter.getIsSelected().put(position, true);
                updateAdapter();
                break;
        }
    }
}
