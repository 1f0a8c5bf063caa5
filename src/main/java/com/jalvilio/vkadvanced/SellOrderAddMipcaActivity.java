package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bingoogolapple.qrcode.core.QRCodeView;
import com.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.bingoogolapple.qrcode.zxing.ZXingView;
import com.image.activity.PhotoCodeActivity;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.dial.MipCodeMoreDialog;
import com.jalvilio.vkadvanced.dial.ScanFailResultDialog;
import com.jalvilio.vkadvanced.dial.ScanWaitDialog;
import com.jalvilio.vkadvanced.dial.SellorderAddCodeDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * Scan screen that collects several codes in one session, joining them with commas in sb and
 * handing the joined list back to the caller as the "result" extra with RESULT_OK.
 */
public class SellOrderAddMipcaActivity extends BaseActivity implements QRCodeView.Delegate, SellorderAddCodeDialog.FinishCodeDialogListener,MipCodeMoreDialog.MipCodeMoreListener{
    private QRCodeView mQRCodeView;
    private Button flash_btn;
    private ImageView more_iv;
    private IDialog waitDialog;

    private boolean openFlash = false;

    private MyHandler myHandler;

    StringBuilder sb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellorder_add_capture);
        myHandler = new MyHandler(this);
        waitDialog = new ScanWaitDialog().create(this);

        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        sb = new StringBuilder();
        Button back_btn = (Button)findViewById(R.id.button_back);//返回按钮
        back_btn.setOnClickListener(new View.OnClickListener() {//点击事件
            public void onClick(View v) {
                // Every code is stored with a trailing comma, so only the last comma is cut off
                // here; for example "A1,B2," becomes "A1,B2", and an empty buffer returns "".
                String content = sb.toString();//转换成字符串

                if (content != null && content.contains(",")) {//若结果不为空并且包含","
                    content = content.substring(0, content.lastIndexOf(","));//去掉最后一个","

                }
                Intent intent = new Intent();
                intent.putExtra("result", content);
                SellOrderAddMipcaActivity.this.setResult(RESULT_OK, intent);//返回扫描结果
                SellOrderAddMipcaActivity.this.finish();//关闭该页面
            }
        });
        Button btn_hand=(Button)findViewById(R.id.button_hand);//手动输入条码按钮
        btn_hand.setVisibility(View.INVISIBLE);
        btn_hand.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {//点击事件，打开手动输入条码窗口
                Intent intent =new Intent( SellOrderAddMipcaActivity.this,InputActivity.class);
                intent.putExtra("inputBefore", "");
                intent.putExtra("inputContent",  "手动输入条码");
                intent.putExtra("inputMax", 100);
                intent.putExtra("inputRegex", "^[A-Za-z0-9-_\\n\\t\\s]+$");
                // Request code 55 is matched in onActivityResult; setSelected uses the same code,
                // so both routes share one result branch.
                SellOrderAddMipcaActivity.this.startActivityForResult(intent, 55);//绑定手动输入标志
            }
        });
        // 更多按钮，弹出更多选项对话框
        more_iv = (ImageView)findViewById(R.id.mip_code_more_iv);
        more_iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MipCodeMoreDialog mipCodeMoreDialog = new MipCodeMoreDialog();
                mipCodeMoreDialog.create(SellOrderAddMipcaActivity.this).show();
            }
        });

        flash_btn = (Button) findViewById(R.id.flash_btn);
        setCompoundDrawablesWithIntrinsicBounds();
        flash_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(openFlash){
                    mQRCodeView.closeFlashlight();
                    openFlash = false;
                }
                else{
                    mQRCodeView.openFlashlight();
                    openFlash = true;
                }

            }
        });
        ActivityList.addActivity(this);
    }
    /**
     * Shrinks the top drawable to half its intrinsic size, so a 96x96 icon is drawn at 48x48; this
     * throws if the button has no top drawable.
     */
    private void setCompoundDrawablesWithIntrinsicBounds() {
        Drawable[] drawables = flash_btn.getCompoundDrawables();
        drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2, drawables[1].getIntrinsicHeight() / 2);
        flash_btn.setCompoundDrawables(drawables[0],drawables[1],drawables[2],drawables[3]);
    }


    /**
     *
     * onResume() Resume Activity and start spotting
     */
    protected void onResume() {
        super.onResume();
        // Spotting starts in onResume while the camera is opened in onStart, so decoding never
        // begins before the camera is running.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("task123", "mipAct.onRestart");
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, and onStart and onRestart reopen it when the
        // screen comes back.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    /**
     *
     * onDestroy() destroy camera
     */
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();//移除所有视图，释放内存
        ActivityList.removeActivity(this);
        // Removing the decor views after the scanner is destroyed drops view references, since
        // this activity can hold a camera preview.
        System.gc();
    }
    /**
     *
     * Handles the result of manual input and of picking a code image
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 55 && resultCode == RESULT_OK){//请求码代表手动输入条码功能
            // A missing "inputBack" gives "", so no code is appended, but a comma still follows
            // whenever the buffer already has content.
            String content = data.getExtras().getString("inputBack", "");
            if(content.length()>0)
                sb.append(content);
            if(sb.length()>0)
                sb.append(",");
            SellorderAddCodeDialog sellorderAddCodeDialog = new SellorderAddCodeDialog();
            sellorderAddCodeDialog.create(this);
            sellorderAddCodeDialog.show();
        }
        else if(requestCode == 56 && resultCode == RESULT_OK){
            String imageCodePath = data.getStringExtra("imageCodePath");
            LogUtil.e("task123","ImageContants.IMAGE_CODE_PATH = "+imageCodePath);
            decodeImageCodeInfo(imageCodePath);
        }
    }

    /**
     * Decodes the code in a picked image on a worker thread and posts the text to MyHandler; any
     * decode exception is turned into "".
     */
    private void decodeImageCodeInfo(final String imagePath){
        if(waitDialog!=null) {
            waitDialog.show();
        }
        new Thread(new Runnable() {
            long beforeTime = System.currentTimeMillis();
            // The message is obtained when the runnable is built, before the thread starts, and
            // its obj is filled in afterwards.
            Message msg = myHandler.obtainMessage();
            String codeInfo = "";
            @Override
            public void run() {
                try {
                    codeInfo = QRCodeDecoder.syncDecodeQRCode(imagePath);
                    long afterTime = System.currentTimeMillis();
                    // The wait dialog stays up for at least 3000 ms; if decoding takes 1200 ms,
                    // the thread sleeps another 1800 ms.
                    if(afterTime-beforeTime<3000){
                        Thread.sleep(3000-(afterTime-beforeTime));
                    }
                } catch (Exception e) {
                    codeInfo = "";
                }
                LogUtil.e("task123","MipcaActivity.codeInfo = "+codeInfo);
                msg.obj = codeInfo;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("task123","mipAct.onPause");
        // Only the hardware light is switched off here, while openFlash stays true, so the next
        // tap on the button calls closeFlashlight again.
        if(openFlash) {
            mQRCodeView.closeFlashlight();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if(openFlash) {
            mQRCodeView.closeFlashlight();
        }
        // Scanning pauses after each hit until sure() in the dialog restarts it, so a single code
        // in view is not read again and again.
        mQRCodeView.stopSpotAndHiddenRect();
        if(result.length()>0)
            sb.append(result);
        if(sb.length()>0)
            sb.append(",");
        SellorderAddCodeDialog sellorderAddCodeDialog = new SellorderAddCodeDialog();
        sellorderAddCodeDialog.create(this);
        sellorderAddCodeDialog.show();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void sure() {
        // The dialog's confirm action resumes scanning for the next code.
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public void cancel() {
        // Cancelling the dialog ends the session and returns everything scanned so far, in the
        // same way as the back button.
        String content = sb.toString();//转换成字符串

        if(content != null && content.contains(",")){//若结果不为空并且包含","
            content = content.substring(0, content.lastIndexOf(","));//去掉最后一个","

        }
        Intent intent = new Intent();
        intent.putExtra("result", content);
        SellOrderAddMipcaActivity.this.setResult(RESULT_OK, intent);//返回扫描结果
        SellOrderAddMipcaActivity.this.finish();//关闭该页面
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set and finish is called before the key reaches super, so leaving with
        // back still delivers RESULT_OK and the codes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String content = sb.toString();//转换成字符串

            if(content != null && content.contains(",")){//若结果不为空并且包含","
                content = content.substring(0, content.lastIndexOf(","));//去掉最后一个","

            }
            Intent intent = new Intent();
            intent.putExtra("result", content);
            SellOrderAddMipcaActivity.this.setResult(RESULT_OK, intent);//返回扫描结果
            SellOrderAddMipcaActivity.this.finish();//关闭该页面
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View getPopView() {
        return more_iv;
    }

    @Override
    public void setSelected(int num) {
        switch(num){
            case 1://手动输入条码
                Intent intent =new Intent( this,InputActivity.class);
                intent.putExtra("inputBefore", "");
                intent.putExtra("inputContent",  "手动输入条码");
                intent.putExtra("inputMax", 100);
                intent.putExtra("inputRegex", "^[A-Za-z0-9-_\\n\\t\\s]+$");
                startActivityForResult(intent, 55);//绑定手动输入标志
                break;
            case 2://通过选择图片解析条码
                Intent intentImageCode = new Intent(this, PhotoCodeActivity.class);
                startActivityForResult(intentImageCode, 56);
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a decode thread that outlives the screen does not keep it
     * alive; late messages are dropped once it is gone.
     */
    static class MyHandler extends Handler{

        WeakReference<Activity> wact;

        private MyHandler(SellOrderAddMipcaActivity act){
            wact = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            SellOrderAddMipcaActivity act = (SellOrderAddMipcaActivity) wact.get();
            if (act == null) {
                return;
            }
            if (act.waitDialog != null) {
                act.waitDialog.dismiss();
            }
            String content = (String) msg.obj;
            // An empty decode result (no code in the picture) opens the failure dialog.
            if(content!=null&&content.length()>0) {
                if(content.length()>0)
                act.sb.append(content);
                if(act.sb.length()>0)
                act.sb.append(",");
                SellorderAddCodeDialog sellorderAddCodeDialog = new SellorderAddCodeDialog();
                sellorderAddCodeDialog.create(act);
                sellorderAddCodeDialog.show();
            }
            else{
                ScanFailResultDialog scanFailResultDialog = new ScanFailResultDialog();
                scanFailResultDialog.create(act).show();
            }
            super.handleMessage(msg);
        }
    }
}
