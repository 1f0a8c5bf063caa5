/*
 * Login screen that hands validation, stored-credential loading and the login request to
 * LoginPresenter, and reacts to results posted back to a static Handler. onCreate builds the
 * progress dialog, the handler and the presenter before calling getShareData. Through
 * initLoginData, stored credentials prefill the fields and can log in at once when remember is on
 * and both values are non-empty. Every login first checks three runtime permissions. If any is
 * missing, all three are requested under PERMISSION_LOGIN, and the granted callback repeats
 * validation and login. The handler holds the activity weakly, dismisses the dialog and gives
 * success, wrong-credential or connection-failure feedback.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.dial.LoginDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.ILoginView;
import com.jalvilio.vkadvanced.model.ModelCheckNull;
import com.jalvilio.vkadvanced.presenter.LoginPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 登录界面
 *
 */

public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    //权限请求码
    public static final int PERMISSION_LOGIN = 0;
    /**
     * Message codes that MyHandler handles; the presenter receives myHandler in loginMethod.
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int WRONG_CODE = 2;
    public static final int UNCONNECTED = 3;

    private EditText login_name_et;
    private EditText login_pwd_et;

    private CheckBox login_rem_check;
    private Button login_btn;

    private TextView login_forget_tv;
    private TextView login_regist_tv;

    private LoginPresenter presenter;

    private IDialog loginDialog;
    private MyHandler myHandler;

    /**
     * A static class holding a weak reference means queued messages do not keep a destroyed
     * activity alive; once it is collected, messages are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> wact;
        public MyHandler(LoginActivity act) {
            wact = new WeakReference<>(act);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity loginActivity = (LoginActivity) wact.get();
            if (loginActivity == null) return;
            // The dialog is dismissed for every message, including unknown codes, before the
            // switch.
            loginActivity.loginDialog.dismiss();
            switch (msg.what) {
                case LOGIN_SUCCESS:
                    loginActivity.showToast("登录成功");
                    loginActivity.startMainAct();
                    break;
                case WRONG_CODE:
                    loginActivity.showToast("帐号或密码不正确");
                    break;
                case UNCONNECTED:
                    loginActivity.showToast("登录失败");
                    // On a connection failure the user is also offered the wireless settings
                    // screen.
                    loginActivity.showMyDialog();
                    break;
                default:break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // login() calls loginDialog.show(), so the dialog must exist before the presenter starts
        // anything that can reach login().
        loginDialog = new LoginDialog().create(this);
        myHandler = new MyHandler(this);
        presenter = new LoginPresenter(this,this);
        presenter.getShareData();
        // Registered in ActivityList here and removed again in onDestroy.
        ActivityList.addActivity(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only PERMISSION_LOGIN is handled. The fields are re-read so values present after the
        // prompt are used, and login() checks the permissions again.
        switch (requestCode) {
            case PERMISSION_LOGIN:
                String userName = login_name_et.getText().toString();
                String pwd = login_pwd_et.getText().toString();
                boolean isChecked = login_rem_check.isChecked();
                // The presenter validates the two fields itself; false stops the login.
                if (!presenter.checkValues(login_name_et,login_pwd_et))
                    return;
                login(userName,pwd,isChecked);
                break;
        }

    }

    @Override
    public void initView() {
        login_name_et = findViewById(R.id.login_name_et);
        login_pwd_et = findViewById(R.id.login_pwd_et);
        login_rem_check = findViewById(R.id.login_rem_check);
        login_btn = findViewById(R.id.login_btn);
        login_forget_tv = findViewById(R.id.login_forget_tv);
        login_regist_tv = findViewById(R.id.login_regist_tv);
    }

    @Override
    public void addListener() {
        login_btn.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_regist_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                String userName = login_name_et.getText().toString();
                String pwd = login_pwd_et.getText().toString();
                boolean isChecked = login_rem_check.isChecked();
                if (!presenter.checkValues(login_name_et,login_pwd_et))
                    return;
                login(userName,pwd,isChecked);
                break;
            case R.id.login_regist_tv:
                // The register link opens externally through ACTION_VIEW.
                Uri uri = Uri.parse("http://www.service.example/Passport/RegByMobile.aspx");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
        }
    }

    private void login(String userName,String pwd,boolean isChecked) {
        // All three permissions must already be granted to proceed; otherwise all three are
        // requested together and the progress dialog is not shown.
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                checkPermission(Manifest.permission.READ_PHONE_STATE)
                ) {
            loginDialog.show();
            // The result comes back later as a message to myHandler with one of the codes above.
            presenter.loginMethod(myHandler, userName, pwd, isChecked);
            return;
        }
        requestPermission(PERMISSION_LOGIN,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left attached to the destroyed window.
        if (loginDialog!=null ) loginDialog.dismiss();
        ActivityList.removeActivity(this);
    }

    @Override
    public void initLoginData(String userName, String pwd, boolean isRem) {
        // Only the remembered case with both values non-empty logs in automatically; otherwise
        // only the user name is restored and the password field is left as it is.
        boolean isLogin = false;
        if (!isRem) {
            login_name_et.setText(userName);
            login_rem_check.setChecked(false);
        } else {
            login_name_et.setText(userName);
            login_pwd_et.setText(pwd);
            login_rem_check.setChecked(true);
            if (!ModelCheckNull.qNull(userName) && !ModelCheckNull.qNull(pwd)  ) {
                isLogin = true;
            }
        }
        if (isLogin) {
            // The auto-login passes isRem (true here), so the remember setting is kept.
            login(userName, pwd, isRem);
        }
    }


    private void startMainAct() {
        // MainActivity is started without finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void showMyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // "Yes" opens the wireless settings; "No" only closes the dialog.
        dialog.setTitle("网络异常，是否要设置界面可用网络？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("否",null);
        dialog.create().show();
    }
}
