package com.daldelor.extendedcalendarview;

import android.content.Context;

/**
 * One cell of the month grid: a day (0 for the blank cells before day 1), its year and its
 * month (0-based, as in Calendar).
 */
public class DayCell {

	private final int day;
	private final int year;
	private final int month;
	private CalendarAdapter adapter;
	/**
	 * Stays 0 until setJulianDay is called.
	 */
	private int julianDay;

	/**
	 * The context is not kept. The adapter and the julian day are set afterwards.
	 */
	public DayCell(Context context, int day, int year, int month) {
		this.day = day;
		this.year = year;
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public void setAdapter(CalendarAdapter adapter) {
		this.adapter = adapter;
	}

	public void setJulianDay(int julianDay) {
		this.julianDay = julianDay;
	}
}
