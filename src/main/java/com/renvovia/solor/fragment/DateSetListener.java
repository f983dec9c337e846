/*
 * Stores the date chosen in the picker on PlanFragment01 and redraws its date text; the month is
 * kept zero-based, as DatePicker supplies it.
 */
package com.renvovia.solor.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final PlanFragment01 fragment;

	DateSetListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		fragment.pickYear = year;
		fragment.pickMonth = month;
		fragment.pickDay = day;
		fragment.updateDateText();
	}
}
