/*
 * Opens the step editor for one step. It passes the plot and step serials, the step's status, the
 * IsSelf flag this screen was started with, and the signed-in account type.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.solor.RenvoViaApplication;

class StepEditClickListener implements View.OnClickListener {
    final OtherWeddingAdapter adapter;
    private final int position;

    StepEditClickListener(OtherWeddingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, EditWeddingPlanActivity.class);
        intent.putExtra("PlotSN", adapter.activity.plot.PlotSN);
        // StepSN comes from plot.Steps while StepStatus comes from the adapter list. Both must be
        // in the same order for one position to mean the same step.
        intent.putExtra("StepSN", adapter.activity.plot.Steps.get(position).StepSN);
        intent.putExtra("StepStatus", adapter.list.get(position).StepStatus);
        intent.putExtra("IsSelf", adapter.activity.getIntent().getBooleanExtra("IsSelf", false));
        intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
        adapter.context.startActivity(intent);
    }

}
