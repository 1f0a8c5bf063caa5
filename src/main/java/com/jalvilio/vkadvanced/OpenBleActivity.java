package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvilio.vkadvanced.config.Constants;

/**
 * Dialog-style prompt to turn on Bluetooth. It returns result code Constants.RESULTCODE_OPEN_BLE for "open"
 * and Constants.RESULTCODE_CLOSE_BLE for cancel, back key included.
 */
public class OpenBleActivity extends Activity {
    private static final String TAG = "OpenBleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog are ignored, so the caller always receives one of those two result codes.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_open_ble);
        TextView tv_open=findViewById(R.id.tv_open);
        tv_open.setOnClickListener(openListener);
        TextView tv_cancel=findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(cancelListener);
    }
    View.OnClickListener openListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These are custom result codes rather than RESULT_OK or RESULT_CANCELED, so the
            // caller must check for these exact values.
            setResult(Constants.RESULTCODE_OPEN_BLE);
            finish();
        }
    };
    View.OnClickListener cancelListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(Constants.RESULTCODE_CLOSE_BLE);
            finish();
        }
    };

    /**
     * 返回键：按取消处理并关闭
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            setResult(Constants.RESULTCODE_CLOSE_BLE);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
