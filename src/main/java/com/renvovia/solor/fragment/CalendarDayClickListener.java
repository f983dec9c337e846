package com.renvovia.solor.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.RenvoViaApplication;

class CalendarDayClickListener implements com.daldelor.extendedcalendarview.ExtendedCalendarView.OnDayClickListener {
	final DateManagerFragment fragment;

	CalendarDayClickListener(DateManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDayClicked(AdapterView<?> parent, View view, int position, long id,
			com.daldelor.extendedcalendarview.DayCell day) {
		boolean canToggle = true;
		for (int i = 0; i < fragment.orderDates.size(); i++) {
			// The key is built as year/(month+1)/day; the +1 turns a zero-based month into the stored
			// format, so a day with an order cannot be toggled.
			if (fragment.orderDates.get(i).equals(
					day.getYear() + "/" + (day.getMonth() + 1) + "/" + day.getDay())) {
				RenvoViaApplication.showToast("该日有订单，不可以关闭");
				canToggle = false;
				break;
			}
		}
		if (canToggle) {
			// Only days without orders reach the calendar adapter update.
			fragment.calendarView.adapter.setSelection(position, day);
			fragment.calendarView.adapter.setSelectionEnabled(true);
			fragment.calendarView.adapter.notifyDataSetChanged();
		}
	}
}
