/*
 * Runs a camera barcode/QR scanner screen and returns what it reads to the caller as the "result"
 * extra with RESULT_OK. With the "isMul" extra false, the first decoded code is returned at once.
 * With it true, each decode opens a dialog that collects distinct codes in codeList and finally
 * returns them joined by commas. A manual-entry screen can replace scanning: its text comes back
 * through onActivityResult under request code 55 and is returned the same way. Camera start,
 * detection and release follow the lifecycle: startCamera in onStart, startSpot in onResume and
 * stopCamera in onStop.
 */
package com.jalvilio.vkadvanced;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bingoogolapple.qrcode.core.QRCodeView;
import com.bingoogolapple.qrcode.zxing.ZXingView;
import com.jalvilio.vkadvanced.base.BaseActivity;

import java.util.ArrayList;

public class MipcaActivity extends BaseActivity implements QRCodeView.Delegate{
    private Button flash_btn;
    /**
     * Tracks the flashlight state the button toggles, since the scanner view is only told to open
     * or close it.
     */
    private boolean openFlash = false;
    private QRCodeView mQRCodeView;
    /**
     * Multi-scan mode, read once from the launching intent; stays false when the extra is absent.
     */
    private boolean isMul = false;
    /**
     * Codes accepted in multi-scan mode, kept in scan order without duplicates and joined with
     * commas when the user finishes.
     */
    private ArrayList<String> codeList = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture1);
        Intent intent = getIntent();
        if (intent != null){
            isMul = intent.getBooleanExtra("isMul", false);
        }
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        Button scan_btn_back = findViewById(R.id.button_back);
        scan_btn_back.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MipcaActivity.this.finish();
            }
        });
        Button hand_btn = findViewById(R.id.button_hand);
        hand_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开手动输入界面
                Intent intent =new Intent(MipcaActivity.this, InputActivity.class);
                intent.putExtra("inputBefore", "");
                intent.putExtra("inputContent", "手动输入条码");
                intent.putExtra("inputMax", 100);
                // Whole-string pattern handed to the input screen: one or more letters, digits,
                // listed symbols or whitespace, with the doubled backslashes reaching the regex as
                // \n, \t and \s.
                String regex = "^[A-Za-z0-9-_"+"\\n"+"\\t"+"\\s"+"]+$";
                intent.putExtra("inputRegex", regex);
                // Request code 55 is matched again in onActivityResult to pick up the typed text.
                startActivityForResult(intent, 55);
            }
        });
        flash_btn = findViewById(R.id.flash_btn);
        // Must run after flash_btn is found, because it reads that button's compound drawables.
        setCompoundDrawablesWithIntrinsicBounds();
        flash_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (openFlash) {
                    mQRCodeView.closeFlashlight();
                    openFlash = false;
                } else {
                    mQRCodeView.openFlashlight();
                    openFlash = true;
                }

            }
        });
        ActivityList.addActivity(this);
    }
    private void setCompoundDrawablesWithIntrinsicBounds(){
        //调用getCompoundDrawables获取设置在左上右下四个位置的图片
        Drawable[] drawables = flash_btn.getCompoundDrawables();
        //只是设置在上面位置的图片大小
        drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth()/2, drawables[1].getIntrinsicHeight()/2);
        // setCompoundDrawables keeps the bounds just set, whereas the WithIntrinsicBounds variant
        // would reset them to full size.
        flash_btn.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Detection restarts each time the screen returns to the foreground, after the camera was
        // started in onStart.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before the superclass stop, so it is not held while the screen is
        // hidden.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        ActivityList.removeActivity(this);
        System.gc();
    }
    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so the typed text is forwarded only when the input screen
        // confirmed; otherwise the scanner stays open.
        if (requestCode == 55 && resultCode == -1){
            Bundle bundle = data.getExtras();
            // A missing "inputBack" value yields an empty string instead of null.
            String result = bundle.getString("inputBack", "");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", result);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only switches the light off when this screen had turned it on.
        if (openFlash){
            mQRCodeView.closeFlashlight();
        }
    }

    /**
     * 振动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    @Override
    public void onScanQRCodeSuccess(final String result) {
        // Every successful decode gives a 200 ms vibration before its result is handled.
        vibrate();
        if (isMul){
            // The message shows the count before this code is added, e.g. 2 when two codes are
            // already collected.
            new AlertDialog.Builder(MipcaActivity.this).setTitle("扫码结果").setMessage("当前条码数量为" + codeList.size() + "条。\n是否加入条码: " + result + "?")
                    .setPositiveButton("确定并继续", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            addNoSameCode(result);
                            // Restarts recognition so the next code can be scanned; the cancel
                            // button below does the same without storing anything.
                            mQRCodeView.startSpot();
                        }
                    }).setNeutralButton("确定并结束", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The current code is added first, so the list holds at least one entry when
                    // joined.
                    addNoSameCode(result);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins with commas and no trailing separator, e.g. ["A1","B2","C3"] gives
                    // "A1,B2,C3".
                    for (int i = 0; i < codeList.size(); i++) {
                        if (i == 0) {
                            stringBuilder = new StringBuilder(codeList.get(i));
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(codeList.get(i));
                        }
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", stringBuilder.toString());
                    setResult(RESULT_OK, resultIntent);
                    MipcaActivity.this.finish();
                }
            })
                    .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mQRCodeView.startSpot();
                        }
            }).show();
        }else{
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", result);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("task123", "打开相机出错");
    }



    /**
     * 添加条码，已存在时提示
     * @param code 条码
     */
    private void addNoSameCode(String code){
        // Exact string match; a repeat only shows a toast and leaves the list unchanged.
        if (codeList.contains(code)){
            showToast("已存在条码"+code+"，加入失败");
        }else{
            codeList.add(code);
        }
    }
}
