/*
 * Drives a declaration form by loading its pick lists and managing its attached photos. Most list
 * loaders run on a new background thread and read a cached list from cacheMap under a fixed
 * integer key. On a cache miss they fetch from DeclareDataDao, or DataListDao for trouble causes,
 * and turn the result into KeyValuePair entries. updateList then hands each list to the view on
 * the activity's UI thread. The clear methods record the chosen city, county, breed and type, and
 * drop the caches of lists that depend on them. The photo part keeps one ImageItem list that the
 * grid adapter from initGrid displays.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.GridView;

import com.ralvotro.multiphotopicker.adapter.ImagePublishAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclareData;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.dao.DataListDao;
import com.jalvilio.vkadvanced.dao.DeclareDataDao;
import com.jalvilio.vkadvanced.inter.IDeclarePageView;
import com.jalvilio.vkadvanced.ui.DeclareActivity;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeclarePagesPresenter {
    private IDeclarePageView view;
    /**
     * Only a weak reference to the activity is kept, so this presenter does not keep a destroyed
     * activity alive; each background run checks it and returns early once it is gone.
     */
    private WeakReference<Activity> wact;
    /**
     * Keys used below: 5 inform source, 6 city, 7 county, 8 street, 9 custom type, 11 breed, 12
     * classify, 13 product type, 17 store, 33 appearance, 34 attachments, 38 and derived negative
     * keys for service types, 39 repair type, -1 causes; a key mapped to null counts as empty.
     */
    private Map<Integer, SoftReference<List<KeyValuePair>>> cacheMap = new HashMap<>();

    //Picture
    private List<ImageItem> mDataList = new ArrayList<>();
    /**
     * Stays null until initGrid runs, so updateImage, addImg and deleteImg must only be called
     * after initGrid.
     */
    private ImagePublishAdapter mAdapter;

    /**
     * These four hold the last choice handed to the clear methods; comparing a new choice against
     * them decides whether dependent caches are dropped.
     */
    private KeyValuePair selectedInform;//已选城市
    private KeyValuePair selectedCounty;//区县
    private KeyValuePair selectedBreed;//产品品类
    private KeyValuePair selectedType;//产品分类

    /**
     * Calls initView and then addListener on the view before returning, so the view's widgets
     * exist before listeners are attached.
     */
    public DeclarePagesPresenter(IDeclarePageView v, Activity act){
        this.view = v;
        wact = new WeakReference<>(act);
        v.initView();
        v.addListener();
    }

    public void getCustomType(final String companyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null)
                    return;

                // A cache hit still goes through updateList so the view is refreshed without a
                // network fetch.
                List<KeyValuePair> list = getCache(9);
                if (list != null) {
                    updateList(list, true);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getCustomType(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the fetch failed, webList is null and the view gets only the "--"
                // placeholder; nothing is cached, so the next call fetches again.
                list = getNewList(9, webList, "--");
                // Passing true here turns on the search box of DeclareActivity's list dialog;
                // every other loader uses the one-argument overload, which passes false.
                updateList(list, true);
            }
        }).start();
    }

    /**获取信息来源*/
    public void getInformSource(final String companyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns without posting anything when the activity has already been released.
                if (wact.get() == null)
                    return;

                List<KeyValuePair> list = getCache(5);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getInformSource(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(5, webList, "--");
                updateList(list);
            }
        }).start();
    }

    /**
     * Shortcut that always hides the list dialog's search box.
     */
    private void updateList(List<KeyValuePair> list) {
        updateList(list, false);
    }

    /**
     * Does nothing when the activity is gone. Otherwise it posts to the UI thread, and the search
     * toggle is applied only when the activity is a DeclareActivity.
     */
    protected void updateList(final List<KeyValuePair> list, final boolean showSociety) {
        if (wact.get() == null)
            return;
        wact.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateList(list);
                if (wact.get() instanceof DeclareActivity) {
                    DeclareActivity act = (DeclareActivity) wact.get();
                    act.setListDialogSearchShow(showSociety);
                }
            }
        });
    }

    public void getCounty(final String companyID, final String cityID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getCounty2(companyID, cityID);
                updateList(list);
            }
        }).start();
    }

    /**
     * Uses key 7; the cached county list belongs to one city and is only refreshed after
     * clearCounty drops it on a city change.
     */
    private List<KeyValuePair> getCounty2(final String companyID, final String cityID) {
        List<KeyValuePair> list = getCache(7);
        if (list != null) {
            return list;
        }
        List<DeclareData> webList = null;
        try {
            webList = DeclareDataDao.getInstance(wact.get()).getArea(Integer.parseInt(companyID), Integer.parseInt(cityID));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        list = getNewList(7, webList, "--");
        return list;
    }

    public void getStreet(final String companyID, final String classifyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getStreet2(companyID, classifyID);
                updateList(list);
            }
        }).start();
    }

    /**
     * Uses key 8; the cached street list is dropped by clearStreet when the county changes.
     */
    private List<KeyValuePair> getStreet2(final String companyID, final String classifyID) {
        List<KeyValuePair> list = getCache(8);
        if (list != null) {
            return list;
        }
        List<DeclareData> webList = null;
        try {
            webList = DeclareDataDao.getInstance(wact.get()).getTown(Integer.parseInt(companyID), Integer.parseInt(classifyID));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        list = getNewList(8, webList, "--");
        return list;
    }

    /**
     * kv must not be null because equals is called on it. When the city differs from the stored
     * one, the county cache is dropped so the next getCounty refetches for the new city.
     */
    public void clearCounty(KeyValuePair kv) {
        if (!kv.equals(selectedInform)) {
            cacheMap.put(7, null);
            selectedInform = kv;
            if (selectedCounty != null)
                clearStreet(selectedCounty);
        }
    }

    /**
     * A null kv always drops the street cache and resets the county choice; a non-null kv drops it
     * only when it differs from the stored county.
     */
    public void clearStreet(KeyValuePair kv) {
        if (kv == null || !kv.equals(selectedCounty)) {
            cacheMap.put(8, null);
            selectedCounty = kv;
        }
    }

    /**
     * 获取市
     */
    public void getCity(final String companyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getCity2(companyID);
                updateList(list);
            }
        }).start();
    }

    /**
     * Uses key 6; nothing in this class clears it, so the city list stays cached until the soft
     * reference is reclaimed.
     */
    private List<KeyValuePair> getCity2(String companyID) {

        List<KeyValuePair> list = getCache(6);
        if (list != null) {
            return list;
        }
        List<DeclareData> webList = null;
        try {
            webList = DeclareDataDao.getInstance(wact.get()).getCity(Integer.parseInt(companyID));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        list = getNewList(6, webList, "--");
        return list;
    }

    /***
     * 获取缓存
     */
    private List<KeyValuePair> getCache(int ID) {
        // Returns null in three cases: no entry for the key, an entry set to null by a clear
        // method, or a list already reclaimed by the garbage collector.
        if (cacheMap.get(ID) != null) {
            SoftReference<List<KeyValuePair>> sfr = cacheMap.get(ID);
            if (sfr.get() != null)
                return sfr.get();
        }
        return null;
    }

    /**
     * The result always starts with ("0", name) as a placeholder. For example, two server items
     * give three entries: the placeholder followed by both items in server order.
     */
    private List<KeyValuePair> getNewList(int ID, List<DeclareData> webList, String name) {
        List<KeyValuePair> list = new ArrayList<>();
        list.add(new KeyValuePair("0", name));
        if (webList != null) {
            for (DeclareData declareData : webList) {
                list.add(new KeyValuePair(declareData.getID(), declareData.getName()));
            }
            // The list is cached only when the fetch returned something, so a failure is retried
            // on the next request instead of being served from the cache.
            saveCache(ID, list);
        }
        return list;
    }

    private void saveCache(int ID, List<KeyValuePair> list) {
        // Holding the list through a SoftReference lets the garbage collector free it under memory
        // pressure, and getCache then misses and forces a refetch.
        SoftReference<List<KeyValuePair>> sf = new SoftReference<>(list);
        cacheMap.put(ID, sf);
    }

    /**
     * Loads product breeds under key 11; like the city list, this key is never cleared here.
     */
    public void getPropertyList(final String companyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getCache(11);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getProductBreed(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(11, webList, "--");
                updateList(list);
            }
        }).start();
    }

    /**
     * kv must not be null. A new breed drops the classify cache (12) and, through
     * clearProductType(null), always the product type cache (13) and the stored type.
     */
    public void clearType(KeyValuePair kv) {
        if (!kv.equals(selectedBreed)) {
            cacheMap.put(12, null);
            selectedBreed = kv;
            clearProductType(null);
        }
    }

    /**
     * Same rule as clearStreet: null always clears key 13, while a non-null kv clears it only when
     * it differs from selectedType.
     */
    public void clearProductType(KeyValuePair kv) {
        if (kv == null || !kv.equals(selectedType)) {
            cacheMap.put(13, null);
            selectedType = kv;
        }
    }

    /**
     * Uses key 12, so a cached classify list is reused until clearType drops it on a breed change.
     */
    public void getTypeList(final String companyID, final String breedId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getCache(12);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getProductClassify(Integer.parseInt(companyID), Integer.parseInt(breedId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(12, webList, "--");
                updateList(list);
            }
        }).start();
    }

    /**
     * Uses key 13, which is dropped by clearType or clearProductType when the breed or type
     * changes.
     */
    public void getProductTypeList(final String companyID, final String breedId, final String typeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValuePair> list = getCache(13);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getProductType(Integer.parseInt(companyID), Integer.parseInt(breedId), Integer.parseInt(typeId));
                    // After the server items, one fixed extra entry with ID "1" is appended, so it
                    // comes last in the displayed list.
                    DeclareData data = new DeclareData();
                    data.setID("1");
                    data.setName("0007");
                    data.setPostscript("");
                    webList.add(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This placeholder reads "手动输入" rather than "--", so choosing ID "0" in this list
                // stands for typing the value by hand.
                list = getNewList(13, webList, "手动输入");
                updateList(list);
            }
        }).start();
    }

    /***
     * 获取仓库列表
     */
    public void getStore(final String companyID) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Store list under key 17, also headed by the "手动输入" placeholder.
                List<KeyValuePair> list = getCache(17);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getStore(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(17, webList, "手动输入");
                updateList(list);
            }
        }).start();
    }


    /**
     * 加载服务类型列表
     */
    public void getSericeList(final String companyID, final String classifyId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache key is derived from the classify id (moved below -1, away from the
                // fixed keys), or 38 when none is given, so each classification keeps its own
                // service list. A non-numeric classifyId throws here, outside the try block.
                int cacheID = 38;
                if (!TextUtils.isEmpty(classifyId)) {
                    // For example, classifyId "3" gives key -2 - 3 = -5 and "0" gives -2.
                    cacheID = -2 - Integer.parseInt(classifyId);
                }
                List<KeyValuePair> list = getCache(cacheID);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get())
                            .getServiceType(companyID, classifyId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(cacheID, webList, "--");
                updateList(list);
            }
        }).start();

    }

    /**
     * 加载故障原因
     */
    public void getTroubleList(final String typeId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (wact.get() == null)
                    return;

                // The company id comes from the stored user, not from a parameter; a non-numeric
                // value throws here, outside any try block.
                int companyId = Integer.parseInt(DataClass.getUser(wact.get()).getCompanyID());
                List<KeyValuePair> list = null;
                try {
                    // No cache lookup is done here, so each call fetches the causes again, even
                    // though getNewList stores them under key -1.
                    List<DeclareData> webList = DataListDao.getInstance(wact.get()).getCauses(companyId, typeId);
                    // updateList runs only when getCauses succeeds; after an IOException the view
                    // receives no list at all.
                    list = getNewList(-1, webList, "手动输入");
                    updateList(list);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * 加载维修类型
     */
    public void getProtectList(final String companyID) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Repair types under key 39, with "--" as the placeholder.
                List<KeyValuePair> list = getCache(39);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get()).getRepairType(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(39, webList, "--");
                updateList(list);
            }
        }).start();
    }


    /**
     * 加载机器外观
     */
    public void getMachineAppearance(final String companyID) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Machine appearance list under key 33.
                List<KeyValuePair> list = getCache(33);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get())
                            .getMachineAppearance(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(33, webList, "--");
                updateList(list);
            }
        }).start();
    }

    /**
     * 加载随机附件
     */
    public void getRandomAttach(final String companyID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Random attachment list under key 34.
                List<KeyValuePair> list = getCache(34);
                if (list != null) {
                    updateList(list);
                    return;
                }
                List<DeclareData> webList = null;
                try {
                    webList = DeclareDataDao.getInstance(wact.get())
                            .getRandomAttach(Integer.parseInt(companyID));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list = getNewList(34, webList, "--");
                updateList(list);
            }
        }).start();
    }

    /**
     * Returns the current local date as a four-digit year, two-digit month and two-digit day
     * joined by hyphens; a new formatter is built on each call.
     */
    public String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Same two choices as getCodeList plus a third, "批量扫码", with ID "2". It runs synchronously on
     * the caller's thread, and updateList still posts to the UI thread.
     */
    public void getProductCodeList() {
        List<KeyValuePair> list = createQrCodeSelectedList();
        list.add(new KeyValuePair("2", "批量扫码"));
        updateList(list);
    }

    public void getCodeList() {
        updateList(createQrCodeSelectedList());
    }

    /**
     * Builds a new list on each call, so the add in getProductCodeList does not affect later calls
     * to getCodeList.
     */
    private List<KeyValuePair> createQrCodeSelectedList() {
        KeyValuePair kv1 = new KeyValuePair("0", "扫码");
        KeyValuePair kv2 = new KeyValuePair("1", "手动输入");
        List<KeyValuePair> list = new ArrayList<>();
        list.add(kv1);
        list.add(kv2);
        return list;
    }

    /**
     * 获取客户选择方式列表
     */
    public void getUserList() {
        // A fixed two-item list, with no fetch and no cache.
        KeyValuePair kv1 = new KeyValuePair("0", "手动输入");
        KeyValuePair kv2 = new KeyValuePair("1", "常用客户");
        List<KeyValuePair> list = new ArrayList<>();
        list.add(kv1);
        list.add(kv2);
        updateList(list);
    }

    /**
     * Fixed choices for adding a picture: take a photo or pick from the album, with IDs "0" and
     * "1".
     */
    public void getPicList() {
        KeyValuePair kv1 = new KeyValuePair("0", "拍照");
        KeyValuePair kv2 = new KeyValuePair("1", "从相册中选择");
        List<KeyValuePair> list = new ArrayList<>();
        list.add(kv1);
        list.add(kv2);
        updateList(list);
    }

    /**
     * 初始化图片GridView
     */
    public void initGrid(GridView gridView) {
        // Leaves mAdapter null when the activity is gone, so later image calls would have no
        // adapter to notify.
        if (wact.get() == null)
            return;
        gridView.setSelector(new ColorDrawable(0)); // 去掉默认背景
        // The adapter gets the same mDataList object, which is why later changes to mDataList
        // appear after notifyDataSetChanged.
        mAdapter = new ImagePublishAdapter(wact.get(), mDataList);
        gridView.setAdapter(mAdapter);
    }

    /**
     * Counts every item, including null ones, which getPathList skips.
     */
    public int getDataSize() {
        return (mDataList == null ? 0 : mDataList.size());
    }

    /**
     * Builds a new list of source paths in grid order and skips null items; an empty photo list
     * gives an empty result.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<String>();
        if (mDataList != null && mDataList.size() > 0) {
            for (ImageItem item : mDataList) {
                if (item == null)
                    continue;
                list.add(item.sourcePath);
            }
        }
        return list;
    }

    /**
     * Returns the live list shared with the adapter, so a caller's changes affect the grid as
     * well.
     */
    public List<ImageItem> getAllList() {
        return mDataList;
    }

    ///////////////////////////////////////////////////////////////
    //更新图片列表
    //////////////////////////////////////////////////////////////

    public void updateImage(List<String> selectedPhotos, final GridView gridView) {
        // A null or empty selection leaves the current photos untouched. Otherwise the whole list
        // is replaced by the selected paths, in the given order.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            if (selectedPhotos != null) {
                mDataList.clear();
            }
            for (String imagePath : selectedPhotos) {
                ImageItem item = new ImageItem();
                item.sourcePath = imagePath;
                mDataList.add(item);
            }
            view.showGrid();
            mAdapter.notifyDataSetChanged();

            // Since the list was just filled from a non-empty selection, the delayed height update
            // is the branch that runs here.
            if (mDataList.size() > 0)
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // updateHeight is called about 300 ms after notifyDataSetChanged and
                            // from this background thread, not from the UI thread.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        view.updateHeight();
                    }
                }).start();
            else if (mDataList.size() == 0) {
                view.hideGrid();
            }
        }
    }


    /**
     * Appends one photo to the end, shows the grid and then updates its height after the same 300
     * ms delay.
     */
    public void addImg(String imgPath) {
        ImageItem item = new ImageItem();
        item.sourcePath = imgPath;
        mDataList.add(item);
        view.showGrid();
        mAdapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                view.updateHeight();
            }
        }).start();
    }

    /**
     * position must be between 0 and size minus 1; ArrayList.remove throws
     * IndexOutOfBoundsException otherwise. Removing the last photo hides the grid instead of
     * resizing it.
     */
    public void deleteImg(int position) {
        mDataList.remove(position);
        view.showGrid();
        mAdapter.notifyDataSetChanged();
        if (mDataList.size() > 0)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    view.updateHeight();
                }
            }).start();
        else
            view.hideGrid();
    }

    /**
     * Empties the shared list and hides the grid without calling notifyDataSetChanged on the
     * adapter.
     */
    public void clearGridView() {
        mDataList.clear();
        view.hideGrid();
    }
}
