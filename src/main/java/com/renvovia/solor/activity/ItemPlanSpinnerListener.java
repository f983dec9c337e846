package com.renvovia.solor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Maps the reminder spinner position to a tipsType value.
 */
class ItemPlanSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CreateItemPlanActivity createPlanActivity;

    ItemPlanSpinnerListener(CreateItemPlanActivity createitemplanactivity)
    {
        super();
        createPlanActivity = createitemplanactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The chosen row view is restyled at 14sp, centred vertically; the spinner hands no view
        // while it has none laid out (e.g. a selection restored before layout).
        TextView textview = (TextView)view;
        if(textview != null)
        {
            textview.setTextSize(14F);
            textview.setGravity(16);
        }
        switch(i)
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
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
