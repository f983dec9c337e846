/*
 * Copies the date picked in the plan's date dialog into CreateItemPlanActivity, then has the
 * activity apply it. The fields are set first, so applySelectedDate reads the new values.
 */
package com.renvovia.solor.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ItemPlanDateSetListener
    implements DatePickerDialog.OnDateSetListener {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanDateSetListener(CreateItemPlanActivity activity)
    {
        super();
        createPlanActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        createPlanActivity.selectedYear = year;
        // The month is stored 0-based, as DatePicker reports it, so January is 0.
        createPlanActivity.selectedMonth = monthOfYear;
        createPlanActivity.selectedDay = dayOfMonth;
        createPlanActivity.applySelectedDate();
    }
}
