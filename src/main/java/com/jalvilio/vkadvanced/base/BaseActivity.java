/*
 * Base activity that sets up the status bar in onCreate, keeps at most one loading dialog, shows
 * toasts, routes runtime permission results through EasyPermissions and runs one-shot AMap
 * location requests. Every showWaitDialog overload ends in showWaitDialog(CharSequence, boolean),
 * which replaces any dialog held in mProgressDialog; dismissWaitDialog clears that field.
 * onceLocation stores the client and listener in fields that onStop and onDestroy later read to
 * unregister, stop and release them. Subclasses tune the status bar by overriding the boolean
 * hooks at the end.
 */
package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvilio.common.ui.dialog.AppProgressDialog;
import com.jalvilio.common.utils.StatusBarUtil;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.util.ActivityUtil;
import com.jalvilio.vkadvanced.util.PermissionUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * AppCompatActivity的基类
 */
public class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set only by showWaitDialog and nulled by dismissWaitDialog; a dialog the user cancels is not
     * cleared here, so the next show call dismisses that stale reference first.
     */
    private AppProgressDialog mProgressDialog;


    //声明mlocationClient对象
    private AMapLocationClient mLocationClient;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener;
    //声明定位参数
    private AMapLocationClientOption mLocationOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏
        initStatusBar();

    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // The hooks are read during super.onCreate, before a subclass's own onCreate body runs, so
        // overrides must not depend on state that body sets up.
        if (isImmersiveStatusBar()) {
            StatusBarUtil.setTransparent(this);// 状态栏透明
        }
        StatusBarUtil.setFontDark(this, isStatusBarDarkFont());
    }

    /**
     * 显示等待对话框(Loading ...)
     */
    public void showWaitDialog() {
        showWaitDialog(R.string.loading);
    }

    /**
     * 显示等待对话框(Loading ...)
     */
    public void showWaitDialog(boolean cancelable) {
        showWaitDialog(R.string.loading,cancelable);
    }

    /**
     * 显示等待对话框
     *
     * @param resid 资源ID
     */
    public void showWaitDialog(int resid) {
        showWaitDialog(getString(resid), false);
    }

    /**
     * 显示等待对话框
     *
     * @param resid 资源ID
     */
    public void showWaitDialog(int resid, boolean cancelable) {
        showWaitDialog(getString(resid), cancelable);
    }

    /**
     * 显示等待对话框
     *
     * @param text 显示内容
     */
    public void showWaitDialog(CharSequence text) {
        showWaitDialog(text, false);
    }

    /**
     * 显示等待对话框
     *
     * @param text 显示内容
     * @param cancelable 是否可点击返回事件取消对话框
     */
    public void showWaitDialog(CharSequence text, boolean cancelable) {
        // Returns without showing anything once finish() has been called, so late callbacks raise
        // no dialog on a closing screen.
        if (isFinishing()) {
            return;
        }

        // Dismissing first keeps a single dialog: two quick calls leave only the second one,
        // showing the second call's text.
        if (mProgressDialog != null) {
            dismissWaitDialog();
        }
        mProgressDialog = AppProgressDialog.newInstance(text);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show(getSupportFragmentManager());

    }

    /**
     * 取消等待对话框
     */
    public void dismissWaitDialog() {
        if (mProgressDialog != null) {
            // State loss is allowed because this also runs from onDestroy and from error callbacks
            // that can arrive after state was saved.
            mProgressDialog.dismissAllowingStateLoss();
            mProgressDialog = null;
        }
    }

    /**
     * 显示toast信息
     *
     * @param resid 资源ID
     */
    public void showToast(int resid) {
        showToast(getText(resid));
    }

    /**
     * 显示toast信息
     *
     * @param text 显示内容
     */
    public void showToast(CharSequence text) {
        // Uses the application context; a String argument resolves to the showToast(String)
        // overload below, which uses the activity instead.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    @Override
    protected void onDestroy() {

        // The client exists only after onceLocation has run.
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
        }

        dismissWaitDialog();

        ActivityUtil.hideKeyBoard(this);

        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the activity stops; nothing shown here restarts location, so onceLocation
        // must be called again for another fix.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stopLocation();
        }
    }

    /**
     * 显示toast信息
     *
     * @param text 显示内容
     */
    protected void showToast(String text) {
        Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // This forwarding is what triggers onPermissionsGranted or onPermissionsDenied for
        // requests made through requestPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {


        // An ordinary denial does nothing here; the settings dialog appears only if at least one
        // permission was permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            // The rationale joins the strings PermissionUtil.transformText returns for the denied
            // permissions with 、, so two permissions give "A、B".
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.easypermission_dialog_Title)
                    .setRationale(getResources().getString(R.string.easypermission_dialog_Rationale, TextUtils.join("、", PermissionUtil.transformText(getApplication(), perms))))
                    .setPositiveButton(R.string.easypermission_dialog_PositiveButton)
                    .setNegativeButton(R.string.easypermission_dialog_NegativeButton)
                    .build()
                    .show();


        }


    }

    public void requestPermission(int requsetCode, String... permissions) {

        String[] premission = permissions;

        // Same text mapping as the settings dialog but one permission per line; requsetCode comes
        // back in the permission callbacks to tell requests apart.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.easypermission_message_rationale, TextUtils.join("\n", PermissionUtil.transformText(getApplicationContext(), premission))), requsetCode, premission);
    }

    public boolean checkPermission(String... permissions) {


        // True only if every listed permission is already granted.
        return EasyPermissions.hasPermissions(getApplicationContext(), permissions);
    }


    protected void onceLocation(AMapLocationListener mLocationListener) throws Exception {

        // Each call builds a new high-accuracy, single-fix client and overwrites mLocationClient,
        // so only the newest client is stopped in onStop and destroyed in onDestroy.
        this.mLocationListener = mLocationListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

    }


    /**
     * 是否是沉浸式状态栏
     */
    protected boolean isImmersiveStatusBar() {
        // Default true makes initStatusBar call StatusBarUtil.setTransparent; override with false
        // to skip it.
        return true;
    }

    /**
     * 状态栏字体是否为黑体
     */
    protected boolean isStatusBarDarkFont() {
        // Passed straight to StatusBarUtil.setFontDark.
        return false;
    }

    /**
     * 是否是 底部导航栏 白底黑字
     */
    protected boolean isNavBarDark() {
        return false;
    }

    /**
     * 底部导航栏是否沉浸式
     */
    protected boolean isImmersiveNavBar() {
        return false;
    }



}
