/*
 * Static helpers for an Android app: call and dial intents, short and long toasts, date text built
 * from epoch-millisecond values or "/Date(n)/" strings, and time-distance labels returned as a
 * ColorBean holding a label and a level number. The date formatters share one pattern: unwrap the
 * string, parse a long, and return "" on any exception or a value under the cutoff. getIsUrge and
 * getUrgeTime both build a target time with closeDateTimeForString and compare it with the current
 * minute from getCurrentTime. timeDistance does its own calendar arithmetic on the shared monthDay
 * table, then turns the elapsed hours into a label through subDay, subHour and judgeWay.
 */
package com.jalvilio.vkadvanced.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalvilio.vkadvanced.bean.ColorBean;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Tools 
{

	/**
	 * The CALL action places the call at once instead of opening the dialer; tel is appended after
	 * "tel:" unchanged.
	 */
	public static Intent getCallIntent(String tel)
	{
		Intent it = new Intent();
		it.setAction("android.intent.action.CALL");
		it.setData(Uri.parse("tel:" + tel));
		
		return it;
	}
	
	public static Intent getDialIntent(String tel)
	{
		Uri uri = Uri.parse("tel:" + tel );

		return new Intent( Intent.ACTION_DIAL, uri );
	}
	public static void toast(String str,Context ctx){
		Toast.makeText( ctx, str, Toast.LENGTH_SHORT).show();
	}
	
	public static void toastLong(String str,Context ctx){
		Toast.makeText( ctx, str, Toast.LENGTH_LONG).show();
	}
	/**
	 * yyyy-MM-dd 日期
	 * @param time
	 */
	public static String getDateForString (long time ){
		// Given a long, format treats it as milliseconds since the epoch and uses the device's
		// default time zone.
		return new SimpleDateFormat( "yyyy-MM-dd" ).format( time );
	}
	
	public static String getDateForString2 (long time ){
		return new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( time );
	}
	
	/**
	 * @param str "/Date(994723200000)/"格式
	 */
	@SuppressWarnings("deprecation")
	public static String expectantDateForString (String str ){
		long nd;
		try
		{
			if(str.contains("("))
			{
				// For "/Date(994723200000)/", index 6 skips the six characters of "/Date(" and
				// length-2 drops ")/", which leaves "994723200000"; a bare digit string is parsed
				// as it is.
				nd = Long.parseLong(str.substring(6,str.length()-2));
			}else
			{
				nd = Long.parseLong( str );
			}
			
			// Values under this cutoff give "", as does any exception, including null input or a
			// string too short to slice.
			if (nd < 946656000000L)
			{
			return "";
			}
		}
		catch (Exception e)
		{
			return "";
		}
				
		return new SimpleDateFormat( "yyyy-MM-dd" ).format( nd);
	}
	public static String NosubstringexpectantDateForString (String str ){
		long nd;
		try
		{
			// This method always slices, so it expects only the wrapped "/Date(n)/" form.
			nd = Long.parseLong( str.substring(6,str.length()-2) );
			if (nd < 946656000000L)
			{
				return "";
			}
		}
		catch (Exception e)
		{
			return "";
		}
		return new SimpleDateFormat( "yyyy-MM-dd" ).format( nd);
	}
	public static String expectantDateForString2 (String str ){
		long nd;
		try
		{
			nd = Long.parseLong( str.substring(6,str.length()-2) );
			if (nd < 946656000000L)
			{
				return "";
			}
		}
		catch (Exception e)
		{
			return "";
		}
		return new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( nd);
	}
	
	/**
	 * @param dateStr "/Date(994723200000)/"格式
	 * @param dfstr 时间格式
	 */
	@SuppressWarnings("deprecation")
	public static String dateTimeToString (String dateStr,String dfstr  )
	{
		
		long nd;
		try
		{
			if(dateStr.contains("("))
			{
				// Same unwrapping and cutoff as expectantDateForString; dfstr is used only after
				// the try, so a bad pattern is not turned into "".
				nd = 
					Long.parseLong(dateStr.substring(6, dateStr.length() - 2));
			}else
			{
				nd = Long.parseLong( dateStr );
			}
			if (nd < 946656000000L)
			{
				return "";
			}
		}
		catch (Exception e)
		{
			return "";
		}
		return new SimpleDateFormat( dfstr ).format( nd);
	}
	
	
	@SuppressWarnings("deprecation")
	public static String closeDateForString (String str ){
		long nd;
		try
		{
			// No cutoff here: any value that parses is formatted, and only hour and minute are
			// kept.
			nd = Long.parseLong(str.substring(6, str.length() - 2));
		}
		catch (Exception e)
		{
			return "";
		}
		return new SimpleDateFormat( "HH:mm" ).format(  nd );
	}

	/**
	 * @param exTime 到达时间
	 * @param clTime	关闭时间
	 */
	public static String closeDateTimeForString (String exTime,String clTime ){
		 String et,ct;
		try
		{
			// replace also accepts bare numbers, because text without the wrapper passes through
			// unchanged.
			et = exTime.replace("/Date(", "").replace(")/", "");
			ct =clTime.replace("/Date(", "").replace(")/", "");
			SimpleDateFormat sdFormat  = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
			String cls = sdFormat.format( Long.parseLong(ct) );
			String ets = sdFormat.format( Long.parseLong(et) );
			// Joins the date part of the arrival time with the HH:mm part of the close time, as
			// "yyyy-MM-dd HH:mm".
			return ets.split(" ")[0]+" "+cls.split(" ")[1];
		}
		catch (Exception e)
		{
			return "";
		}
	}
	/**
	 * @param expectantTime
	 * @param Time1
	 * @return 返回是否催单
	 */
	public static boolean getIsUrge(String expectantTime,String Time1){
		
		boolean BooUrgeing = false;
		
		// If either input fails, ets is "", so parse throws and the method returns false.
		String ets = closeDateTimeForString(expectantTime, Time1);
		
		SimpleDateFormat sdFormat  = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
		Date getTime = null;
		Date now = null;
		try {getTime = sdFormat.parse(ets);now = sdFormat.parse( getCurrentTime());} catch (ParseException e) {e.printStackTrace();return false;}
		// l is milliseconds from now until the target; hour is the remainder after whole days. A
		// target 3h30m ahead gives l=12600000, day 0, hour 3, so the result is true; a target 5
		// hours ahead gives hour 5, so false; a past target returns false.
		long l=getTime.getTime()-now.getTime();
		long day=l/(24*60*60*1000);
		long hour=(l/(60*60*1000)-day*24);
		long min=((l/(60*1000))-day*24*60-hour*60);
		
		if(l < 0)return false;
		if(day<1 && hour < 4)BooUrgeing = true;
		return BooUrgeing;
	}
	/**
	 * @param expectantTime 到达时间
	 * @param Time1 超过时间
	 * @return 返回ColorBean(String,int)
	 */
	public static ColorBean getUrgeTime(String expectantTime,String Time1){
		
		String ets = closeDateTimeForString(expectantTime, Time1);
		
		SimpleDateFormat sdFormat  = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
		Date getTime = null;
		Date now = null;
		try {
			getTime = sdFormat.parse(ets);
			Calendar c = Calendar.getInstance();  
			c.setTime(getTime);  
			int year = c.get(Calendar.YEAR);
			// A target year before 2000 gives an empty label at level 2; a parse failure,
			// including "" from closeDateTimeForString, is reported as overdue at level 3.
			if(year<2000)return new ColorBean("",2);
			
			now = sdFormat.parse(getCurrentTime());
		} catch (ParseException e) {e.printStackTrace();
		return new ColorBean("已超时",3);}
		// A positive l means overdue. hour and min are totals, not remainders: 90 minutes overdue
		// gives hour 1, so the label shows 1 hour; 40 minutes overdue shows 40 minutes.
		long l=now.getTime()-getTime.getTime();
		long day= l/(24*60*60*1000);
		long hour= l/(60*60*1000);
		long min= l/(60*1000);
		if(l > 0)
		{
			if(day>5)return new ColorBean("已超时"+day+"天",3);
			if(hour>=1)return new ColorBean("已超时"+hour+"小时",3);
			return new ColorBean("已超时"+min+"分",3);
		}
		else 
		{
			// For a future target: more than 5 days ahead shows days, at least 1 hour shows hours,
			// both level 1; under an hour shows minutes at level 2. For 30 minutes ahead,
			// l=-1800000, hour 0 and min -30, so the label starts with "30".
			if(day<-5)return new ColorBean(-day+"天",1);
			if(hour<=-1)return new ColorBean(-hour+"小时",1);
			return new ColorBean(-min+"分",2);
		}
	}
	



	/**
	 * yyyy-MM-dd HH:mm 时间格式
	 */
	private static String getCurrentTime(){
		// Minute precision, so comparisons with this value ignore seconds.
		SimpleDateFormat sdFormat  = new SimpleDateFormat( "yyyy-MM-dd HH:mm" ); 
		return sdFormat.format( new Date( System.currentTimeMillis()));
	}

	/**
	 * Shared, mutable month lengths. timeDistance resets index 1 to 28 on every call that has a
	 * time part, and sets 29 only in its later-month branch for a leap current year.
	 */
	private static int[] monthDay = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * Expects "yyyy-MM-dd HH:mm" text and returns null when no time part follows a space; a
	 * malformed number throws NumberFormatException.
	 */
	public static ColorBean timeDistance(String addTime) {
		Calendar c = Calendar.getInstance();
		int nowYear = c.get(Calendar.YEAR);
		int nowMonth = c.get(Calendar.MONTH) + 1;
		int nowDay = c.get(Calendar.DAY_OF_MONTH);
		int nowHour = c.get(Calendar.HOUR_OF_DAY);
		int nowMin = c.get(Calendar.MINUTE);

		String[] arr = addTime.split(" ");
		String day = "";
		String time = "";
		
		// 判断日期
		if (arr.length > 0) {
			day = arr[0];
			String[] dayArr = day.split("-");
			int y = Integer.parseInt(dayArr[0]);
			int mo = Integer.parseInt(dayArr[1]);
			int d = Integer.parseInt(dayArr[2]);

			// 判断时间（时分）
			if (arr.length > 1) {
				time = arr[1];
				String[] timeArr = time.split(":");
				int h = Integer.parseInt(timeArr[0]);
				int mi = Integer.parseInt(timeArr[1]);

				// 先判断年
				monthDay[1] = 28;
				// Previous year: days left in the start month, plus the remaining months of that
				// year, plus today's day of the year. With mo=12, d=31, h=23 and now month 1, day
				// 1, hour 1: dd=0, nowDay=1, subDay gives 24+(1-23)=2 hours.
				if (nowYear > y) {
					if ((nowYear - y) > 1)
						return new ColorBean("超过48小时",3);

					int dd = 0;
					dd += monthDay[mo - 1] - d;
					for (int i = mo; i < monthDay.length; i++) {
						dd += monthDay[i];
					}
					// 判断闰年
					if (y % 400 == 0 || (y % 4 == 0 && y % 100 != 0)) {
						// 若闰年则 FEB  29天 , 起始月份 <= 2 月
						if (mo <= 2)
							dd++;
					}

					for (int i = 0; i < nowMonth - 1; i++) {
						nowDay += monthDay[i];
					}
					if (nowYear % 400 == 0
							|| (nowYear % 4 == 0 && nowYear % 100 != 0)) {
						// 若闰年则 FEB 29天, 终止日期 >= 3 月
						if (nowMonth > 2)
							nowDay++;
					}

					return judgeWay(subDay(dd + nowDay, nowHour, nowMin, h, mi));
				} else if (nowMonth > mo) {
					if (nowYear % 400 == 0
							|| (nowYear % 4 == 0 && nowYear % 100 != 0))
						monthDay[1] = 29;

					// A gap of more than one month is reported as over 48 hours; otherwise the
					// days left in the start month are added to today's day.
					if ((nowMonth - mo) > 1)
						return new ColorBean("超过48小时",3);

					int dd = monthDay[mo - 1] - d;
					dd += nowDay;

					return judgeWay(subDay(dd, nowHour, nowMin, h, mi));
				} else {
					// Same month: the day difference times 24 plus the hour difference; on the
					// same day only hours count.
					if (nowDay > d) {
						int dd = nowDay - d;
						return judgeWay(subDay(dd, nowHour, nowMin, h, mi));
					} else {
						return judgeWay(subHour(nowHour, nowMin, h, mi));
					}
				}
			}
		}
		return null;
	}

    private static int subDay(int day, int nowHour, int nowMin,int h, int mi) {
		return day * 24 + subHour(nowHour, nowMin, h, mi);
	}

	/**
	 * Buckets hours: 0 and 1–23 are level 1, 24–47 are level 2, and anything else is level 3.
	 */
	private static ColorBean judgeWay(int hour) {
		if (hour == 0)
			return new ColorBean("不超过1小时",1);
		else if (hour < 24)
			return new ColorBean(hour + "小时",1);
		else if (hour < 48)
			return new ColorBean(hour + "小时",2);
		else
			return new ColorBean("超过48小时",3);
	}

	/**
	 * Whole hours, borrowing one when the current minute has not yet reached mi: now 10:05 and
	 * start 8:30 give nh 9, so 1 hour.
	 */
	private static int subHour(int nowHour, int nowMin, int h, int mi) {
		int nh = (nowMin >= mi) ? nowHour : (nowHour - 1);
		return (nh - h);
	}
	
	
	
	/** 
	 * 将字符串（2010-07-12 10:11:22）转为时间戳 
	 * @param s
	 */ 
	public  static Timestamp String2Time(String s) { 
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		// Parses in a fixed GMT+08:00 zone, whatever zone the device uses.
		TimeZone time=TimeZone.getTimeZone("GMT+08:00"); 
		sdf.setTimeZone(time); 
		Date date2 = null; 
		try { 
		  date2=sdf.parse(s); 
		} catch (ParseException e) { 
		  e.printStackTrace(); 
		} 
		
		return new Timestamp(date2.getTime()); 
	}

}
