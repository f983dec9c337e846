/*
 * Opens the profile screen of a review's creator when its avatar is tapped. The activity is chosen
 * by the review's CreaterType, CreaterSN is passed along, and the intent is kept in the evaluation
 * activity's shared intent field.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class EvaluationAvatarClickListener implements View.OnClickListener {
    final CustomerEvaluationAdapter adapter;
    /**
     * The position is fixed when the row binds, so a tap reads whatever review sits at that index
     * of the adapter's list at the moment of the tap.
     */
    private final int position;

    EvaluationAvatarClickListener(CustomerEvaluationAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Types 1, 2 and 3 send CreaterSN under "accountSN". Type 4 sends it under "PlannerSN" and
        // adds the type as "AccountType". Any other type starts nothing.
        switch(adapter.list.get(position).CreaterType)
        {
        case 1:
            adapter.evaluationActivity.intent = new Intent(adapter.evaluationActivity, MyDataActivity.class);
            adapter.evaluationActivity.intent.putExtra("accountSN", adapter.list.get(position).CreaterSN);
            adapter.evaluationActivity.startActivity(adapter.evaluationActivity.intent);
            break;

        case 2:
            adapter.evaluationActivity.intent = new Intent(adapter.evaluationActivity, SolorDetailActivity.class);
            adapter.evaluationActivity.intent.putExtra("accountSN", adapter.list.get(position).CreaterSN);
            adapter.evaluationActivity.startActivity(adapter.evaluationActivity.intent);
            break;

        // For example, a review with CreaterType 4 opens PlannerDataActivity with an AccountType
        // extra of 4, read from the review.
        case 4:
            adapter.evaluationActivity.intent = new Intent(adapter.evaluationActivity, PlannerDataActivity.class);
            adapter.evaluationActivity.intent.putExtra("PlannerSN", adapter.list.get(position).CreaterSN);
            adapter.evaluationActivity.intent.putExtra("AccountType", adapter.list.get(position).CreaterType);
            adapter.evaluationActivity.startActivity(adapter.evaluationActivity.intent);
            break;

        case 3:
            adapter.evaluationActivity.intent = new Intent(adapter.evaluationActivity, ServerDetailActivity.class);
            adapter.evaluationActivity.intent.putExtra("accountSN", adapter.list.get(position).CreaterSN);
            adapter.evaluationActivity.startActivity(adapter.evaluationActivity.intent);
            break;

        default:
            break;
        }
    }
}
