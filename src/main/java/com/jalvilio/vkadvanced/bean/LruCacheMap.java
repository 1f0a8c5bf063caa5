/*
 * Caches task lists under string keys and holds at most ten of them, evicting the one whose key
 * was least recently put. refreshNum keeps the keys newest first. put updates that order, while
 * get and containsKey leave it unchanged.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LruCacheMap extends HashMap<String, List<Task>> {

    private List<String> refreshNum = new ArrayList<>();

    @Override
    public List<Task> put(String key, List<Task> value) {
        // Putting an existing key again only moves it to the front and evicts nothing, whereas a
        // new key may push out the last one.
        if (refreshNum.contains(key)) // 命中
            moveKeyFirst(key);
        else
            addKeyFirst(key);

        return super.put(key, value);
    }

    private void addKeyFirst(String key) {

        // For example, with ten keys k1 (newest) through k10 (oldest), putting k11 removes k10
        // from both the list and the map, then places k11 first.
        if (refreshNum.size() == 10) { // 10是LRU缓存队列的大小的阈值

            String eldestKey = refreshNum.remove(refreshNum.size() - 1);
            remove(eldestKey);
        }


        refreshNum.add(0, key);
    }

    private void moveKeyFirst(String key) {

        refreshNum.remove(key);
        refreshNum.add(0, key);
    }

    @Override
    public List<Task> get(Object key) {
        return super.get(key);
    }

    /**
     * 查询缓存中的工单信息
     *
     * @param pageNo  页码
     * @param state   当前状态页面
     */
    public List<Task> getCacheTaskList(String wchatId, int pageNo, String state) {

        // For example, wchatId "a", page 2 and state "done" give the key "a_2_done". A miss
        // returns a fresh empty list that is not stored in the cache.
        String key = wchatId + "_" + pageNo + "_" + state;
        return containsKey(key)
                ? get(key)
                : new ArrayList<Task>();
    }

    /**
     * 将工单任务列表加入缓存中
     *
     * @param pageNo  页码
     * @param state   当前状态页面
     */
    public void setCacheTaskList(List<Task> list, String wchatId, int pageNo, String state) {

        // Builds the key in the same format as getCacheTaskList, so the two methods must stay in
        // step.
        String key = wchatId + "_" + pageNo + "_" + state;

        put(key, list);
    }
}
