/*
 * Screen for choosing an imaging-class Bluetooth device and connecting to it through WorkService's
 * work thread. One list shows bonded devices, and the other shows devices found by discovery. A
 * broadcast receiver follows adapter state and discovery events, collects found devices in a set,
 * and copies them into the visible list when discovery ends. onCreate registers an MHandler with
 * WorkService, whose message 100005 reports the connection result and closes the connecting
 * dialog. The switch turns the adapter on or off and refreshes or hides the discovered list.
 */
package com.jalvilio.vkadvanced;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.lvrenyang.myprinter.WorkService;
import com.lvrenyang.utils.TimeUtils;
import com.jalvilio.vkadvanced.adapter.MyBlueToothAdapter;
import com.jalvilio.vkadvanced.bean.Bluetooth;
import com.jalvilio.vkadvanced.dial.WaitDialog2;
import com.jalvilio.vkadvanced.dial.WaitDialog3;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.BluetoothUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlueToothChangeActivity extends com.jalvilio.vkadvanced.base.BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView home_iv;
    private SwitchButton switch_button;
    private ListView match_bt_lv, connected_bt_lv;
    private MyBlueToothAdapter match_adapter = null;
    private List<Bluetooth> match_bts = new ArrayList<>();//存放配对蓝牙的集合
    private MyBlueToothAdapter connected_adapter = null;
    /**
     * Holds what the connected_bt_lv adapter displays, and is rebuilt from connected_bts_set each
     * time discovery finishes.
     */
    private List<Bluetooth> connected_bts = new ArrayList<>();//存放搜索到的蓝牙的集合
    /**
     * Collects ACTION_FOUND results during a discovery run, removing duplicates only as far as
     * Bluetooth's equals and hashCode allow.
     */
    private Set<Bluetooth> connected_bts_set = new HashSet<>();//存放搜索到的蓝牙的集合 用于去除重复
    private IDialog waitDialog = null;
    /**
     * Taken from the isFromCon intent extra, and changes how the back key ends the screen.
     */
    private boolean isFromCon = false;
    /**
     * Static, so a newer instance replaces it; onDestroy removes this instance's own handler from
     * WorkService and nulls the field only while it still holds that handler.
     */
    private static Handler mHandler;
    /**
     * This instance's own handler, kept so onDestroy can remove exactly it from WorkService.
     */
    private Handler mOwnHandler;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When opened with isFromCon, back returns -1 (RESULT_OK) to the caller before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromCon) {
            setResult(-1);
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device extra is present for ACTION_FOUND, and the FOUND branch returns early
            // when it is null.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Missing state defaults to 0, and only STATE_OFF and STATE_ON update the switch,
                // so transitional states are ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        switch_button.setChecked(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        switch_button.setChecked(true);
                        break;
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (device == null) {
                    return;
                }
                // Only devices whose major class is IMAGING are kept, matching the filter used for
                // bonded devices.
                if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                    String address = device.getAddress();
                    String name = device.getName();
                    Bluetooth bluetooth = new Bluetooth();
                    bluetooth.setAddress(address);
                    bluetooth.setName(name);
                    connected_bts_set.add(bluetooth);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Ends a discovery run by closing the search dialog and replacing the list
                // contents with the collected set. The adapter is created on the first finish and
                // only notified after that.
                waitDialog.dismiss();
                connected_bts.clear();
                for (Bluetooth bluetooth : connected_bts_set) {
                    connected_bts.add(bluetooth);
                }
                if (connected_adapter == null) {
                    connected_adapter = new MyBlueToothAdapter(BlueToothChangeActivity.this, connected_bts);
                    connected_bt_lv.setAdapter(connected_adapter);
                } else {
                    connected_adapter.notifyDataSetChanged();
                }

            }
        }
    };

    /**
     * Covers the four actions that onReceive branches on.
     */
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return intentFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_change);
        // Both dialogs are created before initView, because initView may start discovery, which
        // shows waitDialog after a delay.
        waitDialog = new WaitDialog2().create(this);
        dialog = new WaitDialog3().create(this);
        isFromCon = getIntent().getBooleanExtra("isFromCon", false);
        initHead();
        initView();
        addListener();

        IntentFilter intentFilter = makeFilter();
        registerReceiver(mReceiver, intentFilter);

        // The handler is registered before any connect can be tapped so the 100005 result reaches
        // this screen, and the service is started only when no work thread exists yet.
        mOwnHandler = new MHandler(this);
        mHandler = mOwnHandler;
        WorkService.addHandler(mOwnHandler);
        if (WorkService.workThread == null) {
            startService(new Intent(this, WorkService.class));
        }
        // Runs after initView because it fills match_bt_lv.
        initMatchData();
        ActivityList.addActivity(this);
    }

    /**
     * Lists bonded imaging devices. With no adapter it only shows a toast, and otherwise it clears
     * and refills match_bts in place, creating the adapter on the first call.
     */
    private void initMatchData() {
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter == null) {
            Toast.makeText(this, "请先打开蓝牙开关", Toast.LENGTH_SHORT).show();
            return;
        }
        if (match_bts != null) {
            match_bts.clear();
        }
        // 获取配对设备
        Set<BluetoothDevice> bondedDevices = mAdapter.getBondedDevices();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                    Bluetooth bluetooth = new Bluetooth();
                    bluetooth.setName(bluetoothDevice.getName());
                    bluetooth.setAddress(bluetoothDevice.getAddress());
                    match_bts.add(bluetooth);
                }
            }
        }

        if (match_adapter == null) {
            match_adapter = new MyBlueToothAdapter(this, match_bts);
            match_bt_lv.setAdapter(match_adapter);
        } else {
            match_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a fresh discovery: it shows the wait dialog after 500 ms, turns the adapter on if
     * needed, drops any current work-thread connection, and then restarts discovery. Results
     * arrive through mReceiver.
     */
    private void findBTData() {
        //蓝牙适配器将周围搜到的蓝牙设备找出，装进一个集合中

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null) {
                    waitDialog.show();
                }
            }
        }, 500);


        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            //说明这部手机没有蓝牙设备装置
            finish();
            return;
        }
        //这时候，还可以对手机上的蓝牙设备进行开启，关闭的操作(需要权限)
        if (!mBluetoothAdapter.isEnabled()) {
            //如果没有开启的话，就开启，并停在while没有开启的状态
            if (mBluetoothAdapter.enable()) {
                // Blocks in a loop until the adapter reports itself enabled after enable()
                // returned true.
                while (!mBluetoothAdapter.isEnabled())
                    ;
            } else {
                //开启失败的情况
                finish();
            }
        }
        if(WorkService.workThread != null)
        {
            // 先断开蓝牙
            WorkService.workThread.disconnectBt();
            TimeUtils.WaitMs(10);
        }
        //在这里，蓝牙设备就可以找到了
        mBluetoothAdapter.cancelDiscovery();
        // Clearing the set ensures the list built at discovery end holds only devices from this
        // run.
        connected_bts_set.clear();
        TimeUtils.WaitMs(10);
        mBluetoothAdapter.startDiscovery();
    }

    public void initView() {
        home_iv = findViewById(R.id.home_iv);
        switch_button = findViewById(R.id.switch_button);
        match_bt_lv = findViewById(R.id.match_bt_lv);
        connected_bt_lv = findViewById(R.id.connected_bt_lv);

        // The switch is set here, before addListener attaches its listener, so this initial
        // setChecked does not trigger the on/off handling. Discovery starts at launch only if
        // Bluetooth is already on.
        if (BluetoothUtil.isBluetoothEnabled()) {
            switch_button.setChecked(true);
            findBTData();
        } else {
            switch_button.setChecked(false);
        }


    }

    public void addListener() {
        home_iv.setOnClickListener(this);
        match_bt_lv.setOnItemClickListener(this);
        connected_bt_lv.setOnItemClickListener(this);
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//打开蓝牙
                    BluetoothUtil.turnOnBluetooth();
                    if (connected_bts != null) {
                        connected_bts.clear();
                    }
                    // Turning on shows the discovered list again, starts a new search and reloads
                    // the bonded devices.
                    connected_bt_lv.setVisibility(View.VISIBLE);
                    findBTData();
                    initMatchData();
                } else {
                    //关闭蓝牙
                    BluetoothUtil.turnOffBluetooth();
                    // Clears both the set and the list so that a later discovery starts empty,
                    // then hides the discovered list.
                    connected_bts_set.clear();
                    connected_bts.clear();
                    if (connected_adapter != null) {
                        connected_adapter.notifyDataSetChanged();
                    }
                    connected_bt_lv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shown while a connection is attempted, and dismissed by MHandler when message 100005
     * arrives.
     */
    private IDialog dialog = null;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView == match_bt_lv) {
            String address = match_bts.get(i).getAddress();
            dialog.show();
            // onCreate started WorkService when its work thread did not exist yet.
            WorkService.workThread.connectBt(address);

        } else {
            String address = connected_bts.get(i).getAddress();
            dialog.show();
            WorkService.workThread.connectBt(address);
        }

    }

    public void initHead() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so no more Bluetooth broadcasts reach
        // this screen.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (dialog != null) {
            dialog = null;
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        // Only this instance's handler is removed, so a newer instance's handler stays registered.
        WorkService.delHandler(mOwnHandler);
        if (mHandler == mOwnHandler) {
            mHandler = null;
        }
    }

    /**
     * Static, and holds the activity through a WeakReference, so a pending message does not keep a
     * closed screen alive.
     */
    static class MHandler extends Handler {
        WeakReference<BlueToothChangeActivity> mActivity;

        MHandler(BlueToothChangeActivity activity) {
            mActivity = new WeakReference<BlueToothChangeActivity>(activity);
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // May be null once the activity has been collected, in which case message 100005 is
            // ignored.
            BlueToothChangeActivity theActivity = mActivity.get();
            switch (msg.what) {
                case 100005:
                    if (theActivity == null) {
                        break;
                    }
                    // arg1 equal to 1 means the connection succeeded, and any other value is
                    // reported as a failure.
                    Toast.makeText(theActivity, (msg.arg1 == 1) ? "连接成功" : "连接失败", Toast.LENGTH_SHORT).show();
                    // Skips the dialog once onDestroy has released it.
                    if (theActivity.dialog != null) {
                        theActivity.dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
