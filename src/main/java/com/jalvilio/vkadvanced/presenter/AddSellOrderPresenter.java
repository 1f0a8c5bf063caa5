/*
 * Drives the add/edit sell-order screen: it loads the sellers and warehouses that feed the form's
 * choices, offers a fixed pair of code-entry modes, and submits a new or edited order. Each server
 * call runs on its own new thread. Add and edit results go to the caller's Handler tagged
 * ADD_SELLORDER or EDIT_SELLORDER, while lists are posted to the view on the UI thread through the
 * weakly held activity. Warehouses come from StorageDao rather than from the SellOrderDao used for
 * everything else. The constructor runs the view's initHead, initView and addListener in that
 * order.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.AddSellOrderActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.Seller;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IAddSellOrderView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddSellOrderPresenter extends Presenter {
    private IAddSellOrderView view;
    private SellOrderDao dao;
    private WeakReference<Activity> wact;

    public AddSellOrderPresenter(IAddSellOrderView view, Activity act) {
        this.view = view;
        this.wact=new WeakReference<>(act);
        this.dao =SellOrderDao.getInstance(act);
        view.initHead();
        view.initView();
        view.addListener();
    }

    /**
     * Delivers sellers only when the call returns a list and the activity still exists; otherwise
     * the view keeps whatever seller list it already had.
     */
    public void getSeller() {
        new Thread(new Runnable() {
            List<Seller> sellers=null;
            @Override
            public void run() {
                try {
                    sellers = dao.getSeller(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                    sellers =null;
                }
                Activity act = wact.get();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                          if(sellers!=null){
                              view.setSellers(sellers);
                          }
                    }
                });
            }
        }).start();
    }

    /**
     * handler1 is a form value passed through to the dao, distinct from handler, the Handler that
     * receives the result.
     */
    public void addSellOrder(final String client, final String warehouse, final String taskid, final String phone, final String buyerName, final String address, final String handler1, final String remarks, final String time, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=handler.obtainMessage();
                SellOrder order=null;
                try {
                    // The dao takes time before remarks, the reverse of this method's parameter
                    // order.
                    order= dao.addSellOrder(DataClass.getUser(wact.get()), client, warehouse, taskid, phone, buyerName, address, handler1, time, remarks);
                } catch (IOException e) {
                    e.printStackTrace();
                    order=null;
                }
                // Null when IOException was thrown; ADD_SELLORDER tells the handler this is an add
                // result.
                msg.obj=order;
                msg.what=AddSellOrderActivity.ADD_SELLORDER;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends every form field together with sellOrderId. The result is a VerificationModel, not a
     * SellOrder, so the handler must pick the cast for msg.obj by msg.what.
     */
    public void editSellOrder(final String sellOrderId, final String client, final String warehouse, final String taskid, final String phone, final String buyerName, final String address, final String handler1, final String remarks, final String time, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=handler.obtainMessage();
                VerificationModel ver=null;
                try {
                    // Same time-before-remarks order as addSellOrder; the result goes out with
                    // EDIT_SELLORDER.
                    ver = dao.editSellOrder(DataClass.getUser(wact.get()), sellOrderId, client, warehouse, taskid, phone, buyerName, address, handler1, time, remarks);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;

                }
                msg.obj=ver;
                msg.what=AddSellOrderActivity.EDIT_SELLORDER;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public void getWareList(){
        new Thread(new Runnable() {
            List<Warehouse> ware=null;
            @Override
            public void run() {
                try {
                    // StorageDao is looked up on each call from the weak activity because this
                    // presenter holds only a SellOrderDao.
                    ware = StorageDao.getInstance(wact.get()).getWareList(DataClass.getUser(wact.get()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The activity is checked again after the blocking call; if it was collected, the
                // list is dropped rather than posted.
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
     * Runs synchronously on the caller's thread and makes no server call: it builds two fixed
     * options, key "0" for scanning a code and key "1" for manual input, in that order, and hands
     * them to view.updateList.
     */
    public  void getCodeList(){
        List<KeyValuePair>list=new ArrayList<>();
        KeyValuePair kv0=new KeyValuePair("0","扫码");
        KeyValuePair kv1=new KeyValuePair("1","手动输入");
        list.add(kv0);
        list.add(kv1);
        view.updateList(list);
    }
}
