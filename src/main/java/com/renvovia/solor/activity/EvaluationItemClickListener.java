/*
 * Handles a tap on a review row by passing that review's OrderID to the activity's order detail
 * request; the review is read at the position captured at bind time.
 */
package com.renvovia.solor.activity;

import android.view.View;

class EvaluationItemClickListener implements View.OnClickListener {
    final CustomerEvaluationAdapter adapter;
    private final int position;

    EvaluationItemClickListener(CustomerEvaluationAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.evaluationActivity.requestOrderDetail(adapter.list.get(position).OrderID);
    }
}
