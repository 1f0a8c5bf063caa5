/*
 * Supplies option lists for a bill-entry screen. Two fixed two-item lists are built on the calling
 * thread. The server-backed lists (top-level income and expense kemu, their second-level kemu and
 * accounts) are each fetched from BillDao on a background thread and passed to view.updateList on
 * the UI thread. Top-level kemu and account lists are cached under an int key as soft references,
 * so a repeat call reuses them until memory pressure clears them. The size methods instead reply
 * through a caller-supplied Handler with a fixed what code and the raw server list.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.ListData;
import com.jalvilio.vkadvanced.dao.BillDao;
import com.jalvilio.vkadvanced.inter.IDayBillView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayBillPresenter {
    private IDayBillView view;
    private WeakReference<Activity> wact;
    private BillDao dao;
    /**
     * Keys are the fixed ids 102, 103 and 106 used by getIncomeKemus, getExpendKemus and
     * getAccount. The soft references let the garbage collector drop a list under memory pressure,
     * after which the next call fetches it again.
     */
    private Map<Integer, SoftReference<List<KeyValuePair>>> cacheMap = new HashMap<>();

    public DayBillPresenter(IDayBillView view, Activity act) {
        this.view = view;
        this.wact = new WeakReference<Activity>(act);
        dao = BillDao.getInstance(act);

        view.initHead();
        view.initView();
        view.addListener();
    }

    /**
     * Offers the two picture sources, take photo ("0") and choose from album ("1"). It calls the
     * view directly on the caller's thread rather than posting to the UI thread.
     */
    public void getPicList() {
        KeyValuePair kv01 = new KeyValuePair("0", "拍照");
        KeyValuePair kv02 = new KeyValuePair("1", "从相册中选择");
        List<KeyValuePair> lists = new ArrayList<>();
        lists.add(kv01);
        lists.add(kv02);
        view.updateList(lists);
    }

    /**
     * Offers income ("0") and expense ("1") as the bill type, again calling the view directly on
     * the caller's thread.
     */
    public void getTypeList() {
        KeyValuePair kv01 = new KeyValuePair("0", "收入");
        KeyValuePair kv02 = new KeyValuePair("1", "支出");
        List<KeyValuePair> lists = new ArrayList<>();
        lists.add(kv01);
        lists.add(kv02);
        view.updateList(lists);
    }

    /**
     * 获取收入科目
     *
     * @param comid
     */
    public void getIncomeKemus(final String comid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null) {
                    return;
                }
                // A cached list skips the request entirely, and nothing here removes cache
                // entries, so server changes appear only after the soft reference is cleared.
                List<KeyValuePair> lists = getCache(102);
                if (lists != null) {
                    updateList(lists);
                    return;
                }
                List<ListData> webData = null;
                try {
                    webData = dao.getIncomeKemus(comid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed or empty fetch gives null, which is still passed to the view; a
                // non-empty one gets a leading "-1" entry labelled "--" and is cached.
                lists = getNewList(102, webData, "--");

                updateList(lists);
            }
        }).start();
    }

    /**
     * 获取收入二级科目数据个数
     */
    public void getIncomeKemu2Size(final String comid, final String parentid, final Handler
            handler) {
        new Thread(new Runnable() {
            // The Message is obtained when the Runnable is built, on the calling thread, then
            // filled and sent from the worker thread.
            Message msg = handler.obtainMessage();
            List<ListData> lists = null;

            @Override
            public void run() {
                try {
                    lists = dao.getIncomeKemu2s(comid, parentid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // what 104 lets the handler tell this reply apart from the expense one (105); obj
                // is the raw ListData list, or null on IOException.
                msg.what = 104;
                msg.obj = lists;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 获取收入二级科目
     *
     * @param comid
     * @param parentid
     */
    public void getIncomeKemu2s(final String comid, final String parentid) {
        // Second-level lists are neither cached nor given the leading "-1" entry.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null) {
                    return;
                }
                List<KeyValuePair> lists = null;
                List<ListData> webData = null;
                try {
                    webData = dao.getIncomeKemu2s(comid, parentid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Unlike the top-level methods, a failed or empty fetch leaves the view untouched
                // instead of sending it null.
                if (webData == null || webData.size() <= 0) {
                    return;
                }
                lists = new ArrayList<>();
                for (ListData listData : webData) {
                    lists.add(new KeyValuePair(listData.getID(), listData.getName()));
                }
                updateList(lists);
            }
        }).start();

    }

    /**
     * 获取支出科目
     *
     * @param comid
     */
    public void getExpendKemus(final String comid) {
        // Same as getIncomeKemus, using cache key 103 and the expense request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null) {
                    return;
                }
                List<KeyValuePair> lists = getCache(103);
                if (lists != null) {
                    updateList(lists);
                    return;
                }
                List<ListData> webData = null;
                try {
                    webData = dao.getExpendKemus(comid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                lists = getNewList(103, webData, "--");

                updateList(lists);
            }
        }).start();
    }

    /**
     * 获取支出二级科目数据个数
     */
    public void getExpendKemu2Size(final String comid, final String parentid, final Handler
            handler) {
        // Same as getIncomeKemu2Size, replying with what 105.
        new Thread(new Runnable() {
            Message msg = handler.obtainMessage();
            List<ListData> lists = null;

            @Override
            public void run() {
                try {
                    lists = dao.getExpendKemu2s(comid, parentid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.what = 105;
                msg.obj = lists;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 获取支出二级科目
     *
     * @param comid
     * @param parentid
     */
    public void getExpendKemu2s(final String comid, final String parentid) {
        // Same as getIncomeKemu2s, using the expense request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null) {
                    return;
                }
                List<KeyValuePair> lists = null;
                List<ListData> webData = null;
                try {
                    webData = dao.getExpendKemu2s(comid, parentid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (webData == null || webData.size() <= 0) {
                    return;
                }
                lists = new ArrayList<>();
                for (ListData listData : webData) {
                    lists.add(new KeyValuePair(listData.getID(), listData.getName()));
                }
                updateList(lists);
            }
        }).start();

    }

    // 获取账户
    public void getAccount(final String comid) {
        // Same cached flow for accounts, under key 106.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null) {
                    return;
                }
                List<KeyValuePair> lists = getCache(106);
                if (lists != null) {
                    updateList(lists);
                    return;
                }
                List<ListData> webData = null;
                try {
                    webData = dao.getAccount(comid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                lists = getNewList(106, webData, "--");

                updateList(lists);
            }
        }).start();
    }

    /**
     * 更新界面选择列表
     *
     * @param lists
     */
    protected void updateList(final List<KeyValuePair> lists) {
        // Drops the list if the activity is gone; otherwise the view is updated on the UI thread,
        // so background threads can call this.
        if (wact.get() == null) {
            return;
        }
        wact.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateList(lists);
            }
        });
    }

    /**
     * 获取缓存
     *
     * @param id
     * @return
     */
    private List<KeyValuePair> getCache(int id) {
        // Returns null both when no list was stored under id and when its soft reference has been
        // cleared; callers treat both as a cache miss.
        if (cacheMap.get(id) != null) {
            SoftReference<List<KeyValuePair>> kvCaches = cacheMap.get(id);
            if (kvCaches.get() != null) {
                return kvCaches.get();
            }
        }

        return null;
    }

    /**
     * 扫描服务器数据，重新封装成list
     *
     * @param webData  服务器数据
     * @param allLable 首项标签
     */
    private List<KeyValuePair> getNewList(int id, List<ListData> webData, String
            allLable) {
        // Nothing is cached for a null or empty reply, so the next call asks the server again.
        if (webData == null || webData.size() <= 0) {
            return null;
        }
        List<KeyValuePair> lists = new ArrayList<>();
        // The leading entry has id "-1" and the given label; for example, two server rows give the
        // three-item list ["-1"/"--", row1, row2].
        KeyValuePair kv01 = new KeyValuePair("-1", allLable);
        lists.add(kv01);
        for (ListData listData : webData) {
            lists.add(new KeyValuePair(listData.getID(), listData.getName()));
        }
        saveCache(id, lists);
        return lists;
    }

    /**
     * 保存缓存
     *
     * @param id
     * @param kvList   新数据
     */
    private void saveCache(int id, List<KeyValuePair> kvList) {
        // Replaces any earlier list stored under the same id.
        SoftReference<List<KeyValuePair>> kvCaches = new SoftReference<>(kvList);
        cacheMap.put(id, kvCaches);
    }

}
