/*
 * Handles an attendance screen: it starts location updates when created, sends attendance
 * requests, and loads the attendance history. Location fixes arrive through setPos. attend and
 * getAttendList each make one blocking UserDao call on a new thread and report to the view from
 * that same thread, so the view must move any UI work to the UI thread itself. closeGps stops the
 * service that the constructor started.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.amap.navi.demo.service.GpsService;
import com.amap.navi.demo.util.AmapGpsLocation;
import com.jalvilio.vkadvanced.bean.AttendRecord;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.dao.UserDao;
import com.jalvilio.vkadvanced.inter.IAttendView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class AttendPresenter implements GpsService.GPSPositionListener {
    private GpsService service;
    private IAttendView view;
    private double lat;
    private double lng;
    private WeakReference<Activity>wact;

    private String addr;
    public AttendPresenter(IAttendView view,Activity act) {
        this.view = view;
        this.wact=new WeakReference<>(act);
        view.initView();
        view.addListener();
        startGps(act);
    }
    /**
     * Starts the continuous location reports (GpsService posts each fix to the server); closeGps
     * stops them.
     */
    private void startGps(Activity act){
        service=new GpsService(new AmapGpsLocation());
        service.setOnGPSPositionListener(this);
        service.start(act);
    }

    /**
     * Success means the returned value equals "1", and the pair's text is passed on as the
     * message. statue goes back to finishAttend unchanged, so the view knows which request
     * finished.
     */
    public void attend(final String userId, final int statue, final String imei, final double lat, final double lng, final String addr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserDao dao= UserDao.getInstance(wact.get());
                KeyValuePair kv=null;
                try {
                    kv= dao.attend(userId,statue,imei,lat,lng,addr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(kv!=null){
                    String ret=kv.getValue();
                    String msg=kv.getText();
                    view.finishAttend(ret.equals("1"),msg,statue);
                }else {
                      // A null pair, from IOException or from a null dao result, is reported as a
                      // failure with a fixed retry message.
                      view.finishAttend(false,"网络不给力,请稍后再试！",statue);
                }
            }
        }).start();

    }

    public void initData() {
        view.initData();
    }

    public void getAttendList(final String userId, final String comid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserDao dao=UserDao.getInstance(wact.get());
                List<AttendRecord> list=null;
                try {
                    list = dao.getAttendList(userId, comid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // list is null when the call throws, and finishLoadList is still called with it,
                // so the view must accept null.
                view.finishLoadList(list);
            }
        }).start();
    }

    public void closeGps() {
        if(service!=null){
            service.stop();
        }
    }
    @Override
    public void setPos(double lat, double lng, String addr) {
        this.lat=lat;
        this.lng=lng;
        this.addr=addr;
    }
}
