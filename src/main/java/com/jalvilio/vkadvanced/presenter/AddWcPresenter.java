/*
 * Backs a warehouse-transfer screen: it records or edits a move between two warehouses through
 * WarehouseChangeDao and loads the warehouse list through StorageDao. The constructor runs the
 * view's initHead, initView and addListener in that order. Add and edit each make one blocking
 * call on a new thread and send the result to the caller's Handler, tagged ADD_WARE or EDIT_WARE
 * from AddWareChangeActivity. The list is posted to the view on the UI thread, but only if the
 * activity still exists.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.AddWareChangeActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.dao.WarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IAddWcView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class AddWcPresenter extends Presenter{
    private IAddWcView view;
    private WarehouseChangeDao dao;
    private WeakReference<Activity> wact;

    public AddWcPresenter(IAddWcView view,Activity act) {
        this.view = view;
        this.wact=new WeakReference<>(act);
        this.dao =WarehouseChangeDao.getInstance(act);
        view.initHead();
        view.initView();
        view.addListener();
    }

    public void addWareChange(final Warehouse top, final Warehouse after, final String remarks, final String time, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                 Message msg= handler.obtainMessage();
                 WarehouseChange wc=null;
                try {
                    // The dao takes the warehouses as after then top, the reverse of this method's
                    // parameter order.
                    wc = dao.addWarehouseChange(DataClass.getUser(wact.get()), after, top, remarks,time);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null obj means the request threw IOException; ADD_WARE still marks it as an add.
                msg.obj=wc;
                msg.what=AddWareChangeActivity.ADD_WARE;
                handler.sendMessage(msg);
            }
        }).start();

    }

    public void editWarehouseChange(final Warehouse top, final Warehouse after, final String remarks, final String time, final Handler handler, final String wareChangeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg= handler.obtainMessage();
                VerificationModel ver=null;
                try {
                    ver = dao.editWarehouseChange(DataClass.getUser(wact.get()), after, top, remarks, time, wareChangeId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // ver stays null on IOException. EDIT_WARE lets the handler tell this from an add
                // result, whose obj is a WarehouseChange instead.
                msg.obj=ver;
                msg.what=AddWareChangeActivity.EDIT_WARE;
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
                    // StorageDao is looked up on each call from the weak activity because this
                    // presenter holds only a WarehouseChangeDao.
                    ware = StorageDao.getInstance(wact.get()).getWareList(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the activity was collected during the call, the list is dropped; a null list
                // is also never passed to the view.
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
}
