/*
 * Checks a server for a newer build of the app, asks the user, downloads the APK to external
 * storage, checks that it is signed like the installed app, then starts the system installer. The
 * constructor starts the version fetch at once. Worker threads post their results to MyHandler,
 * whose handleMessage drives every dialog and toast: GET_VERSION_INFO leads to updateVersion,
 * DOWN_FINISH to checkInstallPermission and then installApk, and DOWN_FAILED to a toast.
 * finalVersion is written by the fetch thread, and its name later sets the APK file name used by
 * both the download and the install. An Activity that implements UpdateVersionListener is asked to
 * request install permission on API 26 and above.
 */
package com.jalvilio.vkadvanced.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateVersion
{
	/**
	 * The Activity passed to the constructor implements this when it can request the
	 * unknown-sources permission; once that is granted, it can call the public installApk.
	 */
	public interface UpdateVersionListener
	{
		/**
		 * 申请安装权限
		 */
		void requestPermission();
	}

	/**
	 * Created only when the user taps update; the handler cancels it on DOWN_FINISH or
	 * DOWN_FAILED.
	 */
	ProgressDialog pd = null;
	private UpdateVersionListener listener;
	Version nowVersion = null;
	/**
	 * Filled by the fetch thread before "ok" is posted, so updateVersion and getApkFile can read
	 * it afterwards.
	 */
	Version finalVersion = null;

	private static final int GET_VERSION_INFO = 100; // 取得版本信息
	private static final int DOWN_FINISH = 101; // 下载完成
	private static final int DOWN_FAILED = 102; // 下载失败
	/**
	 * Read only when the handler compares versions, so it takes effect if set before the server
	 * reply is handled.
	 */
	public Boolean isTipsNotUpdate = false; // 已是最新版本时是否提示

	String domain = HttpRequestURL.server("http://update.example") + "/forapp3/";
	String downURL = domain + "/UpdateVersion.ashx?action=upload";

	/**
	 * The no-argument Handler constructor binds to the looper of the constructing thread, so
	 * UpdateVersion must be built on a thread with a looper (normally the main thread) for the
	 * dialogs and toasts.
	 */
	private static class MyHandler extends Handler
	{
		private UpdateVersion updateVersion;

		private MyHandler(UpdateVersion updateVersion)
		{
			this.updateVersion = updateVersion;
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case GET_VERSION_INFO:
					String mess = msg.getData().getString("mess");
					// Any text other than "ok" is an error message from the fetch thread and is
					// shown as a toast.
					if ("ok".equals(mess))
					{
						updateVersion.updateVersion();
					} else
					{
						Toast.makeText(updateVersion.actCur, mess, Toast.LENGTH_SHORT).show();
					}
					break;
				case DOWN_FINISH:
					updateVersion.pd.cancel();
					updateVersion.checkInstallPermission();
					break;
				case DOWN_FAILED:
					updateVersion.pd.cancel();
					Toast.makeText(updateVersion.actCur, "下载失败", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	}

	private MyHandler myHandler;

	public UpdateVersion(Activity actCur)
	{
		setActCur(actCur);
		if (actCur instanceof UpdateVersionListener)
			listener = (UpdateVersionListener) actCur;
		// myHandler must exist before getFinalVersion starts, because the fetch thread posts to
		// it.
		myHandler = new MyHandler(this);
		nowVersion = getNowVersion(actCur.getApplicationContext());
		getFinalVersion();// 联网获取最新版本信息
	}

	private Version getNowVersion(Context cx)
	{
		Version v = new Version();
		try
		{
			v.setName(cx.getPackageName());
			// The version code is stored as a string and the version name goes into the message
			// field; on NameNotFoundException these fields stay unset.
			v.setVersionCode(cx.getPackageManager().getPackageInfo(v.getName(), 0).versionCode + "");
			v.setMessage(cx.getPackageManager().getPackageInfo(v.getName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e)
		{
			Log.e("版本号获取异常", e.getMessage());
		}
		return v;
	}

	/**
	 * 从服务端获得最新程序
	 */
	private void getFinalVersion()
	{
		new Thread()
		{
			public void run()
			{
				String url = domain + "/UpdateVersion.ashx?action=getNewVersion";
				Message message = myHandler.obtainMessage();
				Bundle bundle = new Bundle();

				try
				{
					// The reply must be a JSON object whose Version key holds an array; only its
					// first element is read. The finally block posts GET_VERSION_INFO on every
					// path, so the handler always gets an outcome.
					String result = HttpRequest.sendPost(url, "");
					Version vs = new Version();
					JSONObject jsonObject = new JSONObject(result);
					JSONArray jsonArr = jsonObject.getJSONArray(Version.Key.Version);
					vs.setMessage(jsonArr.getJSONObject(0).getString(Version.Key.Message));
					vs.setName(jsonArr.getJSONObject(0).getString(Version.Key.Name));
					vs.setVersionCode(jsonArr.getJSONObject(0).getString(Version.Key.VersionCode));
					finalVersion = vs;
					bundle.putString("mess", "ok");
				} catch (IOException e)
				{
					e.printStackTrace();
					bundle.putString("mess", "网络异常,获取最新版本失败!");
				} catch (JSONException e)
				{
					e.printStackTrace();
					bundle.putString("mess", "Json解析错误");
				} catch (Exception e){
					bundle.putString("mess", "发生未知异常");
				}
				finally
				{
					message.setData(bundle);
					message.what = GET_VERSION_INFO;
					myHandler.sendMessage(message);
				}
			}
		}.start();
	}

	private void checkInstallPermission()
	{
		// canRequestPackageInstalls exists from API 26; below that the install goes ahead
		// directly. If the Activity has no listener, the dialog's confirm button does nothing.
		if (Build.VERSION.SDK_INT >= 26)
		{
			boolean b = actCur.getPackageManager().canRequestPackageInstalls();
			if (!b)
			{
				new AlertDialog.Builder(actCur).setTitle("提示").setMessage("应用已下载完毕,安装需要开启允许安装未知来源权限，是否开启？")
						.setPositiveButton("去开启", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialogInterface, int i)
							{
								if (listener != null)
									listener.requestPermission();
							}
						}).setNegativeButton("取消", null).create().show();
			} else
			{
				installApk();
			}
		} else
		{
			installApk();
		}
	}

	/**
	 * 更新版本 判断是否是最新版
	 */
	private void updateVersion()
	{
		// Codes are compared as numbers, so "10" ranks above "9"; a non-numeric code throws
		// NumberFormatException.
		if (Float.parseFloat(finalVersion.getVersionCode()) > Float.parseFloat(nowVersion.getVersionCode()))
		{
			doNewVersionUpdate();// 更新新版本
		} else
		{
			if (isTipsNotUpdate)
				notNewVersionUpdate();
		}
	}

	/**
	 * 这里返回"当前是最新版本"的信息
	 */
	private void notNewVersionUpdate()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("当前已是最新版本");
		Dialog dialog = new AlertDialog.Builder(getActCur()).setTitle("软件版本：" + nowVersion.getMessage())
				.setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("确定",// 设置确定按钮
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).create();// 创建
		dialog.show();
	}

	/**
	 * 更新新版本
	 */
	private void doNewVersionUpdate()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("最新版本:");
		sb.append(finalVersion.getName());
		sb.append("，是否更新");// 最新版本
		Dialog dialog = new AlertDialog.Builder(getActCur()).setTitle("软件更新").setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("马上更新", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// pd must exist before downFile, which shows it at once and relies on the
						// handler to cancel it.
						pd = new ProgressDialog(getActCur());
						pd.setTitle("正在下载");
						pd.setMessage("请稍后。。。");
						pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						// Clears the whole "userAllData" preferences file before the download
						// starts, whatever the download's outcome.
						delSharePreference();
						downFile(downURL);
					}
				}).setNegativeButton("以后再说", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				}).create();// 创建
		// 显示对话框
		dialog.show();
	}

	/**
	 * 下载文件 问题是这个方式没有进度
	 * 
	 * @param url
	 */
	private void downFile(final String url)
	{
		pd.show();
		new Thread()
		{
			public void run()
			{
				// The body is streamed in 1 KB chunks into the file from getApkFile; any
				// exception, including the IOException for an invalid name, posts DOWN_FAILED.
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try
				{
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null)
					{
						File file = getApkFile();
						fileOutputStream = new FileOutputStream(file);
						byte[] b = new byte[1024];
						int charb = -1;
						while ((charb = is.read(b)) != -1)
						{
							fileOutputStream.write(b, 0, charb);
						}
					}
					// If the response body is null, fileOutputStream stays null and this flush
					// throws, so the download is reported as failed.
					fileOutputStream.flush();
					if (fileOutputStream != null)
					{
						fileOutputStream.close();
					}
					// Posts DOWN_FINISH so the permission check and the install run on the
					// handler's thread.
					downFinish();
				} catch (Exception e)
				{
					e.printStackTrace();
					myHandler.sendEmptyMessage(DOWN_FAILED);
				}
			}
		}.start();
	}

	/**
	 * 清除SharedPreferences缓存
	 */
	private void delSharePreference()
	{
		LogUtil.e("aaaaaaaaaaa", "清除SharedPreferences--------------------");
		SharedPreferences userInfo = getActCur().getSharedPreferences("userAllData", Context.MODE_PRIVATE); // 如果配置文件不存在，自动创建
		SharedPreferences.Editor editor = userInfo.edit();// 获得Editor对象
		editor.clear();
		editor.commit();// 提交数据
	}

	/**
	 * 下载完成通知安装
	 */
	private void downFinish()
	{
		new Thread()
		{
			public void run()
			{
				Message message = myHandler.obtainMessage();
				message.what = DOWN_FINISH;
				myHandler.sendMessage(message);

			}
		}.start();
	}

	/**
	 * Requires finalVersion to be set. A file that fails the signature check is deleted and not
	 * installed. After launching the installer, this process kills itself.
	 */
	public void installApk()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file;
		try
		{
			file = getApkFile();
		} catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		if (!isSignedLikeCurrentApp(file))
		{
			file.delete();
			Toast.makeText(getActCur(), "安装包校验失败", Toast.LENGTH_SHORT).show();
			return;
		}
		//将文件转化为uri
		Uri uri;
		//SDK 24 及以上使用FileProvider
		if (Build.VERSION.SDK_INT >= 24)
		{
			// FileProvider needs this authority to match a provider declared by the app; the read
			// grant lets the installer open the content URI.
			uri = FileProvider.getUriForFile(actCur.getApplicationContext(), "com.jalvilio.vkadvanced", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else
		{
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		getActCur().startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private File getApkFile() throws IOException
	{
		File dir = Environment.getExternalStorageDirectory();
		File file = new File(dir, finalVersion.getName() + ".apk");
		// The name comes from the server; comparing canonical parents keeps the file directly in
		// the storage root, so a name such as "../x" is rejected with IOException.
		if (!dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
			throw new IOException("Invalid file name");
		return file;
	}

	private boolean isSignedLikeCurrentApp(File file)
	{
		PackageManager pm = actCur.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// An unreadable archive or one with no signatures fails the check.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0)
			return false;
		try
		{
			PackageInfo installed = pm.getPackageInfo(actCur.getPackageName(), PackageManager.GET_SIGNATURES);
			// Passes only when the archive has this app's package name and its signature array
			// equals the installed one element by element, in the same order.
			return actCur.getPackageName().equals(archive.packageName)
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	private Activity getActCur()
	{
		return actCur;
	}

	private void setActCur(Activity actCur)
	{
		this.actCur = actCur;
	}

	private Activity actCur;

}
