/*
 * Shows the parts of one sell order, taken from the "SellOrder" extra, and lets the user add,
 * delete and print them. Loading and deleting go through SellOrderDao on background threads. Each
 * result is posted to a static handler that holds the activity weakly, and the handler updates the
 * shared parts list and its adapter on the main thread. The same handler is registered with
 * WorkService, and its print thread receives byte or bitmap commands built here. Parts are added
 * through search and detail dialogs, which can be seeded by a scanner activity that needs camera
 * permission. ACTION_SEND intents for text, images or other files are sent to the printer unless
 * their path lies inside the app's data directory.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.CursorLoader;

import com.lvrenyang.myprinter.Global;
import com.lvrenyang.myprinter.WorkService;
import com.lvrenyang.utils.FileUtils;
import com.jalvilio.vkadvanced.adapter.addSoPartsAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.SoPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.dial.BTUnconHintDialog;
import com.jalvilio.vkadvanced.dial.Parts_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Parts_so_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Parts_so_Search_Dialog;
import com.jalvilio.vkadvanced.dial.WaitDialog4;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IPartsListener;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.BluetoothUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.PrinterUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddSoPartsActivity extends BaseActivity implements View.OnClickListener, IPartsSearchDialogListener, addSoPartsAdapter.InnerItemOnclickListener, IPartsListener {

    /**
     * UPDATE_SOPART and DELETE_SOPART are handler message codes. EDIT_SELLORDER and START_OPMIP
     * are activity request codes, and START_OPMIP is also the camera permission request code.
     */
    private static final int UPDATE_SOPART = 1, DELETE_SOPART = 2, EDIT_SELLORDER = 3,START_OPMIP=4;

    private ImageView home_iv;
    private TextView add_so_ware_tv, add_so_seller_tv, add_so_time_tv;
    private SellOrderDao dao;
    private SellOrder sellOrder;
    private Button add_so_add_btn, add_so_edit_btn;
    private LinearLayout add_so_print_ll;
    private ListView add_so_parts_lv;
    private com.jalvilio.vkadvanced.inter.IDialog waitDialog4;
    /**
     * Set only when the print button starts WorkService. Handler code 100 then replays the
     * launching intent and closes the wait dialog.
     */
    private boolean isFirstInitPrintService = false;

    /**
     * The adapter is built on this same list instance, so it must be changed in place (clear,
     * addAll, remove), never reassigned.
     */
    private List<SoPart> parts = new ArrayList<>();
    private addSoPartsAdapter adapter;

    /**
     * Row index of the delete in progress, read when the server answers. A second delete before
     * the answer overwrites it.
     */
    private int deletePos = 0;

    /**
     * Static, so one handler is shared by every instance. Each onCreate replaces it and onDestroy
     * clears it.
     */
    private static MHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_so_parts);
        waitDialog4=new WaitDialog4().create(this);
        sellOrder = (SellOrder) getIntent().getSerializableExtra("SellOrder");
        // Registers the handler so print-service messages (codes 100 and 100101) reach this screen
        // as well as the DAO results.
        WorkService.addHandler(mHandler = new MHandler(AddSoPartsActivity.this));
        dao = SellOrderDao.getInstance(this);
        initHead();
        initView();
        addListener();
        initData();
        ActivityList.addActivity(this);
    }

    private void initData(){
        // Without an order, the header stays empty and no parts are loaded.
        if (sellOrder==null){
            return;
        }
        add_so_ware_tv.setText(sellOrder.getWarehouse());
        add_so_seller_tv.setText(sellOrder.getClient());
        String time = sellOrder.getTime();
        // Keeps the text before the last 'T', so the time must contain one. For example, "abcTxyz"
        // is shown as "abc".
        String substring = time.substring(0, time.lastIndexOf("T"));
        add_so_time_tv.setText(substring);
        getSellOrderWaresList();
    }

    private void getSellOrderWaresList() {
        // Copies the handler into a local so the worker thread does not read the static field
        // after onDestroy has set it to null. If it is already null, nothing loads.
        final MHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On IOException the result stays null, and updateSoPart ignores null, so the list
                // on screen is left unchanged.
                List<SoPart> result=null;
                try {
                    result = dao.getSellWaresList(DataClass.getUser(getApplicationContext()), sellOrder.getID());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Message msg = handler.obtainMessage();
                msg.obj = result;
                msg.what = UPDATE_SOPART;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        add_so_ware_tv = (TextView) findViewById(R.id.add_so_ware_tv);
        add_so_seller_tv = (TextView) findViewById(R.id.add_so_seller_tv);
        add_so_time_tv = (TextView) findViewById(R.id.add_so_time_tv);
        add_so_edit_btn = (Button) findViewById(R.id.add_so_edit_btn);
        add_so_add_btn = (Button) findViewById(R.id.add_so_add_btn);
        add_so_print_ll = (LinearLayout) findViewById(R.id.add_so_print_ll);
        add_so_parts_lv = (ListView) findViewById(R.id.add_so_parts_lv);
    }

    public void addListener() {
        home_iv.setOnClickListener(this);
        add_so_add_btn.setOnClickListener(this);
        add_so_edit_btn.setOnClickListener(this);
        add_so_print_ll.setOnClickListener(this);
    }

    public void initHead() {
        // From KitKat on, the title bar is pushed down by the height from MeasureUtil so it sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams head_params = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(this);
            head_params.topMargin += statusBarHeight;
            title_ll.setLayoutParams(head_params);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.add_so_add_btn:
                // Opens the search dialog in manual-key mode. The dialog reports picks back
                // through selectPart and selectsoPart.
                Parts_so_Search_Dialog partsSearchDialog = new Parts_so_Search_Dialog(this, this, this, sellOrder.getWarehouse());
                partsSearchDialog.IsQrCode(false);
                partsSearchDialog.show();
                break;
            case R.id.add_so_edit_btn:
                intent = new Intent(this, AddSellOrderActivity.class);
                intent.putExtra("SellOrder", sellOrder);
                intent.putExtra("isEdit",true);
                // The edit result comes back in onActivityResult under EDIT_SELLORDER, which shows
                // the new time and reloads the parts.
                startActivityForResult(intent, EDIT_SELLORDER);
                break;
            case R.id.add_so_print_ll:
                // The print thread does not exist yet, so only the service is started. The user
                // has to press print again once the handler gets code 100.
                if (WorkService.workThread == null){
                    isFirstInitPrintService=true;
                    if (waitDialog4==null){
                        waitDialog4=new WaitDialog4().create(this);
                    }
                    waitDialog4.show();
                    intent = new Intent(this, WorkService.class);
                    startService(intent);
                }else{
                    isFirstInitPrintService=false;
                    // Printing needs Bluetooth on and a connected print thread. Otherwise a hint
                    // dialog is shown instead.
                    if(BluetoothUtil.isBluetoothEnabled()&&WorkService.workThread.isConnected()){
                        String machineName  = DataClass.getUser(this).getCompanyName();
                        String servicePhone = DataClass.getUser(this).getServicePhone();
                        // Null company name or phone is replaced by an empty string before the
                        // receipt bytes are built.
                        if (machineName==null){
                            machineName="";
                        }
                        if (servicePhone==null){
                            servicePhone="";
                        }
                        byte []data= PrinterUtil.printSellParts(parts,sellOrder.getTaskID(),machineName,servicePhone);
                        // If PrinterUtil builds no data, nothing is sent.
                        if (data==null) {
                            break;
                        }
                        Bundle data1 = new Bundle();
                        // Command 100100 takes the byte array, an offset of 0 and a length. Here
                        // the whole array is sent.
                        data1.putByteArray("bytespara1", data);
                        data1.putInt("intpara1", 0);
                        data1.putInt("intpara2", data.length);
                        WorkService.workThread.handleCmd(100100, data1);
                    }else {
                        new BTUnconHintDialog().create(this).show();
                    }
                }
                break;
        }
    }

    private void deleteSoPart(VerificationModel ver) {
        // A null model means the request threw an IOException, so only a toast is shown.
        if (ver==null){
            showToast("网络故障，请检查网络");
            return;
        }
        showToast(ver.getMsg());
        // A row is removed only when ret is "1". The server message is shown as a toast either
        // way.
        if ("1".equals(ver.getRet())){
            // The bounds check keeps a stale index from throwing if the list changed while the
            // request was running.
            if (deletePos>=0 && deletePos<parts.size()){
                parts.remove(deletePos);
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void updateSoPart(List<SoPart> result) {
        if (parts!=null && result!=null){
            parts.clear();
            parts.addAll(result);
            // The adapter is created on the first non-null result and only notified after that.
            // Both share the parts list.
            if (adapter==null) {
                adapter = new addSoPartsAdapter(this, parts);
                adapter.setOnInnerItemOnClickListener(this);
                add_so_parts_lv.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog4!=null){
            waitDialog4=null;
        }
        // Unregisters from WorkService and clears the static handler. Replies still in flight
        // reach the old handler, whose weak reference then returns null.
        WorkService.delHandler(mHandler);
        mHandler = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void refreshUI() {
        // Marks the order as changed for the caller, then reloads the parts one second later
        // through the handler.
        setResult(RESULT_OK);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSellOrderWaresList();
            }
        },1000);
    }

    @Override
    public void itemClick(View view) {
        // The clicked child's tag holds the row index it belongs to.
        int position = (int) view.getTag();
        final SoPart data = parts.get(position);
        AlertDialog.Builder builder;
        switch (view.getId()) {
            case R.id.item_so_del_btn:
                // Saved before the request starts so deleteSoPart knows which row to remove when
                // the reply arrives.
                deletePos=position;
                deletePart(data.getID());
                break;
            case R.id.item_so_fit_btn:
                String order = data.getFitMachine();
                // The fitting-machine dialog opens only when the part has that text.
                if (order != null) {
                    builder = new AlertDialog.Builder(this);
                    builder.setMessage(order);
                    builder.setTitle("适用机型");
                    builder.setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
        }
    }

    private void deletePart(final String ID) {
        // Same pattern as getSellOrderWaresList: take a local handler copy, make the DAO call off
        // the main thread, and post a DELETE_SOPART message with a null payload if it fails.
        final MHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                VerificationModel msg2 = null;
                try {
                    msg2 = dao.delSellWares(DataClass.getUser(AddSoPartsActivity.this).getID(), sellOrder.getID(), ID);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Message msg = handler.obtainMessage();
                msg.obj = msg2;
                msg.what = DELETE_SOPART;
                handler.sendMessage(msg);
            }
        }).start();
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_OPMIP:
                    // The scanner returns its text under "result", or an empty string if it is
                    // missing.
                    final String result=data.getExtras().getString("result", "");
                    // After a 300 ms delay, the search dialog reopens in QR mode with the scanned
                    // text already used as its key.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread (new Runnable() {
                                public void run () {
                                    Parts_so_Search_Dialog partsSearchDialog = new Parts_so_Search_Dialog(AddSoPartsActivity.this, AddSoPartsActivity.this, AddSoPartsActivity.this, sellOrder.getWarehouse());
                                    partsSearchDialog.IsQrCode(true);
                                    partsSearchDialog.setKey(result);
                                    partsSearchDialog.show();
                                }
                            });
                        }
                    }, 300);
                    break;
                case EDIT_SELLORDER:
                    String editTime = data.getExtras().getString("editTime", "");
                    add_so_time_tv.setText(editTime);
                    setResult(RESULT_OK);
                    getSellOrderWaresList();
                    break;
            }
        }
    }

    @Override
    public void selectPart(SearchPart part) {
        // Opens the detail dialog for a plain search hit, passing this activity as the
        // IPartsListener so refreshUI runs after a change.
        Parts_Detail_Dialog dialog = new Parts_Detail_Dialog(this, this, part, this, sellOrder.getID());
        dialog.show();
    }
    @Override
    public void openMipca() {
        // Without camera permission the request goes out under START_OPMIP, and
        // onPermissionsGranted opens the scanner once permission is given.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            requestPermission(START_OPMIP, Manifest.permission.CAMERA);
        } else {
            Intent intent = new Intent(this, MipcaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent,START_OPMIP);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner once the camera permission asked for in openMipca is granted.
        if (requestCode == START_OPMIP) {
            Intent intent = new Intent(this, MipcaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent,START_OPMIP);
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void selectsoPart(SearchSoPart searchSoPart) {
        Parts_so_Detail_Dialog dialog = new Parts_so_Detail_Dialog(this, searchSoPart,this, sellOrder.getID());
        dialog.show();
    }


    @Override
    public void selectwcPart(SearchWcPart searchWcPart) {

    }

    /**
     * Holds the activity through a WeakReference, so a handler held by WorkService or a worker
     * thread does not keep a destroyed activity alive. Messages that arrive after the activity is
     * gone are dropped.
     */
    static class MHandler extends Handler {
        WeakReference<AddSoPartsActivity> mActivity;

        MHandler(AddSoPartsActivity activity) {
            mActivity = new WeakReference<AddSoPartsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddSoPartsActivity theActivity = mActivity.get();
            if (theActivity == null) {
                return;
            }
            switch (msg.what) {
                case 100:
                    // Reacts only when this screen started the service. It replays the launching
                    // intent and closes the wait dialog after 2 seconds.
                    if (theActivity.isFirstInitPrintService){
                        theActivity.handleIntent(theActivity.getIntent());
                        this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (theActivity.waitDialog4!=null){
                                    theActivity.waitDialog4.dismiss();
                                }
                            }
                        },2000);
                    }
                    break;
                case UPDATE_SOPART:
                    theActivity.updateSoPart((List<SoPart>) msg.obj);
                    break;
                case DELETE_SOPART:
                    VerificationModel ver = (VerificationModel) msg.obj;
                    theActivity.deleteSoPart(ver);
                    break;
                case 100101:
                    // arg1 equal to 1 shows the success toast. Any other value shows the failure
                    // toast.
                    Toast.makeText(theActivity, msg.arg1 == 1 ? Global.toast_success : Global.toast_fail,
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Shared intents are handled only when the print thread exists. setIntent keeps the newest
        // one for a later replay from handler code 100.
        if (WorkService.workThread != null) {
            setIntent(intent);
            handleIntent(intent);
        }
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent);
            } else if (type.startsWith("image/")) {
                handleSendImage(intent);
            } else {
                handleSendRaw(intent);
            }
        }
    }

    private void handleSendText(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            String realFilePath = uri.getPath();
            // Files inside the app's own data directory are never printed. The screen just closes.
            if (isAppPrivatePath(realFilePath)) {
                finish();
                return;
            }

            // The fixed bytes are sent first under 100100, with offset 0 and length 7, and only
            // while the thread is connected.
            if (WorkService.workThread.isConnected()) {
                Bundle data1 = new Bundle();
                data1.putByteArray("bytespara1", new byte[] { 0x1b, 0x40,
                        0x1c, 0x26, 0x1b, 0x39, 0x01 });
                data1.putInt("intpara1", 0);
                data1.putInt("intpara2", 7);
                WorkService.workThread.handleCmd(100100, data1);
            }

            if (WorkService.workThread.isConnected()) {
                // The file is read as a string and its bytes are sent under command 100307.
                byte[] data = FileUtils.ReadToString(realFilePath).getBytes();
                Bundle data1 = new Bundle();
                data1.putByteArray("bytespara1", data);
                data1.putInt("intpara1", 0);
                data1.putInt("intpara2", data.length);
                data1.putInt("intpara3",128);
                WorkService.workThread.handleCmd(100307, data1);
            } else {
                Toast.makeText(this, Global.toast_notconnect, Toast.LENGTH_SHORT)
                        .show();
            }
            // The screen closes after a text share whether or not printing happened.
            finish();
        }
    }

    private void handleSendRaw(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            String realFilePath = uri.getPath();
            // Unlike the text and image paths, the raw path never calls finish, so the screen
            // stays open.
            if (isAppPrivatePath(realFilePath)) {
                return;
            }
            if (WorkService.workThread.isConnected()) {
                byte[] data = FileUtils.ReadToMem(realFilePath);
                Bundle data1 = new Bundle();
                data1.putByteArray("bytespara1", data);
                data1.putInt("intpara1", 0);
                data1.putInt("intpara2", data.length);
                data1.putInt("intpara3",256);
                WorkService.workThread.handleCmd(100307, data1);
            } else {
                Toast.makeText(this, Global.toast_notconnect, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    private void handleSendImage(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            // Images are resolved through the media store's DATA column rather than the URI path.
            String realFilePath = getRealPathFromURI(uri);
            if (isAppPrivatePath(realFilePath)) {
                finish();
                return;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the dimensions, so the full image is not loaded just to
            // measure it.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(realFilePath, opts);
            opts.inJustDecodeBounds = false;

            int rawWidth = opts.outWidth;

            int max = 1200;
            // The sample size is the integer width ratio. For a width of 3000, 3000/1200 gives 2
            // and a 1500 px wide bitmap. BitmapFactory rounds the sample size down to a power of
            // two, so 5000 gives 4.
            if (rawWidth > max) {
                opts.inSampleSize = rawWidth / max;
            }

            Bitmap bm = BitmapFactory.decodeFile(realFilePath, opts);
            if (bm != null) {
                if (WorkService.workThread.isConnected()) {
                    Bundle data = new Bundle();
                    // Command 100108 takes the decoded bitmap plus two integer parameters.
                    data.putParcelable("parce1", bm);
                    data.putInt("intpara1", 384);
                    data.putInt("intpara2", 0);
                    WorkService.workThread
                            .handleCmd(100108, data);
                } else {
                    Toast.makeText(this, Global.toast_notconnect,
                            Toast.LENGTH_SHORT).show();
                }
            }
            finish();
        }
    }

    private boolean isAppPrivatePath(String path) {
        if (path == null) {
            return false;
        }
        try {
            // Canonical paths resolve ".." and symbolic links, so a path that only looks outside
            // the data directory is still caught.
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // The separator suffix stops a sibling such as dataDir + "x" from matching as a
            // prefix.
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as private, so it is not printed.
            return true;
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(this, contentUri, proj,
                null, null, null);
        // loadInBackground runs the query on the calling thread here, so the result is ready when
        // it returns.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor == null) {
            return null;
        }

        try {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            // Returns null when the column is missing or the cursor has no rows. The cursor is
            // closed in every case.
            if (column_index >= 0 && cursor.moveToFirst()) {
                res = cursor.getString(column_index);
            }
        } finally {
            cursor.close();
        }

        return res;
    }


}
