/*
 * Treats any row click in the step list as a cue to save the current order. It logs the click and
 * calls saveSequence, ignoring which row was hit.
 */
package com.renvovia.solor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renvovia.solor.tool.LogUtils;

class OtherWeddingItemClickListener implements AdapterView.OnItemClickListener {
    final OtherWeddingActivity activity;

    OtherWeddingItemClickListener(OtherWeddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.i("=======onItemClick==========");
        activity.saveSequence();
    }
}
