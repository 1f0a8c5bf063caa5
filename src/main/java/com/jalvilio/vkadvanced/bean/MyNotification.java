/*
 * Builds, but does not post, a system Notification that opens the given Intent when tapped, with
 * optional sound, lights and vibration and an ongoing mode. The caller gets the built object back
 * and must hand it to a NotificationManager itself to show it. A static counter shared by every
 * instance supplies the PendingIntent request codes.
 */
package com.jalvilio.vkadvanced.bean;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import java.util.concurrent.atomic.AtomicInteger;

import com.jalvilio.vkadvanced.R;

public class MyNotification {

	/**
	 * Static, so all MyNotification instances draw from one counter that starts at 0.
	 */
	private static final AtomicInteger sRequestCode = new AtomicInteger();
	
	/**
	 * 
	 * @param intent  点击通知后跳转的Intent
	 * @param type  区分type
	 * @param message 消息的内容
	 * @param showWhere 为1时设为常驻通知
	 */
	public synchronized Notification notifySystem(Context mContext,Intent intent,int type,final String tickerText,final String title,final String message,final Boolean isSound,final Boolean isLight,final Boolean isVibrate,final int showWhere){
		NotificationManager notificationManager = 
				(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = null ;

		System.out.println("需要发送的信息..."+message);
		Notification.Builder notifyBuilder = new Notification.Builder(mContext);
		// Each call uses its own request code, so every notification keeps its own PendingIntent.
		PendingIntent pendingIntent  = 
				PendingIntent.getActivity(mContext, sRequestCode.getAndIncrement(), intent,0);
		notifyBuilder.setContentIntent(pendingIntent);
		// setAutoCancel(true) dismisses the notification on tap unless the ongoing branch below
		// overwrites the flags.
		notifyBuilder.setSmallIcon(R.drawable.mainicon)
													 .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.mainicon))
													 .setWhen(System.currentTimeMillis())
													 .setAutoCancel(true)
													 .setTicker(tickerText)
													 .setContentTitle(title)
													 .setContentText(message);
			
		// Flags and defaults are edited on the built object after build(), not passed through the
		// builder.
		notification = notifyBuilder.build();
		if(showWhere ==1){ //常驻通知，替换掉点按时自动取消
			// Plain assignment replaces every flag build() set, not only auto-cancel, leaving just
			// FLAG_ONGOING_EVENT.
			notification.flags=Notification.FLAG_ONGOING_EVENT;
		 
		}
		// The three options are boxed Booleans, so a null one throws NullPointerException on
		// unboxing; defaults are ORed, so sound and vibrate both true give DEFAULT_SOUND |
		// DEFAULT_VIBRATE.
		if(isSound){
			notification.defaults |= Notification.DEFAULT_SOUND;
		}
		if(isLight){
			notification.defaults |= Notification.DEFAULT_LIGHTS;
		}
		if(isVibrate){
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}

		return notification ;
	}
}
