/*
 * Shows a screen that lists Bluetooth printers and connects to the one the user taps. The list
 * holds bonded devices plus devices found by discovery. Print jobs in CPCL, TSPL or ESC/POS form
 * go to the printer through one shared CXComm channel. onCreate binds the views, asks for location
 * permission, reads the Task from the intent and registers a discovery receiver. It then either
 * restores a saved connected device or shows the screen as disconnected, and finally turns
 * Bluetooth on or starts a scan. Connection callbacks from the library are posted to mHandler with
 * a one-second delay. setConnected and setDisConected then update the isConnect and isConnecting
 * flags, the buttons, the adapter and the saved device JSON.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvilio.vkadvanced.bean.DeviceScanBean;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.config.Constants;
import com.jalvilio.vkadvanced.utils.SharePreferecnceUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.haoyin.lib.CXComm;
import site.haoyin.lib.bluetooth.CXBlueTooth;
import site.haoyin.lib.bluetooth.listener.IBlueToothListener;
import site.haoyin.lib.bluetooth.listener.IReceiveDataListener;
import site.haoyin.lib.cpcl.CXCpcl;
import site.haoyin.lib.escpos.CXEscpos;
import site.haoyin.lib.tspl.CXTspl;
import site.haoyin.lib.utils.ByteUtil;

public class TaskPrintActivity extends AppCompatActivity {

    /**
     * Request code for the system dialog that enables Bluetooth. onActivityResult uses it to tell
     * that answer apart from the result of Constants.REQUESTCODE_OPEN_BLE.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    @BindView(R.id.iv_left)
    ImageView mImg_left;
    @BindView(R.id.iv_right)
    ImageView mImg_right;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.rl_connectdevicename)
    RelativeLayout mRl_connectdevicename;
    @BindView(R.id.tv_content)
    TextView mTv_content;
    @BindView(R.id.tv_none)
    TextView mTv_none;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_senddata)
    Button mBtn_senddata;
    @BindView(R.id.btn_disconnet)
    Button mBtn_disconnet;

    private static String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.title_bar)
    RelativeLayout mTitle_bar;

    /**
     * isConnecting is set from a row tap until the library reports connected or disconnected.
     * isConnect stays set while a printer is linked. Row taps are refused while either flag is
     * true, so only one connection is attempted at a time.
     */
    private boolean isConnecting = false;
    private boolean isConnect = false;
    private Context mContext;

    private ArrayList<byte[]> mQueue;
    /**
     * Channel handed to the CPCL, TSPL and ESC/POS builders. It is the same object as BT, so every
     * job goes over the Bluetooth link.
     */
    private CXComm cxcomm;
    private CXBlueTooth BT;
    /**
     * Device parsed from the saved JSON in onCreate when the link is already up. While connected,
     * the discovery receiver removes it from the adapter list after each refresh.
     */
    private DeviceScanBean deviceScanBeanSharePre;
    /**
     * Compared by MAC address in onBindViewHolder so the spinner shows only on this row. It is
     * cleared when the connection succeeds or the user disconnects by hand.
     */
    private DeviceScanBean clickDeviceScanBean;//点击的正在连接的设备

    private ProgressDialog mProgressDialog;
    /**
     * Activity-wide list of every device seen so far. The adapter keeps its own copy, which is
     * replaced only through setData.
     */
    private ArrayList<DeviceScanBean> lists = new ArrayList<>();
    private ConnectDeviceRecyleViewAdapter mAdapter;
    /**
     * The row last tapped for connecting. setConnected shows its name and address and saves it as
     * JSON.
     */
    private DeviceScanBean deviceScanBean;
    private CXCpcl cxCpcl;

    private Unbinder bind;
    private Task task;
    private CXTspl cxTspl;
    /**
     * Names of permissions the user refused, collected from the request result to build the toast
     * text.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private SharePreferecnceUtils sharePreferecnceUtils;

    private enum PRINTERLANGUAGE{
        CPCL,
        TSPL,
        ESCPOS
    };
    /**
     * Set by the radio buttons and starts as CPCL.
     */
    private PRINTERLANGUAGE printerlanguage = PRINTERLANGUAGE.CPCL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_print);
        bind = ButterKnife.bind(this);
        // Permission prompts are asynchronous, so openBle at the end of onCreate runs without
        // waiting for the user's answer.
        requestPermissions();
        // The Task arrives as a Serializable extra under the key "task". PrintTask dereferences it
        // for every line of the sheet.
        task = (Task) getIntent().getSerializableExtra("task");
        initUI();
        initRecyleView();
        sharePreferecnceUtils = new SharePreferecnceUtils(this);
        // The library singleton is both the Bluetooth controller and the CXComm that the print
        // builders write to.
        BT = CXBlueTooth.getInstance();
        cxcomm = BT;
        // Incoming bytes are only logged. The packet is trimmed to ByteUtil.returnActualLength
        // bytes and decoded as UTF-8.
        BT.recv(new IReceiveDataListener() {
            public void onReceiveData(byte[] packet) {
                try {
                    int actualDataLen = ByteUtil.returnActualLength(packet);
                    byte[] content = new byte[actualDataLen];
                    System.arraycopy(packet, 0, content, 0, actualDataLen);

                    String content2 = new String(content, "utf-8");
                    Log.e(TAG, "actualDataLen:" + actualDataLen + "content==" + content2);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
            }
        });
        // Library callbacks do not change the UI directly. Each one posts a message to mHandler,
        // delayed by one second, and handleMessage then runs setConnected or setDisConected. An
        // error is handled exactly like a disconnect.
        BT.setBlueToothListener(new IBlueToothListener() {
            public void onConnected() {
                mHandler.sendEmptyMessageDelayed(MSG_CONNECTED, 1000);

            }

            public void onDisConnected() {
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000);

            }

            public void onError() {
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000);
            }
        });
        // Receives discovery results. It is unregistered in onDestroy.
        registerReceiver(receiver, getIntentFilter());
        // A non-empty saved device JSON means a printer was connected earlier. If the singleton
        // still reports a live link, the header and blue buttons are restored. With nothing saved,
        // the layout is left as inflated.
        String conectDevice = sharePreferecnceUtils.getConectDevice();
        if (!TextUtils.isEmpty(conectDevice)) {
            if (BT.isConnected()) {
                mRl_connectdevicename.setVisibility(View.VISIBLE);
                mBtn_disconnet.setBackgroundColor(getResources().getColor(R.color.btn_blue_normal));
                mBtn_senddata.setBackgroundColor(getResources().getColor(R.color.btn_blue_normal));
                isConnect = true;
                try {
                    Gson gson = new Gson();
                    // Parse errors are swallowed. deviceScanBeanSharePre then stays null and the
                    // header text stays unchanged, while the buttons and isConnect still show
                    // connected.
                    deviceScanBeanSharePre = gson.fromJson(conectDevice, DeviceScanBean.class);
                    mTv_content.setText(deviceScanBeanSharePre.getDeviceName() + "\r\n" + deviceScanBeanSharePre.getMacAddress());
                } catch (Exception e) {

                }
            } else {
                mRl_connectdevicename.setVisibility(View.GONE);
                mBtn_disconnet.setBackgroundColor(getResources().getColor(R.color.gray));
                mBtn_senddata.setBackgroundColor(getResources().getColor(R.color.gray));
            }
        }
        // Scanning starts here only if Bluetooth is already on. Otherwise it waits for the answers
        // handled in onActivityResult.
        openBle();
    }

    /**
     * what codes for mHandler. onDestroy removes pending scan and connection messages so none of
     * them runs after the screen is gone.
     */
    private static final int MSG_START_SCAN = 1001;
    private static final int MSG_STOP_SCAN = 1002;
    private static final int MSG_START_ACTIVITY = 1004;
    private static final int MSG_CONNECT_FAIL = 1005;
    private static final int MSG_CONNECTED = 1006;
    private static final int MSG_DISCONNECTED = 1007;
    /**
     * 连接
     */
    private void setConnected() {
        // Runs on the main thread from mHandler about one second after the library reports the
        // link.
        isConnecting = false;
        isConnect = true;
        // Clearing the tapped device stops the row spinner on the next rebind.
        clickDeviceScanBean = null;
        // deviceScanBean is set only by a row tap in this activity instance. When it is null, no
        // device name is shown and nothing is saved.
        if (deviceScanBean != null) {
            if (!TextUtils.isEmpty(deviceScanBean.getDeviceName()) && !TextUtils.isEmpty(deviceScanBean.getMacAddress())) {
                mTv_content.setText(deviceScanBean.getDeviceName() + "\r\n" + deviceScanBean.getMacAddress());
            }
            mRl_connectdevicename.setVisibility(View.VISIBLE);
            Log.e(TAG, "data==" + new Gson().toJson(deviceScanBean));
            // Saving the device JSON lets the next onCreate restore the connected header and
            // buttons.
            sharePreferecnceUtils.setConnectDevicee(new Gson().toJson(deviceScanBean));
        }
        // mContext is nulled in onDestroy, so a message that arrives late skips the view and
        // adapter updates.
        if (mContext != null){
            mBtn_disconnet.setBackgroundColor(getResources().getColor(R.color.btn_blue_normal));
            mBtn_senddata.setBackgroundColor(getResources().getColor(R.color.btn_blue_normal));
            if (deviceScanBean != null) {
                // Removes the connected device from the adapter's copy so it appears only in the
                // header.
                mAdapter.setConnectList(deviceScanBean);
            }
        }
        CXBlueTooth.getInstance().setConnected(true);
    }

    /**
     * 正在连接的设备断开
     */
    private void setDisConected() {
        isConnecting = false;
        isConnect = false;
        if (mContext != null) {
            mRl_connectdevicename.setVisibility(View.GONE);
            mBtn_disconnet.setBackgroundColor(getResources().getColor(R.color.gray));
            mBtn_senddata.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        // An empty saved value means the next onCreate restores no connection.
        sharePreferecnceUtils.setConnectDevicee("");
        // Rebinding hides every spinner, because both isConnect and isConnecting are now false.
        mAdapter.notifyDataSetChanged();
        CXBlueTooth.getInstance().setConnected(false);
    }


    private void requestPermissions() {
        // Runtime permissions exist only from API 23, so below that nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deniedPermissions.clear();
            List<String> permissions = findDeniedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissions.size() > 0) {
                // Request code 101 is the one matched in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 101);
            }
            checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // 记录未通过的权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults are parallel arrays, so index i pairs each
                    // result with its permission name.
                    deniedPermissions.add(permissions[i]);
                } else {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    }
                }
            }
            // Builds one comma-joined message from the denied list. Both location permissions map
            // to a single phrase, and the contains check adds that phrase only once. For example,
            // refusing both coarse and fine location yields that phrase once.
            String errorMessage = null;
            for (String permission : deniedPermissions) {
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "APP需要读手机存储权限";
                    } else {
                        errorMessage = errorMessage + "," + "APP需要读手机存储权限";
                    }
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "APP需要写手机存储权限";
                    } else {
                        errorMessage = errorMessage + "," + "APP需要写手机存储权限";
                    }
                } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "APP需要GPS权限和地理位置权限";
                    } else {
                        if (!errorMessage.contains("APP需要GPS权限和地理位置权限")) {
                            errorMessage = errorMessage + "," + "APP需要GPS权限和地理位置权限";
                        }
                    }
                }
            }

            // The toast appears only when at least one permission with a known phrase was denied.
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(this, errorMessage + "请前往设置界面打开权限", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Returns the given permissions that are not yet granted, in argument order. The list is empty
     * when all are granted.
     */
    public List<String> findDeniedPermissions(String... permission) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permission) {
            if (checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    /**
     * If Bluetooth is off, OpenBleActivity is shown with request code Constants.REQUESTCODE_OPEN_BLE; its result decides
     * whether to ask the system to enable Bluetooth or close this screen.
     */
    private void openBle() {
        if (!CXBlueTooth.getInstance().isBlueToothOpen()) {

            Log.e("openBle", "false");
            Intent intnet = new Intent(this, OpenBleActivity.class);
            startActivityForResult(intnet, Constants.REQUESTCODE_OPEN_BLE);
        } else {
            // Bluetooth is already on here, so bonded devices are listed and discovery starts at
            // once.
            startScan();
        }
    }

    private void initRecyleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // A fixed size lets RecyclerView skip measuring itself again when the adapter content
        // changes.
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ConnectDeviceRecyleViewAdapter(this);
        mRecycleView.setAdapter(mAdapter);
    }

    private void initUI() {
        // mContext also acts as an alive flag. It is set here and nulled in onDestroy, and
        // setConnected and setDisConected check it before touching views.
        mContext = this;
        mImg_right.setImageResource(R.mipmap.ic_refresh);
        mImg_right.setVisibility(View.VISIBLE);
        mImg_left.setImageResource(R.drawable.return_btn);
        mImg_left.setVisibility(View.VISIBLE);
        mTv_title.setText("连接设备");
    }

    /**
     * Does nothing when no dialog is held, and releases the reference once the dialog is
     * dismissed.
     */
    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Created on the UI thread, so it handles messages on the main looper. This is the only route
     * by which the library's connection callbacks reach the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_SCAN:
                    // MSG_STOP_SCAN is posted five seconds after each startScan.
                    dismissDialog();
                    break;
                case MSG_START_SCAN:
                    startScan();
                    break;
                default:
                    break;
                case MSG_CONNECTED:
                    setConnected();
                    break;
                case MSG_DISCONNECTED:
                    setDisConected();
                    break;
            }

        }
    };

    @OnClick({R.id.btn_senddata, R.id.lay_left, R.id.lay_right, R.id.btn_disconnet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_left:
                finish();
                break;
            case R.id.btn_senddata:
                PrintTask();
                break;
            case R.id.lay_right:
                // The refresh icon scans again. Devices already in lists are kept and are not
                // added twice.
                startScan();
                break;
            case R.id.btn_disconnet:
                // Does nothing unless connected. The UI and flags are reset here at once. The
                // library's disconnect callback later also runs setDisConected.
                if (isConnect) {
                    mBtn_disconnet.setBackgroundColor(getResources().getColor(R.color.gray));
                    mBtn_senddata.setBackgroundColor(getResources().getColor(R.color.gray));
                    isConnect = false;
                    isConnecting = false;
                    clickDeviceScanBean = null;
                    CXBlueTooth.getInstance().disconnect();
                    mRl_connectdevicename.setVisibility(View.GONE);
                    // Reloads the full activity list, so the device that setConnectList removed
                    // appears in the list again.
                    mAdapter.setData(lists);
                    mAdapter.notifyDataSetChanged();
                    sharePreferecnceUtils.setConnectDevicee("");
                }

                break;
        }
    }

    /**
     * Builds an ESC/POS sample receipt on cxcomm. It prints a centred heading, left-aligned text
     * lines, words placed at absolute positions, a CODE128 barcode with readable text below it, a
     * QR code, and a centred footer followed by an eight-line feed.
     */
    private void sendEscposData() {
        CXEscpos escpos = CXEscpos.getInstance(cxcomm, 0);
        escpos.InitializePrinter();
        escpos.PrintAndFeedLines((byte) 3);
        escpos.SelectJustification(CXEscpos.JUSTIFICATION.CENTER);

        escpos.SelectPrintModes(CXEscpos.FONT.FONTA, CXEscpos.ENABLE.OFF, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.OFF);
        escpos.Text("Sample\n");

        escpos.PrintAndLineFeed();
        escpos.SelectPrintModes(CXEscpos.FONT.FONTA, CXEscpos.ENABLE.OFF, CXEscpos.ENABLE.OFF, CXEscpos.ENABLE.OFF, CXEscpos.ENABLE.OFF);


        escpos.SelectJustification(CXEscpos.JUSTIFICATION.LEFT);

        escpos.Text("Print text\n");

        escpos.Text("Welcome to use CX printer!\n");

        escpos.Text("宸芯票据打印机\n");

        escpos.PrintAndLineFeed();

        escpos.Text("智能");
        // Per the ESC/POS command set, the motion units set here scale the absolute print
        // positions used for the next two words.
        escpos.SetHorAndVerMotionUnits((byte) 7, (byte) 0);
        escpos.SetAbsolutePrintPosition((short) 6);
        escpos.Text("网络");
        escpos.SetAbsolutePrintPosition((short) 10);
        escpos.Text("设备");
        escpos.PrintAndLineFeed();

        escpos.Text("Print bitmap!\n");

        escpos.Text("Print code128\n");
        escpos.addSelectPrintingPositionForHRICharacters(CXEscpos.HRI_POSITION.BELOW);
        escpos.addSetBarcodeHeight((byte) 60);
        escpos.addSetBarcodeWidth((byte) 1);
        // genCodeB prepares the text for CODE128 code set B before it is sent as a barcode.
        escpos.addCODE128(escpos.genCodeB("CXPrinter"));
        escpos.PrintAndLineFeed();

        escpos.Text("Print QRcode\n");
        // The QR error level and module size have to be set before the data is stored.
        // addPrintQRCode then prints the stored symbol.
        escpos.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
        escpos.addSelectSizeOfModuleForQRCode((byte) 3);
        escpos.addStoreQRCodeData("www.baidu.com");
        escpos.addPrintQRCode();
        escpos.PrintAndLineFeed();


        escpos.SelectJustification(CXEscpos.JUSTIFICATION.CENTER);
        escpos.Text("Completed!\r\n");
        escpos.PrintAndFeedLines((byte) 8);
    }

    @OnClick({R.id.radio_cpcl,R.id.radio_tspl,R.id.radio_escpos})
    public void onRadioButtonClick(RadioButton radioButton){
        switch(radioButton.getId()){
            case R.id.radio_cpcl:
                printerlanguage = PRINTERLANGUAGE.CPCL;
                break;
            case R.id.radio_tspl:
                printerlanguage = PRINTERLANGUAGE.TSPL;
                break;
            case R.id.radio_escpos:
                printerlanguage = PRINTERLANGUAGE.ESCPOS;
                break;
            default:
                break;
        }
    }

    /**
     * Sample label on a 600 by 400 print area. It draws two rules, the same text at four
     * rotations, a QR code and a CODE128 barcode with readable text, then prints once.
     */
    private void sendTsplDataLabelBig(){
        cxTspl = CXTspl.getInstance(cxcomm,0);
        cxTspl.PrintAreaSize(0, 200, 200, 600, 400, 1);
        // In TSPL, Cls clears the image buffer. It therefore follows the size setting and comes
        // before any drawing.
        cxTspl.Cls();
        cxTspl.Line(0,0,600,2);
        cxTspl.Line(0,12,600,2);
        cxTspl.Text(248, 50, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "旋转0度\n");

        cxTspl.Text(176, 90, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_90, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转90度\n");

        cxTspl.Text(341, 350, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_180, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转180度\n");

        cxTspl.Text(401, 215, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_270, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转270度\n");
        cxTspl.QRCode(236,100 , CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, "202019865425613");
        cxTspl.Barcode(156, 230, CXTspl.BARCODETYPE.CODE128, 60, CXTspl.READABEL.EANBEL, CXTspl.ROTATION.ROTATION_0, "202019865425613");
        cxTspl.Print(1, 1);
    }

    /**
     * Same elements as sendTsplDataLabelBig on a 400 by 320 area, with the coordinates pulled in
     * to fit.
     */
    private void sendTsplDataLabel(){
        cxTspl = CXTspl.getInstance(cxcomm,0);
        cxTspl.PrintAreaSize(0, 200, 200, 400, 320, 1);
        cxTspl.Cls();
        cxTspl.Line(0,0,400,2);
        cxTspl.Line(0,12,400,2);
        cxTspl.Text(152, 30, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "旋转0度\n");
        cxTspl.Text(80, 60, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_90, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转90度\n");
        cxTspl.Text(245, 310, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_180, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转180度\n");
        cxTspl.Text(305, 175, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_270, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "旋转270度\n");
        cxTspl.QRCode(140,60 , CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, "202019865425613");
        cxTspl.Barcode(60, 190, CXTspl.BARCODETYPE.CODE128, 60, CXTspl.READABEL.EANBEL, CXTspl.ROTATION.ROTATION_0, "202019865425613");
        cxTspl.Print(1, 1);
    }

    /**
     * Waybill-style TSPL sample. It has a header, an outer box, a CODE128 number, ruled sections
     * with sample sender and receiver text, a QR code, a second barcode and a goods description.
     */
    private void sendTsplDataEd(){
        cxTspl = CXTspl.getInstance(cxcomm,0);
        cxTspl.PrintAreaSize(0, 200, 200, 72, 120, 1);
        cxTspl.Cls();
        cxTspl.Text(500, 0, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "标 准\n");
        cxTspl.Text(500, 25, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "快 递\n");
        cxTspl.Text(0, 50, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "2020-12-17  12:23:51 第1/1\n");

        cxTspl.Box(0,65,576,880, 1);
        cxTspl.Barcode(160, 80, CXTspl.BARCODETYPE.CODE128, 100, CXTspl.READABEL.EANBEL, CXTspl.ROTATION.ROTATION_0, "202019865425613");

        cxTspl.Line(0,225, 576,1);
        cxTspl.Text(20, 240, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_2, CXTspl.FONTMUL.MUL_2, "01 02 03(测试打印)\n");

        cxTspl.Line(0,290, 576,1);
        cxTspl.Text(10, 300, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "集 浙江杭州南星桥公司\n");
        cxTspl.Line(0,340, 440,1);
        cxTspl.Text(10, 350, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "收 火先生 138000001111\n");
        cxTspl.Text(10, 390, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "浙江省杭州市西湖区文三路伟星大厦9D\n");

        cxTspl.Line(0,540, 576,1);
        cxTspl.Text(10, 550, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "寄 冯先生 188888888888 上海市黄浦区南京西路281号人民公园6栋308室\n");

        cxTspl.Line(440,440, 136,1);
        cxTspl.Line(0,590, 576,1);
        cxTspl.Line(440,290,1,300);
        cxTspl.Line(160,590,1,130);

        cxTspl.QRCode(20,600 , CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, "202019865425613");
        cxTspl.Barcode(240, 600, CXTspl.BARCODETYPE.CODE128, 80, CXTspl.READABEL.EANBEL, CXTspl.ROTATION.ROTATION_0, "202019865425613");

        cxTspl.Line(0,720, 576,1);
        cxTspl.Text(10, 730, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "一件衣服(测试打印)\n");

        cxTspl.Text(10, 730, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "一件衣服(测试打印)\n");
        cxTspl.Text(460, 820, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "品类:服饰\n");
        cxTspl.Text(500, 850, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "已验视\n");

        cxTspl.Print(1,1);
    }

    /**
     * Queries device info and sets density, speed, direction and reference origin before Cls. The
     * settings therefore apply to this job before anything is drawn.
     */
    private void sendTsplData(){
        cxTspl = CXTspl.getInstance(cxcomm,0);
        cxTspl.getDeviceInfo();
        cxTspl.setSelf();
        cxTspl.PrintAreaSize(0, 0, 0, 576, 200, 1);
        cxTspl.Density((CXTspl.DENSITY.DNESITY15).getValue());
        cxTspl.Speed(CXTspl.SPEED.SPEED1DIV5);
        cxTspl.Direction(CXTspl.DIRECTION.FORWARD, CXTspl.MIRROR.NORMAL);
        cxTspl.Reference(0, 0);
        cxTspl.Cls();
        cxTspl.Text(0, 40, CXTspl.FONTTYPE.FONT_0, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, "金黄蕉(福门).老挝.箱装");
        cxTspl.Text(0, 70, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  "果速送2019-04-24 09:39:40");

        cxTspl.Text(0, 0, CXTspl.FONTTYPE.FONT_ROMANTTF, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,  CXTspl.ALIGNMENT.ALIGNRIGHT_3, "Test ROMANTTF");
        cxTspl.QRCode(300, 106, CXTspl.EEC.LEVEL_L, 8, CXTspl.ROTATION.ROTATION_0, " www.baidu.com");
        cxTspl.Barcode(20, 250, CXTspl.BARCODETYPE.CODE128, 100, CXTspl.READABEL.EANBEL, CXTspl.ROTATION.ROTATION_0, "SMARNET");
        cxTspl.Circle(0, 0, 200, 2);
        cxTspl.Box(0,0,576,576, 1);
        cxTspl.Box(0,576,100,576, 1);
        cxTspl.Line(430,12,648,12, 0x2b);
        cxTspl.Line(265,25,43,188);
        cxTspl.Line(265,25,43,178);
        cxTspl.Box(0,0,20,20, 20);
        cxTspl.Print(1,1);
    }

    /**
     * CPCL waybill sample. A box and lines lay out the sections. A centred barcode with its number
     * sits on top, the destination is in double size and the recipient lines are bold. Form and
     * Print end the label.
     */
    private void sendCpclData(){
        cxCpcl = CXCpcl.getInstance(cxcomm,0);
        cxCpcl.PrintAreaSize(0, 200, 200, 576, 688, 1);
        cxCpcl.Box(0,0,576, 664, 2);
        cxCpcl.Line(0,88,576,88, 1);
        cxCpcl.Line(0,216,576,216, 1);
        cxCpcl.Line(0,296,576,296, 1);
        cxCpcl.Line(0,440,528,440, 1);
        cxCpcl.Line(0,568,528,568, 1);
        cxCpcl.Line(0,664,528,664, 1);
        cxCpcl.Line(528,296,528,664, 1);
        cxCpcl.Line(48,296,48,568, 1);
        //单号
        cxCpcl.Align(CXCpcl.CENTER);
        cxCpcl.Barcode(CXCpcl.BARCODE,CXCpcl.code128,"2","3","80",
                "0","100",false,"0","0","0","363604310467");
        // SetSp widens character spacing for the number under the barcode, and the next step
        // resets it to 0.
        cxCpcl.SetSp("12");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "188", "363604310467");
        //目的地
        cxCpcl.SetSp("0");
        // Double width and height apply only to the destination line and are set back to 1, 1
        // before the recipient block.
        cxCpcl.SetMag("2", "2");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "236", "上海 上海市 长宁区");
        //收件人
        cxCpcl.Align(CXCpcl.LEFT);
        cxCpcl.SetMag("1", "1");
        cxCpcl.SetBold("1");
        cxCpcl.Text(CXCpcl.TEXT, "4", "0", "64", "320", "申大通 13826514987");
        cxCpcl.Text(CXCpcl.TEXT, "4", "0", "64", "363", "上海市宝山区共和新路4719弄共");
        cxCpcl.Text(CXCpcl.TEXT, "4", "0", "64", "395", "和小区12号306室");
        cxCpcl.SetBold("0");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "13.6", "334.4", "收");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "13.6", "380.4", "件");

        //寄件人
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "13.6", "470.4", "发");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "13.6", "516.4", "件");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "64", "464", "快小宝 13826514987");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "64", "500.8", "上海市长宁区北曜路1178号（鑫达商务楼）");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "64", "528.8", "1号楼305室");
        //派件
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "541.6", "400", "派");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "541.6", "464", "件");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "541.6", "528", "联");
        //签收签字
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "16", "586.4", " 签收人/签收时间");
        cxCpcl.Text(CXCpcl.TEXT, "55", "0", "16", "615.2", " 你的签字代表您已验收此包裹，并已确认商品信息");
        cxCpcl.Text(CXCpcl.TEXT, "55", "0", "16", "639.2", " 无误,包装完好,没有划痕,破损等表面质量问题");
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "450", "629.2", " 月  日");
        cxCpcl.Form();
        cxCpcl.Print();
        cxCpcl.getDeviceInfo();
    }

    /**
     *
     * 打印任务单
     */
    private void PrintTask() {
        //面单尺寸
        cxCpcl = CXCpcl.getInstance(cxcomm, 0);
        // Rows step down by 29 dots (8, 37, 66, 95). The larger gap from 95 to 156 leaves room for
        // the fault line, which uses font 10. A null task field prints as the text "null", because
        // each line is built by string concatenation.
        cxCpcl.PrintAreaSize(0, 200, 200, 376, 344, 1);
        cxCpcl.Align(CXCpcl.LEFT);
        //流水号
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "8", "流水号:" + task.getSwiftNumber());
        //客户
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "37", "客户：" + task.getBuyerName());
        //受理人
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "66", "受理人:" + task.getHandler());
        //故障
        cxCpcl.Text(CXCpcl.TEXT, "10", "0", "0", "95", "故障：" + task.getBrokenPhenomenon());
        //外观
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "156", "外观：" + task.getMachineAppearance());
        //客户电话
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "187", "服务电话：" + task.getBuyerPhone());
        //条码
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "216", "条码：" + task.getBarCode());
        //产品品牌
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "245", "产品品牌：" + task.getProductBreed());
        //产品型号
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "274", "产品型号：" + task.getProductType());
        // Form then Print close the CPCL job. Everything added since PrintAreaSize is output as
        // one label.
        cxCpcl.Form();
        cxCpcl.Print();
    }

    /**
     *
     * 打印任务单（繁体）
     */
    private void PrintTaskHk() {
        //面单尺寸
        cxCpcl = CXCpcl.getInstance(cxcomm, 0);
        // Same coordinates, fonts and task fields as PrintTask. Only the caption text differs.
        cxCpcl.PrintAreaSize(0, 200, 200, 376, 344, 1);
        cxCpcl.Align(CXCpcl.LEFT);
        //流水号
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "8", "流水號:" + task.getSwiftNumber());
        //客户
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "37", "客戶：" + task.getBuyerName());
        //受理人
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "66", "受理人:" + task.getHandler());
        //故障
        cxCpcl.Text(CXCpcl.TEXT, "10", "0", "0", "95", "故障：" + task.getBrokenPhenomenon());
        //外观
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "156", "外觀：" + task.getMachineAppearance());
        //客户电话
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "187", "服務電話：" + task.getBuyerPhone());
        //条码
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "216", "條碼：" + task.getBarCode());
        //产品品牌
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "245", "產品品牌：" + task.getProductBreed());
        //产品型号
        cxCpcl.Text(CXCpcl.TEXT, "8", "0", "0", "274", "產品型號：" + task.getProductType());
        cxCpcl.Form();
        cxCpcl.Print();
    }


    /**
     * 开始扫描
     */
    public void startScan() {
        // Discovery results arrive later through the receiver. Bonded devices are added to lists
        // right away.
        CXBlueTooth.getInstance().scanDevices();
        Set<BluetoothDevice> paireDevices = CXBlueTooth.getInstance().getBondedDevices();
        Log.e(TAG, "paireDevices SIZE==" + paireDevices.size());
        if (paireDevices.size() > 0) {
            for (BluetoothDevice device : paireDevices) {
                // Duplicates are detected by MAC address against lists, so repeated scans do not
                // add a device twice. Bonded devices with an empty name are skipped.
                boolean isRepeat = false;
                for (DeviceScanBean deviceScanBean : lists) {
                    if (deviceScanBean.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    if (!TextUtils.isEmpty(device.getName())) {
                        lists.add(new DeviceScanBean(device, 0, new byte[0]));
                    }
                }
            }
        }
        // With an empty list the placeholder stays visible and the adapter is left unchanged.
        if (lists.size() != 0) {
            mAdapter.setData(lists);
            mTv_none.setVisibility(View.GONE);
        }
        mImg_right.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.loading_animation));
        // On API 19 and below, the spinning refresh icon gets a hardware layer for its rotation.
        if (Build.VERSION.SDK_INT <= 19) {
            mImg_right.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Only the progress dialog is tied to this five-second message. The icon's spin stops when
        // ACTION_DISCOVERY_FINISHED arrives.
        mHandler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 5000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCODE_OPEN_BLE) {
            // RESULTCODE_OPEN_BLE and RESULTCODE_CLOSE_BLE are the result codes OpenBleActivity returns; close finishes this screen.
            if (resultCode == Constants.RESULTCODE_OPEN_BLE) {
                // The system enable dialog is shown only while Bluetooth is still off. Its answer
                // comes back under REQUEST_ENABLE_BT.
                if (!CXBlueTooth.getInstance().isBlueToothOpen()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            } else if (resultCode == Constants.RESULTCODE_CLOSE_BLE) {
                finish();
                return;
            }
        } else if (requestCode == REQUEST_ENABLE_BT) {
            if (requestCode == REQUEST_ENABLE_BT) {
                // RESULT_OK means the user turned Bluetooth on, so scanning starts. Cancelling
                // closes the screen.
                if (resultCode == Activity.RESULT_OK) {
                    startScan();
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "onReceive: " + action);
            // Each found device is first checked by MAC address against lists, and known devices
            // are ignored.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.e(TAG, "onReceive: ACTION_FOUND");
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                device.getName();
                boolean isRepeat = false;
                for (DeviceScanBean deviceScanBean : lists) {
                    if (deviceScanBean.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    if (isConnect) {
                        // Keeps only classic or dual-mode devices, which drops LE-only devices.
                        // Smartphones are excluded by their device class.
                        if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC
                                || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                            int type = device.getBluetoothClass().getDeviceClass();
                            // 排除智能手机
                            if (type != BluetoothClass.Device.PHONE_SMART) {
                                lists.add(new DeviceScanBean(device, 0, new byte[0]));
                                mAdapter.setData(lists);
                                if (lists.size() != 0) {
                                    mTv_none.setVisibility(View.GONE);
                                }
                                // deviceScanBeanSharePre is set only when onCreate restored a
                                // connection. In that case the restored device is dropped again
                                // from the refreshed adapter copy. When it is null, the list is
                                // left as is.
                                mAdapter.setConnectList(deviceScanBeanSharePre);
                            }
                        }
                    } else {
                        if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC
                                || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                            int type = device.getBluetoothClass().getDeviceClass();
                            // 排除智能手机
                            if (type != BluetoothClass.Device.PHONE_SMART) {
                                lists.add(new DeviceScanBean(device, 0, new byte[0]));
                                mAdapter.setData(lists);
                                if (lists.size() != 0) {
                                    mTv_none.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Ends the refresh icon spin started in startScan.
                if (mImg_right != null)
                    mImg_right.clearAnimation();

            }
        }
    };

    private IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Discovery start is registered, but onReceive only logs it.
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return filter;
    }

    /**
     * Scan, connect and disconnect messages are removed so none of them runs after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound views to null, which is why mImg_right is null-checked at the
        // end.
        bind.unbind();
        mContext = null;
        mHandler.removeMessages(MSG_START_SCAN);
        mHandler.removeMessages(MSG_STOP_SCAN);
        mHandler.removeMessages(MSG_CONNECTED);
        mHandler.removeMessages(MSG_DISCONNECTED);
        CXBlueTooth.getInstance().stopScan();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
        if (mImg_right != null)
            mImg_right.clearAnimation();
    }

    /**
     * Inner adapter that reads the activity's isConnect, isConnecting and clickDeviceScanBean to
     * draw each row's spinner, and sets them when a row is tapped. It holds its own copy of the
     * device list, replaced only by setData.
     */
    public class ConnectDeviceRecyleViewAdapter extends RecyclerView.Adapter<ConnectDeviceRecyleViewAdapter.ViewHolder> {
        private Context mContext;
        /**
         * Shadows the activity's lists. Row positions index into this copy.
         */
        private ArrayList<DeviceScanBean> lists = new ArrayList<>();

        public ConnectDeviceRecyleViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.connectdevice_recycleview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder mHolder, final int position) {
            logShow("onBindViewHolder");
            mHolder.mTv_content.setText(lists.get(position).getDeviceName() + "\r\n" + lists.get(position).getMacAddress());
            // The last row shows the long divider and every other row shows the short one.
            if (position == lists.size() - 1) {
                mHolder.view_short.setVisibility(View.GONE);
                mHolder.view_long.setVisibility(View.VISIBLE);
            } else {
                mHolder.view_short.setVisibility(View.VISIBLE);
                mHolder.view_long.setVisibility(View.GONE);
            }
            // The spinner shows only while connecting, and only on the row whose MAC address
            // matches clickDeviceScanBean. Otherwise it is hidden and its animation cleared.
            if (isConnect) {
                mHolder.mImg_loading.setVisibility(View.GONE);
                mHolder.mImg_loading.clearAnimation();
            } else {
                if (isConnecting) {
                    if (clickDeviceScanBean != null && clickDeviceScanBean.getMacAddress().equals(lists.get(position).getMacAddress())) {
                        mHolder.mImg_loading.setVisibility(View.VISIBLE);
                        mHolder.mImg_loading.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.loading_animation));
                        if (Build.VERSION.SDK_INT <= 19) {
                            mHolder.mImg_loading.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                    } else {
                        mHolder.mImg_loading.setVisibility(View.GONE);
                        mHolder.mImg_loading.clearAnimation();
                    }
                } else {
                    mHolder.mImg_loading.setVisibility(View.GONE);
                    mHolder.mImg_loading.clearAnimation();
                }
            }

            // A new listener is attached on every bind and uses the position from that bind.
            mHolder.mRl_recycleview_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one connection at a time: taps are refused with a toast while connected
                    // or connecting.
                    if (isConnect) {
                        Toast.makeText(TaskPrintActivity.this, "只能连接一个设备", Toast.LENGTH_LONG).show();
                        return;
                    } else if (isConnecting) {
                        Toast.makeText(TaskPrintActivity.this, "只能连接一个设备", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (lists.size() == 0) {
                        return;
                    }
                    deviceScanBean = lists.get(position);
                    if (deviceScanBean == null || deviceScanBean.getBluetoothDevice() == null) {
                        return;
                    }
                    // Discovery is stopped and any current link dropped before conn starts the new
                    // one. clickDeviceScanBean is set before notifyDataSetChanged so the rebind
                    // shows the spinner on this row.
                    CXBlueTooth.getInstance().stopScan();
                    isConnecting = true;
                    CXBlueTooth.getInstance().disconnect();
                    CXBlueTooth.getInstance().conn(deviceScanBean.getBluetoothDevice());
                    clickDeviceScanBean = deviceScanBean;
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Drops the row whose MAC address matches the given device, then refreshes. A null device
         * leaves the list unchanged.
         */
        public void setConnectList(DeviceScanBean deviceScanBean) {
            for (int i = 0; i < lists.size(); i++) {
                if (deviceScanBean != null && lists.get(i) != null && deviceScanBean.getMacAddress().equals(lists.get(i).getMacAddress())) {
                    lists.remove(i);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Copies the given list into this adapter's own list. Later changes to the activity's
         * lists show only after the next setData.
         */
        public void setData(ArrayList<DeviceScanBean> lists) {
            this.lists.clear();
            this.lists.addAll(lists);
            notifyDataSetChanged();
        }

        /**
         * Its views are filled by ButterKnife.bind(this, view), which uses the generated binding
         * class for this holder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_content)
            TextView mTv_content;
            @BindView(R.id.rl_recycleview_item)
            RelativeLayout mRl_recycleview_item;
            @BindView(R.id.img_loading)
            ImageView mImg_loading;
            @BindView(R.id.view_short)
            View view_short;
            @BindView(R.id.view_long)
            View view_long;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        private void logShow(String log) {
            Log.e(TAG, log);
        }
    }


}
