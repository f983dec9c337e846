/*
 * Reacts to a spinner choice in PlanFragment01 by restyling the chosen row's text and turning the
 * position into a tipsType value.
 */
package com.renvovia.solor.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;

class DateRangeSelectListener implements OnItemSelectedListener {

	final PlanFragment01 fragment;
	
	DateRangeSelectListener(PlanFragment01 fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index,
			long id) {
		// If the cast or styling throws, a message is shown and the tipsType mapping below still
		// runs.
		try {
			TextView tv = (TextView) view;
			tv.setTextSize(14.0f);
			tv.setGravity(Gravity.CENTER_VERTICAL);
		} catch (Exception e) {
			RenvoViaApplication.showMessage("系统异常");
		}
		// Positions 0 to 4 map to 0, 1, 3, 7 and 30, so position 3 gives 7. Any other position
		// leaves tipsType unchanged.
		switch (index) {
		case 0:
			fragment.tipsType = 0;
			break;
		case 1:
			fragment.tipsType = 1;
			break;
		case 2:
			fragment.tipsType = 3;
			break;
		case 3:
			fragment.tipsType = 7;
			break;
		case 4:
			fragment.tipsType = 30;
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
