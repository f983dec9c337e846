/*
 * Steps DateManagerFragment's year and month back or forward by one, wrapping at the year
 * boundary, then reloads its data for the new month.
 */
package com.renvovia.solor.fragment;

class CalendarMonthListener implements com.daldelor.extendedcalendarview.ExtendedCalendarView.OnMonthChangeListener {
	final DateManagerFragment fragment;

	CalendarMonthListener(DateManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPreviousMonth() {
		// Months run from 1 to 12 here, so going back from January gives December of the previous
		// year.
		if (fragment.month == 1) {
			fragment.year--;
			fragment.month = 12;
		} else {
			fragment.month--;
		}
		fragment.initData();
	}

	@Override
	public void onNextMonth() {
		if (fragment.month == 12) {
			fragment.year++;
			fragment.month = 1;
		} else {
			fragment.month++;
		}
		fragment.initData();
	}
}
