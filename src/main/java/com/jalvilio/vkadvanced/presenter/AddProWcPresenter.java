/*
 * Backs the pro warehouse-transfer screen: it records a move between two warehouses, edits an
 * existing move, and loads the warehouse list for the pickers. The constructor fetches the
 * ProWarehouseChangeDao and drives the view's setup in the order initHead, initView, addListener.
 * Add and edit each run one blocking dao call on a new thread and hand the result to the caller's
 * Handler, tagged ADD_WARE or EDIT_WARE from AddProWareChangeActivity. The list load posts to the
 * view on the UI thread instead.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.AddProWareChangeActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.ProWarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IAddProWcView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class AddProWcPresenter extends Presenter{
    private IAddProWcView view;
    private ProWarehouseChangeDao dao;
    /**
     * Weak so that a pending background thread does not keep a finished activity alive;
     * getWareList checks get() for null before touching the UI.
     */
    private WeakReference<Activity> wact;

    public AddProWcPresenter(IAddProWcView view, Activity act) {
        this.view = view;
        this.wact=new WeakReference<>(act);
        this.dao =ProWarehouseChangeDao.getInstance(act);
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
                // A null obj here means the request threw IOException; ADD_WARE still identifies it
                // as an add result.
                msg.obj=wc;
                msg.what=AddProWareChangeActivity.ADD_WARE;
                handler.sendMessage(msg);
            }
        }).start();

    }

    public void editWarehouseChange(final Warehouse top, final Warehouse after, final String remarks, final String time, final Handler handler, final String wareChangeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // obtainMessage already targets the Message at this handler, and sendMessage
                // delivers it on the handler's own thread rather than on this worker thread.
                Message msg= handler.obtainMessage();
                VerificationModel ver=null;
                try {
                    // Same reversed after/top order as the add call; EDIT_WARE marks the edit result.
                    ver = dao.editWarehouseChange(DataClass.getUser(wact.get()), after, top, remarks, time, wareChangeId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.obj=ver;
                msg.what=AddProWareChangeActivity.EDIT_WARE;
                handler.sendMessage(msg);
            }
        }).start();

    }

    public void getWareList(){
        new Thread(new Runnable() {
            // A field of the Runnable so the nested UI Runnable can read it; if the activity was
            // collected during the call nothing is shown, and a null list leaves the view
            // unchanged.
            List<Warehouse> ware=null;
            @Override
            public void run() {
                try {
                    ware = dao.getWareList(DataClass.getUser(wact.get()));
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
                        if(ware!=null){
                            view.setWares(ware);
                        }
                    }
                });
            }
        }).start();
    }
}
