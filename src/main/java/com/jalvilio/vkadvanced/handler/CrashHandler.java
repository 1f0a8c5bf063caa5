package com.jalvilio.vkadvanced.handler;

import android.content.Context;

import com.jalvilio.vkadvanced.VKAdvanceApp;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志: 程序崩溃时把异常写入应用目录下的 crash 文件夹, 再交给原来的处理者(bugly);
 * 下次启动时由 uploadDelLog 把遗留的日志上报 bugly 后删除。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Only one instance is ever made, so the default handler is replaced once; a second instance
	 * would take the first as its predecessor, and every crash would be written twice.
	 */
	private static CrashHandler instance;

	private final Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
		// The previous handler is saved before this one replaces it, so every crash is still
		// passed on to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 第一次调用时登记为默认的未捕获异常处理者。
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		File dir = getLogDir();
		if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
			// Millisecond resolution keeps two crashes in the same second in separate files.
			String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.CHINA).format(new Date());
			try (PrintWriter writer = new PrintWriter(new FileOutputStream(new File(dir, "crash-" + time + ".log")))) {
				writer.println("线程: " + thread.getName());
				ex.printStackTrace(writer);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// This runs even when the log could not be written, so the crash is never swallowed here.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 上报以前遗留的崩溃日志, 上报后删除(在子线程进行)。
	 */
	public void uploadDelLog() {
		final File dir = getLogDir();
		// listFiles returns null when the directory is missing or unreadable, and then there is
		// nothing to upload.
		final File[] logs = dir == null ? null : dir.listFiles();
		if (logs == null || logs.length == 0) {
			return;
		}
		new Thread() {
			public void run() {
				for (File log : logs) {
					byte[] data = new byte[(int) log.length()];
					try (DataInputStream in = new DataInputStream(new FileInputStream(log))) {
						in.readFully(data);
						String text = new String(data, StandardCharsets.UTF_8);
						CrashReport.postCatchedException(new Exception("崩溃日志 " + log.getName() + "\n" + text));
					} catch (IOException e) {
						LogUtil.e("CrashHandler", "读取崩溃日志失败: " + e.getMessage());
					}
					// The log is deleted even when reading failed, so an unreadable log is not
					// retried on every launch.
					if (!log.delete()) {
						LogUtil.e("CrashHandler", "删除崩溃日志失败: " + log.getName());
					}
				}
			}
		}.start();
	}

	private static File getLogDir() {
		Context context = VKAdvanceApp.getContext();
		// This is null until the application context exists; callers then skip both logging and
		// uploading.
		return context == null ? null : new File(context.getFilesDir(), "crash");
	}
}
