/*
 * Drives the add/edit stock-in screen and is the base that AddProStoragePresenter builds on, which
 * is why its dao, view and weak activity fields are protected. The constructor fetches the
 * StorageDao and runs the view's initHead, initView and addListener in order. addStorage and
 * editStorage each make one blocking dao call on a new thread and send the result to the caller's
 * Handler, tagged ADD_STORAGE or EDIT_STORAGE. The warehouse and supplier lists are instead posted
 * to the view on the UI thread. dealStorageMsg stands apart and runs synchronously: it turns a
 * server JSON reply into a status model and a Storage.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.AddStorageActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.Supplier;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IAddStorageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStoragePresenter extends Presenter {
    /**
     * The subclass calls its pro methods on this same instance, so this field must stay a
     * StorageDao.
     */
    protected StorageDao dao;
    protected IAddStorageView view;
    /**
     * Weak so that background threads do not keep the activity alive; the list loaders check get()
     * for null before touching the UI.
     */
    protected WeakReference<Activity> wact;

    public AddStoragePresenter(IAddStorageView view, Activity act) {
        this.view = view;
        this.wact=new WeakReference<>(act);
        this.dao =StorageDao.getInstance(act);
        view.initHead();
        view.initView();
        view.addListener();
    }

    public void addStorage(final String supplier, final String warehouse, final String remarks, final String time, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=handler.obtainMessage();
                String storageId=null;
                try {
                    storageId = dao.addStorage(DataClass.getUser(wact.get()), supplier, warehouse, remarks, time);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On IOException the handler gets an empty id rather than null, so a null obj
                    // can only come from the dao's own return value.
                    storageId="";
                }
                msg.obj=storageId;
                // ADD_STORAGE is the add result and EDIT_STORAGE the edit result; a handler shared by both
                // relies on these values.
                msg.what=AddStorageActivity.ADD_STORAGE;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public void editStorage(final String storageId, final String remarks, final String time, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=handler.obtainMessage();
                VerificationModel ver=null;
                try {
                    ver = dao.editStorage(DataClass.getUser(wact.get()), storageId, remarks, time);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // ver is null when IOException is thrown, and the handler sees that null together
                // with EDIT_STORAGE.
                msg.obj=ver;
                msg.what=AddStorageActivity.EDIT_STORAGE;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public void getWareList(){
        new Thread(new Runnable() {
            // A field of the Runnable so the nested UI Runnable can read the value assigned inside
            // the try block.
            List<Warehouse> ware=null;
            @Override
            public void run() {
                try {
                    ware = dao.getWareList(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The activity is fetched again after the blocking call; if it was collected
                // meanwhile, the list is dropped and the view is not touched.
                Activity act = wact.get();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ware!=null){
                            view.setWares(ware);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same flow as getWareList: suppliers is a field of the Runnable, the activity is checked
     * again after the call, and a null list leaves the view unchanged.
     */
    public void getSupplierList(){
        new Thread(new Runnable() {
            List<Supplier> suppliers=null;
            @Override
            public void run() {
                try {
                    suppliers = dao.getSupplierList(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Activity act = wact.get();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(suppliers!=null){
                            view.setSuppliers(suppliers);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Parses a server reply synchronously on the caller's thread. The outer try covers ret and
     * msg: if the text is not JSON or lacks either key, the map comes back empty. The inner try
     * covers the storage object: if it is absent, storage is null; if a later field is missing,
     * the Storage already exists and is returned partly filled. Example: {"ret":"1","msg":"ok"}
     * gives ver with ret 1 and msg ok, plus a null storage.
     */
    public HashMap<String, Object> dealStorageMsg(String storageMsg) {
        HashMap<String,Object>map=new HashMap<>();
        VerificationModel ver=null;
        Storage storage=null;
        try {
            JSONObject object=new JSONObject(storageMsg);
            ver=new VerificationModel();
            JSONObject storageJson=null;
            ver.setRet(String.valueOf(object.getString("ret")));
            ver.setMsg(object.getString("msg"));
            try{

                storageJson=object.getJSONObject("storage");
                storage=new Storage();
                // The ID is read as an int and stored as its decimal string, so 42 becomes "42".
                storage.setID(String.valueOf(storageJson.getInt(Storage.Key.ID)));
                storage.setSupplier(storageJson.getString(Storage.Key.Supplier));
                storage.setWarehouse(storageJson.getString(Storage.Key.Warehouse));
                storage.setPostscript(storageJson.getString(Storage.Key.Postscript));
                storage.setHandler(storageJson.getString(Storage.Key.Handler));
                storage.setTime(storageJson.getString(Storage.Key.Time));
                storage.setAddTime(storageJson.getString(Storage.Key.AddTime));
                // Audit, ProductCount and ProductSum are read as ints, and Money and
                // TotalPriceInMoney as doubles; a value that cannot be read that way throws and
                // stops the filling at that field.
                storage.setAudit(storageJson.getInt(Storage.Key.Audit));
                storage.setProductCount(storageJson.getInt(Storage.Key.ProductCount));
                storage.setProductSum(storageJson.getInt(Storage.Key.ProductSum));
                storage.setMoney(storageJson.getDouble(Storage.Key.Money));
                storage.setTotalPriceInMoney(storageJson.getDouble(Storage.Key.TotalPriceInMoney));
            }catch (JSONException e){
                e.printStackTrace();
            }
            // Both keys are put only after ret and msg have parsed, so the two entries are either
            // present together or both absent.
            map.put("storage",storage);
            map.put("ver",ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
