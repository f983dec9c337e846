package com.renvovia.solor.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the picked date on the activity, then applies it.
 */
class ItemPlanDateSetListener
    implements DatePickerDialog.OnDateSetListener {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanDateSetListener(CreateItemPlanActivity createitemplanactivity)
    {
        super();
        createPlanActivity = createitemplanactivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        createPlanActivity.selectedYear = i;
        // The month comes from DatePicker, counted from zero: 0 is January.
        createPlanActivity.selectedMonth = j;
        createPlanActivity.selectedDay = k;
        createPlanActivity.applySelectedDate();
    }
}
