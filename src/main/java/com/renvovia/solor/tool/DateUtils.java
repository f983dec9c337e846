/*
 * Gives the current year, month and day as numbers or joined strings, and a date picker that
 * writes a validated date into a TextView. The current-date fields are read once when the class
 * loads, so later calls keep returning that date. The picker's listener stores the chosen values
 * in static fields, then updateDateDisplay either shows a toast or writes the date.
 */
package com.renvovia.solor.tool;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;

import java.util.Calendar;

public class DateUtils {
	private static Calendar now = Calendar.getInstance();
    static int mYear,mMonth,mDay;
    private static int currentYear 	= now.get(Calendar.YEAR);
    /**
     * Calendar months start at 0, so one is added to give 1 to 12.
     */
    private static int currentMonth = now.get(Calendar.MONTH)+1;
    private static int currentDay   = now.get(Calendar.DAY_OF_MONTH);
    private static TextView tv;
	/**
	 * 获取日期
	 * @return
	 */
	public static String getDate() {
		return currentYear + "-" + currentMonth + "-" + currentDay;
	}
	
	/**
     * 当前月
     * @return
     */
    public static int getMonth() {
        return currentMonth;
    }
    
    
    /**
     * 当前日
     * @return
     */
    public static int getDay() {
        return currentDay;
    }
    
    /**
     * 当前年
     * @return
     */
    public static int getYear() {
        return currentYear;
    }
    /**
     * 当前年和月
     * @return
     */
    public static String getYearAndMonth() {
        return currentYear + "/" + currentMonth;
    }
    
    /**
     * 当前年月日
     * @return
     */
    public static String getYearAndMonthAndDay() {
        return currentYear + "/" + currentMonth+"/"+currentDay;
    }
    
    public static String getYearAndMonthAndDay(String str) {
    	if(!StringUtils.isEmpty(str)){
    		str = str.trim();
    		// Returns the text before the first space, e.g. a date followed by a space and a time
    		// gives just the date.
    		String[] strs = str.split(" ");
    		return strs[0];
    	}
    	
    	return "";
    }
 
    //显示日期选择器
    public static void showDate(TextView textView,Context act){
    	// Only one target is kept, so opening a second picker before the first is answered sends
    	// both results to the later view.
    	tv = textView;
    	Calendar calendar =  Calendar.getInstance();  //取得当前时间
        new DatePickerDialog(act, mDateSetListener,
           calendar.get(Calendar.YEAR),       //自动返回本地对应时区的年
           calendar.get(Calendar.MONTH),      //自动返回本地对应时区的月
           calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    
	
    //日期监听器
    private static DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            
            @Override
            //DatePicker picker : 对应日历对话框DatePickerDialog
            public void onDateSet(DatePicker picker, int year, 
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                //更新TextView日期 小于10加0
                updateDateDisplay();
            }
        };
        
        //校验并显示所选日期
            static void updateDateDisplay(){
            	Calendar calendar = Calendar.getInstance();
            	// The date must be strictly after today. An earlier year, an earlier month of this
            	// year, a day up to and including today in this month, or a year beyond the
            	// hard-coded cap each only shows a toast. mMonth and Calendar.MONTH are both
            	// 0-based, so they compare directly.
            	if(mYear < calendar.get(Calendar.YEAR)){
        			RenvoViaApplication.showToast("婚期请选择在今天之后");
        		}
            	else if(mYear == calendar.get(Calendar.YEAR) && mMonth< calendar.get(Calendar.MONTH)){
        			RenvoViaApplication.showToast("婚期请选择在今天之后");
        		}
            	else if(mYear == calendar.get(Calendar.YEAR) && mMonth == calendar.get(Calendar.MONTH) && mDay<= calendar.get(Calendar.DAY_OF_MONTH)){
        			RenvoViaApplication.showToast("婚期请选择在今天之后");
        		}
            	else if(mYear>2025){
        			RenvoViaApplication.showToast("婚期请选择2025年之前");
        		}
            	else{
	            	StringBuilder date = new StringBuilder()
	            	.append(mYear).append("/")
	            	.append((mMonth +1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
	            	.append("/")
	            	.append((mDay < 10)? "0" + mDay : mDay);
	         		if(tv!=null){
	         			tv.setText(date.toString()+"");
	         		}
            	}
            }
}
