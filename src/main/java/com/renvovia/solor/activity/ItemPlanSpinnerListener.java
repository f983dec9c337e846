package com.renvovia.solor.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Maps the reminder spinner position to a tipsType value.
 */
class ItemPlanSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanSpinnerListener(CreateItemPlanActivity activity)
    {
        super();
        createPlanActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The chosen row view is restyled at 14sp, centred vertically; the spinner hands no view
        // while it has none laid out (e.g. a selection restored before layout).
        TextView textView = (TextView)view;
        if(textView != null)
        {
            textView.setTextSize(14F);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        }
        switch(position)
        {
        case 0:
            createPlanActivity.tipsType = 0;
            break;

        case 1:
            createPlanActivity.tipsType = 1;
            break;

        // The positions are not the values: 2 gives 3, 3 gives 7 and 4 gives 30. Any other
        // position leaves tipsType as it was.
        case 2:
            createPlanActivity.tipsType = 3;
            break;

        case 3:
            createPlanActivity.tipsType = 7;
            break;

        case 4:
            createPlanActivity.tipsType = 30;
            break;

        default:
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
