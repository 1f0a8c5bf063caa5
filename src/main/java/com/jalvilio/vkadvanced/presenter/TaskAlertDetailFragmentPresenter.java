/*
 * Presenter for a paged, filterable list of task alerts. It loads pages through the task DAO on
 * worker threads and pushes the results to the view and list adapter on the UI thread. It also
 * tracks multi-selection for batch delete and order grabbing. Filters (query, query2, type, state)
 * and paging flags (page, isEnd, resetPage) are shared between the caller and the worker threads,
 * so callers set the filters, call resetPage() or isLoadMore(), then updateData() or
 * loadMoreData(). Selection lives in the adapter's static map plus the positions list.
 * setListViewAdapter must run before any load result reaches refreshUIData, which uses the adapter
 * without a null check.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.TaskAlertAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclareData;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskInfo;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.DeclareDataDao;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.frag.TaskAlertDetailFragment;
import com.jalvilio.vkadvanced.inter.ITaskAlertDetailFragmentView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAlertDetailFragmentPresenter implements TaskAlertAdapter.InnerItemOnclickListener {
    private ITaskAlertDetailFragmentView view;
    private WeakReference<Activity> wact;
    private Thread threadLoad;
    private Thread threadRefresh;
    private User user;
    private TaskDao taskDao;
    private TaskAlertAdapter adapter;
    /**
     * Keyed by list id; only 100, the service-type list, is used here. Soft references let the VM
     * reclaim entries under memory pressure, so a stored list is not guaranteed to still be there.
     */
    private Map<Integer, SoftReference<List<KeyValuePair>>> cacheMap = new HashMap<>(); //缓存组件

    private String query = "";
    private String query2 = "";
    private String type = TaskRemind.RmindType.ZERO;
    private String state = Task.StateType.ALL;
    /**
     * 1-based index of the last requested page; loadMoreData pre-increments it before each
     * request.
     */
    private int page = 1;

    /**
     * Set once a page returns fewer than PAGE_SIZE items or nothing at all; while it is true, both
     * load paths skip the DAO call.
     */
    private boolean isEnd = false;
    /**
     * When true, the next UI update clears dbTask before adding, so the result replaces the list
     * instead of being appended.
     */
    private boolean resetPage = false;
    /**
     * Backing list handed to the adapter; this class mutates it only inside runnables posted to
     * the UI thread.
     */
    private ArrayList<Task> dbTask = new ArrayList<>();
    /**
     * Lookup tables from state and type codes to display labels, searched by getStateName and
     * getTypeName.
     */
    private ArrayList<KeyValuePair> stateNumName = new ArrayList<>();
    private ArrayList<KeyValuePair> typeNumName = new ArrayList<>();
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;
    /**
     * Row indices toggled through the select button since the last getSelectTasks call, kept
     * without duplicates; used when the selection map does not hold one entry per row.
     */
    List<Integer> positions = new ArrayList<>();

    /**
     * The view's setup hooks run in the order head, body, listeners, and only then are the label
     * tables filled. The DAO is fetched here with the activity, and loadTasks fetches it again if
     * it is still null.
     */
    public TaskAlertDetailFragmentPresenter(Activity act, ITaskAlertDetailFragmentView view) {
        this.view = view;
        this.wact = new WeakReference<>(act);
        this.taskDao = TaskDao.getInstance(wact.get());
        view.initHead();
        view.initView();
        view.addListener();
        initStateNumName();
        initTypeNumName();
    }

    public void setListViewAdapter(XListView listview) {
        adapter = new TaskAlertAdapter(wact.get(), dbTask);
        listview.setAdapter(adapter);
        adapter.setOnInnerItemOnClickListener(this);
    }

    private void initStateNumName() {
        stateNumName.add(new KeyValuePair("-1", "全部工单"));
        stateNumName.add(new KeyValuePair("1", "待分配"));
        stateNumName.add(new KeyValuePair("5", "待完成"));
        stateNumName.add(new KeyValuePair("6", "待审核"));
        stateNumName.add(new KeyValuePair("7", "已核销"));
        // getStateName compares this key as a literal string, so it only resolves when state is
        // exactly "8|9".
        stateNumName.add(new KeyValuePair("8|9", "未完成"));
        stateNumName.add(new KeyValuePair("8", "等通知"));
        stateNumName.add(new KeyValuePair("9", "等配件"));
        stateNumName.add(new KeyValuePair("11", "待回访"));
        stateNumName.add(new KeyValuePair("15", "待录入"));
        stateNumName.add(new KeyValuePair("16", "已录入"));
        stateNumName.add(new KeyValuePair("17", "未录入"));
        stateNumName.add(new KeyValuePair("18", "已结单"));

    }

    private void initTypeNumName() {
        typeNumName.add(new KeyValuePair("1", "即将超24小时"));
        typeNumName.add(new KeyValuePair("2", "超过24小时"));
        typeNumName.add(new KeyValuePair("3", "超过48小时"));
        typeNumName.add(new KeyValuePair("4", "超过72小时"));
        typeNumName.add(new KeyValuePair("11", "即将超20小时"));
        typeNumName.add(new KeyValuePair("12", "超过20小时"));
    }

    public void setQuery(String query) {
        // Null and empty both become "", so the DAO never receives null for the search text.
        if (query == null || query.isEmpty()) {
            this.query = "";
        } else {
            this.query = query;
        }
    }

    /**
     * loadTasks overwrites this value unless state is DFP, so a value set here only takes effect
     * for that state.
     */
    public void setQuery2(String query2) {
        if (query2 == null || query2.isEmpty()) {
            this.query2 = "";
        } else {
            this.query2 = query2;
        }
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only clears resetPage so the next result is appended; it neither loads data nor changes
     * page.
     */
    public void isLoadMore() {
        this.resetPage = false;
    }

    /**
     * Starts a fresh listing: isEnd false lets loading resume, and resetPage true makes the next
     * result replace dbTask instead of extending it.
     */
    public void resetPage() {
        this.isEnd = false;
        this.page = 1;
        this.resetPage = true;
    }

    public void updateData() {
        updateData(page, query);
    }

    /**
     * Runs loadTasks for the given page on a new thread, first interrupting a previous refresh
     * thread that is still alive. A non-null result goes to refreshUIData. A null one, meaning no
     * tasks or no response, goes to showNullUIData.
     */
    public void updateData(int page, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (this.threadRefresh != null && this.threadRefresh.isAlive()) {
            this.threadRefresh.interrupt();
        }
        final int finalPage = page;
        this.threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<Task> tasks = loadTasks(query, finalPage);
                        if (tasks != null) {
                            isEnd = false;
                            refreshUIData(tasks);
                        } else {
                            showNullUIData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
        if (this.threadLoad != null && this.threadLoad.isAlive()) {
            this.threadLoad.interrupt();
        }
        // The page counter advances before the request is made. For example, after page 1 it asks
        // for page 2 and keeps page at 2 even if that page comes back empty.
        final int finalPage = ++this.page;
        this.threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<Task> tasks = loadTasks(query, finalPage);
                        // An empty or failed page leaves the list as it was and only hides the
                        // wait indicator.
                        if (tasks != null && tasks.size() > 0) {
                            isEnd = false;
                            refreshUIData(tasks);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when isEnd is already set, when the page is empty or null, or after an
                // exception; it only hides the wait and refresh indicators.
                hideWaitUI();
            }
        });
        threadLoad.start();
    }

    private void hideWaitUI() {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.hideWait();
                    view.finishRefresh();
                }
            });
        }
    }

    /**
     * Runs on a worker thread and lazily obtains the DAO and user. It returns null both when the
     * DAO gives no TaskInfo and when the task list is empty, so callers cannot tell these cases
     * apart. view.updateTaskCount is called from this thread.
     */
    private List<Task> loadTasks(String query, int page) throws IOException {
        if (taskDao == null) {
            taskDao = TaskDao.getInstance(wact.get());
        }
        if (user == null) {
            user = DataClass.getUser(wact.get());
        }

        // query2 is cleared for every state except DFP, and YHF then gets a fixed RepairType
        // filter, so the order of these two checks decides the final filter.
        if (!state.equals(Task.StateType.DFP)) {
            query2 = "";
        }
        if (state.equals(Task.StateType.YHF)) {
            query2 = "RepairType='保内'";
        }

        // Page and PAGE_SIZE are sent as text, for example "3" and "20" for the third page.
        TaskInfo taskinfo = taskDao.getTaskList(user, type, state, page + "", PAGE_SIZE + "", query, "0",query2);
        if (taskinfo == null) {
            return null;
        }
        if (taskinfo.getResponseInfo() != null) {
            int pagecount = 0;
            try {
                // A null or non-numeric page count leaves pagecount at 0.
                pagecount = Integer.parseInt(taskinfo.getResponseInfo().getPageCount());
            } catch (Exception e) {
            }
            view.updateTaskCount(pagecount);
        }
        if (taskinfo.getTasks().size() > 0) {
            return taskinfo.getTasks();
        } else {
            return null;
        }
    }

    /**
     * Posts to the UI thread. The update clears the list if resetPage is set, appends the batch,
     * passes the current state and type to the adapter, and toggles the empty view on the
     * resulting size. It sets isEnd when the batch is short.
     */
    public void refreshUIData(final List<Task> lists) {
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

                    adapter.setType(state, type);
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (dbTask.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    // A batch smaller than a full page means there is nothing further. For
                    // example, 13 tasks is less than 20, so isEnd is set and endLoad is called.
                    if (lists.size() < PAGE_SIZE) {
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }

    /**
     * Used when a refresh yields no tasks. The list is cleared only if resetPage is set, but the
     * end state is always set and the count shown is reset to 0.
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
                    view.updateTaskCount(0);
                }
            });
        }
    }

    /**
     * Sends the server result to the handler as message DELMULTI with the VerificationModel, or null on
     * an IO error; on ret "1" the deleted tasks are dropped and all selection is cleared.
     */
    public void delMulti(final List<Task> selectTasks, final Handler handler) {
        //拼接选中工单的ID
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectTasks.size(); i++) {
            sb.append(selectTasks.get(i).getID() + ",");
        }
        String str = sb.toString();
        // The ids stay joined with a trailing comma; for example, tasks 5 and 9 give "5,9,".
        final String ids = str.substring(0, str.length());
        new Thread(new Runnable() {
            VerificationModel ver = null;

            @Override
            public void run() {
                // The message is obtained before the network call, so it is reused whether the
                // call succeeds or fails.
                Message message = handler.obtainMessage();
                try {
                    ver = taskDao.delMulti(DataClass.getUser(wact.get()).getID(), ids);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                //主线程更新列表
                Activity act = wact.get();
                // If the activity has been collected, the method returns here without sending any
                // message to the handler.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ver != null) {
                            if (ver.getRet().equals("1")) {
                                // The whole selection map is emptied first, and then revokeALL
                                // writes false for each remaining row, so the map size again
                                // matches dbTask.
                                TaskAlertAdapter.getIsSelected().clear();
                                dbTask.removeAll(selectTasks);
                                revokeALL();
                            }
                        }
                    }
                });
                //返回结果
                message.obj = ver;
                message.what = TaskAlertDetailFragment.DELMULTI;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 获取指定位置的工单
     * @param pos 列表索引
     * @return 对应的工单,不存在时为null
     */
    public Task getTask(int pos) {
        Task task = null;
        if (dbTask != null && dbTask.size() > pos) {
            task = dbTask.get(pos);
        }
        return task;
    }

    /**
     * 获得选择的工单
     *
     * @return 选择的工单,未选择时为null
     */
    public List<Task> getSelectTasks() {
        List<Task> selectList = new ArrayList<>();
        Log.e("boolean", "size=" + TaskAlertAdapter.getIsSelected().size());
        // An empty selection map returns null and leaves positions and the view untouched.
        if (TaskAlertAdapter.getIsSelected().size() == 0) {
            return null;
        }
        // When the map holds one entry per row, every index from 0 to size-1 is scanned; this
        // happens after selectAll or revokeALL, e.g. 30 rows give 30 entries. Otherwise only the
        // positions recorded by itemclick are checked. Each visited entry is reset to false, so
        // this call consumes the selection.
        if (TaskAlertAdapter.getIsSelected().size() == dbTask.size()) {
            for (int i = 0; i < TaskAlertAdapter.getIsSelected().size(); i++) {
                Log.e("boolean", "boolean=" + String.valueOf(TaskAlertAdapter.getIsSelected().get(i)));
                Boolean b = TaskAlertAdapter.getIsSelected().get(i);
                if (b != null && b) {
                    selectList.add(dbTask.get(i));
                }
                TaskAlertAdapter.getIsSelected().put(i, false);
            }
        } else {
            Log.e("boolean", "position.size=" + positions.size());
            for (int i = 0; i < positions.size(); i++) {
                int position = positions.get(i);
                Log.e("boolean", "boolean.position=" + position);
                Log.e("boolean", "boolean=" + String.valueOf(TaskAlertAdapter.getIsSelected().get(position)));
                Boolean b = TaskAlertAdapter.getIsSelected().get(position);
                if (b) {
                    selectList.add(dbTask.get(position));
                }
                TaskAlertAdapter.getIsSelected().put(position, false);
            }
        }
        view.setSelectState();
        positions.clear();
        updateAdapter();
        return selectList;
    }


    /**
     * Marks every current row index true without touching positions; getSelectTasks then relies on
     * the map size matching dbTask.
     */
    public void selectAll() {
        for (int i = 0; i < dbTask.size(); i++) {
            TaskAlertAdapter.getIsSelected().put(i, true);
        }
        updateAdapter();
    }

    /**
     * Flips the stored flag for one row; an entry must already exist for that position.
     */
    public void selectTask(int position) {
        if (TaskAlertAdapter.getIsSelected().get(position)) {
            TaskAlertAdapter.getIsSelected().put(position, false);
        } else {
            TaskAlertAdapter.getIsSelected().put(position, true);
        }
        updateAdapter();
    }

    /**
     * Writes false for each current index rather than clearing the map, so the map keeps one entry
     * per row.
     */
    public void revokeALL() {
        for (int i = 0; i < dbTask.size(); i++) {
            TaskAlertAdapter.getIsSelected().put(i, false);
        }
        updateAdapter();
    }

    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Searches the table for an exact code match and returns null when the current state has no
     * label; getTypeName works the same way on the type table.
     */
    public String getStateName() {
        for (KeyValuePair kv : stateNumName) {
            if (kv.getValue().equals(this.state)) {
                return kv.getText();
            }
        }
        return null;
    }

    public String getTypeName() {
        for (KeyValuePair kv : typeNumName) {
            if (kv.getValue().equals(this.type)) {
                return kv.getText();
            }
        }
        return null;
    }


    @Override
    public void itemclick(View v) {
        // The row index is read from the clicked view's tag; only the select button reacts.
        int position = (Integer) v.getTag();
        if (v.getId() == R.id.item_alert_select_btn) {
            Log.e("boolean", "position=" + position);
            // A missing entry counts as unselected, so the first click on a row selects it.
            if (TaskAlertAdapter.getIsSelected().get(position) == null || !TaskAlertAdapter.getIsSelected().get(position)) {
                TaskAlertAdapter.getIsSelected().put(position, true);
            } else {
                TaskAlertAdapter.getIsSelected().put(position, false);
            }
            updateAdapter();
            // The position is recorded once, however many times the row is toggled, so
            // getSelectTasks rechecks its current flag.
            boolean contains = false;
            if (positions != null) {
                for (int i = 0; i < positions.size(); i++) {
                    if (position == positions.get(i)) {
                        contains = true;
                    }
                }
            }
            if (!contains) {
                positions.add(position);
            }
        }
    }

    /**
     * 抢单
     */
    public void robOrder(final List<Task> selectTasks, final Handler handler) {
        //拼接选中工单的ID
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectTasks.size(); i++) {
            sb.append(selectTasks.get(i).getID() + ",");
        }
        String str = sb.toString();
        final String ids = str.substring(0, str.length());
        new Thread(new Runnable() {
            // The message is obtained when the runnable is built, on the calling thread. It
            // carries ROB_ORDER and the result, or null after an IO error. Unlike delMulti, there
            // is no UI-thread step and the list is not changed.
            Message msg = handler.obtainMessage();
            VerificationModel ver = null;

            @Override
            public void run() {
                try {
                    ver = taskDao.robOrder(DataClass.getUser(wact.get()).getID(), ids);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                msg.obj = ver;
                msg.what = TaskAlertDetailFragment.ROB_ORDER;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * A cached list under id 100 skips the network. Otherwise the service types for the user's
     * company are fetched. After an IO error or an empty result, getNewList returns null and that
     * null is passed on to the spinner.
     */
    public void getServiceList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> kvList = getCache(100);
                if (kvList != null) {
                    updateSpinner(kvList);
                } else {
                    List<DeclareData> datas = null;
                    try {
                        datas = DeclareDataDao.getInstance(wact.get()).getServiceType(DataClass.getUser(wact.get()).getCompanyID());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<KeyValuePair> kvPair = getNewList(100, datas);
                    updateSpinner(kvPair);
                }
            }
        }).start();
    }

    /**
     * Hands the list to the view on the UI thread; a null list is forwarded unchanged.
     */
    protected void updateSpinner(final List<KeyValuePair> newList) {
        wact.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateSpinner(newList);
            }
        });
    }

    /**
     * Maps each entry to an id/name pair and caches only non-empty results, so a failed or empty
     * fetch is retried on the next call.
     */
    private List<KeyValuePair> getNewList(int id, List<DeclareData> webData) {
        if (webData != null && webData.size() > 0) {
            List<KeyValuePair> newList = new ArrayList<>();
            for (DeclareData data : webData) {
                newList.add(new KeyValuePair(data.getID(), data.getName()));
            }
            saveCache(id, newList);
            return newList;
        }
        return null;
    }

    //添加缓存
    private void saveCache(int id, List<KeyValuePair> kvList) {
        SoftReference<List<KeyValuePair>> kv = new SoftReference<List<KeyValuePair>>(kvList);
        cacheMap.put(id, kv);
    }

    //获取缓存
    private List<KeyValuePair> getCache(int id) {
        // Returns null both when nothing was stored under the id and when the stored list has been
        // reclaimed.
        if (cacheMap.get(id) != null) {
            SoftReference<List<KeyValuePair>> kv = cacheMap.get(id);
            if (kv.get() != null) {
                //软引用可能已被回收
                return kv.get();
            }
        }
        return null;
    }
}
