/*
 * Toggles a step's status when its button is tapped, but only if the screen was started with
 * AccountType 4. Status 1 is sent as 2, and anything else as 1.
 */
package com.renvovia.solor.activity;

import android.view.View;

class StepStatusClickListener implements View.OnClickListener {
    final OtherWeddingAdapter adapter;
    private final int position;

    StepStatusClickListener(OtherWeddingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // For any other account type, the tap does nothing.
        if (adapter.activity.getIntent().getIntExtra("AccountType", -1) == 4) {
            if (adapter.list.get(position).StepStatus == 1) {
                adapter.activity.updateStepStatus(position, 2);
            } else {
                adapter.activity.updateStepStatus(position, 1);
            }
        }
    }
}
