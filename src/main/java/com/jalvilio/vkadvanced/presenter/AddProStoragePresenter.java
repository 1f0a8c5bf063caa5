/*
 * Runs the pro variant of the add-storage screen's work. It reuses AddStoragePresenter's
 * constructor, view and StorageDao, but swaps each server call for its pro counterpart. Every
 * method starts a new background thread for one blocking dao call. Add and edit results go back
 * through the Handler the caller passes in, tagged with AddStorageActivity's ADD_STORAGE or
 * EDIT_STORAGE codes. The warehouse and supplier lists are instead posted to the view on the UI
 * thread through the weakly held activity. Nothing is cached, so each call fetches from the server
 * again.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.AddStorageActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.Supplier;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.inter.IAddStorageView;

import java.io.IOException;
import java.util.List;

public class AddProStoragePresenter extends AddStoragePresenter{

    /**
     * All setup happens in the parent constructor, including the view's initHead, initView and
     * addListener calls, so the view must be able to take those calls before this object is
     * returned.
     */
    public AddProStoragePresenter(IAddStorageView view, Activity act) {
        super(view, act);
    }

    @Override
    public void addStorage(final String supplier, final String warehouse, final String remarks, final String time, final Handler proHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg= proHandler.obtainMessage();
                ProStorage storage=null;
                try {
                    storage =dao.addProStorage(DataClass.getUser(wact.get()), supplier, warehouse, remarks, time);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The parent sends a String id here, while this sends a ProStorage or null, so a
                // handler shared by both presenters must check the type of msg.obj.
                msg.obj=storage;
                // ADD_STORAGE marks an add result and EDIT_STORAGE an edit result, matching the parent so one
                // handler can serve both.
                msg.what=AddStorageActivity.ADD_STORAGE;
                proHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void editStorage(final String storageId, final String remarks, final String time, final Handler proHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=proHandler.obtainMessage();
                VerificationModel ver=null;
                try {
                    ver =dao.editProStorage(DataClass.getUser(wact.get()), storageId, remarks, time);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // ver stays null when the call throws IOException, so the handler sees a null obj
                // together with EDIT_STORAGE.
                msg.obj=ver;
                msg.what=AddStorageActivity.EDIT_STORAGE;
                proHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void getWareList(){
        new Thread(new Runnable() {
            // Held as a field of the Runnable rather than as a local, so the nested UI Runnable
            // can read the value assigned inside the try block.
            List<Warehouse> ware=null;
            @Override
            public void run() {

                try {
                    ware = dao.getProWareList(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The activity is fetched again after the blocking call because it may have been
                // collected meanwhile; if so, the result is dropped and the view is not touched.
                Activity act = wact.get();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list, from IOException or from a null dao result, leaves the
                        // view's current warehouses in place.
                        if(ware!=null){
                            view.setWares(ware);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void getSupplierList(){
        new Thread(new Runnable() {
            // Same flow as getWareList: the list is a Runnable field, the activity is checked
            // again after the call, and a null list leaves the view unchanged.
            List<Supplier>suppliers=null;
            @Override
            public void run() {

                try {
                    suppliers = dao.getProSupplierList(DataClass.getUser(wact.get()));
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
}
