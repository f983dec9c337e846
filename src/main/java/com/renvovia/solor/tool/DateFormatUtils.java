/*
 * Turns a timestamp string, parsed with the caller's pattern, into a Chinese label relative to the
 * current time. Times from earlier years show the full date. This year's times show 刚刚, minutes or
 * hours ago, 昨天 or 前天 with the clock time, or month and day. A null input or any parse error
 * yields an empty string.
 */
package com.renvovia.solor.tool;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Comments 日期工具类
 * 
 */

public class DateFormatUtils {
	@SuppressLint("SimpleDateFormat")
	public static String formatDisplayTime(String longTime, String pattern) {
		String stringTime = "";
		try {
			if (null != longTime) {
				Date date = new SimpleDateFormat(pattern).parse(longTime);
				Date now = new Date();
				
				SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");    
				SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");    
				
				// Formatting and reparsing through yyyy-MM-dd drops the clock time, giving today's
				// midnight; yesterday and the day before are each one step back of 86400000 ms,
				// one day.
				Date todaysdate = new Date(dd.parse(dd.format(now)).getTime());    
				Date yesterdaysdate = new Date(todaysdate.getTime() - 86400000);  
				Date dayBeforeYesterdayDate = new Date(yesterdaysdate.getTime() - 86400000);
				Date thisYearDate = new Date(yyyy.parse(yyyy.format(now)).getTime());
				
				if (null != date) {
					SimpleDateFormat M_d = new SimpleDateFormat("MM月dd日");
					long diff = now.getTime() - date.getTime();
					if(date.before(thisYearDate)){
						SimpleDateFormat year = new SimpleDateFormat("yyyy年MM月dd日");
						stringTime = year.format(date);
					}else{
						// A time later than now has a negative diff and also lands here.
						if (diff < 60 * 1000l) {
							stringTime = "刚刚";
						} else if (diff < 60 * 60 * 1000l) {
							// E.g. 150000 ms: 150000 / 60000 is 2 in long division, so the label
							// is 2分钟前.
							stringTime = (int) Math.ceil(diff / (60 * 1000l)) + "分钟前";
						} else if (diff < 24 * 60 * 60 * 1000l && date.after(todaysdate)) {
							stringTime = (int) Math.ceil(diff / (60 * 60 * 1000l)) + "小时前";
						} else if(date.after(yesterdaysdate) && date.before(todaysdate)){
							SimpleDateFormat HM = new SimpleDateFormat("HH:mm");
							stringTime = "昨天" + HM.format(date);
						} else if(date.after(dayBeforeYesterdayDate) && date.before(yesterdaysdate)){
							SimpleDateFormat H_M = new SimpleDateFormat("HH:mm");
							stringTime = "前天" + H_M.format(date);
						}  else {
							stringTime = M_d.format(date);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringTime;
	}
}
