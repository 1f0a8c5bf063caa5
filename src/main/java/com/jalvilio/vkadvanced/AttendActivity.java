/*
 * Screen for recording check-in and check-out with the device's location. onCreate reads the user,
 * asks for a one-shot location fix through mLocationListener and then builds the AttendPresenter.
 * Each button sends the latest stored coordinates, address and device id through presenter.attend.
 * The presenter reports back through finishAttend and finishLoadList, and both hop onto the UI
 * thread with runOnUiThread. The wait dialog is shown before each request and dismissed once the
 * record list reloads or an attend call fails.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.jalvilio.vkadvanced.adapter.AttendRecordAdapter;
import com.jalvilio.vkadvanced.bean.AttendRecord;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IAttendView;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.presenter.AttendPresenter;
import com.jalvilio.vkadvanced.util.GPSUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AttendActivity extends com.jalvilio.vkadvanced.base.BaseActivity implements IAttendView, View.OnClickListener{
    private AttendPresenter presenter;
    private Button attend_come,attend_go;
    private ListView attend_list;
    private List<AttendRecord> list=new ArrayList<>();
    private AttendRecordAdapter adapter;
    private IDialog waitDialog;

    /**
     * Coordinates start at 0.0 and the address starts empty, and these defaults are what gets sent
     * if no successful fix has arrived before a button is pressed.
     */
    private double lat=0.0;
    private double lng=0.0;
    private String address="";
    /**
     * Stays null until getImei assigns it, or on older systems until onPermissionsGranted runs
     * after the user grants READ_PHONE_STATE.
     */
    private String imei;
    private ImageView attend_home_iv;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend);

        initHead();
        // The user is loaded before the presenter is created, because startLoadAttend and the
        // click handlers read its ID and company ID.
        user= DataClass.getUser(this.getApplicationContext());
        // Any exception from the location request is swallowed so the screen still opens, and lat,
        // lng and address then keep their defaults.
        try {
            onceLocation(mLocationListener);
        }catch (Exception e){
            e.printStackTrace();
        }
        presenter=new AttendPresenter(this,this);
        presenter.initData();
        // Registered here and removed in onDestroy, so ActivityList tracks only live screens.
        ActivityList.addActivity(this);
    }

    /**
     * Pushes attend_ll down by the title height on KitKat and later. The height is added to the
     * existing margin, so a margin of 8 plus a title height of 24 gives 32.
     */
    private void initHead() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll=findViewById(R.id.attend_ll);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initView() {
        attend_home_iv=findViewById(R.id.attend_home_iv);
        attend_come=findViewById(R.id.attend_come);
        attend_go=findViewById(R.id.attend_go);
        attend_list=findViewById(R.id.attend_list);
        // The adapter wraps the same list object that finishLoadList clears and refills in place,
        // which is why notifyDataSetChanged is enough to refresh the view.
        adapter=new AttendRecordAdapter(list,this);
        attend_list.setAdapter(adapter);
        initWaitDialog();
        getImei();
    }

    /**
     * The wait dialog shown here is dismissed in finishLoadList once records arrive.
     */
    private void startLoadAttend(){
        waitDialog.show();
        presenter.getAttendList(user.getID(),user.getCompanyID());
    }

    private void initWaitDialog() {
        waitDialog=new WaitDialog();
        waitDialog.create(this);
    }

    @Override
    public void addListener() {
        attend_come.setOnClickListener(this);
        attend_go.setOnClickListener(this);
        attend_home_iv.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();

        if(id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // State 1 means check-in and 2 means check-out, and finishAttend picks its success
            // toast by comparing state with 1.
            case  R.id.attend_come:
                waitDialog.show();
                presenter.attend(user.getID(),1,imei,lat,lng,address);
                break;
            case  R.id.attend_go:
                waitDialog.show();
                presenter.attend(user.getID(),2,imei,lat,lng,address);
                break;
            case   R.id.attend_home_iv:
                finish();
                break;
        }
    }

    @Override
    public void finishAttend(final boolean success, final String msg, final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(success){
                    if(state==1) {
                        Toast.makeText(AttendActivity.this, "签到成功！", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(AttendActivity.this, "签离成功！", Toast.LENGTH_LONG).show();
                    }
                    presenter.getAttendList(user.getID(),user.getCompanyID());
                }else {
                    Toast.makeText(AttendActivity.this,""+msg,Toast.LENGTH_LONG).show();
                    waitDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void finishLoadList(final List<AttendRecord> records) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list is treated as a network failure, so a toast is shown and the screen
                // closes instead of showing stale records.
                if(records==null){
                    Toast.makeText(AttendActivity.this,"网络不给力，请稍后再试！",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    list.clear();
                    list.addAll(records);
                    adapter.notifyDataSetChanged();
                    waitDialog.dismiss();
                }
            }
        });
    }
    @Override
    public void initData() {
        startLoadAttend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates through the presenter when the screen goes away.
        presenter.closeGps();
        ActivityList.removeActivity(this);
    }

    @SuppressLint("MissingPermission")
    public void getImei() {
        // On API 29 and later a fresh random UUID is generated on every call, so the id sent
        // differs each time this screen is created.
        if(android.os.Build.VERSION.SDK_INT>=29) {
            //android 10以后不能读取手机phone id ,需要随机生成id
            UUID uuid = UUID.randomUUID();
            imei=uuid.toString();
        }else {
            boolean b = checkPermission(Manifest.permission.READ_PHONE_STATE);
            if (!b) {
                // Request code 122 is the one onPermissionsGranted checks before reading the
                // device id.
                requestPermission(122, Manifest.permission.READ_PHONE_STATE);
            } else {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The permission is checked again before calling getDeviceId, so the device id is read
        // only when READ_PHONE_STATE is actually held.
        if (requestCode == 122) {
            boolean f = checkPermission(Manifest.permission.READ_PHONE_STATE);
            if (f) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * 可以在此回调中处理收到的定位数据
     */
    private AMapLocationListener mLocationListener  = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if(aMapLocation!=null){
                // An error code of 0 marks a successful fix. On failure lat, lng and address keep
                // their previous values.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getAccuracy();//获取精度信息
                    lat=aMapLocation.getLatitude();//获取纬度
                    lng=aMapLocation.getLongitude();//获取经度
                    address=aMapLocation.getAddress();
                    Log.e("定位","签到:"+"lat:"+aMapLocation.getLatitude()+", "+"lng:"+aMapLocation.getLongitude()+", address:"+aMapLocation.getAddress());
                    //gcj-02 转化为 百度
                    double[] bd09=GPSUtil.gcj02_To_Bd09(lat,lng);
                    lat=bd09[0];
                    lng=bd09[1];

                    Log.e("定位","签到 转化为百度:"+"lat:"+lat+", "+"lng:"+lng+", address:"+address);

                } else {
                    //定位失败
                    Log.e("定位", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
}
