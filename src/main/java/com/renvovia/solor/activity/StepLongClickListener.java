/*
 * A long press asks the activity to show its drag list. Returning false leaves the event
 * unconsumed, so a click may still follow.
 */
package com.renvovia.solor.activity;

import android.view.View;

class StepLongClickListener implements View.OnLongClickListener {
    final OtherWeddingAdapter adapter;

    StepLongClickListener(OtherWeddingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showDragList();
        return false;
    }
}
